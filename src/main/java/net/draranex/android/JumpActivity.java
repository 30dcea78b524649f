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

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jump);
        this.context = this;
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // html is null when the intent has no data URI. Then neither page opens and only the
        // intent text is shown.
        String html = uri != null ? uri.getQueryParameter("html") : null;
        System.out.println(html);
        // 1 is Intent.URI_INTENT_SCHEME, so the whole intent, extras included, is written out as
        // an intent: URI.
        String qrcommand = getIntent().toUri(1);
        System.out.println(qrcommand);
        this.textView = findViewById(R.id.textView);
        this.textView.append(qrcommand);
        if (html != null && html.equals("serviceAgmt")) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "用户协议");
            bundle.putInt("showType", 1);
            bundle.putString("content", "https://www.pushvendor.example/push/serviceAgmt.html");
            Intent intentGo = new Intent(this, WebActivity.class);
            // Intent.FLAG_ACTIVITY_SINGLE_TOP: an instance already on top of the task is reused.
            intentGo.setFlags(536870912);
            intentGo.putExtras(bundle);
            startActivity(intentGo);
        } else if ("privacy".equals(html)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("title", "隐私政策");
            bundle2.putInt("showType", 1);
            bundle2.putString("content", "https://www.pushvendor.example/push/privacy.html");
            Intent intentGo2 = new Intent(this, WebActivity.class);
            intentGo2.setFlags(536870912);
            intentGo2.putExtras(bundle2);
            startActivity(intentGo2);
        }
        View layout = findViewById(R.id.back_home);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                Intent intent2 = new Intent(JumpActivity.this.context, MainActivity.class);
                // FLAG_ACTIVITY_NEW_TASK with FLAG_ACTIVITY_CLEAR_TASK, so the back stack is
                // cleared and MainActivity starts as the new root.
                intent2.setFlags(268468224);
                JumpActivity.this.startActivity(intent2);
            }
        });
    }
}
