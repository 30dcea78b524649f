package net.valsabex.push.core;

import androidx.annotation.Keep;

/** 
 * 记录日志接口
 */
@Keep public interface DraraNexLogger {
  /**
   * 记录日志
   *
   * @param tag tag
   * @param message message
   */
  void log(String tag, String message);

  /**
   * 记录日志及异常
   *
   * @param tag tag
   * @param message message
   * @param throwable 异常
   */
  void log(String tag, String message, Throwable throwable);
}
