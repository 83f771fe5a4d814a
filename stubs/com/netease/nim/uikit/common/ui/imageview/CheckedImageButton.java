/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** A tab button with one image when checked and another when not. */
public class CheckedImageButton extends AppCompatImageButton {
    private int normalImageId;
    private int checkedImageId;
    private boolean checked;

    public CheckedImageButton(Context context) {
        super(context);
    }

    public CheckedImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNormalImageId(int id) {
        normalImageId = id;
        showImage();
    }

    public void setCheckedImageId(int id) {
        checkedImageId = id;
        showImage();
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        showImage();
    }

    private void showImage() {
        int id = checked ? checkedImageId : normalImageId;
        if (id != 0) setImageResource(id);
    }
}
