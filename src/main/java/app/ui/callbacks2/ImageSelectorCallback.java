/*
 * Holds the image selector activity as a FolderAdapter folder-click listener and defines no
 * handler methods itself.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ImageSelectorActivity;

import app.folder.FolderAdapter;

public class ImageSelectorCallback implements FolderAdapter.OnFolderClickListener {
    public final ImageSelectorActivity activity;

    public ImageSelectorCallback(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }
}
