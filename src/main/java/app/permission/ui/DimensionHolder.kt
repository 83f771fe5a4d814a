/*
 * Groups a dp-to-pixel converter and a constant zero initial value.
 */
package app.permission.ui

import android.content.res.Resources
import android.util.TypedValue

interface DimensionHolder {
    object DimensionConverter {
        /**
         * Multiplies dp by screen density and truncates: 1.2dp at density 2 gives 2, not 2.4.
         */
        fun toPixels(resources: Resources, dp: Float): Int = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
        ).toInt()
    }

    companion object {
        private fun defaultValue(): Int = 0

        @JvmField
        val initValue = defaultValue()
    }
}
