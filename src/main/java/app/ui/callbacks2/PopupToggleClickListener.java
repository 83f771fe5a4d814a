/*
 * Click listener that toggles the image selector's folder popup.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ImageSelectorActivity;

public class PopupToggleClickListener implements View.OnClickListener {
    public final ImageSelectorActivity activity;

    public PopupToggleClickListener(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A showing popup is dismissed; otherwise it drops down under the anchor view, so each
        // click flips the state.
        if (activity.folderPopup.isShowing()) {
            activity.folderPopup.dismiss();
        } else {
            activity.folderPopup.showAsDropDown(activity.anchorView);
        }
    }
}
