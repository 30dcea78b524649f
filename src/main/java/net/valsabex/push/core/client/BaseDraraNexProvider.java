package net.valsabex.push.core.client;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import androidx.annotation.Keep;

import net.valsabex.push.core.RegisterType;

/**
 * 推送服务协议类
 */
@Keep public abstract class BaseDraraNexProvider {

  /**
   * 获取平台名称
   *
   * @return 平台名称
   */
  public abstract String getPlatformName();

  /**
   * 注册推送服务，主要注册设备token操作
   *
   * @param context context
   * @param type 注册类型
   */
  public abstract void register(Context context, RegisterType type);

  /**
   * 反注册推送服务
   *
   * @param context context
   */
  public abstract void unRegister(Context context);

  /**
   * 获取注册ID
   *
   * @param context context
   * @return  注册id
   */
  public abstract String getRegisterId(Context context);

  /**
   * 暂停推送
   *
   * @param context context
   */
  public abstract void pausePush(Context context);

  /**
   * 恢复推送
   *
   * @param context context
   */
  public abstract void resumePush(Context context);

  /**
   * 判断是否支持平台推送服务，
   *
   * @param context context
   * @return 支持返回true, 不支持返回false
   */
  public abstract boolean isSupport(Context context);

  /**
   * Reads a string meta-data entry from this app's manifest and removes every "UNIFIEDPUSH-"
   * occurrence, so "UNIFIEDPUSH-abc" becomes "abc".
   */
  public static String getMetaData(Context context, String key){
    try {
      ApplicationInfo applicationInfo = context.getPackageManager()
          .getApplicationInfo(context.getPackageName(),
              PackageManager.GET_META_DATA);
      // An app with no meta-data entries has a null bundle here.
      if (applicationInfo.metaData != null) {
        // getString gives null when the key is absent or its value is not a String; both fall
        // through to return null.
        String value = applicationInfo.metaData.getString(key);
        if (value != null) {
          return value.replace("UNIFIEDPUSH-","");
        }
      }
    } catch (PackageManager.NameNotFoundException e) {
      // A missing package is only printed; the caller still gets null.
      e.printStackTrace();
    }
    return null;
  }
}
