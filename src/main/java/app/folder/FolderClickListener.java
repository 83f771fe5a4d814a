/*
 * Handles a tap on a folder row: it marks that row as selected, closes the folder popup and shows
 * the folder's images in the picker grid. It works through the fields of the adapter and the
 * listener, which must be an ImageSelectorCallback.
 */
package app.folder;

import android.view.View;

import app.gallery.ImagePickerAdapter;
import app.model.ImageFolder;
import app.model.ImageItem;
import app.ui.callbacks2.ImageSelectorCallback;

import java.util.List;

public class FolderClickListener implements View.OnClickListener{
    public final FolderAdapter adapter;
    public final int position;
    public final ImageFolder folder;

    public FolderClickListener(FolderAdapter adapter, int position, ImageFolder folder) {
        this.adapter = adapter;
        this.position = position;
        this.folder = folder;
    }


    @Override
    public void onClick(View v) {
        // If no listener is set, the tap does nothing and the selection stays where it was.
        if (adapter.listener != null) {
            adapter.selectedPosition = position;
            // A full refresh rebinds every row, which hides the old mark and shows the new one.
            adapter.notifyDataSetChanged();
            FolderAdapter.OnFolderClickListener listener = adapter.listener;
            String name = folder.name;
            List<ImageItem> images = folder.images;

            // the listener is always the image selector activity's callback
            ImageSelectorCallback callback = (ImageSelectorCallback) listener;

            // The popup is closed before the grid is swapped, then the title is changed to the
            // chosen folder's name.
            callback.activity.folderPopup.dismiss();
            ImagePickerAdapter imagePickerAdapter = callback.activity.adapter;
            imagePickerAdapter.images = images;
            imagePickerAdapter.notifyDataSetChanged();
            callback.activity.folderNameView.setText(name);
        }
    }
}
