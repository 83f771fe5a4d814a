/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.module.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderFactory;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chat list's adapter: each message gets the view holder class registered for it (one view
 * type per class), and a time label when five minutes passed since the last one shown.
 */
public class MsgAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
    private static final long SHOW_TIME_INTERVAL = 5 * 60 * 1000;

    public interface ViewHolderEventListener {
        boolean onViewHolderLongClick(View clickView, View viewHolderView, IMMessage item);

        void onFailedBtnClick(IMMessage resendMessage);
    }

    protected final Map<Class<? extends MsgViewHolderBase>, Integer> holder2ViewType = new HashMap<>();
    private final Map<Integer, Class<? extends MsgViewHolderBase>> viewType2Holder = new HashMap<>();
    private final Set<String> timedItems = new HashSet<>();
    private IMMessage lastShowTimeItem;
    private ViewHolderEventListener eventListener;

    /**
     * The container argument is ignored and never stored in this stub; the UI kit's adapter keeps
     * it for its view holders.
     */
    public MsgAdapter(RecyclerView recyclerView, List<IMMessage> data, Container container) {
        super(recyclerView, data);
        int viewType = 0;
        for (Class<? extends MsgViewHolderBase> holder : MsgViewHolderFactory.getAllViewHolders()) {
            holder2ViewType.put(holder, viewType);
            viewType2Holder.put(viewType, holder);
            viewType++;
        }
    }

    @Override
    protected int getViewType(IMMessage message) {
        Integer type = holder2ViewType.get(MsgViewHolderFactory.getViewHolderByType(message));
        return type == null ? 0 : type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MsgViewHolderBase holder;
        try {
            holder = viewType2Holder.get(viewType).getConstructor(BaseMultiItemFetchLoadAdapter.class).newInstance(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("view holder " + viewType2Holder.get(viewType), e);
        }
        BaseViewHolder row = new BaseViewHolder(holder.createView(parent));
        row.itemView.setTag(holder);
        return row;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder row, int position) {
        ((MsgViewHolderBase) row.itemView.getTag()).bind(data.get(position - getHeaderLayoutCount()));
        autoRequest(position - getHeaderLayoutCount());
    }

    public void setEventListener(ViewHolderEventListener eventListener) {
        this.eventListener = eventListener;
    }

    public ViewHolderEventListener getEventListener() {
        return eventListener;
    }

    public boolean needShowTime(IMMessage message) {
        return timedItems.contains(message.getUuid());
    }

    /** Messages that never show a time label. */
    public boolean hideTimeAlways(IMMessage message) {
        // Always false in this stub, so every message can get a time label; the UI kit's adapter
        // hides the time for some messages, such as notifications.
        return false;
    }

    /**
     * Works out the time labels of these messages. fromStart: they are the whole list, counted
     * again from the top; else they follow the last labelled one. update: refresh the rows.
     */
    public void updateShowTimeItem(List<IMMessage> items, boolean fromStart, boolean update) {
        IMMessage anchor = fromStart ? null : lastShowTimeItem;
        if (fromStart) {
            timedItems.clear();
        }
        for (IMMessage message : items) {
            if (hideTimeAlways(message)) {
                timedItems.remove(message.getUuid());
            } else if (anchor == null || message.getTime() - anchor.getTime() >= SHOW_TIME_INTERVAL) {
                timedItems.add(message.getUuid());
                anchor = message;
            } else if (!anchor.isTheSame(message)) {
                timedItems.remove(message.getUuid());
            }
        }
        lastShowTimeItem = anchor;
        if (update) {
            notifyDataSetChanged();
        }
    }

    /**
     * Upload or download progress of a message's attachment, 0 to 1. Attachments stay on this
     * device (no transfer runs), so none is under way.
     */
    public float getProgress(IMMessage message) {
        // Always 0 in this stub; the UI kit's adapter returns the transfer progress it has
        // recorded for the message's attachment.
        return 0;
    }
}
