/*
 * ListView adapter over a list of FileManagerItem held by reference, so changes to the list show
 * after a data-set change. The TAdapterDelegate decides per position which TViewHolder class
 * builds the row, how many view types there are and which rows can be tapped. getView reuses a
 * recycled row only when its holder fits, then lets the holder draw the item.
 */
package com.welvefen.nim.file.browser;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;

import java.util.List;

/** The file browser's list: each row is the view holder the delegate names for its position. */
public class FileBrowserAdapter extends BaseAdapter {

    /** A file or folder of the list, and whether it shows a check box and is chosen. */
    public static class FileManagerItem {
        private final String name;
        private final String path;
        /**
         * Both flags start false, so rows begin without a check box and unchosen.
         */
        private boolean showCheckBox;
        private boolean chosen;

        public FileManagerItem(String name, String path) {
            this.name = name;
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public boolean isShowCheckBox() {
            return showCheckBox;
        }

        public void setShowCheckBox(boolean showCheckBox) {
            this.showCheckBox = showCheckBox;
        }

        public boolean isChosen() {
            return chosen;
        }

        public void setChosen(boolean chosen) {
            this.chosen = chosen;
        }
    }

    private final Context context;
    /**
     * The caller's list, not copied.
     */
    private final List<FileManagerItem> items;
    private final TAdapterDelegate delegate;

    public FileBrowserAdapter(Context context, List<FileManagerItem> items, TAdapterDelegate delegate) {
        this.context = context;
        this.items = items;
        this.delegate = delegate;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    /** The position: the browser treats row 0 (the way up) apart. */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // The list keeps as many recycle pools as the delegate reports.
        return delegate.getViewTypeCount();
    }

    @Override
    public boolean isEnabled(int position) {
        // Rows the delegate disables can't be clicked.
        return delegate.enabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TViewHolder holder;
        View view = convertView;
        // A recycled row is reused only when its tag is a holder of the class this position needs;
        // a row built for another holder class is rebuilt.
        if (view == null || !delegate.viewHolderAtPosition(position).isInstance(view.getTag())) {
            try {
                // The holder class needs a public no-argument constructor; a reflection failure is
                // rethrown unchecked.
                holder = delegate.viewHolderAtPosition(position).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            view = holder.getView(context, parent);
            // The holder rides on the view's tag so the next reuse finds it.
            view.setTag(holder);
        } else {
            holder = (TViewHolder) view.getTag();
        }
        // Every call redraws from the item, whether the row is new or reused.
        holder.refresh(items.get(position));
        return view;
    }
}
