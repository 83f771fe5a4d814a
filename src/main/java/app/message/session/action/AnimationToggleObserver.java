/*
 * Starts or stops both frame animations in the chat header's footer images when an observed int
 * changes. A value of 1 starts both and any other value stops both.
 */
package app.message.session.action;

import android.graphics.drawable.AnimationDrawable;

import androidx.lifecycle.Observer;

import app.databinding.P2PMessageBinding;

import com.welvefen.nim.business.session.activity.P2PMessageActivity;

public final class AnimationToggleObserver implements Observer {

    public final P2PMessageActivity activity;

    @Override
    public final void onChanged(Object t) {
        // The cast unboxes the value, so the observed value must be a non-null Integer.
        if ((int) t == 1) {
            ((AnimationDrawable) activity.binding.header.imgFooterLeft.getDrawable()).start();
            ((AnimationDrawable) activity.binding.header.imgFooterRight.getDrawable()).start();
        } else {
            ((AnimationDrawable) activity.binding.header.imgFooterLeft.getDrawable()).stop();
            ((AnimationDrawable) activity.binding.header.imgFooterRight.getDrawable()).stop();
        }
    }

    public AnimationToggleObserver(P2PMessageActivity activity) {
        this.activity = activity;
    }
}
