/*
 * Shows a project message as a bubble with an image, a title and a content line taken from the
 * JSON value of its ProjectAttachment, sized to 70% of the screen width. bindContentView keeps the
 * value in a field so that onItemClick can pass it back to the attachment's open method. Before
 * any bind, a tap does nothing.
 */
package com.welvefen.nim.session.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.ProjectAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import support.binding.BindingAdapters;

public class MsgViewHolderProject extends MsgViewHolderBase {
    public ImageView iv_project_message_photo;
    public TextView iv_darencard_message_title;
    public TextView iv_project_message_content;
    /**
     * Set by each bind and read by onItemClick.
     */
    private JSONObject value;
    private LinearLayout ll_messageproject_item_layout;

    @Override
    public int getContentResId() {
        return R.layout.message_item_project;
    }

    @Override
    public void inflateContentView() {
        iv_project_message_photo = (ImageView) view.findViewById(R.id.iv_project_message_photo);
        iv_darencard_message_title = (TextView) view.findViewById(R.id.iv_darencard_message_title);
        iv_project_message_content = (TextView) view.findViewById(R.id.iv_project_message_content);
        ll_messageproject_item_layout = (LinearLayout) view.findViewById(R.id.ll_messageproject_item_layout);
    }

    @Override
    public void bindContentView() {
        value = ((ProjectAttachment) message.getAttachment()).getValue();

        // The "avatar" URL is loaded into a plain ImageView, not a CircleImageView.
        BindingAdapters.loadImage(iv_project_message_photo,
                value.getString("avatar"));
        iv_darencard_message_title.setText(value.get("title").toString());

        // When "content" is absent the text is cleared, so a recycled row does not show the
        // previous project's content.
        if (value.get("content") != null) {

            iv_project_message_content.setText(value.get("content").toString());
        } else {
            iv_project_message_content.setText("");
        }

        // The width is written on every bind because row views are reused; on a 720 px screen it
        // becomes 504.
        ViewGroup.LayoutParams layoutParams = ll_messageproject_item_layout.getLayoutParams();
        layoutParams.width = getLocationDefEdge();    // 重新计算布局宽度
        ll_messageproject_item_layout.setLayoutParams(layoutParams);
    }

    public MsgViewHolderProject(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Takes 70% of ScreenUtil.screenWidth, cut to an int by the cast, e.g. 1080 gives 756.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }

    @Override
    public void onItemClick() {
        // Uses the value cached by this row's last bind, not a fresh read of the attachment.
        if (value != null) {
            ((ProjectAttachment) message.getAttachment()).open(value, context);
        }
    }

}
