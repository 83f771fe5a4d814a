/*
 * Defines the image-preview "more" dialog and a factory for any MoreDialogViewModel subtype.
 * createDialog constructs the dialog with MyDialogStyle, while getStyleRes separately gives the
 * builder MyDialogStyle2. It uses AnimationOfDialogMoreForImagePreview for its window animation.
 */
package app.dialog3

import android.content.Context
import app.dialog2.BaseDialog
import app.ui.callbacks2.ImagePreviewActivity2
import com.welvefen.ddstudy.R
import androidx.fragment.app.FragmentActivity

class ImagePreviewDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId)  {

    class ImagePreviewDialogFactory<VM : ImagePreviewActivity2.MoreDialogViewModel>(dialogViewModel: VM, parent: FragmentActivity)
        : BaseDialog.DefaultBuilder<VM>(dialogViewModel, parent) {

        override fun createDialog(parent: FragmentActivity): BaseDialog {
            return ImagePreviewDialog(parent, R.style.MyDialogStyle)
        }

        override fun getAnimationRes(): Int = R.style.AnimationOfDialogMoreForImagePreview

        override fun getStyleRes(): Int = R.style.MyDialogStyle2

    }
}
