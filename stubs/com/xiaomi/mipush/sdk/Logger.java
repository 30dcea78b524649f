// Stand-in for the Mi push SDK's logger registry; the SDK's own lines go to the logger set here.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
  private static volatile LoggerInterface logger;

  public static void setLogger(Context context, LoggerInterface newLogger) {
    logger = newLogger;
  }

  static void log(String content) {
    LoggerInterface current = logger;
    if (current != null) {
      current.log(content);
    }
  }
}
