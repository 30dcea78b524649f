/*
 * Bridges vivo push SDK callbacks to the core receiver. A notification click becomes a
 * GDPrivatePushMessage tagged "vivo", and a new registration id is wrapped in a DraraNexPlatform.
 * Both callbacks use the handler captured in the constructor.
 */
package net.valsabex.push.vivo;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import net.valsabex.push.core.client.DraraNexCore;
import net.valsabex.push.core.client.DraraNexHandler;
import net.valsabex.push.core.message.GDPrivatePushMessage;
import net.valsabex.push.core.message.DraraNexPlatform;

public class PushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    public DraraNexHandler pushHandler;

    /**
     * The handler is read once, so DraraNexCore must hold it before this receiver is created.
     */
    public PushMessageReceiverImpl() {
        pushHandler = DraraNexCore.getInstance().getHandler();
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage upsNotificationMessage) {
        GDPrivatePushMessage privatePushMessage = new GDPrivatePushMessage();
        privatePushMessage.setPlatform("vivo");
        privatePushMessage.setTitle(upsNotificationMessage.getTitle());
        privatePushMessage.setDescription(upsNotificationMessage.getContent());
        // The notification's skip content is forwarded as the payload, and its content as the
        // description.
        privatePushMessage.setPayload(upsNotificationMessage.getSkipContent());
        // The numeric message id is turned into text, so an id of 123 becomes "123".
        privatePushMessage.setMsgId(String.valueOf(upsNotificationMessage.getMsgId()));
        pushHandler.getReceiver().onNotificationMessageClicked(context, privatePushMessage);
    }

    @Override
    public void onReceiveRegId(Context context, String regId) {
        // The receiver gets the platform name together with the id, so it can tell this id apart
        // from ids sent by other push providers.
        DraraNexPlatform pushPlatform = new DraraNexPlatform("vivo", regId);
        pushHandler.getReceiver().onReceiveRegId(context, pushPlatform);
    }
}
