/*
 * Shows a custom chat message whose attachment carries a JSON object as a card with an image,
 * subject, author line and content text, 70% of the screen wide. inflateContentView caches the
 * views of the common item layout, and bindContentView then fills them from the attachment.
 * bindContentView also keeps the JSON in value, which onItemClick reads later to open the article
 * detail screen. So a row must be bound before its click does anything.
 */
package com.welvefen.nim.session.viewholder

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail
import com.welvefen.nim.session.extension.Message2AllAttachment
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.netease.nim.uikit.common.util.sys.ScreenUtil
import com.alibaba.fastjson.JSONObject
import support.binding.BindingAdapters

class MsgViewHolderMessage2All(adapter: BaseMultiItemFetchLoadAdapter<*, *>) :
    MsgViewHolderBase(adapter) {

    /**
     * Attachment JSON saved by bindContentView for onItemClick; null until the first bind.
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
        tv_comment = findViewById(R.id.tv_comment)
        tv_msgType = findViewById(R.id.tv_msgType)
    }

    override fun bindContentView() {
        // The cast throws if the message carries any other attachment type.
        val value = (message.attachment as Message2AllAttachment).value
        this.value = value
        // The image key is read null-safely here, but the lines below use !!, so a null value
        // still throws there.
        BindingAdapters.loadImage(iv_portrait, value?.getString("image"))
        tv_title!!.text = this.value!!.getString("subject")
        tv_statement!!.visibility = View.GONE
        tv_comment!!.text = "作者：" + this.value!!.getString("name")
        tv_comment!!.visibility = View.VISIBLE
        tv_msgType!!.text = this.value!!.getString("content")
        val layoutParams = ll_message!!.layoutParams
        // Width is 70% of the screen: a 1080 px screen gives 756 px. The params are assigned back
        // so the view lays out again.
        layoutParams.width = (ScreenUtil.screenWidth * 0.7).toInt()
        ll_message!!.layoutParams = layoutParams
    }

    override fun onItemClick() {
        // A missing url becomes the text "null", which fails the prefix check below, so no screen
        // opens.
        val url = value?.getString("url").toString()
        val id = value?.getString("id")
        // Both conditions are needed: a missing id or any URL outside the post scheme leaves the
        // click with no effect.
        if (id != null && url.startsWith("sampleapp://post/")) {
            context.startActivity(
                Intent(
                    context, ActivityArticleDetail::class.java
                ).putExtra("id", value?.getString("id"))
            )
        }
    }
}
