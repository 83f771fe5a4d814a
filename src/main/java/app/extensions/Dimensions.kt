package app.extensions

import android.content.Context
import support.binding.BindingAdapters

/** dp to whole pixels at this context's density. */
fun Context.dpToPx(dp: Double): Int = BindingAdapters.dp2px(this, dp)
