/*
 * Holds the media store columns that the loader asks for and reads, along with the activity and
 * the mode the picker runs in. ImageLoaderCallbacks reads these fields to build its queries and to
 * decide whether to read video duration.
 */
package app.picker;

import android.provider.MediaStore;

public class ImageSelector {

    /**
     * The loader relies on this order: index 0 is the file path, 1 the display name, 2 the date
     * used for sorting and reading.
     */
    public static final String[] IMAGE_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID
    };

    /**
     * The first four entries match IMAGE_PROJECTION, so the loader can read video rows by image
     * column names, and index 4 adds the duration.
     */
    public static final String[] VIDEO_PROJECTION = {
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media._ID,
            MediaStore.Video.Media.DURATION
    };

    // 1 loads images, 2 loads videos
    public int mode = 1;
    /**
     * This activity is used as the loader context and to read string resources.
     */
    public androidx.fragment.app.FragmentActivity activity;

    public ImageSelector(androidx.fragment.app.FragmentActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;

    }

    public interface OnImageSelectedListener {
    }
}
