// Stand-in for the vivo push receiver base: turns a broadcast's extras into its two callbacks.
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

/**
 * A non-null reg_id extra routes to onReceiveRegId; any other broadcast becomes a click callback.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
  public abstract void onNotificationMessageClicked(Context context, UPSNotificationMessage msg);

  public abstract void onReceiveRegId(Context context, String regId);

  @Override
  public void onReceive(Context context, Intent intent) {
    String regId = intent.getStringExtra("reg_id");
    if (regId != null) {
      onReceiveRegId(context, regId);
    } else {
      onNotificationMessageClicked(context, new UPSNotificationMessage(
          intent.getLongExtra("msg_id", 0L), intent.getStringExtra("title"),
          intent.getStringExtra("content"), intent.getStringExtra("skip_content")));
    }
  }
}
