/*
 * Forwards each receiver callback to the receiver set on the shared DraraNexHandler, looking it up
 * at every call. With no receiver set, the callback is logged by name under tag "Receiver" and
 * dropped. onReceiveRegId differs: brand providers report their register id here, and it goes to
 * DraraNexCore instead of the app.
 */
package net.valsabex.push.core.client;

import android.content.Context;

import net.valsabex.push.core.DraraNexMessageReceiver;
import net.valsabex.push.core.message.DraraNexCommandMessage;
import net.valsabex.push.core.message.DraraNexMessage;
import net.valsabex.push.core.message.DraraNexPlatform;

/**
 * SDK内部回调应用的入口：转发给应用设置的接收器，未设置时只记录日志
 */
public class DraraNexReceiverProxy extends DraraNexMessageReceiver {
  private final DraraNexHandler handler;

  DraraNexReceiverProxy(DraraNexHandler handler) {
    this.handler = handler;
  }

  /**
   * Returns the current receiver, which may be null; callers must check, as every callback below
   * does.
   */
  private DraraNexMessageReceiver target(String callback) {
    if (handler.customReceiver == null) {
      handler.getLogger().log("Receiver", "no receiver set, dropped " + callback);
    }
    return handler.customReceiver;
  }

  @Override public void onReceiveMessage(Context context, DraraNexMessage message) {
    DraraNexMessageReceiver receiver = target("onReceiveMessage");
    if (receiver != null) {
      receiver.onReceiveMessage(context, message);
    }
  }

  @Override public void onNotificationMessageArrived(Context context, DraraNexMessage message) {
    DraraNexMessageReceiver receiver = target("onNotificationMessageArrived");
    if (receiver != null) {
      receiver.onNotificationMessageArrived(context, message);
    }
  }

  @Override public void onNotificationMessageClicked(Context context, DraraNexMessage message) {
    DraraNexMessageReceiver receiver = target("onNotificationMessageClicked");
    if (receiver != null) {
      receiver.onNotificationMessageClicked(context, message);
    }
  }

  @Override public void onRegisterSucceed(Context context, DraraNexCommandMessage message) {
    DraraNexMessageReceiver receiver = target("onRegisterSucceed");
    if (receiver != null) {
      receiver.onRegisterSucceed(context, message);
    }
  }

  @Override public void onCommandResult(Context context, DraraNexCommandMessage commandMessage) {
    DraraNexMessageReceiver receiver = target("onCommandResult");
    if (receiver != null) {
      receiver.onCommandResult(context, commandMessage);
    }
  }

  @Override public void openAppCallback(Context context) {
    DraraNexMessageReceiver receiver = target("openAppCallback");
    if (receiver != null) {
      receiver.openAppCallback(context);
    }
  }

  /**
   * 厂商通道上报其注册ID
   */
  public void onReceiveRegId(Context context, DraraNexPlatform platform) {
    // DraraNexCore uses only the platform's name and register id; the context is not passed on and
    // the app's receiver is not called.
    DraraNexCore.getInstance().onBrandRegId(platform);
  }
}
