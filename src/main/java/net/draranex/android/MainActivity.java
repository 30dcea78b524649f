/*
 * Shows the push register ids and the receiver's log. It hands itself to GuoduApplication in
 * onCreate and clears that reference in onDestroy.
 */
package net.draranex.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import net.valsabex.push.core.DraraNexClient;

public class MainActivity extends Activity {
    private TextView registerId;
    private TextView log;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.registerId = findViewById(R.id.register_id);
        this.log = findViewById(R.id.log);
        GuoduApplication.setMainActivity(this);
        // Runs after both views are bound because it writes to them.
        refreshLog();
    }

    /**
     * Shows the current register ids and every line the push receiver has logged.
     */
    public void refreshLog() {
        this.registerId.setText(getString(R.string.register_ids,
                DraraNexClient.getRegisterId(this), DraraNexClient.getBrandIdId(this)));
        String text = DemoPushReceiver.getLog();
        // An empty log leaves the view's layout text in place instead of blanking it.
        if (!text.isEmpty()) {
            this.log.setText(text);
        }
    }

    @Override
    protected void onDestroy() {
        GuoduApplication.setMainActivity(null);
        super.onDestroy();
    }
}
