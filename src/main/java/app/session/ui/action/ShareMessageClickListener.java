/*
 * Dialog item listener that asks the hosting activity to show its share dialog for one message.
 * The activity is held as a plain Activity and cast only on click.
 */
package app.session.ui.action;

import android.app.Activity;

import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class ShareMessageClickListener implements CustomAlertDialog.onSeparateItemClickListener {

    public final Activity activity;
    public final IMMessage message;

    /**
     * The cast throws ClassCastException unless the activity is a TeamMessageActivity.
     */
    @Override
    public final void onClick() {
        ((TeamMessageActivity) activity).showDialogShare(message);
    }

    public ShareMessageClickListener(Activity activity, IMMessage message) {
        this.activity = activity;
        this.message = message;
    }
}
