/*
 * Clickable span that opens a user's details: on click it gathers the login id, the span's userId
 * and its sessionId (sent as groupId), plus the page path when the activity is a TrackedActivity,
 * then runs a UserDetailsTask for the owning handler's activity.
 */
package app.util;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ui.base.TrackedActivity;
import app.file.UserDetailsTask;

import java.util.HashMap;

public class UserInfoClickSpan extends ClickableSpan {
    public final CustomTagHandler owner;
    public final CustomTagHandler.UserSpan info;

    public UserInfoClickSpan(CustomTagHandler owner, CustomTagHandler.UserSpan info) {
        super();
        this.owner = owner;
        this.info = info;
    }

    @Override
    public void onClick(View paramView) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_id", AccountInfo.getLoginId());
        params.put("userId", info.userId);
        params.put("groupId", info.sessionId);
        Activity activity = owner.activity;
        if(activity instanceof TrackedActivity)
            params.put("pagePath", ((TrackedActivity) activity).getPath());

        Activity activity1 = owner.activity;
        // When the handler has no activity the map is built but no task runs.
        if (activity1 != null) {
            UserDetailsTask user = new UserDetailsTask(activity1,params, null
                    );
            user.run();
        }
    }

    @Override
    public void updateDrawState(TextPaint paramTextPaint) {
        // Skipping super leaves the name without the link colour and without an underline.
        paramTextPaint.setUnderlineText(false);
    }
}
