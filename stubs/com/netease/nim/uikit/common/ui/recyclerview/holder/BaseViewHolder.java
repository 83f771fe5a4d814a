/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.ui.recyclerview.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row; the message adapter keeps the row's message view holder as its tag. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View view) {
        super(view);
    }
}
