/*
 * Exposes the push SDK as static calls that mostly forward to the DraraNexCore singleton. The
 * exceptions are the notification-permission helpers, which go to NotificationManagerUtils, and
 * openApp, which uses the PackageManager directly. Applications call register, with or without a
 * GpushConfig, and supply a DraraNexMessageReceiver and an optional DraraNexLogger. Topic, alias,
 * pause, resume and stop calls then act on that same shared core instance. TAG and debug are
 * mutable statics that the default logger reads on every log call.
 */
package net.valsabex.push.core;

import android.content.Context;

import androidx.annotation.Keep;

import java.util.List;

import net.valsabex.push.core.client.DraraNexCore;
import net.valsabex.push.core.utils.NotificationManagerUtils;

/**
 * 客户端
 */
@SuppressWarnings("ALL")
@Keep
public class DraraNexClient {
  /**
   * DefaultDraraNexLogger prefixes any tag that does not already contain this value, so "Core"
   * becomes "DraraNex-Core".
   */
  public static String  TAG = "DraraNex";
  /**
   * Only matters when no custom logger is set; then DefaultDraraNexLogger writes to Log.e only while
   * this is true.
   */
  public static boolean debug = true;

  /**
   * Returns the core's secondary register ID, not the value of the core's getRegisterId, which
   * getBrandIdId returns instead.
   */
  public static String getRegisterId(Context context) {
    return DraraNexCore.getInstance().getSecondaryRegisterId(context);
  }

  /**
   * Returns the core's primary getRegisterId value, while getRegisterId above returns the
   * secondary one.
   */
  public static String getBrandIdId(Context context) {
    return DraraNexCore.getInstance().getRegisterId(context);
  }

  public static void setPushReceiver(DraraNexMessageReceiver receiver) {
    DraraNexCore.getInstance().setReceiver(receiver);
  }

  public static void setLogger(DraraNexLogger logger) {
    DraraNexCore.getInstance().setLogger(logger);
  }

  // 1 = 添加, 2 = 移除
  public static void setTopic(Context context, String topic) {
    DraraNexCore.getInstance().setTopic(context, topic, 1);
  }

  public static void removeTopic(Context context, String topic) {
    DraraNexCore.getInstance().setTopic(context, topic, 2);
  }

  public static List<String> getAllTopic(Context context) {
    return DraraNexCore.getInstance().getAllTopic(context);
  }

  public static void setAlias(Context context, String alias) {
    // Alias adding and removing share one core method and differ only in the action code, in the
    // same way as topics.
    DraraNexCore.getInstance().setAlias(context, alias, 1);
  }

  public static void removeAlias(Context context, String alias) {
    DraraNexCore.getInstance().setAlias(context, alias, 2);
  }

  public static List<String> getAllAlias(Context context) {
    return DraraNexCore.getInstance().getAllAlias(context);
  }

  public static void pausePush(Context context) {
    DraraNexCore.getInstance().pausePush(context);
  }

  public static void resumePush(Context context) {
    DraraNexCore.getInstance().resumePush(context);
  }

  public static void dstroy() {
    DraraNexCore.getInstance().stopService();
  }

  /**
   * With no config the core falls back to initDefault, and the boolean is whatever that
   * initialisation reports.
   */
  public static boolean register(Context context) {
    return DraraNexCore.getInstance().initDefault(context);
  }

  public static boolean register(Context context, GpushConfig config) {
    return DraraNexCore.getInstance().init(context, config);
  }

   /**
    * Returns an int state code from NotificationManagerUtils rather than a boolean, so callers
    * compare it against that utility's values.
    */
   public static int isNotificationEnabled(Context context) {
     return NotificationManagerUtils.getNotificationState(context);
   }

  public static void goToAppNotificationSettings(Context context) {
    NotificationManagerUtils.openNotificationSettings(context);
  }

  /**
   * Answers from the core's push-availability check rather than querying connectivity here.
   */
  public static boolean isNetworkConnected(Context context) {
    return DraraNexCore.getInstance().isPushAvailable(context);
  }

  /**
   * Unlike the rest of the class this is an instance method, so it needs a DraraNexClient object.
   * It starts the launch intent the PackageManager holds for the caller's own package.
   */
  public void openApp(Context context) {
    context.startActivity(
        context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
  }

}
