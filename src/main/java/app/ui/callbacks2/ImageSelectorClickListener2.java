/*
 * Click handler that asks the image selector activity to pick images, using the request code from
 * its config and passing 0 as the second argument.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welvefen.ddstudy.android.activity.ImageSelectorActivity;

public class ImageSelectorClickListener2 implements View.OnClickListener {
    public ImageSelectorClickListener2(ImageSelectorActivity imageSelectorActivity2) {
        this.action = imageSelectorActivity2;
    }

    @Override
    public void onClick(View view) {
        ImageSelectorActivity self = this.action;
        int i = self.config.requestCode;
        self.selectImages(i, 0);
    }

    public final ImageSelectorActivity action;
}
