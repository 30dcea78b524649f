// Stand-in for the Mi push client: one register id per app id and device, kept in preferences.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class MiPushClient {
  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
  }

  public static void registerPush(Context context, String appId, String appKey) {
    if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
      Logger.log("registerPush failed: app id and app key are required");
      throw new IllegalArgumentException("app id and app key are required");
    }
    String regId = prefs(context).getString("regid_" + appId, null);
    if (regId == null) {
      regId = UUID.randomUUID().toString();
    }
    // The id is stored at once and no result is broadcast; the Mi SDK registers with its server
    // asynchronously and reports the id to a PushMessageReceiver.
    prefs(context).edit().putString("regid_" + appId, regId).putString("app_id", appId).apply();
    Logger.log("registerPush appId=" + appId + " regId=" + regId);
  }

  public static String getRegId(Context context) {
    String appId = prefs(context).getString("app_id", null);
    return appId == null ? null : prefs(context).getString("regid_" + appId, null);
  }

  public static void unregisterPush(Context context) {
    prefs(context).edit().remove("app_id").apply();
    Logger.log("unregisterPush");
  }

  public static void disablePush(Context context) { Logger.log("disablePush"); }
  public static void enablePush(Context context) { Logger.log("enablePush"); }
}
