// Stand-in for the Mi push SDK's logger hook.
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {
  void setTag(String tag);

  void log(String content, Throwable t);

  void log(String content);
}
