// Stand-in for the HMS token source: one token per app id and device, kept in SharedPreferences.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
  private final Context context;

  private HmsInstanceId(Context context) { this.context = context.getApplicationContext(); }
  public static HmsInstanceId getInstance(Context context) { return new HmsInstanceId(context); }

  public String getToken(String appId, String scope) throws ApiException {
    if (TextUtils.isEmpty(appId)) {
      throw new ApiException("907135000: app id is empty");
    }
    int code = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context);
    if (code != 0) {
      throw new ApiException(code + ": HMS Core not available");
    }
    SharedPreferences sp = context.getSharedPreferences("hms_aaid", Context.MODE_PRIVATE);
    String token = sp.getString(appId, null);
    if (token == null) {
      // The token is a random UUID made on the device; HMS Core gets it from Huawei's push server.
      token = UUID.randomUUID().toString();
      sp.edit().putString(appId, token).apply();
    }
    return token;
  }
}
