/*
 * An EditText subclass with just the two constructors, so layouts can name the comment input's own
 * type. It adds no behaviour beyond EditText.
 */
package com.welvefen.ddstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The comment input in which contacts are @-mentioned; the mentions are kept by the screen that
 * owns it.
 */
public class MentionEditText extends EditText {
    public MentionEditText(Context context) {
        super(context);
    }

    public MentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
