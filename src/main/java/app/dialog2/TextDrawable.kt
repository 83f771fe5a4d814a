/*
 * A solid colour drawable that draws a text label centred over its fill. Its bounds are computed
 * once, at construction, from the measured text plus padding, so later text changes would not
 * resize it. The default paint is anti-aliased and centre-aligned, which draw relies on to place
 * text at the horizontal centre.
 */
package app.dialog2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.TextPaint

class TextDrawable(size: Float, val text: CharSequence,
                   val textPaint: TextPaint =
                       TextPaint(Paint.ANTI_ALIAS_FLAG)
                           .apply {
                               textSize = size
                               this.color = 0xff1582e8.toInt()
                               textAlign = Paint.Align.CENTER
                           }, color: Int)
    : ColorDrawable(color) {

    // Java callers take the default paint.
    constructor(size: Float, text: String, color: Int) : this(size, text as CharSequence, color = color)

    init {
        // getTextBounds measures relative to the baseline, so top is negative. The inset then adds
        // 8 px per side horizontally and 4 px vertically, and the offset shifts the box 8 px
        // right.
        textPaint.getTextBounds(text.toString(), 0, text.length, bounds)
        bounds.inset(-8, -4)
        bounds.offset(8, 0)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The baseline is centerY + (descent - ascent)/2 - descent. With ascent -30 and descent
        // 10, it is centerY + 10, so the glyphs span centerY-20 to centerY+20.
        canvas.drawText(text, 0, text.length, bounds.centerX().toFloat(),
            bounds.centerY() +
            (textPaint.fontMetrics.let { fm ->
                (fm.descent - fm.ascent) / 2 - fm.descent
            }), textPaint)
    }

}
