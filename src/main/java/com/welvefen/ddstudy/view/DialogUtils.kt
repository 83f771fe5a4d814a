/*
 * Holds a view model and an activity until bind is called. It then builds the dialog through
 * BaseDialog.DefaultBuilder and returns the binding typed as VDB.
 */
package com.welvefen.ddstudy.view

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import app.dialog.DialogViewModel2
import app.dialog2.BaseDialog

/**
 * Builds a data-bound dialog for a dialog view model (the one that the question details screen names);
 * the work is BaseDialog.DefaultBuilder's.
 */
object DialogUtils {
    class Binder<VDB : ViewDataBinding>(private val viewModel: DialogViewModel2, private val activity: FragmentActivity) {
        /**
         * Each call constructs a new DefaultBuilder, and nothing is kept between calls.
         */
        fun bind(): VDB = BaseDialog.DefaultBuilder(viewModel, activity).getBinding()
    }
}
