// Stand-in for HMS push messaging: on/off state and auto-init flag kept in SharedPreferences.
package com.huawei.hms.push;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;

public class HmsMessaging {
  private final Context context;

  private HmsMessaging(Context context) { this.context = context.getApplicationContext(); }
  public static HmsMessaging getInstance(Context context) { return new HmsMessaging(context); }
  private SharedPreferences prefs() {
    return context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
  }

  private Task<Void> setPush(boolean on) {
    int code = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context);
    if (code != 0) {
      return new Task<>(new ApiException(code + ": HMS Core not available"));
    }
    prefs().edit().putBoolean("push_on", on).apply();
    return new Task<>(null);
  }

  public Task<Void> turnOnPush() { return setPush(true); }
  public Task<Void> turnOffPush() { return setPush(false); }
  public void setAutoInitEnabled(boolean enabled) {
    prefs().edit().putBoolean("auto_init", enabled).apply();
  }
}
