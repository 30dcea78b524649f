/*
 * Read-only view of one push message as the receiver callbacks get it.
 */
package net.valsabex.push.core.message;

import androidx.annotation.Keep;

/**
 * 推送消息
 */
@Keep public interface DraraNexMessage {

  String getMsgId();

  String getPlatform();

  String getTitle();

  String getDescription();

  String getPayload();
}
