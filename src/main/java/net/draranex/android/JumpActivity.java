/*
 * Activity opened with an intent that carries a data URI. It appends the whole intent, written as
 * an intent: URI string, to a text view. When the URI's html query parameter names the service
 * agreement or the privacy policy, it forwards to WebActivity with a title and page address for
 * that document. A back_home view restarts MainActivity as the root of a new task.
 */
package net.draranex.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class JumpActivity extends Activity {
    private Context context;
    private TextView textView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump);
        this.context = this;
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // For example, a URI ending in "?html=privacy" gives "privacy"; a missing data URI or
        // parameter leaves html null, so neither branch below runs and only the intent text is
        // shown.
        String html = uri != null ? uri.getQueryParameter("html") : null;
        System.out.println(html);
        // The whole intent, extras included, is written out as an intent: URI.
        String qrcommand = getIntent().toUri(Intent.URI_INTENT_SCHEME);
        System.out.println(qrcommand);
        this.textView = findViewById(R.id.textView);
        this.textView.append(qrcommand);
        // The match is exact and case-sensitive, so "Privacy" opens nothing.
        if (html != null && html.equals("serviceAgmt")) {
            Bundle bundle = new Bundle();
            // The title is user agreement in Chinese.
            bundle.putString("title", "用户协议");
            bundle.putInt("showType", 1);
            bundle.putString("content", "https://www.pushvendor.example/push/serviceAgmt.html");
            Intent intentGo = new Intent(this, WebActivity.class);
            // An instance already on top of the task is reused.
            intentGo.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentGo.putExtras(bundle);
            startActivity(intentGo);
        } else if ("privacy".equals(html)) {
            Bundle bundle = new Bundle();
            // The title is privacy policy in Chinese.
            bundle.putString("title", "隐私政策");
            bundle.putInt("showType", 1);
            bundle.putString("content", "https://www.pushvendor.example/push/privacy.html");
            Intent intentGo = new Intent(this, WebActivity.class);
            intentGo.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentGo.putExtras(bundle);
            startActivity(intentGo);
        }
        View layout = findViewById(R.id.back_home);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored context field is this activity, so the Intent targets MainActivity
                // within this app.
                Intent homeIntent = new Intent(JumpActivity.this.context, MainActivity.class);
                // The back stack is cleared and MainActivity starts as the new root.
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                JumpActivity.this.startActivity(homeIntent);
            }
        });
    }
}
