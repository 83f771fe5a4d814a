package app.gallery.ui;

import android.view.View;
import android.widget.Toast;

import app.model.ImageItem;

import com.welvefen.ddstudy.R;
import com.gdswwwphoto.library.view.ImagePreviewActivity;

public class PreviewSelectListener implements View.OnClickListener {

    public final ImagePreviewActivity activity;

    public PreviewSelectListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean checked = activity.selectCheckBox.isChecked();
        // Blocks a new check once the limit is reached and undoes the checkbox change; unchecking
        // is always allowed.
        if (activity.selectedImages.size() >= activity.maxCount && checked) {
            Toast.makeText(activity, activity.getString(R.string.message_max_num, ""+activity.maxCount),
                    Toast.LENGTH_LONG).show();
            activity.selectCheckBox.setChecked(false);
            return;
        }
        ImageItem imageItem = activity.images.get(activity.viewPager.getCurrentItem());
        if (!checked) {
            // Matches by path, not identity, so a copy of the item is still removed; the loop
            // breaks at once, so removing during iteration is fine.
            for (ImageItem item: activity.selectedImages) {
                if (item.path.equals(imageItem.path)) {
                    activity.selectedImages.remove(item);
                    break;
                }
            }
        } else {
            activity.selectedImages.add(imageItem);
        }
        activity.updateSelectState();
    }
}
