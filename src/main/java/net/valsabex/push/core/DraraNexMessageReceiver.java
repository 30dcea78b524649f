/*
 * Defines the callbacks an application supplies through DraraNexClient.setPushReceiver.
 * Pass-through messages, notification arrivals and clicks arrive as DraraNexMessage, while
 * registration and command results arrive as DraraNexCommandMessage. openAppCallback is the only
 * non-abstract member and does nothing unless overridden.
 */
package net.valsabex.push.core;

import android.content.Context;

import androidx.annotation.Keep;

import net.valsabex.push.core.message.DraraNexCommandMessage;
import net.valsabex.push.core.message.DraraNexMessage;

/**
 * 推送消息接收器
 */
@Keep public abstract class DraraNexMessageReceiver {

  //用户实现此回调来接收透传消息。自定义消息和推送推送的通知（通知面板）是独立的
  public abstract void onReceiveMessage(Context context, DraraNexMessage message);

  //用户实现此回调来接收推送的通知
  public abstract void onNotificationMessageArrived(Context context, DraraNexMessage message);

  //用户点击通知的回调
  public abstract void onNotificationMessageClicked(Context context, DraraNexMessage message);

  //用户可以通过实现此回调来获取RegisterID
  public abstract void onRegisterSucceed(Context context, DraraNexCommandMessage message);

  /**
   * Receives command outcomes as the same DraraNexCommandMessage type that onRegisterSucceed gets.
   */
  public abstract void onCommandResult(Context context, DraraNexCommandMessage commandMessage);

  /**
   * 打开APP回调
   * @param context 上下文
   */
  public void openAppCallback(Context context) {
  }
}
