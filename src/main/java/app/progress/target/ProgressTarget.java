/*
 * Glide target decorator that forwards lifecycle calls to a wrapped target when one is present. It
 * also links the load to the progress dispatcher. onLoadStarted registers this object under
 * String.valueOf(model), which must equal the request URL string for download progress to arrive.
 * onLoadCleared and releaseModel unregister it and drop the model. Subclasses supply the
 * ProgressListener callbacks and the remaining Target methods.
 */
package app.progress.target;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;

import app.progress.ProgressDispatcher;
import app.progress.ProgressListener;
import com.bumptech.glide.Glide;

public abstract class ProgressTarget<T, Z> implements ProgressListener, Target<Z> {
    public final Target<Z> target;
    public T model;
    public final Context context;
    public Request request;

    public ProgressTarget(Context context, T model, Target<Z> target) {
        this.target = target;
        this.context = context;
        this.model = model;
    }

    public void getSize(SizeReadyCallback cb) {
        if (target != null)
            target.getSize(cb);
    }

    @Override
    public void setRequest(Request request) {
        this.request = request;

        if (target != null)
            target.setRequest(request);
    }

    public void onLoadStarted(Drawable placeholder) {
        if (target != null)
            target.onLoadStarted(placeholder);

        // A null model registers under the string "null".
        ProgressDispatcher.register(String.valueOf(model), this);
    }

    @Override
    public Request getRequest() {
        return request;
    }

    public void onLoadCleared(Drawable errorDrawable) {
        releaseModel();

        if (target != null)
            target.onLoadCleared(errorDrawable);
    }

    public final void releaseModel() {
        // Unregistering must come before clearing the model, because the key is derived from it;
        // the reverse order would remove the "null" key instead.
        ProgressDispatcher.unregister(String.valueOf(model));
        model = null;
    }

    public void onDestroy() {
        if (target != null)
            target.onDestroy();

        // Clears the wrapped target's request through Glide for this context.
        Glide.with(context).clear(target);
        model = null;
    }

    public void onStart() {
        if (target != null)
            target.onStart();
    }

    public void onStop() {
        if (target != null)
            target.onStop();
    }
}
