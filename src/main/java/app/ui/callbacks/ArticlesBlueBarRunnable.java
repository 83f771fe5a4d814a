/*
 * Shows the blue bar view inside the articles list row at the position given at construction.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ArticlesBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentArticles;

import kotlin.jvm.internal.Intrinsics;

public final class ArticlesBlueBarRunnable implements Runnable {
    public final FragmentArticles fragment;
    public final int position;

    public ArticlesBlueBarRunnable(FragmentArticles fragment, int i) {
        this.fragment = fragment;
        this.position = i;
    }

    @Override
    public final void run() {
        FragmentArticles fragment = this.fragment;
        int i = this.position;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // This is null when no row is laid out at that position, for example one scrolled off
        // screen or not bound yet. The bar is then left untouched.
        RecyclerView.ViewHolder findViewHolderForLayoutPosition = fragment.getBinding().listView.findViewHolderForLayoutPosition(i);
        View view = null;
        if (findViewHolderForLayoutPosition != null) {
            View itemView = findViewHolderForLayoutPosition.itemView;
            if (itemView != null) {
                view = itemView.findViewById(R.id.view_blueBar);
            }
        }
        // A row whose layout has no view with the bar id also gives null here and is skipped.
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }
}
