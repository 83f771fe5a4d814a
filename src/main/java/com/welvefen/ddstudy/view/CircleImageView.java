/*
 * Subclass of the library CircleImageView that adds nothing beyond the XML-inflation constructor,
 * giving layouts a local class name.
 */
package com.welvefen.ddstudy.view;

import android.content.Context;
import android.util.AttributeSet;

public class CircleImageView extends com.netease.nim.uikit.common.ui.imageview.CircleImageView {
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
