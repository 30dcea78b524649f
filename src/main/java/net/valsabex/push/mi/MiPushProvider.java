/*
 * Connects the push core to the Xiaomi push SDK: register reads the app id and key from metadata,
 * sends the SDK's log output to the core handler's logger, and starts registration, while the
 * other overrides pass straight through to MiPushClient. The handler is taken from DraraNexCore in
 * the constructor and is shared by the logger callback and the failure report. isSupport checks
 * the device manufacturer or brand.
 */
package net.valsabex.push.mi;

import android.content.Context;
import android.os.Build;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import net.valsabex.push.core.RegisterType;
import net.valsabex.push.core.client.BaseDraraNexProvider;
import net.valsabex.push.core.client.DraraNexCore;
import net.valsabex.push.core.client.DraraNexHandler;
import net.valsabex.push.core.message.DraraNexCommandMessage;

/**
 * 小米推送
 */

public class MiPushProvider extends BaseDraraNexProvider {
    public static final String MI = "xiaomi";
    public DraraNexHandler handler;
    public static String TAG = MI;
    /**
     * Static, yet register assigns it through this, so one value is shared by all instances and
     * the latest register call decides it.
     */
    public static RegisterType registerType;

    /**
     * The handler is read once here, so DraraNexCore must already hold it when this provider is
     * created; later changes are not seen.
     */
    public MiPushProvider() {
        handler = DraraNexCore.getInstance().getHandler();
    }


    @Override
    public void register(Context context,RegisterType registerType) {
        try {
            this.registerType = registerType;
            String appId = getMetaData(context, "MI_APP_ID");
            String appKey = getMetaData(context, "MI_APP_KEY");
            // The logger is installed before registerPush so that messages logged during
            // registration already reach the core logger; setTag is ignored and every message
            // carries TAG.
            Logger.setLogger(context, new LoggerInterface() {
                @Override
                public void setTag(String tag) {

                }

                @Override
                public void log(String content, Throwable t) {
                    handler.getLogger().log(TAG, content, t);
                }

                @Override
                public void log(String content) {
                    handler.getLogger().log(TAG, content);
                }
            });
            MiPushClient.registerPush(context.getApplicationContext(), appId, appKey);
        } catch (Exception e) {
            e.printStackTrace();
            DraraNexCommandMessage pushCommandMessage = new DraraNexCommandMessage();
            pushCommandMessage.setCommand("register");
            pushCommandMessage.setResultCode(-1L);
            pushCommandMessage.setReason("小米推送注册失败，请检查配置及是否引入小米依赖");
            handler.getReceiver().onCommandResult(context, pushCommandMessage);
        }
    }


    @Override
    public void unRegister(Context context) {
        MiPushClient.unregisterPush(context.getApplicationContext());
    }

    @Override
    public void pausePush(Context context) {
        // Pause and resume pass the given context, while unRegister passes the application
        // context.
        MiPushClient.disablePush(context);
    }

    @Override
    public void resumePush(Context context) {
        MiPushClient.enablePush(context);
    }



    @Override
    public boolean isSupport(Context context) {
        // Both values are lower-cased so the match is case-insensitive; a device whose
        // manufacturer is "Xiaomi" matches even when its brand is "Redmi", because "xiaomi" equals
        // MI.
        String brand = Build.BRAND.toLowerCase();
        return Build.MANUFACTURER.toLowerCase().equals(MI) || brand.equals(MI);
    }

    @Override
    public String getRegisterId(Context context) {
        return MiPushClient.getRegId(context);
    }

    @Override
    public String getPlatformName() {
        return MI;
    }
}
