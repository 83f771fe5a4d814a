/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A row of a list whose row kinds a TAdapterDelegate chooses: it inflates its layout once and shows each item it is given. */
public abstract class TViewHolder {
    protected Context context;
    protected View view;

    public View getView(Context context, ViewGroup parent) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(getResId(), parent, false);
        inflate();
        return view;
    }

    protected abstract int getResId();

    protected abstract void inflate();

    public abstract void refresh(Object item);
}
