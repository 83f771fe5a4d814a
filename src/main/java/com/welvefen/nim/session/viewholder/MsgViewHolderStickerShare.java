/*
 * Shows a shared-article card inside a chat, built from the JSON in a StickerShareAttachment, and
 * opens ActivityArticleDetail when it is tapped. bindContentView first runs the parent's bind,
 * then fills the image, the title and the optional footer text, and fixes the card width at 70% of
 * the screen. The JSON is kept in value between bind and click, so a tap uses the data of the last
 * bound message.
 */
package com.welvefen.nim.session.viewholder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.MessageSummaryHelper;
import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.nim.session.extension.StickerShareAttachment;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import support.binding.BindingAdapters;

public class MsgViewHolderStickerShare extends MsgViewHolderCustomMiddleItem {

    /**
     * Card container whose width is reset on every bind.
     */
    private LinearLayout ll_stickershare_item_layout;
    // 分享图片
    public ImageView iv_stickershare_message_photo;
    // 分享名称
    public TextView iv_stickershare_message_title;

    /**
     * 布局中底部文字
     */
    public TextView textView_footText;

    /**
     * Stays null until the first bind, and onItemClick skips launching while it is.
     */
    private JSONObject value;

    public MsgViewHolderStickerShare(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindContentView() {
        // The parent's bind runs before this holder fills its own views.
        super.bindContentView();
        StickerShareAttachment attachment = (StickerShareAttachment) message.getAttachment();
        value = attachment.getValue();
        BindingAdapters.loadImage(iv_stickershare_message_photo, value.getString("avatar"));
        iv_stickershare_message_title.setText(value.get("title").toString());

        ViewGroup.LayoutParams lp = ll_stickershare_item_layout.getLayoutParams();
        lp.width = getLocationDefEdge();
        ll_stickershare_item_layout.setLayoutParams(lp);

        // The footer is only set when "footTxt" is non-empty. Otherwise the footer view's current
        // text is left unchanged.
        if (!TextUtils.isEmpty(value.getString("footTxt"))){
            textView_footText.setText(value.getString("footTxt"));
        }
    }
    /**
     * Uses the same rule as the comment reminder holder: 70% of ScreenUtil.screenWidth cast to
     * int, so 720 gives 504.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_sticker_share;
    }

    @Override
    public void inflateContentView() {
        iv_stickershare_message_photo = (ImageView) view.findViewById(R.id.iv_stickershare_message_photo);
        iv_stickershare_message_title = (TextView) view.findViewById(R.id.iv_stickershare_message_title);
        ll_stickershare_item_layout = (LinearLayout) view.findViewById(R.id.ll_stickershare_item_layout);
        textView_footText = (TextView) view.findViewById(R.id.textView_footText);
    }

    @Override
    public void onItemClick()
    {
        if (value != null) {

            // The article id comes from "tid" and the title from "title". The sender id is the
            // message's sender account passed through MessageSummaryHelper.stripAccountPrefix.
            Intent intent = new Intent(context, ActivityArticleDetail.class);
            intent.putExtra("id",value.getString("tid"));
            intent.putExtra("stickerTitle",value.getString("title"));
            intent.putExtra("senderId", MessageSummaryHelper.stripAccountPrefix(message.getFromAccount()));
            context.startActivity(intent);

        }
    }
}
