/*
 * Dialog item listener that, when its item is clicked, asks the message activity to add the image
 * attachment's URL as an expression.
 */
package app.session.ui.action;

import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;

public final class AddExpressionClickListener implements CustomAlertDialog.onSeparateItemClickListener {

    public final BaseMessageActivity activity;
    public final ImageAttachment attachment;

    @Override
    public final void onClick() {
        // The URL is read at click time, not when the listener is built.
        activity.addExpression(attachment.getUrl());
    }

    public AddExpressionClickListener(BaseMessageActivity activity, ImageAttachment attachment) {
        this.activity = activity;
        this.attachment = attachment;
    }
}
