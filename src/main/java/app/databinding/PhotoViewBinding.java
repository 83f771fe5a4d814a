/*
 * Binding for one image preview page, exposing a PhotoView, a ProgressBar and an error TextView as
 * final fields. setViewModel is abstract, so each concrete subclass supplies how an
 * ImageItemViewModel is applied.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.callbacks2.ImagePreviewActivity2;

import com.welvefen.ddstudy.view.photoview.PhotoView;

public abstract class PhotoViewBinding extends ViewDataBinding {

    public final PhotoView photoView;
    public final ProgressBar progressBar;
    public final TextView errorView;

    public  ImagePreviewActivity2.ImageItemViewModel viewModel;

    public abstract void setViewModel(ImagePreviewActivity2.ImageItemViewModel viewModel);

    /**
     * View references are fixed at construction; viewModel starts null.
     */
    public PhotoViewBinding(Object _bindingComponent, View _root, int _localFieldCount, PhotoView photoView, ProgressBar progressBar, TextView errorView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.photoView = photoView;
        this.progressBar = progressBar;
        this.errorView = errorView;
    }
}
