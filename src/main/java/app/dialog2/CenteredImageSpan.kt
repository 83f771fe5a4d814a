/*
 * An ImageSpan that sizes the text line around its drawable and positions the image vertically
 * when drawn. getSize widens the line's font metrics to the image height and reports the image's
 * right edge as the span width. draw then translates the canvas to the chosen alignment and paints
 * the drawable.
 */
package app.dialog2

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenteredImageSpan(drawable: Drawable, source: String) : ImageSpan(drawable, source) {
    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int,
        x: Float, top: Int, y: Int, bottom: Int, paint: Paint
    ) {
        val b = drawable

        // Saving and restoring the canvas keeps the translation from shifting text drawn after
        // this span.
        canvas.save()
        val fontMetricsInt = paint.fontMetricsInt

        // The default is bottom alignment, using bounds.bottom as the image height.
        var transY = bottom - b.bounds.bottom

        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fontMetricsInt.descent
        } else if (mVerticalAlignment == ALIGN_CENTER) {
            // Centres on the midpoint of ascent and descent. With y=100, descent=8, ascent=-30 and
            // bounds.bottom=40: (108+70)/2 - 20 = 69.
            transY = ((y + fontMetricsInt.descent) + (y + fontMetricsInt.ascent)) / 2 - b.bounds.bottom / 2
        }
        canvas.translate(x, transY.toFloat())
        b.draw(canvas)
        canvas.restore()
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {

        val drawable = drawable
        val rect = drawable.bounds
        if (fm != null) {
            val fmPaint = paint.fontMetricsInt
            val fontHeight = fmPaint.bottom - fmPaint.top
            val drHeight = rect.bottom - rect.top
            // With a 60 px image and 40 px font: centerY = 30-10 = 20 and ascent = -40, so the
            // line spans 60 px, the image height.
            val centerY = drHeight / 2 - fontHeight / 4
            fm.ascent = -(drHeight / 2 + fontHeight / 4)
            fm.descent = centerY
            fm.top = fm.ascent
            fm.bottom = centerY
        }
        return rect.right
    }
}
