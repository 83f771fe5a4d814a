package com.welvefen.ddstudy.android.ui.dialog

import android.Manifest
import androidx.lifecycle.AndroidViewModel
import app.permission.ui.PermissionHelper

/**
 * The headlines tab's permission request: the permissions its scan button asks for (the camera),
 * named in the tip when they are refused, and the helper kept from the first request.
 */
class PermissionRequest<VM : AndroidViewModel>(val viewModel: VM) {
    @JvmField
    val permissions = arrayListOf(Manifest.permission.CAMERA)
    var checker: PermissionHelper? = null
}
