/*
 * Routes SDK log calls either to the application's custom logger or to Android Log.e, first
 * prefixing the tag with DraraNexClient.TAG.
 */
package net.valsabex.push.core.client;

import android.util.Log;

import net.valsabex.push.core.DraraNexClient;
import net.valsabex.push.core.DraraNexLogger;

/**
 * 默认日志记录信息
 */

class DefaultDraraNexLogger implements DraraNexLogger {
  /**
   * customLogger is read from the handler on every call, so a logger set later takes effect
   * without replacing this object.
   */
  private DraraNexHandler handler;

  public DefaultDraraNexLogger(DraraNexHandler handler) {
    this.handler = handler;
  }

  @Override public void log(String tag, String message, Throwable throwable) {
    // The check uses contains, not startsWith, so a tag holding the prefix anywhere is left
    // unchanged; a null tag throws here.
    if (!tag.contains(DraraNexClient.TAG)){
      tag = DraraNexClient.TAG+"-"+tag;
    }

    if (handler.customLogger != null) {
      handler.customLogger.log(tag, message, throwable);
    } else {
      // Without a custom logger, output appears only while debug is true, and everything goes to
      // Log.e whatever its severity. The throwable is printed through printStackTrace rather than
      // passed to Log.
      if (DraraNexClient.debug) {
        Log.e(tag, message);
        if (throwable != null) {
          throwable.printStackTrace();
        }
      }
    }
  }

  @Override public void log(String tag, String message) {
    if (!tag.contains(DraraNexClient.TAG)){
      tag = DraraNexClient.TAG+"-"+tag;
    }
    if (handler.customLogger != null) {
      handler.customLogger.log(tag, message);
    } else {
      if (DraraNexClient.debug) {
        Log.e(tag, message);
      }
    }
  }
}
