/*
 * Holds LiveData for a title bar's title, its left and right text buttons and its left and right
 * images, for data binding to read. The constructor's view model supplies the application context
 * and resources. On construction, init sets the left image, white title and button colors, and the
 * title and button text sizes, and enables both text buttons. The setters replace stored values
 * whole. Each margin and padding setter publishes a new four-slot array built from its arguments.
 * Subclasses handle taps through onClick with a WeakViewHolder.
 */
package app.dialog

import android.app.Application
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.ui.base.WeakViewHolder
import com.welvefen.ddstudy.R

/**
 * 标题栏样式的Model。
 */
abstract class TitleBarModel(viewModel: AndroidViewModel): androidx.databinding.BaseObservable() {

    // Subclasses narrow the type; the initializers below read the constructor's argument, as a
    // subclass's own field is not set yet while they run.
    open val viewModel: AndroidViewModel = viewModel

    /**
     * 标题栏父容器的高度。
     */
    val layoutHeight = MutableLiveData<Int?>()

    /**
     * 标题。
     */
    val title = MutableLiveData<CharSequence?>()

    /**
     * 标题字体。
     */
    val titleTypeface = MutableLiveData<Typeface?>()

    /**
     * 标题颜色。
     */
    val titleColor = MutableLiveData<Int?>()

    /**
     * 标题尺寸。
     */
    val textSizeOfTitle = MutableLiveData<Int?>()

    /**
     * 左边按钮文字。
     */
    val leftText = MutableLiveData<CharSequence?>()

    /**
     * 左边文字是否可以点击。
     */
    val leftTextIsEnabled = MutableLiveData<Boolean>()

    /**
     * 左边按钮文字尺寸。
     */
    val leftTextSize = MutableLiveData<Int?>()

    /**
     * 左边按钮文字颜色。
     */
    val leftTextColor = MutableLiveData<ColorStateList?>()

    /**
     * 左边按钮文字的字体。
     */
    val leftTypeface = MutableLiveData<Typeface?>()

    /**
     * 左边按钮的背景图片。
     */
    val leftButtonBackground = MutableLiveData<Int?>()

    /**
     * 左边按钮的padding。
     */
    val paddingsOfLeftButton = MutableLiveData<Array<Int?>>()

    /**
     * 左边按钮的margin。
     */
    val marginsOfLeftButton = MutableLiveData<Array<Int?>>()

    /**
     * 右边按钮文字。
     */
    val rightText = MutableLiveData<CharSequence?>()

    /**
     * 右边文字是否可以点击。
     */
    val rightTextIsEnabled = MutableLiveData<Boolean>()

    /**
     * 右边按钮文字尺寸。
     */
    val rightTextSize = MutableLiveData<Int?>()

    /**
     * 右边按钮文字颜色。
     */
    val rightTextColor = MutableLiveData<ColorStateList?>()

    /**
     * 右边按钮文字的字体。
     */
    val rightTypeface = MutableLiveData<Typeface?>()

    /**
     * 右边按钮的背景图片。
     */
    val rightButtonBackground = MutableLiveData<Int?>()

    /**
     * 右边按钮的padding。
     */
    val paddingsOfRightButton = MutableLiveData<Array<Int?>>()

    /**
     * 右边按钮的margin。
     */
    val marginsOfRightButton = MutableLiveData<Array<Int?>>()

    /**
     * 左边按钮图片。
     */
    val leftSrc = MutableLiveData<Int?>()

    /**
     * 左边按钮图片尺寸。
     */
    val leftImageWidth = MutableLiveData<Int?>()

    /**
     * 左边图片的padding。
     */
    val paddingsOfLeftImage = MutableLiveData<Array<Int?>>()

    /**
     * 右边按钮图片。
     */
    val rightSrc = MutableLiveData<Int?>()

    /**
     * 右边按钮图片尺寸。
     */
    val rightImageWidth = MutableLiveData<Int?>()

    /**
     * 右边图片的padding。
     */
    val paddingsOfRightImage = MutableLiveData<Array<Int?>>()

    /**
     * 标题栏背景.
     */
    val background = MutableLiveData<Int?>()

    /**
     * 标题栏的左边图片背景.
     */
    val leftImageBackground = MutableLiveData<Int?>()

    /**
     * 标题栏的右边图片背景.
     */
    val rightImageBackground = MutableLiveData<Int?>()

    /**
     * 左边图片控件的选择状态.
     */
    val leftImageIsSelected = MutableLiveData<Boolean>()

    /**
     * 右边图片控件的选择状态.
     */
    val rightImageIsSelected = MutableLiveData<Boolean>()

    /**
     * 应用的Context。
     */
    val context: Context = viewModel.getApplication<Application>().applicationContext

    /**
     * 应用的资源。
     */
    val resources: Resources = context.resources

