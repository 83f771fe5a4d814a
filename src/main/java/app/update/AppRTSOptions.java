/*
 * Gives the RTS kit the same logout path as the chat kit options: finish every activity held by
 * ActivityStack, then launch the first login screen. The Intent's target is built from the
 * application context, but it is started through the caller's context.
 */
package app.update;

import android.content.Context;
import android.content.Intent;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityLoginFirst;
import com.netease.nim.rtskit.api.config.RTSOptions;

import app.call.screen.ActivityStack;

public class AppRTSOptions extends RTSOptions {

    public final AppContext appContext;

    public AppRTSOptions(AppContext appContext) {
        this.appContext = appContext;
    }

    @Override // com.netease.nim.rtskit.api.config.RTSOptions
    public void logout(Context context) {
        ActivityStack.INSTANCE.finishAll();
        Intent intent = new Intent(this.appContext.getApplicationContext(), ActivityLoginFirst.class);
        context.startActivity(intent);
    }
}
