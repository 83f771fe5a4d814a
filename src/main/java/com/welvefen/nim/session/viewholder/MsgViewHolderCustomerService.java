/*
 * Shows a customer service card and lets the user reopen that service session. bindContentView
 * fills a portrait, a "客服<name>：" title and a statement from the attachment's JSON, fixes the
 * message block at 70% of the screen width and hides the status line. onItemClick posts the login
 * id and the JSON's "serviceid" to the message endpoint. A "0" result hands the stored JSON to the
 * attachment's open method; anything else shows an ended-session notice in red. The click relies
 * on value having been set by a previous bind.
 */
package com.welvefen.nim.session.viewholder;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.web.cache.CachedAjaxCallback;
import app.util.MessageSummaryHelper;
import app.util.NetworkHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.CustomerServiceAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;

import support.binding.BindingAdapters;

import java.io.File;
import java.util.HashMap;

import org.json.JSONObject;

public class MsgViewHolderCustomerService extends com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase {
    private com.alibaba.fastjson.JSONObject value;
    private TextView tv_comment;
    private TextView tv_statement;
    private TextView tv_title;
    private LinearLayout ll_message;
    private ImageView iv_portrait;

    public MsgViewHolderCustomerService(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.message_item_common;
    }

    @Override
    public void inflateContentView() {
        iv_portrait = (ImageView) findViewById(R.id.iv_portrait);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_statement = (TextView) findViewById(R.id.tv_statement);
        ll_message = (LinearLayout) findViewById(R.id.ll_message);
        tv_comment = (TextView)findViewById(R.id.tv_comment);
    }

    @Override
    public void bindContentView() {
        CustomerServiceAttachment att = (CustomerServiceAttachment) message.getAttachment();
        value = att.getValue();
        String image = value.getString("image");
        // The portrait is requested as a 50 dp square, converted to pixels for Glide's override
        // size.
        int width = BindingAdapters.dp2px(context, 50.0);
        int height = BindingAdapters.dp2px(context, 50.0);
        // 加载客服头像：网络地址或本地文件
        if (image != null && !"".equals(image)) {
            // Strings starting with "http" are loaded as network URLs wrapped by
            // BindingAdapters.toImageSource; anything else is treated as a local file path.
            if (image.startsWith("http")) {
                RequestManager requestManager = Glide.with(context);
                GlideUrl imageSource = BindingAdapters.toImageSource(image);
                RequestBuilder<Drawable> builder = requestManager.asDrawable();
                builder.load(imageSource);
                // Both branches resize to the 50 dp box, center crop, cross fade and cache with
                // DiskCacheStrategy.ALL. Both use the gray color as the error image, but only the
                // network branch also shows it as a placeholder while loading.
                RequestBuilder<Drawable> request = builder.override(width, height).centerCrop();
                DrawableTransitionOptions transition = new DrawableTransitionOptions();
                transition.crossFade();
                request.transition(transition);
                request.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.gray_line).error(R.color.gray_line).into(iv_portrait);
            } else {
                RequestManager requestManager = Glide.with(context);
                File file = new File(image);
                RequestBuilder<Drawable> builder = requestManager.asDrawable();
                builder.load(file);
                RequestBuilder<Drawable> request = builder.override(width, height).centerCrop();
                DrawableTransitionOptions transition = new DrawableTransitionOptions();
                transition.crossFade();
                request.transition(transition);
                request.diskCacheStrategy(DiskCacheStrategy.ALL).error(R.color.gray_line).into(iv_portrait);
            }
        }
        // The name is wrapped in a fixed prefix and a full-width colon, e.g. name "Wang" gives the
        // title "客服Wang：".
        tv_title.setText(new StringBuilder("客服").append(value.getString("name")).append("：").toString());
        tv_statement.setText(value.getString("content"));
        ViewGroup.LayoutParams linearParams = ll_message.getLayoutParams();
        // The message block gets a fixed width of 70% of the screen, e.g. 756 px on a 1080 px
        // screen.
        linearParams.width = (int) (ScreenUtil.screenWidth * 0.7);
        ll_message.setLayoutParams(linearParams);
        // The ended-session notice is hidden on every bind, so it appears only after a failed
        // click on the message currently shown.
        tv_comment.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick() {
        // value is null until bindContentView has run, so a click before the first bind sends
        // nothing.
        if (value != null) {
            //发送处理结果
            HashMap params = new HashMap<>();
            // login_id is read from the app preferences and sid from the JSON's "serviceid"; both
            // are sent as request parameters.
            params.put("login_id", AppContext.getInstance().getPreference("login_id"));
            params.put("sid", value.getString("serviceid"));
            NetworkHelper networkHelper = NetworkHelper.INSTANCE;
            String url = MessageSummaryHelper.rootDir + "Message/send";
            networkHelper.requestWithDefaults(url, true, new CachedAjaxCallback<JSONObject>(params, context) {
                @Override
                public void welveFenCallback(String url, JSONObject object, com.androidquery.callback.AjaxStatus status) {
                    super.welveFenCallback(url, object, status);
                    // optString returns "" for a missing key, so trim() cannot fail, and only an
                    // exact "0" counts as success; a null response takes the failure branch.
                    if (object != null && "0".equals(object.optString("result").trim())) {
                        ((CustomerServiceAttachment) (MsgViewHolderCustomerService.this.message.getAttachment()))
                                .open(MsgViewHolderCustomerService.this.value, MsgViewHolderCustomerService.this.context);
                    } else {
                        int color;
                        // Context.getColor(int) exists from API 23 (M) on; older versions go
                        // through Resources.getColor.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            color = MsgViewHolderCustomerService.this.context.getColor(R.color.red);
                        } else {
                            color = MsgViewHolderCustomerService.this.context.getResources().getColor(R.color.red);
                        }
                        // The red notice stays visible until the next bind hides it again.
                        MsgViewHolderCustomerService.this.tv_comment.setTextColor(color);
                        MsgViewHolderCustomerService.this.tv_comment.setText("该客服会话已结束");
                        MsgViewHolderCustomerService.this.tv_comment.setVisibility(View.VISIBLE);
                    }
                }
            }, true, true);
        }
    }
}
