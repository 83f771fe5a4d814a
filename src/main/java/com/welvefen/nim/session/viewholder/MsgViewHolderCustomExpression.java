/*
 * Displays a custom sticker image. After the parent handles any share text, bindContentView sizes
 * the image view from the attachment's width and height. It then loads the image URL with Glide
 * through ImageLoader. Bubble backgrounds are turned off on both sides so only the image shows.
 */
package com.welvefen.nim.session.viewholder;

import android.widget.ImageView;

import app.util.ScreenUtils;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.CustomExpressionAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderThumbBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import app.permission.ui.ImageLoader;

import support.binding.BindingAdapters;

/**
 * 自定义表情
 */
public class MsgViewHolderCustomExpression extends MsgViewHolderCustom {

    private ImageView imageView;

    public MsgViewHolderCustomExpression(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_custom_expression;
    }

    @Override
    public void inflateContentView() {
        imageView = (ImageView) findViewById(R.id.imageView);
    }

    @Override
    public void bindContentView() {
        super.bindContentView();

        MsgAttachment attachment = message.getAttachment();
        CustomExpressionAttachment cea = (attachment instanceof CustomExpressionAttachment) ?
                (CustomExpressionAttachment) attachment : null;

        // Non-expression attachments, and expressions without an image URL, return early and leave
        // the image view as it is.
        if (cea == null) {
            return;
        }

        if (cea.getImageUrl() == null) {
            return;
        }

        // The display size is derived from the sticker's own width and height, bounded by a third
        // of the screen width (360 px on a 1080 px screen) and by
        // MsgViewHolderThumbBase.getImageMinEdge().
        ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(cea.getWidth(), cea.getHeight(),
                ScreenUtils.getScreenWidth(context) / 3, MsgViewHolderThumbBase.getImageMinEdge());
        // The size is applied before loading, so the view already has its final dimensions when
        // the image arrives.
        setLayoutParams(imageSize.width, imageSize.height, imageView);
        // 加载图片
        ImageLoader.GlideLoader.INSTANCE.load2(imageView, BindingAdapters.toImageSource(cea.getImageUrl()));
    }

    @Override
    public int leftBackground() {
        return 0;
    }

    @Override
    public int rightBackground() {
        return 0;
    }
}
