/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * A list adapter that asks for older items when its first row is shown ("fetch more") and for newer
 * ones when its last row is shown ("load more").
 */
public abstract class BaseFetchLoadAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected final RecyclerView recyclerView;
    protected List<T> data;
    private RequestFetchMoreListener fetchMoreListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean fetching;
    private boolean loading;
    private boolean fetchMoreEnabled = true;
    private boolean loadMoreEnabled;

    public BaseFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.data = data;
    }

    public List<T> getData() {
        return data;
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

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** Called by the binder for each row shown. */
    protected void autoRequest(int position) {
        if (position == 0 && fetchMoreEnabled && !fetching && fetchMoreListener != null && !data.isEmpty()) {
            fetching = true;
            recyclerView.post(fetchMoreListener::onFetchMoreRequested);
        } else if (position == data.size() - 1 && loadMoreEnabled && !loading && loadMoreListener != null) {
            loading = true;
            recyclerView.post(loadMoreListener::onLoadMoreRequested);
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

    public void loadMoreComplete(boolean more) {
        loading = false;
        loadMoreEnabled = more;
    }

    public void loadMoreFail() {
        loading = false;
    }
}
