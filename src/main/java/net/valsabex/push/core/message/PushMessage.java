/*
 * Read-only view of a push message, implemented by NotificationDO, covering the fields needed to
 * show a notification.
 */
package net.valsabex.push.core.message;

import android.graphics.Bitmap;

/**
 * push消息接口
 */
public interface PushMessage {

  Integer getPriority();

  String getMessageId();

  Byte getImportance();

  Bitmap getLargeIcon();

  String getLink();

  Integer getIconId();

  String getContent();

  String getTitle();
}
