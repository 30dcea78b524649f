/*
 * Connects the core push framework to Huawei Mobile Services (HMS). isSupport checks the maker and
 * HMS availability. register enables HMS auto-init and fetches a token on a worker thread. A
 * non-empty token is reported to the core receiver, and the value is also kept in the static regId
 * that getRegisterId returns. pausePush and resumePush switch HMS push off and on asynchronously
 * and only log the outcome.
 */
package net.valsabex.push.huawei;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;

import java.lang.reflect.Method;

import net.valsabex.push.core.RegisterType;
import net.valsabex.push.core.client.BaseDraraNexProvider;
import net.valsabex.push.core.client.DraraNexCore;
import net.valsabex.push.core.client.DraraNexHandler;
import net.valsabex.push.core.message.DraraNexPlatform;

public class HuaweiPushProvider extends BaseDraraNexProvider {
    public static final String HUAWEI = "huawei";
    /**
     * Shared by all instances: it holds the last value getToken obtained and is null before any
     * request.
     */
    public static String regId;

    /**
     * Taken from the core singleton when the provider is built; used for logging here and in the
     * listeners.
     */
    public DraraNexHandler handler = DraraNexCore.getInstance().getHandler();

    public HuaweiPushProvider() {
    }

    /**
     * Reads the EMUI API level property by reflection, because SystemProperties is hidden from
     * apps. A missing, empty or non-numeric value makes parseInt throw, so the result is false.
     * For example, "4" gives false and "14" gives true.
     */
    public static Boolean canHuaWeiPush()  {
        try {
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getDeclaredMethod("get", String.class);
            String version = (String) getMethod.invoke(classType, "ro.build.hw_emui_api_level");
            return Integer.parseInt(version) >= 5;
        } catch (Exception exp) {
            exp.printStackTrace();
            return false;
        }
    }

    /**
     * Runs the token request on a new thread so the caller is not blocked. Only a non-empty token
     * is reported to the core, as this platform's register id.
     */
    private void syncGetToken(final Context context) {
        new Thread() {
            @Override
            public void run() {
                String token = getToken(context);
                if (!TextUtils.isEmpty(token)) {
                    DraraNexPlatform gdPlatform = new DraraNexPlatform(HuaweiPushProvider.HUAWEI, token);
                    DraraNexCore.getInstance().getHandler().getReceiver().onReceiveRegId(context, gdPlatform);
                }
            }
        }.start();
    }

    @Override
    public String getPlatformName() {
        return HuaweiPushProvider.HUAWEI;
    }

    @Override
    public String getRegisterId(Context context) {
        return regId;
    }

    /**
     * This is a blocking call. It reads the app id from the AppGallery Connect config and asks HMS
     * for a token with the HCM scope, storing the token in regId. On ApiException the failure is
     * logged and the earlier regId is returned unchanged, which may be null.
     */
    public String getToken(Context context) {

        try {
            AGConnectServicesConfig reader = AGConnectServicesConfig.fromContext(context);
            String appId = reader.getString( "client/app_id");
            regId = HmsInstanceId.getInstance(context).getToken(appId, "HCM");

            Log.e("HuaweiPushProvider", "get token:" + regId);
        } catch (ApiException e) {
            handler.getLogger().log("HuaweiPushProvider", "hms get token failed " + e + " https://developer.huawei.com/consumer/cn/doc/development/HMSCore-References-V5/error-code-0000001050255690-V5", e);
            e.printStackTrace();
        }

        return regId;
    }

    @Override
    public void unRegister(Context context) {

    }

    @Override
    public boolean isSupport(Context context) {

        String manufacturer = Build.MANUFACTURER;
        // Only a manufacturer of huawei, in any letter case, goes on to the HMS check. Any other
        // maker returns false without calling HMS.
        if (manufacturer.toLowerCase().equals("huawei")) {
            int errCode = HuaweiMobileServicesUtil.isHuaweiMobileServicesAvailable(context);
            // A non-zero code means HMS cannot serve push on this device, so the code is logged
            // and support is denied.
            if (errCode != 0) {
                handler.getLogger().log("HuaweiPushProvider", "华为推送不可用 ErrorCode = " + errCode);
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void pausePush(Context context) {
        // The switch finishes asynchronously, so this method returns before the listener runs; the
        // result is only logged.
        HmsMessaging.getInstance(context).turnOffPush().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    handler.getLogger().log("HuaweiPushProvider", "turnOffPush Complete");
                } else {
                    handler.getLogger().log("HuaweiPushProvider", "turnOffPush failed: ret=" + task.getException().getMessage());
                }
            }
        });
    }

    @Override
    public void resumePush(Context context) {
        // Works like pausePush but logs through android.util.Log instead of the core logger.
        HmsMessaging.getInstance(context).turnOnPush().addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if (task.isSuccessful()) {
                    Log.i("HuaweiPushProvider", "turnOnPush Complete");
                } else {
                    Log.e("HuaweiPushProvider", "turnOnPush failed: ret=" + task.getException().getMessage());
                }
            }
        });
    }

    @Override
    public void register(final Context context, RegisterType registerType) {
        // Turns on HMS automatic initialization and requests the token in the background.
        HmsMessaging.getInstance(context).setAutoInitEnabled(true);
        // The token reaches the receiver later, from the worker thread. registerType does not
        // change what happens here.
        syncGetToken(context);
    }


}
