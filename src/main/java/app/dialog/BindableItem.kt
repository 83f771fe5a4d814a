/*
 * Base of a clickable text item: every look of its text view is a MutableLiveData with a starting
 * value where the view needs one, and each subclass supplies the click. Context and resources come
 * from the view model's Application, so constructing with a null view model throws
 * NullPointerException. The setters for margins, paddings and drawables pack their varargs into
 * exactly four slots through fourSides before posting them.
 */
package app.dialog

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import androidx.databinding.BaseObservable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R

/**
 * 文字项: one text view's text and looks, each a LiveData that the item's binding reads, and the
 * click on it. The image counterpart is BaseImageViewModel.
 */
abstract class BindableItem<VM : AndroidViewModel?>(
        val viewModel: VM
) : BaseObservable() {

    /**
     * From the Application, so they stay valid after the view that used them is gone.
     */
    val application: Application = viewModel!!.getApplication()

    val context: Context = application.applicationContext

    val resources: Resources = application.resources

    /**
     * Starts null, so the bound text view shows no text until the subclass sets one.
     */
    val text = MutableLiveData<CharSequence?>()

    /** Text size in pixels; 14sp until the item sets its own. */
    val textSize = MutableLiveData<Int?>(resources.getDimensionPixelSize(R.dimen.sp_14))

    /** The app's dark gray until the item sets its own (the binding needs a colour). */
    val textColor = MutableLiveData<ColorStateList?>(resources.getColorStateList(R.color.dark_gray_43474a, null))

    val typeface = MutableLiveData<Typeface?>()

    /** Width and height of the text view; -1 and -2 are MATCH_PARENT and WRAP_CONTENT. */
    val textWidth = MutableLiveData<Int?>()

    val textHeight = MutableLiveData<Int?>()

    /** Drawable resource of the text view's background. */
    val textBackground = MutableLiveData<Int?>()

    val gravity = MutableLiveData<Int?>()

    /** No limit until the item sets one. */
    val maxLines = MutableLiveData<Int?>(Int.MAX_VALUE)

    /** Left, top, right, bottom; a null side stays as it is. */
    val textMargins = MutableLiveData<Array<Int?>>()

    /**
     * Uses the same four-slot order and null rule as textMargins.
     */
    val textPaddings = MutableLiveData<Array<Int?>>()

    /** Compound drawables left, top, right, bottom, as resources. */
    val drawableResources = MutableLiveData<Array<Int?>>()

    /** Bounds (left, top, right, bottom) of each compound drawable. */
    val drawablesBounds = MutableLiveData<Array<out Array<out Int?>?>>()

    val drawablePadding = MutableLiveData<Int?>()

    /**
     * Starts unselected and enabled, so the view is usable before the subclass touches these.
     */
    val isSelected = MutableLiveData<Boolean?>(false)

    val isEnabled = MutableLiveData<Boolean?>(true)

    abstract fun onClick(viewWrapper: WeakViewHolder)

    /**
     * These setters assign value, which MutableLiveData allows only on the main thread. For
     * example, setTextMargins(8, 0) stores [8, 0, null, null], which leaves right and bottom
     * unchanged.
     */
    fun setTextMargins(vararg margins: Int?) {
        textMargins.value = fourSides(margins)
    }

    fun setTextPaddings(vararg paddings: Int?) {
        textPaddings.value = fourSides(paddings)
    }

    fun setDrawableResources(vararg resIds: Int?) {
        drawableResources.value = fourSides(resIds)
    }

    /**
     * Unlike the vararg setters, this keeps the caller's array as given, with no padding to four.
     */
    fun setDrawablesBounds(bounds: Array<out Array<out Int?>?>) {
        drawablesBounds.value = bounds
    }

    /** Always four slots; values past the fourth are ignored and missing ones stay null. */
    private fun fourSides(values: Array<out Int?>): Array<Int?> =
        Array(4) { if (it < values.size) values[it] else null }
}
