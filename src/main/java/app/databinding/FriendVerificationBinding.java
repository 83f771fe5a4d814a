/*
 * Abstract data-binding base for the friend-verification screen, pairing a CleanableEditText input
 * with an included header binding and exposing its view model as a public handler field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityFriendVerification;
import com.welvefen.ddstudy.view.CleanableEditText;

public abstract class FriendVerificationBinding extends ViewDataBinding {

    public final CleanableEditText input;

    public final HeaderBarBinding content;

    /**
     * No accessor wraps it, so callers set it directly.
     */
    public ActivityFriendVerification.FriendVerificationViewModel handler;

    public FriendVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, CleanableEditText input, HeaderBarBinding content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.content = content;
    }
}
