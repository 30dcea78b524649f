/*
 * Holds a device's registration record: several identifier strings, the device brand, the SDK
 * version number and the creation time. Fields are set and read one by one through plain
 * accessors, and toString prints all seven fields.
 */
package net.valsabex.push.core.message;

import java.util.Date;

/**
 * 设备注册信息
 */
public class SdkRegister {
  private String gpid;
  private String gid;
  private String devBrand;
  private String defaultId;
  private String brandId;
  /**
   * Reads 0 until setSdkVersion is called.
   */
  private int sdkVersion;
  private Date createTime;

  public String getBrandId() {
    return brandId;
  }

  public Date getCreateTime() {
    return createTime;
  }

  public String getDefaultId() {
    return defaultId;
  }

  public String getDevBrand() {
    return devBrand;
  }

  public String getGid() {
    return gid;
  }

  public String getGpid() {
    return gpid;
  }

  public int getSdkVersion() {
    return sdkVersion;
  }

  public void setBrandId(String brandId) {
    this.brandId = brandId;
  }

  public void setCreateTime(Date createTime) {
    this.createTime = createTime;
  }

  public void setDefaultId(String defaultId) {
    this.defaultId = defaultId;
  }

  public void setDevBrand(String devBrand) {
    this.devBrand = devBrand;
  }

  public void setGid(String gid) {
    this.gid = gid;
  }

  public void setGpid(String gpid) {
    this.gpid = gpid;
  }

  public void setSdkVersion(int sdkVersion) {
    this.sdkVersion = sdkVersion;
  }

  /**
   * String fields are quoted and print as 'null' when unset; createTime prints through
   * Date.toString, or as null.
   */
  @Override
  public String toString() {
    return "SdkRegister{" +
        "gpid='" + gpid + '\'' +
        ", gid='" + gid + '\'' +
        ", devBrand='" + devBrand + '\'' +
        ", defaultId='" + defaultId + '\'' +
        ", brandId='" + brandId + '\'' +
        ", sdkVersion=" + sdkVersion +
        ", createTime=" + createTime +
        '}';
  }
}
