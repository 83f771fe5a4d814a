package com.welvefen.ddstudy.view.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The article's comment list; its screen watches it through RecyclerView's scroll listeners.
 */
public class ObservableRecyclerView extends RecyclerView {
    public ObservableRecyclerView(Context context) {
        super(context);
    }

    public ObservableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
