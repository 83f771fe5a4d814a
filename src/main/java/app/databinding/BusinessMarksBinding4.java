/*
 * Binding with no view fields, only a public viewModel slot for an add-tag item; the constructor
 * just passes its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BusinessMarksBinding4 extends ViewDataBinding {

    public  com.welvefen.ddstudy.android.activity.ActivityBusinessMarks.AddTagItem viewModel;


    public BusinessMarksBinding4(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
