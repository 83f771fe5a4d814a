/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/** A list adapter that asks for older items when its first row is shown ("fetch more"). */
public abstract class BaseFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    protected final RecyclerView recyclerView;
    protected List<T> data;
    private RequestFetchMoreListener fetchMoreListener;
    private boolean fetching;
    private boolean fetchMoreEnabled = true;

    public BaseFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /** No header rows: the first message is at adapter position 0. */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public int getBottomDataPosition() {
        return getHeaderLayoutCount() + data.size() - 1;
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        fetchMoreListener = listener;
    }

    /** Called by the binder for each row shown. */
    protected void autoRequest(int position) {
        if (position == 0 && fetchMoreEnabled && !fetching && fetchMoreListener != null && !data.isEmpty()) {
            fetching = true;
            recyclerView.post(fetchMoreListener::onFetchMoreRequested);
        }
    }

    /** A fetch of older items ended; false when there are no more. */
    public void fetchMoreComplete(boolean more) {
        fetching = false;
        fetchMoreEnabled = more;
    }

    public void fetchMoreFailed() {
        fetching = false;
    }

    /** Newer items are not loaded on scrolling (the history is loaded from the newest), so nothing is pending. */
    public void loadMoreFail() {
    }
}
