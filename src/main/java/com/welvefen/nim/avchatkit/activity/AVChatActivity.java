package com.welvefen.nim.avchatkit.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The call screen. No call engine runs on this device (the audio/video kit is a stand-in), so it
 * shows whom the call goes to and a button that hangs up.
 */
public class AVChatActivity extends Activity {
    public static final String KEY_CALL_CONFIG = "KEY_CALL_CONFIG";
    public static final String KEY_ACCOUNT = "KEY_ACCOUNT";
    public static final String KEY_CALL_TYPE = "KEY_CALL_TYPE";
    public static final String KEY_SOURCE = "source";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("nickname");
        if (name == null) {
            name = getIntent().getStringExtra(KEY_ACCOUNT);
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView peer = new TextView(this);
        peer.setText(name);
        root.addView(peer);
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(v -> finish());
        root.addView(hangUp);
        setContentView(root);
    }
}
