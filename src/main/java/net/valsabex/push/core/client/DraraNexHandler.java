/*
 * Holds the logger and receiver the app sets through DraraNexCore, behind two wrappers built once
 * with this handler. The receiver proxy reads customReceiver at every call, so setting it later
 * still takes effect.
 */
package net.valsabex.push.core.client;

import net.valsabex.push.core.DraraNexLogger;
import net.valsabex.push.core.DraraNexMessageReceiver;

/**
 * 持有日志及消息接收器，SDK内部经此回调应用
 */
public class DraraNexHandler {
  DraraNexLogger customLogger;
  DraraNexMessageReceiver customReceiver;
  private final DraraNexLogger logger = new DefaultDraraNexLogger(this);
  private final DraraNexReceiverProxy receiver = new DraraNexReceiverProxy(this);

  public DraraNexLogger getLogger() {
    return logger;
  }

  public DraraNexReceiverProxy getReceiver() {
    return receiver;
  }
}
