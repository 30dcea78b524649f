/*
 * Helpers for the app's notification permission: one reads whether notifications are enabled, and
 * the other opens the system notification settings page for this package.
 */
package net.valsabex.push.core.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * 通知权限工具
 */
public class NotificationManagerUtils {
  private NotificationManagerUtils() {
  }

  /**
   * @return 1 允许通知, 0 不允许
   */
  public static int getNotificationState(Context context) {
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    return manager.areNotificationsEnabled() ? 1 : 0;
  }

  public static void openNotificationSettings(Context context) {
    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
    // Needed because the context may be the application rather than an activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }
}
