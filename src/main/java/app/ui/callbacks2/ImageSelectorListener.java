/*
 * Updates the image picker's done and preview buttons whenever the selected image list changes,
 * enabling both only when at least one image is selected.
 */
package app.ui.callbacks2;

import app.model.ImageItem;
import app.gallery.ImagePickerAdapter;
import app.text.TextHelper;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ImageSelectorActivity;

import java.util.List;

public class ImageSelectorListener implements ImagePickerAdapter.SelectionListener {
    public final ImageSelectorActivity activity;

    public ImageSelectorListener(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void updateButtons(List<ImageItem> images) {
        boolean flag = images.size() != 0;
        this.activity.doneButton.setEnabled(flag);
        this.activity.previewButton.setEnabled(flag);

        if (flag) {
            // The counts are turned into strings through TextHelper before formatting, e.g. 3
            // selected with maxCount 9 passes 3 and 9 to done_num and 3 to preview_num.
            this.activity.doneButton.setText(
                    this.activity.getString(R.string.done_num,
                            TextHelper.newBuilderOf("").append(images.size()).toString(),
                            TextHelper.newBuilderOf("").append(this.activity.maxCount).toString()));
            this.activity.previewButton.setText(
                    this.activity.getString(R.string.preview_num,
                            TextHelper.newBuilderOf("").append(images.size()).toString()));
        } else {
            // With no selection, both buttons fall back to their plain labels.
            this.activity.doneButton.setText(R.string.done);
            this.activity.previewButton.setText(R.string.preview);
        }
    }
}
