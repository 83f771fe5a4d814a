/*
 * Shows a scholarship attachment as a centered card without the chat bubble, avatars, alert button
 * or read receipt. bindContentView removes that chrome, keeps the attachment JSON in value and
 * loads the card image. The image comes through Glide when it is a web URL, and a default drawable
 * is used otherwise. "msg" fills the title and "title" fills the type line, and the card is sized
 * to 70% of the screen width. onItemClick works only on the value that bindContentView stored.
 */
package com.welvefen.nim.session.viewholder

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welvefen.ddstudy.R
import com.welvefen.nim.session.extension.ScholarshipAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import app.util.ImageViewTarget
import app.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.util.TypeUtils
import support.binding.BindingAdapters

class MsgViewHolderScholarship(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    /**
     * Set on each bind and read by onItemClick; null before the first bind.
     */
    private var value: JSONObject? = null

    private var iv_portrait: ImageView? = null

    private var tv_title: TextView? = null

    private var tv_statement: TextView? = null

    private var tv_comment: TextView? = null

    private var ll_message: LinearLayout? = null

    private var tv_msgType: TextView? = null

    override fun getContentResId(): Int {
        return R.layout.message_item_common
    }

    override fun inflateContentView() {
        iv_portrait = findViewById(R.id.iv_portrait)
        tv_title = findViewById(R.id.tv_title)
        tv_statement = findViewById(R.id.tv_statement)
        tv_comment = findViewById(R.id.tv_comment)
        ll_message = findViewById(R.id.ll_message)
        tv_msgType = findViewById(R.id.tv_msgType)
    }

    override fun bindContentView() {
        // 红包样式展示不用气泡背景
        contentContainer.setBackgroundResource(R.color.transparent);
        // The body is centered because both avatars are hidden and no side alignment applies.
        setGravity(bodyContainer, Gravity.CENTER);
        avatarLeft.visibility = View.GONE;
        avatarRight.visibility = View.GONE;
        setLayoutParams(0, 0, alertButton);
        setLayoutParams(0, 0, readReceiptTextView);

        val value =
            (message.attachment as ScholarshipAttachment).value.also { this.value = it }
        // The !! throws if the attachment has no JSON. image is used below without a null check,
        // so the "image" key must be present.
        val image = value!!.getString("image")

        iv_portrait.apply {
            // The "http" prefix matches both http and https URLs. Any other value, such as a bare
            // file name, shows the default drawable instead.
            if (image.startsWith("http")) {
                // The request is tied to the ImageView, so Glide follows that view's lifecycle. A
                // gray placeholder shows while the image loads and the failure drawable shows on
                // error, with a cross-fade between them.
                Glide.with(this).asDrawable().apply {
                    load(BindingAdapters.toImageSource(image))
                    transition(DrawableTransitionOptions().apply { crossFade() })
                }.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.color.gray_line)
                    .error(R.drawable.nim_default_img_failed)
                    .into(
                        ImageViewTarget(this, 0) as Target<Drawable>
                    )
            } else {
                BindingAdapters.setImageRes(iv_portrait, R.drawable.nim_default_img)
            }

        }
        // Here the title comes from "msg" and the type line from "title", the reverse of what the
        // key names suggest.
        tv_title?.text = this.value?.getString("msg")
        tv_msgType?.text = this.value?.getString("title")
        tv_statement?.visibility = View.GONE

        // Width is changed on the existing params object: a 720 px screen gives 504 px. The first
        // element of getScreenSize is taken as the width.
        ll_message!!.layoutParams.apply {
            width = (ScreenUtils.getScreenSize(context.applicationContext)[0] * 0.7).toInt()
        }
    }

    /**
     * Does nothing until the row has been bound, because value stays null before then.
     */
    override fun onItemClick() {
        value?.let {
            TypeUtils.castToInt(it.get("bonus_id"))
        }
    }
}
