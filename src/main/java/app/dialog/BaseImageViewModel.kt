package app.dialog

import android.app.Application
import android.widget.ImageView
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ui.base.WeakViewHolder

/**
 * 图片。
 */
abstract class BaseImageViewModel<VM: AndroidViewModel>(
        val viewModel: VM
): androidx.databinding.BaseObservable() {

    /**
     * Resources come from the Application, so they stay valid after the view that used them is
     * gone.
     */
    val resources = viewModel.getApplication<Application>().resources

    /**
     * Item layout height.
     */
    val layoutHeight = MutableLiveData<Int?>()

    /**
     * Text size.
     */
    val textSize = MutableLiveData<Int?>()

    /**
     * Paddings.
     */
    val paddings = MutableLiveData<Array<Int?>>()

    /**
     * Margins to left, top, right, bottom.
     */
    val margins = MutableLiveData<Array<Int?>>()

    /**
     * Border width in pixels, for cells drawn with an outline (MaskImageView.borderWidth).
     */
    val borderWidth = MutableLiveData<Int?>()

    /**
     * Image title.
     */
    val title = MutableLiveData<String?>()

    /**
     * Image subtitle.
     */
    val subtitle = MutableLiveData<String?>()

    /**
     * Layout background.
     */
    val background = MutableLiveData<Int?>()

    /**
     * Image resource.
     */
    val imageSrc = MutableLiveData<Int?>()

    /**
     * Image scale type.
     */
    val scaleType = MutableLiveData<ImageView.ScaleType>()

    /**
     * Is image view visible?
     */
    val visible = MutableLiveData<Boolean>()

    /**
     * Image width.
     */
    val imageWidth = MutableLiveData<Int?>()

    /**
     * Image height.
     */
    val imageHeight = MutableLiveData<Int?>()

    /**
     * Image background.
     */
    val imageBackground = MutableLiveData<Int?>()

    /**
     * Image selection state.
     */
    val selected = MutableLiveData<Boolean>()

    /**
     * The only default set here; other fields stay unset until a subclass or caller assigns them.
     */
    init {
        this.scaleType.value = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * Subclasses handle taps through the holder passed in.
     */
    abstract fun onClick(holder: WeakViewHolder)

    /**
     * Set margins.
     */
    fun setMargins(vararg array: Int) {
        // Always four slots; values past the fourth are ignored and missing ones remain null.
        val target = arrayOfNulls<Int>(4)

        // For example, setMargins(8) gives [8,null,null,null].
        for (index in 0..(target.size - 1)) {

            if (array.size > index) {
                target[index] = array[index]
            }
        }

        this.margins.value = target
    }
}
