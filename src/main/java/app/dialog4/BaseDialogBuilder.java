/*
 * Fluent base builder holding either an Activity or a plain Context; request sends an AjaxCallback
 * through whichever is set, and bindView looks up a view in the activity. Chaining methods return
 * this cast to T, the subclass's own type.
 */
package app.dialog4;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.androidquery.callback.AjaxCallback;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class BaseDialogBuilder<T extends BaseDialogBuilder<T>> {

    public static WeakHashMap<Dialog, Void> dialogs = new WeakHashMap<Dialog, Void>();

    public Activity activity;
    public Context context;

    public View view;

    public BaseDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public BaseDialogBuilder(Context context) {
        this.context = context;
    }



    public <K> T request(String url, Map<String, ?> params, Class<K> clazz,AjaxCallback<K> request){
        request.type(clazz)
                .url(url)
                .params(params);
        request.policy(0);
        // The activity overload is used when an activity is present, otherwise the plain context one
        if (activity != null) {
            request.async(activity);
        } else {
            request.async(context);
        }
        return (T) this;
    }

    public T bindView(int id){
        // A builder made from a Context has no activity, so view becomes null here.
        view = activity != null ? activity.findViewById(id) : null;
        return (T) this;
    }
}
