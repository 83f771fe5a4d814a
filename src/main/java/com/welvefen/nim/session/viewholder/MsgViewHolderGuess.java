/*
 * Shows a guess message as plain text: the attachment value's description followed by "!", so a
 * description of "Rock" reads "Rock!". The cast requires the attachment to be a GuessAttachment.
 */
package com.welvefen.nim.session.viewholder;

import com.welvefen.nim.session.extension.GuessAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderText;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;

public class MsgViewHolderGuess extends MsgViewHolderText {

    public MsgViewHolderGuess(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public String getDisplayText() {
        return ((GuessAttachment) message.getAttachment()).getValue().getDesc() + "!";
    }
}
