// Stand-in for HMS push messaging: switching push on or off needs HMS Core on the device.
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;

public class HmsMessaging {
  private final Context context;

  private HmsMessaging(Context context) { this.context = context.getApplicationContext(); }
  public static HmsMessaging getInstance(Context context) { return new HmsMessaging(context); }

  private Task<Void> setPush() {
    int code = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context);
    return new Task<>(code == 0 ? null : new ApiException(code + ": HMS Core not available"));
  }

  public Task<Void> turnOnPush() { return setPush(); }
  public Task<Void> turnOffPush() { return setPush(); }
  /**
   * This does nothing here; in HMS it switches automatic token fetching on or off.
   */
  public void setAutoInitEnabled(boolean enabled) { }
}
