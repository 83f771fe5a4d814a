/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.media.ImageUtil;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.welvefen.ddstudy.R;

/** A picture message: the thumbnail sized to the image's shape, from the local file or else the URL. */
public abstract class MsgViewHolderThumbBase extends MsgViewHolderBase {
    protected MsgThumbImageView thumbnail;
    protected ProgressBar progressBarThumb;

    public MsgViewHolderThumbBase(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /** The file shown for a local picture; subclasses may make a smaller copy. */
    protected abstract String thumbFromSourceFile(String path);

    public static int getImageMaxEdge() {
        return (int) (165.0 / 320.0 * ScreenUtil.screenWidth);
    }

    public static int getImageMinEdge() {
        return (int) (76.0 / 320.0 * ScreenUtil.screenWidth);
    }

    @Override
    protected void inflateContentView() {
        thumbnail = findViewById(R.id.message_item_thumb_thumbnail);
        progressBarThumb = findViewById(R.id.message_item_thumb_progress_bar);
    }

    @Override
    protected void bindContentView() {
        MsgAttachment attachment = message.getAttachment();
        if (!(attachment instanceof ImageAttachment)) {
            return;
        }
        ImageAttachment image = (ImageAttachment) attachment;
        ImageUtil.ImageSize size = ImageUtil.getThumbnailDisplaySize(image.getWidth(), image.getHeight(), getImageMaxEdge(), getImageMinEdge());
        setLayoutParams(size.width, size.height, thumbnail);
        String source = !TextUtils.isEmpty(image.getPath()) ? thumbFromSourceFile(image.getPath())
                : !TextUtils.isEmpty(image.getThumbPath()) ? image.getThumbPath() : image.getUrl();
        if (!TextUtils.isEmpty(source)) {
            Glide.with(context).load(source).into(thumbnail);
        }
        progressBarThumb.setVisibility(message.getStatus() == MsgStatusEnum.sending ? View.VISIBLE : View.GONE);
    }
}
