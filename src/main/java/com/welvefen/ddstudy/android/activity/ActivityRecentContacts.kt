/*
 * Hosts the recent-contacts fragment and tracks the live instance through a static soft reference
 * that getInstance reads and onDestroy clears. Leave and return events go to the parent only when
 * that parent is an ActivityMain. On API 23 and above, each resume repaints the parent window's
 * status bar white. Permission results go straight to the fragment.
 */
package com.welvefen.ddstudy.android.activity

import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import app.ui.base.TrackedActivity
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentRecentContacts
import java.lang.ref.SoftReference

class ActivityRecentContacts : TrackedActivity() {
    @JvmField
    var fragment: FragmentRecentContacts? = null

    override fun logOnDestroy() {}

    /**
     * Nothing happens when the activity is not hosted inside an ActivityMain.
     */
    override fun leaveApp() {
        val parent = parent
        if (parent is ActivityMain) {
            parent.leaveApp()
        }
    }

    override fun backToApp() {
        val parent = parent
        if (parent is ActivityMain) {
            parent.backToApp()
        }
    }

    override fun setOnUpdate(vararg messages: Any?): Function0<Unit> {
        return NoOpAction
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recent_contacts)
        instance = SoftReference(this)
        // The non-null cast requires the layout's R.id.fragment to hold a FragmentRecentContacts;
        // a missing or different fragment makes onCreate throw.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as FragmentRecentContacts
    }

    override fun onResume() {
        super.onResume()
        // The window belongs to the parent activity, so the status bar change applies to the
        // hosting screen rather than to this one alone.
        if (Build.VERSION.SDK_INT >= 23) {
            val window = parent.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.white)
            window.decorView.systemUiVisibility = 0x00002000
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing on destroy makes getInstance() return null after this activity is gone.
        instance?.clear()
    }

    /**
     * Forwards the result without calling super, so the fragment alone handles permission
     * responses routed here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun getName() = "消息"

    override val path: String get() = "/" + getName()

    /**
     * The hash of the class object is the same for every instance, so all instances share one tag.
     */
    override fun getTag(): Any = ActivityRecentContacts::class.java.hashCode()

    companion object {
        @JvmField
        var instance: SoftReference<ActivityRecentContacts>? = null

        @JvmStatic
        fun getInstance(): ActivityRecentContacts? = instance?.get()
    }

}
