/*
 * Gives the audio/video chat kit its logout behaviour. Every activity tracked by ActivityStack is
 * finished first. Only then is the first login screen started from the context the kit passes in,
 * so finishAll does not close the new screen.
 */
package app.update;

import android.content.Context;
import android.content.Intent;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import com.netease.nim.avchatkit.config.AVChatOptions;

import app.call.screen.ActivityStack;

public class AppAVChatOptions extends AVChatOptions {

    public final AppContext appContext;

    public AppAVChatOptions(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override // com.netease.nim.avchatkit.config.AVChatOptions
    public void logout(Context context) {
        ActivityStack.INSTANCE.finishAll();
        Intent intent = new Intent(this.appContext.getApplicationContext(), ActivityLoginFirst.class);
        context.startActivity(intent);
    }
}
