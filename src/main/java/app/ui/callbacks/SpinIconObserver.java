/*
 * Observer for one row of the find-someone list: each true value restarts a full rotation
 * animation on the row's left icon, with an end listener tied to the row's holder, while false or
 * null values do nothing.
 */
package app.ui.callbacks;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ViewDataBinding;

import app.databinding.FindSomeoneListBinding;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class SpinIconObserver implements androidx.lifecycle.Observer {
    public final FragmentFindSomeone.TeacherArticleAdapter fragment;
    public final ViewDataBinding binding;
    public final androidx.databinding.BaseObservable holder;

    public SpinIconObserver(FragmentFindSomeone.TeacherArticleAdapter fragment, ViewDataBinding binding, androidx.databinding.BaseObservable holder) {
        this.fragment = fragment;
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public final void onChanged(Object newValue) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (Intrinsics.areEqual(newValue, Boolean.TRUE)) {
            // Loaded fresh on every true value, so each start gets its own animation instance and
            // its own listener.
            Animation animation = AnimationUtils.loadAnimation(fragment.context, R.anim.rotation_0_to_360);
            animation.setAnimationListener(new AnimationEndListener(holder));
            FindSomeoneListBinding listBinding = (FindSomeoneListBinding) binding;
            // Clearing first drops any spin still running, so a new true value restarts the
            // rotation from the beginning.
            listBinding.leftIcon.clearAnimation();
            listBinding.leftIcon.startAnimation(animation);
        }
    }
}
