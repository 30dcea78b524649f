/*
 * Handles OPPO notification clicks that arrive as an intent URI. With a URI present, the title,
 * description and payload query parameters become a push message tagged "oppo" for the core
 * receiver. Without one, the app is just launched.
 */
package net.valsabex.push.oppo;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import net.valsabex.push.core.client.DraraNexCore;
import net.valsabex.push.core.message.GDPrivatePushMessage;

public class OppoMessageReceiveActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        // finish is called first so the activity never shows a screen; the rest of onCreate still
        // runs afterwards.
        finish();
        if (uri != null) {
            GDPrivatePushMessage pushMessage = new GDPrivatePushMessage();
            pushMessage.setPlatform("oppo");
            // getQueryParameter returns null for a missing key, so absent fields reach the
            // receiver as null.
            pushMessage.setTitle(uri.getQueryParameter("title"));
            pushMessage.setDescription(uri.getQueryParameter("description"));
            pushMessage.setPayload(uri.getQueryParameter("payload"));
            DraraNexCore.getInstance().getHandler().getLogger().log("oppo", "url is "+uri.toString());
            DraraNexCore.getInstance().getHandler().getReceiver().onNotificationMessageClicked(getApplicationContext(), pushMessage);
        } else {
            DraraNexCore.getInstance().launchApp(this);
        }

    }
}
