/*
 * Turns ChoiceDialog into a permission prompt. Its item list holds the permission names and its
 * callback slot holds the PermissionHelper. Both are reached here under clearer names.
 */
package com.welvefen.ddstudy.android.ui.dialog

import android.Manifest
import androidx.lifecycle.AndroidViewModel
import app.permission.ui.PermissionHelper
import app.ui.dialog.ChoiceDialog

/**
 * The headlines tab's permission request: the prompt that asks for the permissions its scan
 * button needs (the camera), named in the tip when they are refused, and the helper kept from the
 * first request, which the prompt's "allow" asks through.
 */
class PermissionRequest<VM : AndroidViewModel>(val viewModel: VM) : ChoiceDialog<VM>(viewModel) {
    /** The permissions asked for: the prompt's items. */
    @JvmField
    val permissions = items
    /**
     * checker is another name for ChoiceDialog's callback, so setting either one changes both.
     */
    var checker: PermissionHelper?
        get() = callback
        set(value) {
            callback = value
        }

    /**
     * This runs after permissions is bound to items, because property initializers and init blocks
     * run in order. That is why the camera permission goes into the prompt's own list; moving it
     * above the property would leave permissions unset.
     */
    init {
        permissions.add(Manifest.permission.CAMERA)
    }
}
