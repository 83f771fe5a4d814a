/*
 * Screen that hosts the ask-someone fragment and relies on a parent activity for app navigation
 * and window styling. onCreate inflates the layout, publishes a soft static reference to itself
 * and looks up the fragment, which then receives the permission results. leaveApp and backToApp
 * pass through only when the parent is ActivityMain, and onResume styles the parent's window on
 * API 23 and up.
 */
package com.welvefen.ddstudy.android.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.ui.base.TrackedActivity
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone
import java.lang.ref.SoftReference

class ActivityAskSomeone : TrackedActivity() {
    @JvmField
    var fragment: FragmentAskSomeone? = null

    override val path: String get() = "/" + "问答"

    override fun getName(): String = "问答"

    override fun getTag(): Any = ActivityAskSomeone::class.java.hashCode()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray)  {
        // Null before onCreate, in which case the result is dropped.
        fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun leaveApp() {
        val p = parent
        if (p is ActivityMain) {
            p.leaveApp()
        }
    }

    override fun backToApp() {
        val p = parent
        if (p is ActivityMain) {
            p.backToApp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ask_someone)
        instance = SoftReference(this)
        // The cast throws if the layout lacks a FragmentAskSomeone with this id.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment) as FragmentAskSomeone
    }

    override fun logOnDestroy() {}

    override fun setOnUpdate(vararg messages: Any?): (() -> Unit) = {}

    override fun onDestroy() {
        super.onDestroy()
        // Empties the soft reference so getInstance returns null, while the static field itself
        // stays set.
        instance?.clear()
    }

    override fun onResume() {
        super.onResume()
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            val window = parent.window
            //允许绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // 设置状态栏底色颜色
            window.statusBarColor = resources.getColor(R.color.black)
            val decorView = window.decorView
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            // Assigning rather than or-ing replaces any system UI flags set earlier.
            decorView.systemUiVisibility = option
        }
    }

    companion object {
        @JvmField
        var instance: SoftReference<ActivityAskSomeone>? = null

        @JvmStatic
        fun getInstance(): ActivityAskSomeone? = instance?.get()
    }
}
