/*
 * Animates the arrow in the first row of the business list on the current pager page whenever an
 * observed Boolean changes. onChanged walks from the pager's current view holder to that page's
 * recyclerView_business, then to its row at layout position 0, then to imageView_arrow; if any
 * link is missing, nothing happens. A true value turns the arrow to 0 degrees and shifts it up by
 * 1.5 dp, and a false value turns it to 180 degrees and sets its offset back to 0. The activity's
 * single animatorSet is shared across calls; playOnce fills it once and afterwards only retargets
 * its two animators.
 */
package app.ui.callbacks2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

import app.databinding.BusinessManagementBindingBase;

import androidx.lifecycle.Observer;

public final class BusinessArrowObserver implements Observer {
    public final ActivityBusinessManagement activity;

    public BusinessArrowObserver(ActivityBusinessManagement activityBusinessManagement) {
        this.activity = activityBusinessManagement;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityBusinessManagement activity = this.activity;
        Boolean expanded = (Boolean) obj;
        // Only the view holder at the pager's current position is examined, so other pages are
        // left untouched.
        RecyclerView.ViewHolder holder = activity.getBinding().businessPager
                .findViewHolderForLayoutPosition(activity.getBinding().businessPager.getCurrentPosition());
        View arrow = null;
        View pageView;
        if (holder == null) {
            pageView = null;
        } else {
            pageView = holder.itemView;
        }
        RecyclerView businessList;
        RecyclerView.ViewHolder firstHolder;
        if (pageView != null && (businessList = (RecyclerView) pageView.findViewById(R.id.recyclerView_business)) != null) {
            firstHolder = businessList.findViewHolderForLayoutPosition(0);
        } else {
            firstHolder = null;
        }
        if (firstHolder != null) {
            View itemView = firstHolder.itemView;
            if (itemView != null) {
                arrow = itemView.findViewById(R.id.imageView_arrow);
            }
        }
        if (arrow != null) {
            Resources resources = activity.getResources();
            // Converts -1.5 dp to pixels and truncates toward zero. At density 2.0 this gives -3;
            // at 1.5 it gives -2, from -2.25.
            int offset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -1.5F, resources.getDisplayMetrics());
            // A null value matches neither branch, so no animation runs.
            if (Boolean.TRUE.equals(expanded)) {
                // The running set is cancelled before its animators are given new values, so a fast toggle
                // starts from the arrow's current rotation and offset.
                activity.animatorSet.cancel();
                ObjectAnimator rotation = ObjectAnimator.ofFloat(arrow, "rotation",
                        new float[]{arrow.getRotation(), 0.0F});
                ObjectAnimator translation = ObjectAnimator.ofFloat(arrow, "translationY",
                        new float[]{arrow.getTranslationY(), offset});
                playOnce(activity.animatorSet, rotation, translation);
                activity.animatorSet.start();
            } else if (Boolean.FALSE.equals(expanded)) {
                activity.animatorSet.cancel();
                ObjectAnimator rotation = ObjectAnimator.ofFloat(arrow, "rotation",
                        new float[]{arrow.getRotation(), 180.0F});
                ObjectAnimator translation = ObjectAnimator.ofFloat(arrow, "translationY",
                        new float[]{arrow.getTranslationY(), 0.0F});
                playOnce(activity.animatorSet, rotation, translation);
                activity.animatorSet.start();
            }
        }
    }

    /**
     * On the first call, the empty set gets the two animators played together. Later calls keep
     * the set's existing children and copy onto each the target and values of the new animator
     * with the same property, so the set never gains extra children.
     */
    private static void playOnce(AnimatorSet set, ObjectAnimator rotation, ObjectAnimator translation) {
        if (set.getChildAnimations().isEmpty()) {
            set.play(rotation).with(translation);
            return;
        }
        for (Animator child : set.getChildAnimations()) {
            if (child instanceof ObjectAnimator) {
                ObjectAnimator old = (ObjectAnimator) child;
                // Any child whose property is not "rotation" takes the translation animator's
                // target and values.
                ObjectAnimator fresh = "rotation".equals(old.getPropertyName()) ? rotation : translation;
                old.setTarget(fresh.getTarget());
                old.setValues(fresh.getValues());
            }
        }
    }
}
