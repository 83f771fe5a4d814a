package app.dialog3

import android.content.Context
import app.dialog2.BaseDialog
import app.ui.callbacks2.ImagePreviewActivity2
import com.welvefen.ddstudy.R
import h.m.b.d_2

class ImagePreviewDialog(context: Context, themeResId: Int) : BaseDialog(context, themeResId)  {

    class ImagePreviewDialogFactory<VM : ImagePreviewActivity2.MoreDialogViewModel>(dialogViewModel: VM, parent: d_2)
        : BaseDialog.DefaultBuilder<VM>(dialogViewModel, parent) {

        override fun createDialog(parent: d_2): BaseDialog {
            return ImagePreviewDialog(parent, R.style.MyDialogStyle)
        }

        override val animationRes: Int
            get() = R.style.AnimationOfDialogMoreForImagePreview

        override val styleRes: Int
            get() = R.style.MyDialogStyle2

    }
}
