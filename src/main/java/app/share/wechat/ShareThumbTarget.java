/*
 * Receives the result of a Glide image load sized to the given width and height, and in both
 * outcomes hands a WebpageShareAction to TaskExecutor.INSTANCE to run. The manager, callback and
 * args given at construction pass unchanged to that action. A successful load supplies the loaded
 * image as the thumbnail; a failed load passes null, so the action falls back to the app logo.
 */
package app.share.wechat;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import app.permission.ui.TaskExecutor;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.Objects;

public class ShareThumbTarget extends SimpleTarget {
    public final WeChatManager manager;
    public final WeChatManager.AuthCallback callback;
    public final Bundle args;

    public ShareThumbTarget(WeChatManager manager,
                            int width,
                            int height,
                            WeChatManager.AuthCallback callback,
                            Bundle args) {
        super(width, height);
        this.manager = manager;
        this.callback = callback;
        this.args = args;
    }

    @Override
    public void onResourceReady(Object resource, Transition transition) {
        // The cast assumes the load was built to decode a Bitmap; any other resource type throws
        // ClassCastException here.
        Bitmap thumb = (Bitmap) resource;
        WeChatManager manager = this.manager;
        WeChatManager.AuthCallback cb = this.callback;
        Bundle args = this.args;
        // A null manager fails here with NullPointerException, before any action is queued.
        Objects.requireNonNull(manager);
        TaskExecutor.INSTANCE.execute(new WebpageShareAction(manager, args, thumb, cb));
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        WeChatManager manager = this.manager;
        WeChatManager.AuthCallback cb = this.callback;
        Bundle args = this.args;
        Objects.requireNonNull(manager);
        // A null thumb makes WebpageShareAction decode and scale the logo instead, so the share
        // still goes out after a failed load.
        TaskExecutor.INSTANCE.execute(new WebpageShareAction(manager, args, null, cb));
    }
}
