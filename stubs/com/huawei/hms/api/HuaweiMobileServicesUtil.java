// Stand-in for the HMS Core availability check: 0 when com.huawei.hwid is installed.
package com.huawei.hms.api;

import android.content.Context;
import android.content.pm.PackageManager;

public class HuaweiMobileServicesUtil {
  public static int isHuaweiMobileServicesAvailable(Context context) {
    try {
      // This only checks that the package exists; HMS also checks the installed version.
      context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
      return 0;
    } catch (PackageManager.NameNotFoundException e) {
      return 1;
    }
  }
}
