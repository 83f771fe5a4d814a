/*
 * Extends the SDK message adapter with one optional listener that is called after the base
 * handling whenever a row's view holder is attached to or detached from the window, and it always
 * hides the time stamp on new-messages tip rows. The panel builds this adapter and uses the attach
 * hook to post a per-row update task.
 */
package com.welvefen.nim.business.session.module.list;

import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.nim.session.extension.NewMessagesTipAttachment;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.module.list.MsgAdapter;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NIMMsgAdapter extends MsgAdapter {

    /**
     * Null until set; both window hooks check it before calling.
     */
    public OnViewAttachedToWindowListener onViewAttachedToWindowListener;

    public NIMMsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data, container);
    }

    /**
     * Returns a copy of the holder-class-to-view-type map, so callers can read it without changing
     * the adapter's own table.
     */
    public Map<Class<? extends MsgViewHolderBase>, Integer> getViewTypes() {
        return new HashMap<>(holder2ViewType);
    }

    @Override
    public boolean hideTimeAlways(IMMessage message) {
        // Tip rows never show a time, whatever the base rule would decide.
        if (message.getAttachment() instanceof NewMessagesTipAttachment)
            return true;
        return super.hideTimeAlways(message);
    }

    public void setOnViewAttachedToWindowListener(OnViewAttachedToWindowListener onViewAttachedToWindowListener) {
        this.onViewAttachedToWindowListener = onViewAttachedToWindowListener;
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder viewHolder) {
        // The base handling runs before the listener in both hooks, so the listener sees the
        // holder after the base has processed it.
        super.onViewAttachedToWindow(viewHolder);
        if (onViewAttachedToWindowListener != null) {
            onViewAttachedToWindowListener.onViewAttachedToWindow(viewHolder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder viewHolder) {
        super.onViewDetachedFromWindow(viewHolder);
        if (onViewAttachedToWindowListener != null) {
            onViewAttachedToWindowListener.onViewDetachedFromWindow(viewHolder);
        }
    }

    public interface OnViewAttachedToWindowListener {
        void onViewAttachedToWindow(BaseViewHolder viewHolder);
        void onViewDetachedFromWindow(BaseViewHolder viewHolder);
    }
}
