package net.valsabex.push.core;

import androidx.annotation.Keep;

/**
 * 注册类型 枚举
 */
@Keep public enum RegisterType {
  /**
   * 通知消息
   */
  notification,
  /**
   * 透传消息
   */
  passThrough,
  /**
   * 任意消息类型都可以接受
   */
  all
}
