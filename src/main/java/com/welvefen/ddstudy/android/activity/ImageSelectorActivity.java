/*
 * A grid image picker. onCreate reads the config and the selection limit from the intent. It then
 * builds a four-column grid around ImagePickerAdapter, wires the folder popup and the buttons to
 * their listener classes, and starts loader 1, whose results go to LoadListener. The adapter's
 * selectedImages list holds the selection. selectImages copies it into ImagePreviewActivity's
 * static lists before opening the preview. onActivityResult copies the preview's selectedList back
 * into it, refreshes the grid and the buttons, and hands the images back through confirmSelection
 * when the preview reports isDone.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import app.gallery.ImagePickerAdapter;
import app.gallery.ui.FolderPopupWindow;
import app.model.ImageItem;
import app.picker.GridSpacingItemDecoration;
import app.picker.ImageLoaderCallbacks;
import app.picker.ImageSelector;
import app.ui.base.TrackedActivity;
import app.ui.callbacks2.ImageSelectorCallback;
import app.ui.callbacks2.ImageSelectorClickListener;
import app.ui.callbacks2.ImageSelectorClickListener2;
import app.ui.callbacks2.ImageSelectorCloseListener;
import app.ui.callbacks2.ImageSelectorListener;
import app.ui.callbacks2.PopupToggleClickListener;

/**
 * The app's own image picker: the device's images in a grid, by folder (the folder list drops
 * down from the top bar), up to maxSelectNum of them selected; preview shows the selection in
 * ImagePreviewActivity, done hands it back as "outputList" (an ArrayList of ImageItem) with
 * RESULT_OK.
 */
public class ImageSelectorActivity extends TrackedActivity {

    /** The caller's settings, as the "config" extra; requestCode is the preview's request code. */
    public static class Config implements Serializable {
        /**
         * 1 unless the caller's config says otherwise. onActivityResult only takes back a preview
         * result that arrives under this code.
         */
        public int requestCode = 1;
    }

    /** Receives the media loader's results for this screen (see ImageLoaderCallbacks). */
    public static class LoadListener implements ImageSelector.OnImageSelectedListener {
        /**
         * Holds the activity so that loaded images can be delivered to this screen.
         */
        public final ImageSelectorActivity activity;

        public LoadListener(ImageSelectorActivity activity) {
            this.activity = activity;
        }
    }

    public Config config;
    public int maxCount;
    public ImagePickerAdapter adapter;
    public FolderPopupWindow folderPopup;
    public TextView doneButton;
    public TextView previewButton;
    public TextView folderNameView;
    public View anchorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        Serializable extra = getIntent().getSerializableExtra("config");
        // A missing config, or an extra of another type, falls back to a default Config.
        config = extra instanceof Config ? (Config) extra : new Config();
        // At most nine images when the caller passes no limit.
        maxCount = getIntent().getIntExtra("maxSelectNum", 9);

        anchorView = findViewById(R.id.selector_top_bar);
        folderNameView = findViewById(R.id.selector_folder_name);
        doneButton = findViewById(R.id.selector_done);
        previewButton = findViewById(R.id.selector_preview);

        adapter = new ImagePickerAdapter(this, maxCount);
        // The listener is set before updateButtons is called through it below.
        adapter.listener = new ImageSelectorListener(this);
        RecyclerView grid = findViewById(R.id.selector_image_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        grid.addItemDecoration(new GridSpacingItemDecoration(4, 4, false));
        grid.setAdapter(adapter);
        // The buttons reflect the starting selection before any image has loaded.
        adapter.listener.updateButtons(adapter.selectedImages);

        folderPopup = new FolderPopupWindow(this);
        // Folder choices in the popup go to ImageSelectorCallback.
        folderPopup.adapter.listener = new ImageSelectorCallback(this);

        findViewById(R.id.selector_back).setOnClickListener(new ImageSelectorCloseListener(this));
        folderNameView.setOnClickListener(new PopupToggleClickListener(this));
        doneButton.setOnClickListener(new ImageSelectorClickListener(this));
        previewButton.setOnClickListener(new ImageSelectorClickListener2(this));

        // Loader id 1 with no arguments. initLoader reuses a loader with the same id that already
        // exists, for example after a configuration change.
        LoaderManager.getInstance(this).initLoader(1, null,
                new ImageLoaderCallbacks(new ImageSelector(this, 1), new LoadListener(this)));
    }

    /** Shows the selected images in the preview from the given one on; its result comes back under requestCode. */
    public void selectImages(int requestCode, int position) {
        // Both static lists are replaced, not appended to, so nothing from an earlier preview
        // carries over. The preview shows previewList and edits selectedList.
        ImagePreviewActivity.previewList.clear();
        ImagePreviewActivity.previewList.addAll(adapter.selectedImages);
        ImagePreviewActivity.selectedList.clear();
        ImagePreviewActivity.selectedList.addAll(adapter.selectedImages);
        Intent intent = new Intent(this, ImagePreviewActivity.class)
                .putExtra("position", position)
                .putExtra("maxSelectNum", maxCount)
                .putExtra("optional", true);
        // The given requestCode has to equal config.requestCode, or the changes made in the
        // preview are ignored on return.
        startActivityForResult(intent, requestCode);
    }

    /** Hands the images back to the caller and closes the picker. */
    public void confirmSelection(List<ImageItem> images) {
        Intent intent = new Intent();
        // Wrapped in a new ArrayList so the extra is a serializable list apart from the list
        // passed in.
        intent.putExtra("outputList", new ArrayList<>(images));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under other request codes are left to the base class alone.
        if (requestCode != config.requestCode) return;
        // The preview may have unselected some images, whether or not it was left with done.
        adapter.selectedImages.clear();
        adapter.selectedImages.addAll(ImagePreviewActivity.selectedList);
        adapter.notifyDataSetChanged();
        adapter.listener.updateButtons(adapter.selectedImages);
        // Only RESULT_OK with isDone true confirms. Returning any other way leaves the picker open
        // with the updated selection.
        if (resultCode == Activity.RESULT_OK && data != null && data.getBooleanExtra("isDone", false)) {
            confirmSelection(adapter.selectedImages);
        }
    }

    @Override
    public String getName() {
        return "选择图片";
    }

    @Override
    public Object getTag() {
        return ImageSelectorActivity.class.hashCode();
    }
}
