/*
 * Hosts the articles fragment as a child of a parent activity: onCreate inflates the layout,
 * publishes a soft reference to itself and looks up the fragment. Navigation calls go up to the
 * parent, permission results go down to the fragment, and onResume restyles the parent's status
 * bar.
 */
package com.welvefen.ddstudy.android.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ui.base.TrackedActivity
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentArticles
import java.lang.ref.SoftReference

class ActivityArticles : TrackedActivity() {

    override fun getName(): String = "头条"

    /**
     * Hashes the class object, so every instance returns the same tag.
     */
    override fun getTag(): Any = ActivityArticles::class.java.hashCode()

    override val path: String
        get() = "/${getName()}"

    override fun setOnUpdate(vararg messages: Any?): () -> Unit = {}

    /**
     * Does nothing unless the parent is an ActivityMain; leaveApp behaves the same way.
     */
    override fun backToApp() {
        (parent as? ActivityMain)?.backToApp()
    }

    override fun leaveApp() {
        (parent as? ActivityMain)?.leaveApp()
    }

    companion object {
        /**
         * The garbage collector may clear this reference, so readers must handle get() returning
         * null.
         */
        @JvmField
        var instance: SoftReference<ActivityArticles>? = null
    }

    override fun logOnDestroy() {}

    lateinit var fragment: FragmentArticles

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_articles)
        instance = SoftReference(this@ActivityArticles)
        // Must follow setContentView, because the fragment comes from the inflated layout.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as FragmentArticles
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Does nothing when no fragment is attached.
        supportFragmentManager.findFragmentById(R.id.fragment)
            ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Gives the hosting activity a white status bar with dark icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Styles the parent's window, not this activity's own.
            val window = parent.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.white)
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