    /**
     * Kotlin runs initializers in declaration order, so this block must stay after resources and
     * the LiveData fields; above them, those would still be null here. MutableLiveData.setValue
     * must run on the main thread, so construction has to happen there.
     */
    init {
        // 设置控件资源，或者图片资源。
        setLeftSrc(R.drawable.log_return)

        // 设置控件属性默认值。
        this.textSizeOfTitle.value = resources.getDimensionPixelOffset(R.dimen.sp_18)
        // The title color is stored as one plain int, while the button colors below are
        // ColorStateLists, so button text can change color with states such as enabled or pressed.
        this.titleColor.value = resources.getColor(R.color.white)
        // getDimensionPixelOffset truncates the scaled dimension to whole pixels, so these text
        // sizes are pixel values, not sp.
        this.leftTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
        // Without this, the value would stay null until a subclass set it.
        this.leftTextIsEnabled.value = true
        this.rightTextSize.value = resources.getDimensionPixelOffset(R.dimen.sp_16)
        this.rightTextIsEnabled.value = true
        // Reads the same white resource as titleColor, but as a state list.
        this.leftTextColor.value = resources.getColorStateList(R.color.white)
        this.rightTextColor.value = resources.getColorStateList(R.color.white)
    }

    /**
     * 标题和按钮的点击事件。
     */
    abstract fun onClick(holder: WeakViewHolder)

    /**
     * 设置标题栏背景。
     */
    fun setBackground(background: Int?) {
        // A null is stored as is and replaces any earlier background id.
        this.background.value = background
    }

    /**
     * 设置左图宽。
     */
    fun setLeftImageWidth(imageWidth: Int?) {
        this.leftImageWidth.value = imageWidth
    }

    /**
     * 设置左边图片。
     */
    fun setLeftSrc(src: Int?) {
        // init calls this with the default return drawable; a later call replaces it, and null
        // clears it.
        this.leftSrc.value = src
    }

    /**
     * 设置左控件margins。
     */
    fun setMarginsOfLeftButton(vararg array: Int?) {
        // Always has four slots, filled in argument order: extra arguments are ignored and missing
        // ones stay null, so setMarginsOfLeftButton(8, 4) gives [8, 4, null, null].
        val margins = arrayOfNulls<Int>(4)

        for (index in 0..(margins.size - 1)) {
            if (array.size > index) {
                margins[index] = array[index]
            }
        }

        // Replaces the whole array, so sides not passed reset to null instead of keeping earlier
        // values.
        this.marginsOfLeftButton.value = margins
    }

    /**
     * 设置右控件margins。
     */
    fun setMarginsOfRightButton(vararg array: Int?) {
        // Uses the same four-slot copy as the left button, so calling setMarginsOfRightButton()
        // with no arguments stores four nulls.
        val margins = arrayOfNulls<Int>(4)

        for (index in 0..(margins.size - 1)) {
            if (array.size > index) {
                margins[index] = array[index]
            }
        }

        this.marginsOfRightButton.value = margins
    }

    /**
     * 设置左控件padding。
     */
    fun setPaddingsOfLeftButton(vararg array: Int?) {
        // Accepts Int? values, so a caller can leave a side unset with null; for example, (null,
        // 6) gives [null, 6, null, null].
        val paddings = arrayOfNulls<Int>(4)

        for (index in 0..(paddings.size - 1)) {
            if (array.size > index) {
                paddings[index] = array[index]
            }
        }

        this.paddingsOfLeftButton.value = paddings
    }

    /**
     * 设置左图padding。
     */
    fun setPaddingsOfLeftImage(vararg array: Int) {
        // Unlike the button padding setters, this takes non-null Ints, so null appears only in
        // slots beyond the arguments given.
        val paddings = arrayOfNulls<Int>(4)

        for (index in 0..(paddings.size - 1)) {
            if (array.size > index) {
                paddings[index] = array[index]
            }
        }

        this.paddingsOfLeftImage.value = paddings
    }

    /**
     * 设置右控件padding。
     */
    fun setPaddingsOfRightButton(vararg array: Int?) {
        // Copies at most four values into a new array; arguments past the fourth are dropped.
        val paddings = arrayOfNulls<Int>(4)

        for (index in 0..(paddings.size - 1)) {
            if (array.size > index) {
                paddings[index] = array[index]
            }
        }

        this.paddingsOfRightButton.value = paddings
    }

    /**
     * 设置右图padding。
     */
    fun setPaddingsOfRightImage(vararg array: Int) {
        // Given (2, 2, 2, 2, 9), this stores [2, 2, 2, 2] and drops the 9.
        val paddings = arrayOfNulls<Int>(4)

        for (index in 0..(paddings.size - 1)) {
            if (array.size > index) {
                paddings[index] = array[index]
            }
        }

        this.paddingsOfRightImage.value = paddings
    }

    /**
     * 设置右图宽。
     */
    fun setRightImageWidth(imageWidth: Int?) {
        this.rightImageWidth.value = imageWidth
    }

    /**
     * 设置右边图片。
     */
    fun setRightSrc(src: Int?) {
        // Unlike leftSrc, init gives this no default, so the right image stays null until this is
        // called.
        this.rightSrc.value = src
    }
}
