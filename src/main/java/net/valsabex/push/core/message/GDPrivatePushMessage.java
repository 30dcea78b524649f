/*
 * Mutable holder behind DraraNexMessage: the sender fills it with setters before passing it to a
 * callback. The getters return exactly what was set, and null for anything never set. The push
 * channel sets platform "draranex" and copies the other fields from the server's JSON, where
 * missing keys become null.
 */
package net.valsabex.push.core.message;

import androidx.annotation.Keep;

/**
 * 各推送平台及自有通道的消息
 */
@Keep public class GDPrivatePushMessage implements DraraNexMessage {
  private String msgId;
  private String platform;
  private String title;
  private String description;
  private String payload;

  @Override public String getMsgId() {
    return msgId;
  }

  @Override public String getPlatform() {
    return platform;
  }

  @Override public String getTitle() {
    return title;
  }

  @Override public String getDescription() {
    return description;
  }

  @Override public String getPayload() {
    return payload;
  }

  public void setMsgId(String msgId) {
    this.msgId = msgId;
  }

  public void setPlatform(String platform) {
    this.platform = platform;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setPayload(String payload) {
    this.payload = payload;
  }
}
