/*
 * Keeps the shared static selectedList in step with the preview checkbox for the image the pager
 * currently shows, enforces the activity's maximum selection count, then refreshes the done
 * button.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.R;
import app.model.ImageItem;
import app.util.ToastUtils;
import com.welvefen.ddstudy.android.activity.ImagePreviewActivity;

public class ImagePreviewSelectClickListener implements View.OnClickListener {

    public final ImagePreviewActivity activity;

    public ImagePreviewSelectClickListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isSelected = activity.checkBox.isChecked();
        // With a limit of 9 and 9 already chosen, checking another shows a 2000 ms toast naming
        // the limit and unchecks the box, leaving the list unchanged.
        if (ImagePreviewActivity.selectedList.size() >= activity.maxSelectNum && isSelected) {  //判断是否超过最大可选数
            ToastUtils.showToastText(
                    activity.getApplicationContext(),
                    activity.getString(R.string.message_max_num, String.valueOf(activity.maxSelectNum)),
                    2000L);  //显示最大可选数
            activity.checkBox.setChecked(false);
            return;
        }
        ImageItem item = ImagePreviewActivity.previewList.get(activity.previewPager.getCurrentItem());

        if (isSelected) {
            ImagePreviewActivity.selectedList.add(item);
        } else {
            // Unselecting matches by path and removes only the first match; breaking right after
            // remove stops iterating over the list just changed.
            for (ImageItem si : ImagePreviewActivity.selectedList) {
                if (si.path.equals(item.path)) {
                    ImagePreviewActivity.selectedList.remove(si);
                    break;
                }
            }
        }
        activity.updateDoneButton();
    }
}
