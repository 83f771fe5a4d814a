/*
 * Adds the image on the current preview page to the shared selectedList or removes it from that
 * list, enforcing maxSelectNum, then refreshes the done button.
 */
package app.gallery.ui;

import android.view.View;
import android.widget.Toast;

import app.model.ImageItem;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ImagePreviewActivity;

public class PreviewSelectListener implements View.OnClickListener {

    public final ImagePreviewActivity activity;

    public PreviewSelectListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean checked = activity.checkBox.isChecked();
        // A tick is refused when the list already holds maxSelectNum items: with a limit of 9 and
        // 9 selected, a toast shows and the box is unticked.
        if (ImagePreviewActivity.selectedList.size() >= activity.maxSelectNum && checked) {
            Toast.makeText(activity, activity.getString(R.string.message_max_num, ""+activity.maxSelectNum),
                    Toast.LENGTH_LONG).show();
            activity.checkBox.setChecked(false);
            return;
        }
        ImageItem imageItem = ImagePreviewActivity.previewList.get(activity.previewPager.getCurrentItem());
        if (!checked) {
            // Matches by path and removes only the first match; the break is needed because
            // removing inside a for-each would throw ConcurrentModificationException on the next
            // step.
            for (ImageItem item: ImagePreviewActivity.selectedList) {
                if (item.path.equals(imageItem.path)) {
                    ImagePreviewActivity.selectedList.remove(item);
                    break;
                }
            }
        } else {
            ImagePreviewActivity.selectedList.add(imageItem);
        }
        activity.updateDoneButton();
    }
}
