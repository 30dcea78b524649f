/*
 * Holds the settings passed to DraraNexClient.register(Context, GpushConfig): app identity and
 * keys, server location, and registerType. All of these are plain mutable fields with getters and
 * setters and no validation.
 */
package net.valsabex.push.core;

import androidx.annotation.Keep;

@SuppressWarnings("ALL")
@Keep public class GpushConfig {
  private String appId;
  private String appKey;
  private String publicKey;
  private String allotServer;
  private String serverHost;
  /**
   * Boxed, so a port that was never set reads as null rather than 0.
   */
  private Integer serverPort;
  /**
   * Stored as an Integer rather than the RegisterType enum, and stays null until setRegisterType
   * is called.
   */
  private Integer registerType;

  /**
   * Leaves every field null, and callers fill them in through the setters.
   */
  public GpushConfig() {
  }

  public String getAppId() {
    return appId;
  }

  public String getAppKey() {
    return appKey;
  }

  public String getPublicKey() {
    return publicKey;
  }

  public String getAllotServer() {
    return allotServer;
  }

  public String getServerHost() {
    return serverHost;
  }

  public Integer getServerPort() {
    return serverPort;
  }

  public Integer getRegisterType() {
    return registerType;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public void setAppKey(String appKey) {
    this.appKey = appKey;
  }

  public void setRegisterType(Integer registerType) {
    this.registerType = registerType;
  }

  public void setPublicKey(String publicKey) {
    this.publicKey = publicKey;
  }

  public void setAllotServer(String allotServer) {
    this.allotServer = allotServer;
  }

  public void setServerHost(String serverHost) {
    this.serverHost = serverHost;
  }

  /**
   * A null argument selects this overload and clears the port, while a plain int literal selects
   * the primitive overload below.
   */
  public void setServerPort(Integer serverPort) {
    this.serverPort = serverPort;
  }

  /**
   * Autoboxes into the same field, so setServerPort(0) stores 0 rather than leaving it null.
   */
  public void setServerPort(int serverPort) {
    this.serverPort = serverPort;
  }

}
