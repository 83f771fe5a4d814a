/*
 * Row holder for FileBrowserAdapter: it uses the file_browser_list_item layout and looks up its
 * three views once. On each refresh it sets them from a FileManagerItem.
 */
package com.welvefen.nim.file.browser;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.welvefen.ddstudy.R;

import java.io.File;

/** A row of the file browser: icon, name and the check box of the choosing mode. */
public class FileBrowserViewHolder extends TViewHolder {
    private ImageView fileImage;
    private TextView fileName;
    private CheckBox chosen;

    @Override
    protected int getResId() {
        return R.layout.file_browser_list_item;
    }

    @Override
    protected void inflate() {
        fileImage = view.findViewById(R.id.file_image);
        fileName = view.findViewById(R.id.file_name);
        chosen = view.findViewById(R.id.cb_chosen);
    }

    @Override
    public void refresh(Object item) {
        FileBrowserAdapter.FileManagerItem file = (FileBrowserAdapter.FileManagerItem) item;
        fileName.setText(file.getName());
        // Checks the disk on every refresh; folders and paths that don't exist get the default
        // image.
        boolean isFile = new File(file.getPath()).isFile();
        fileImage.setImageResource(isFile ? R.drawable.icon_file : R.drawable.nim_image_default);
        // GONE rather than hidden, so outside choosing mode the box takes no room.
        chosen.setVisibility(file.isShowCheckBox() ? View.VISIBLE : View.GONE);
        // The checked state is always set, so a reused row never keeps an earlier item's tick.
        chosen.setChecked(file.isChosen());
    }
}
