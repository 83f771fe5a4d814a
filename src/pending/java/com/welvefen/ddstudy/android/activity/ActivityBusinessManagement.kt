package com.welvefen.ddstudy.android.activity

import core.android.base.data.label.BusinessManagementLabelFragment

/**
 * Each call builds a new fragment; no instance is cached or shared between calls.
 */
object BusinessManagementFactory : Function0<BusinessManagementLabelFragment> {
    override fun invoke(): BusinessManagementLabelFragment {
        return BusinessManagementLabelFragment()
    }
}
