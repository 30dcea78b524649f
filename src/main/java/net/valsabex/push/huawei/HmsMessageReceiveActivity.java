/*
 * Turns a tapped push notification's data URI into a click event for the core receiver. The title,
 * description and payload query parameters are copied into a message tagged with the huawei
 * platform. The activity finishes at once, so it shows no screen.
 */
package net.valsabex.push.huawei;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import net.valsabex.push.core.client.DraraNexCore;
import net.valsabex.push.core.message.GDPrivatePushMessage;

public class HmsMessageReceiveActivity extends Activity {



    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Uri uri = getIntent().getData();
        finish();
        // Without a data URI, no click is reported.
        if(null!=uri){
            GDPrivatePushMessage message=new GDPrivatePushMessage();

            message.setPlatform("huawei");
            message.setTitle(uri.getQueryParameter("title"));
            message.setDescription(uri.getQueryParameter("description"));

            message.setPayload(uri.getQueryParameter("payload"));
            DraraNexCore.getInstance().getHandler().getReceiver().onNotificationMessageClicked(this,message);
        }
    }
}
