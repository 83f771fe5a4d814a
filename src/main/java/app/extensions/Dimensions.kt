package app.extensions

import android.content.Context
import android.util.TypedValue

/** dp to whole pixels at this context's density. */
fun Context.dpToPx(dp: Double): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
