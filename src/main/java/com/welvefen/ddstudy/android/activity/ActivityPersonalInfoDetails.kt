/*
 * Hosts the "我的" personal-info page, placing FragmentPersonalInfoDetails from its layout and
 * keeping a static soft reference so other code can reach the live instance through current().
 * Navigation hooks go to the parent when it is an ActivityMain, and permission results go to the
 * fragment.
 */
package com.welvefen.ddstudy.android.activity

import android.os.Build
import android.view.View
import android.view.WindowManager
import app.ui.base.TrackedActivity
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentPersonalInfoDetails
import java.lang.ref.SoftReference

class ActivityPersonalInfoDetails : TrackedActivity() {
    @JvmField
    var detailsFragment : FragmentPersonalInfoDetails? = null

    override fun backToApp() {
        (parent as? ActivityMain)?.backToApp()
    }

    override fun getName(): String = "我的"

    companion object {
        @JvmField
        var instance: SoftReference<ActivityPersonalInfoDetails>? = null

        @JvmStatic
        fun current(): ActivityPersonalInfoDetails? = instance?.get()
    }

    override fun doOnCreate() {
        setContentView(R.layout.activity_personal_info_details)
        instance = SoftReference<ActivityPersonalInfoDetails>(this)
        // This is an unchecked cast, so it throws if the layout has no FragmentPersonalInfoDetails
        // under R.id.fragment.
        detailsFragment = supportFragmentManager.findFragmentById(R.id.fragment) as FragmentPersonalInfoDetails
    }

    override val path: String
        get() = "/" + getName()

    override fun getTag(): Any = ActivityPersonalInfoDetails::class.java.hashCode()

    override fun leaveApp() {
        (parent as? ActivityMain)?.leaveApp()
    }

    override fun logOnDestroy() {}

    override fun onDestroy() {
        super.onDestroy()
        instance?.clear()
    }
    override fun setOnUpdate(vararg messages: Any?): () -> Unit = { }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        detailsFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The flags and the black status bar are applied to the parent's window rather than
            // this activity's, and only on API 23 and above.
            parent.window.apply {
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                statusBarColor = resources.getColor(R.color.black)
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
        }
    }
}
