/*
 * Runnable that updates on-screen prompts after a message row is attached. It hides the
 * incoming-message prompt when the row sits at the adapter's bottom data position. It dismisses
 * the new-messages tip when the row's view type is the one registered for
 * MsgViewHolderNewMessagesTip. In team chats it also dismisses the @-mention tip when the row's
 * message has that tip's uuid.
 */
package app.session.ui.action;

import com.welvefen.nim.business.session.activity.BaseMessageActivity;
import com.welvefen.nim.business.session.activity.TeamMessageActivity;
import com.welvefen.nim.business.session.module.list.MyMessageListPanelEx;
import com.welvefen.nim.business.session.module.list.NIMMsgAdapter;
import com.welvefen.nim.session.viewholder.MsgViewHolderNewMessagesTip;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public final class ViewAttachedUpdateTask implements Runnable {
    
    public final MyMessageListPanelEx panel;
    public final BaseViewHolder holder;
    public final NIMMsgAdapter adapter;

    @Override
    public final void run() {
        if (panel.incomingMsgPrompt != null && holder.getAdapterPosition() 
                == adapter.getBottomDataPosition()) {
            panel.incomingMsgPrompt.hide();
        }
        BaseMessageActivity activity = (BaseMessageActivity) panel.container.activity;
        // Boxing the view type compares it by value with the map's Integer. A missing map entry
        // gives null, which never matches.
        if (Integer.valueOf(holder.getItemViewType())
                .equals(adapter.getViewTypes().get(MsgViewHolderNewMessagesTip.class))) {
            activity.showNewMessagesTip(false, null, null);
        }
        if (activity instanceof TeamMessageActivity) {
            // Adapter positions include header rows, so subtracting the header count gives an
            // index into panel.items. For example, position 3 with 1 header is item 2. An unbound
            // holder reports -1, which the range check below rejects.
            int adapterPosition = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
            if (adapterPosition >= 0 && adapterPosition < panel.items.size()) {
                IMMessage message = panel.items.get(adapterPosition);
                if (message != null && message.getUuid() != null && message.getUuid().equals(((TeamMessageActivity) 
                        activity).getAtMessageTipUuid())) {
                    ((TeamMessageActivity) activity).showAtMessageTip(false, null, null);
                }
            }
        }
    }

    public ViewAttachedUpdateTask(MyMessageListPanelEx panel, BaseViewHolder holder, NIMMsgAdapter adapter) {
        this.panel = panel;
        this.holder = holder;
        this.adapter = adapter;
    }
}
