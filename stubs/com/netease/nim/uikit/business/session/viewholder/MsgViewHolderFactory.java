/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.viewholder;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Which view holder shows a message: text and tips as text, attachments by the registered class (or a superclass of it). */
public class MsgViewHolderFactory {
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders = new LinkedHashMap<>();

    public static void register(Class<? extends MsgAttachment> attach, Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attach, viewHolder);
    }

    public static Class<? extends MsgViewHolderBase> getViewHolderByType(IMMessage message) {
        // Tips share the text holder in this stub and nothing is registered by default; the UI kit
        // sends tips to a separately registered tip holder.
        if (message.getMsgType() == MsgTypeEnum.text || message.getMsgType() == MsgTypeEnum.tip) {
            return MsgViewHolderText.class;
        }
        MsgAttachment attachment = message.getAttachment();
        for (Class<?> c = attachment == null ? null : attachment.getClass(); c != null; c = c.getSuperclass()) {
            Class<? extends MsgViewHolderBase> holder = viewHolders.get(c);
            if (holder != null) {
                return holder;
            }
        }
        return MsgViewHolderUnknown.class;
    }

    public static List<Class<? extends MsgViewHolderBase>> getAllViewHolders() {
        List<Class<? extends MsgViewHolderBase>> list = new ArrayList<>();
        list.add(MsgViewHolderText.class);
        list.add(MsgViewHolderUnknown.class);
        for (Class<? extends MsgViewHolderBase> c : viewHolders.values()) {
            if (!list.contains(c)) list.add(c);
        }
        return list;
    }
}
