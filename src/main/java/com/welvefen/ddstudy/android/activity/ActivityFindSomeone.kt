/*
 * Hosts FragmentFindSomeone as a child screen inside ActivityMain and forwards app-level
 * navigation and permission results to that parent or fragment. A companion soft reference exposes
 * the most recently created instance, and a static tab index is shared across instances. onCreate
 * resets the tab index to 0, and onRestoreInstanceState then overwrites it with the saved value.
 * On resume it styles the parent window's status bar and posts a tab styling runnable to the
 * fragment's pager.
 */
package com.welvefen.ddstudy.android.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.databinding.FindSomeoneBinding9
import app.ui.base.TrackedActivity
import app.ui.callbacks.FindSomeoneTabStyleRunnable
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone
import java.lang.ref.SoftReference

class ActivityFindSomeone : TrackedActivity() {

    override fun logOnDestroy() {
        
    }

    /**
     * Falls back to "老师" while no fragment is attached, for example before onCreate.
     */
    override fun getName(): String = fragment?.displayName ?: "老师"

    override val path: String
        get() = "/" + getName()

    override fun getTag(): Any = ActivityFindSomeone::class.java.hashCode()

    override fun backToApp() {
        (parent as? ActivityMain)?.backToApp()
    }

    override fun leaveApp() {
        (parent as? ActivityMain)?.leaveApp()
    }

    override fun setOnUpdate(vararg messages: Any?): () -> Unit {
        return {

        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_find_someone)
        // Each new instance replaces the shared reference.
        instance = SoftReference(this)
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as FragmentFindSomeone
        // The tab index resets on every create, and a saved value is restored afterwards in
        // onRestoreInstanceState.
        currentTabPos = 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears whichever activity the shared reference currently holds, so getInstance returns
        // null until the next onCreate.
        instance?.clear()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // The results go to the fragment only and skip the activity's own handling.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @JvmField
    var fragment: FragmentFindSomeone? = null


    override fun onResume() {
        super.onResume()
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, which gives dark icons on the white bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This activity is hosted inside ActivityMain, so the status bar belongs to the parent window
            val window: Window = parent.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.white)
            // Assigning the value replaces every other system UI visibility flag on the parent's
            // decor view.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        // Local copies let the nullable mutable field be smart cast, and they fix the tab index
        // captured by the runnable.
        val fragment = fragment
        if (fragment != null) {
            val currentTabPos = currentTabPos
            val statusTask = FindSomeoneTabStyleRunnable(fragment, currentTabPos)
            (fragment.binding as FindSomeoneBinding9).pager.post(statusTask)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            "FragmentFindSomeone.currentTabPos",
            currentTabPos
        )
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // getInt returns 0 when the key is absent.
        currentTabPos = savedInstanceState.getInt("FragmentFindSomeone.currentTabPos")
    }

    companion object {
        @JvmStatic
        fun getInstance(): ActivityFindSomeone? {
            return instance?.get()
        }

        @JvmField
        var instance: SoftReference<ActivityFindSomeone>? = null

        @JvmField
        var currentTabPos: Int = 0
    }
}
