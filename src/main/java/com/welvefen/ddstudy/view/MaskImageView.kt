/*
 * Image view that exposes mask and border settings as Kotlin properties and forwards each one to
 * the MsgThumbImageView base. The init block reads XML attributes straight into the base fields,
 * so these properties keep their defaults until they are set in code. Each setter redraws only
 * after the first onDraw.
 */
package com.welvefen.ddstudy.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import app.update.StyleableIds
import com.welvefen.ddstudy.R
import com.netease.nim.uikit.common.ui.imageview.MsgThumbImageView

class MaskImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : MsgThumbImageView(context, attrs, defStyleAttr) {

    var maskRes = 0
        set(value) {
            field = value
            setBlendDrawable(field)
            // Before the first draw no invalidate is needed, because that draw already uses the
            // new value.
            if (drawn) invalidate()
        }

    var borderWidth = 0
        set(value) {
            field = value
            setmBorderWidth(field)
            if (drawn) invalidate()
        }

    var borderColor = R.color.transparent
        set(value) {
            // Zero is ignored, so an unset id never reaches getColor. The value is a color
            // resource id, and it is resolved to a color int here.
            if (value == 0) return
            field = value
            setmBorderColor(resources.getColor(field))
            if (drawn) invalidate()
        }

    var borderOverlay = false
        set(value) {
            field = value
            setmBorderOverlay(field)
            if (drawn) invalidate()
        }

    var borderDrawableRes: Int = R.drawable.rectangle_transparent_00000000
        set(value) {
            // Zero is ignored, keeping the last valid drawable resource.
            if (value == 0) return
            field = value
            setBorderDrawable(field)
            if (drawn) invalidate()
        }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        drawn = true
    }

    /**
     * Set by onDraw and never reset; the setters check it.
     */
    private var drawn: Boolean = false

    init {
        // Reads the maskImageView styleable by index. recycle must come last, after every read.
        context.obtainStyledAttributes(attrs, StyleableIds.maskImageView).apply {
            getDrawable(3)?.let {
                mask = it
            }
            mBorderWidth = getDimensionPixelSize(2, 0)
            mBorderColor = getColor(0, 0)
            mBorderOverlay = getBoolean(1, false)

            recycle()
        }
    }
}
