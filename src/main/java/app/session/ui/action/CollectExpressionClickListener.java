/*
 * Dialog item listener that, when its item is clicked, passes a custom expression attachment's id
 * to the activity's collectExpression.
 */
package app.session.ui.action;

import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.welvefen.nim.session.extension.CustomExpressionAttachment;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;

public final class CollectExpressionClickListener implements CustomAlertDialog.onSeparateItemClickListener {

    public final BaseMessageActivity activity;
    public final CustomExpressionAttachment attachment;

    @Override
    public final void onClick() {
        // Only the expression id goes to the activity, never the attachment itself.
        activity.collectExpression(attachment.getExpressionId());
    }

    public CollectExpressionClickListener(BaseMessageActivity activity, CustomExpressionAttachment attachment) {
        this.activity = activity;
        this.attachment = attachment;
    }
}
