/*
 * Queries the device media store for images or videos, groups the rows by their parent directory
 * and passes the result to the picker screen. onCreateLoader builds the query for loader id 1 or
 * 2. onLoadFinished then walks the cursor once to build the folders and an extra folder holding
 * every item. It sorts the folders, hands them to the folder popup adapter and shows the first
 * folder's images in the grid.
 */
package app.picker;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import app.gallery.ImagePickerAdapter;
import app.model.ImageFolder;
import app.model.ImageItem;
import app.text.TextHelper;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ImageSelectorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageLoaderCallbacks implements androidx.loader.app.LoaderManager.LoaderCallbacks<Cursor> {

    public final ImageSelector selector;
    public final ImageSelector.OnImageSelectedListener callback;

    public ImageLoaderCallbacks(ImageSelector selector, ImageSelector.OnImageSelectedListener callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public androidx.loader.content.Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Id 1 asks only for JPEG and PNG images and id 2 asks for all videos. Both sort by the
        // third projection column, newest first.
        if (id == 1) {
            // find all image
            return new androidx.loader.content.CursorLoader(selector.activity,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    ImageSelector.IMAGE_PROJECTION,
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png"},
                    TextHelper.appendTwo(new StringBuilder(), ImageSelector.IMAGE_PROJECTION[2], " DESC"));

        } else if (id == 2) {
            // find all video
            return new androidx.loader.content.CursorLoader(selector.activity,
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    ImageSelector.VIDEO_PROJECTION,
                    null,
                    null,
                    TextHelper.appendTwo(new StringBuilder(), ImageSelector.VIDEO_PROJECTION[2], " DESC"));
        }
        // Any other id gets no loader.
        return null;
    }

    @Override
    public void onLoadFinished(androidx.loader.content.Loader<Cursor> loader, Cursor data) {
        Cursor cursor = data;
        List<ImageFolder> folders = new ArrayList<>();
        ImageFolder folderAll = new ImageFolder();
        List<ImageItem> imageAll = new ArrayList<>();

        // The folder lists stay unchanged when there is no cursor, and also when it is empty.
        if (cursor == null) {
            return;
        }

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                String path = cursor.getString(cursor.getColumnIndexOrThrow(ImageSelector.IMAGE_PROJECTION[0]));
                // Rows whose path is empty or whose file is gone are skipped; in a do-while,
                // continue still reaches moveToNext.
                if (TextUtils.isEmpty(path) || !TextHelper.fileExists(path)) {
                    continue;
                }
                String name = cursor.getString(cursor.getColumnIndexOrThrow(ImageSelector.IMAGE_PROJECTION[1]));
                long dateTime = cursor.getLong(cursor.getColumnIndexOrThrow(ImageSelector.IMAGE_PROJECTION[2]));
                long duration = 0;
                // The duration column is only read in mode 2, the mode that loads videos with
                // VIDEO_PROJECTION.
                if (selector.mode == 2) {
                    duration = cursor.getInt(cursor.getColumnIndexOrThrow(ImageSelector.VIDEO_PROJECTION[4]));
                }
                ImageItem image = new ImageItem(path, dateTime, duration);
                File imageFile = new File(path);
                File folderFile = imageFile.getParentFile();

                ImageFolder folder = null;
                // Folders are matched by directory name alone, so two directories with the same
                // name under different parents end up in one folder.
                for (ImageFolder f : folders) {
                    if (f.name.equals(folderFile.getName())) {
                        folder = f;
                        break;
                    }
                }
                if (folder == null) {
                    folder = new ImageFolder();
                    folder.name = folderFile.getName();
                    folder.coverPath = folderFile.getAbsolutePath();
                    // The cover becomes the first path seen in this folder, and because the rows
                    // arrive newest first, that is its newest image.
                    folder.coverPath = path;
                    folders.add(folder);
                }
                Log.i("FolderName", folder.name);
                folder.images.add(image);
                // The folder count and the all-items count grow with each image, so a folder's
                // count always matches the size of its list.
                folder.count++;
                imageAll.add(image);
                folderAll.count++;

            } while (cursor.moveToNext());

            // The all-items cover is the newest item overall, for the same reason as each folder
            // cover.
            folderAll.coverPath = imageAll.isEmpty() ? null : imageAll.get(0).path;
            folderAll.name = selector.activity.getString(R.string.all_image);
            folderAll.images = imageAll;

            // add all image
            folders.add(folderAll);
            // sort
            Collections.sort(folders, new FolderComparator(selector));

            // update ui
            ImageSelectorActivity.LoadListener listener = (ImageSelectorActivity.LoadListener) callback;
            listener.activity.folderPopup.adapter.folders = folders;
            listener.activity.folderPopup.adapter.notifyDataSetChanged();

            ImagePickerAdapter adapter = listener.activity.adapter;
            // The grid opens on whichever folder sorted first, which is the row the folder adapter
            // marks at position 0.
            adapter.images = folders.get(0).images;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoaderReset(androidx.loader.content.Loader<Cursor> loader) {

    }
}
