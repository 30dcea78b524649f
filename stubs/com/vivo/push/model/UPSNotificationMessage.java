// Stand-in for the vivo push notification message.
package com.vivo.push.model;

/**
 * Holds four values set once by the constructor and returned unchanged.
 */
public class UPSNotificationMessage {
  private final long msgId;
  private final String title;
  private final String content;
  private final String skipContent;

  public UPSNotificationMessage(long msgId, String title, String content, String skipContent) {
    this.msgId = msgId;
    this.title = title;
    this.content = content;
    this.skipContent = skipContent;
  }

  public long getMsgId() { return msgId; }
  public String getTitle() { return title; }
  public String getContent() { return content; }
  public String getSkipContent() { return skipContent; }
}
