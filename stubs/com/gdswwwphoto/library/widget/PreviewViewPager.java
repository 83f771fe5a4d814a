// Stand-in for com.gdswwwphoto.library.widget.PreviewViewPager (photo library widget, not served by a registry):
// the ViewPager of the image preview.
package com.gdswwwphoto.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class PreviewViewPager extends ViewPager {
    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
