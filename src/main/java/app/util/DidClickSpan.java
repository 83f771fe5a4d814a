/*
 * Clickable text span that opens a dynamic's detail: on click it builds a map with the current
 * login id and the span's dynamicId and runs a DynamicDetailTask for the owning handler's
 * activity.
 */
package app.util;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.file.DynamicDetailTask;

import java.util.HashMap;

public class DidClickSpan extends ClickableSpan {
    public final CustomTagHandler owner;
    public final CustomTagHandler.DynamicSpan info;
    public DidClickSpan(CustomTagHandler owner, CustomTagHandler.DynamicSpan info) {
        super();
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View paramView) {
        HashMap args = new HashMap();
        args.put("login_id", AccountInfo.getLoginId());
        args.put("did", info.dynamicId);
        Activity activity = owner.activity;
        // When the handler has no activity the map is built but no task is started.
        if (activity != null) {
            DynamicDetailTask task = new DynamicDetailTask(activity,args);
            task.run();
        }
    }

    @Override
    public void updateDrawState(TextPaint paramTextPaint) {
        // super is not called, so the link colour is not applied and the text has no underline.
        paramTextPaint.setUnderlineText(false);
    }
}
