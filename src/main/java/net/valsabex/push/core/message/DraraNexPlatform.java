/*
 * Pairs a push platform's name with its register id; DraraNexCore.onBrandRegId logs the name and
 * stores the id.
 */
package net.valsabex.push.core.message;

/**
 * 推送平台及其注册ID
 */
public class DraraNexPlatform {
  private String platformName;
  private String registerId;

  public DraraNexPlatform(String platformName, String registerId) {
    this.platformName = platformName;
    this.registerId = registerId;
  }

  public String getPlatformName() {
    return platformName;
  }

  public String getRegisterId() {
    return registerId;
  }
}
