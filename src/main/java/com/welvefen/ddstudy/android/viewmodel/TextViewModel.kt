/*
 * Gives list text items a typed name for their owner view model, read from BindableItem's
 * viewModel on every access.
 */
package com.welvefen.ddstudy.android.viewmodel

import androidx.lifecycle.AndroidViewModel
import app.dialog.BindableItem

/**
 * A text item of a list (labels and answer buttons of the question details screen): a BindableItem
 * whose owner is read as parentViewModel.
 */
abstract class TextViewModel<VM : AndroidViewModel>(parentViewModel: VM) : BindableItem<VM>(parentViewModel) {
    val parentViewModel: VM get() = viewModel
}
