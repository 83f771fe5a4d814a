/*
 * Plugs this app's image preview layout into a shared preview base activity and provides launch
 * helpers. setupViews and setupData hand the base class the toolbar binding and the recycler view
 * from the inflated layout. startPreview places the image list in the base class's shared
 * pendingImages map under a tag. It sends only that tag, the position and the options through the
 * intent, then starts the activity for a result.
 */
package com.welvefen.ddstudy.android.activity

import android.app.Activity
import android.app.ActivityOptions
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.databinding.PhotoPagerBinding
import app.ui.callbacks2.ImagePreviewActivity2
import app.ui.callbacks2.ImagePreviewActivity2.ImageInfo
import app.ui.base.BaseActivity
import com.welvefen.ddstudy.R

class ImagePreviewActivityNew : ImagePreviewActivity2<ImagePreviewActivity2.ImagePreviewViewModel, PhotoPagerBinding>() {
    override fun getLayoutId(): Int = R.layout.image_preview_activity

    override fun setViewModel(): ImagePreviewActivity2.ImagePreviewViewModel {
        return ImagePreviewViewModel(application, intent)
    }

    class ImagePreviewViewModel(application: Application, intent: Intent) : ImagePreviewActivity2.ImagePreviewViewModel(application, intent)

    override fun setupViews() {
        titleBarBinding = (binding as PhotoPagerBinding).toolbar
    }

    override fun setupData() {
        recyclerView = (binding as PhotoPagerBinding).recyclerView
    }

    companion object Launcher {
        /**
         * Passes no view, name or request code, so the launch sets noTransition and uses the
         * fallback request code.
         */
        fun openPreview(activity: Activity, imageInfo: List<ImageInfo>?, position: Int) {
            startPreview(activity, imageInfo, position)
        }

        fun startPreview(activity: Activity, imageInfo: List<ImageInfo>?, position: Int, imageView: View? = null, activityName: String? = null, requestCode: Int? = null) {
            val intent = Intent(activity.applicationContext, ImagePreviewActivityNew::class.java)
            imageInfo?.let {
                // The key is the list's hash code, which avoids serializing the images into the
                // intent. Two lists with equal contents share a key, so a later launch replaces
                // the earlier entry.
                val tag = imageInfo.hashCode()
                ImagePreviewActivity2.pendingImages.put(tag, imageInfo)
                intent.putExtra("imagesTag", tag)
            }
            intent.putExtra("position", position)
            intent.putExtra("activityName", activityName)
            requestCode?.let {
                intent.putExtra("requestCode", requestCode)
            }
            var options: Bundle? = null
            // With a view, the preview animates from it as a shared element named img. Without
            // one, only the noTransition extra is set.
            if (imageView != null) {
                options = ActivityOptions.makeSceneTransitionAnimation(activity, imageView, "img").toBundle()
            } else {
                intent.putExtra("noTransition", true)
            }
            // Falls back to the length of the caller's canonical class name, for example 10 for
            // a.b.Main. It uses 200 when the class has no canonical name, as with anonymous or
            // local classes.
            activity.startActivityForResult(intent, requestCode
                    ?: activity.javaClass.canonicalName?.length ?: 200, options)
        }
    }

}
