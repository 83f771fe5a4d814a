/*
 * Animation callback that, when an animation ends, casts its owner to
 * FragmentFindSomeone.HeadItemViewModel and sets its changing flag to false. The start and repeat
 * callbacks do nothing.
 */
package app.ui.callbacks

import android.view.animation.Animation
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone

class AnimationEndListener(val owner: androidx.databinding.BaseObservable) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation) {
        (owner as FragmentFindSomeone.HeadItemViewModel).changing.value = false
    }

    override fun onAnimationRepeat(animation: Animation) {
    }

    override fun onAnimationStart(animation: Animation) {
    }

}
