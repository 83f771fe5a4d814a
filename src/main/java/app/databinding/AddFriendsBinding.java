/*
 * Abstract data-binding base for the add-friends screen. The constructor takes views the binding
 * framework has already found, keeping the header include binding, the root layout and two text
 * views in final fields. mListener is a plain writable field that holds the screen's view model
 * once code assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAddFriends;

public abstract class AddFriendsBinding extends ViewDataBinding {
    public final HeaderBarBinding header;
    public final RelativeLayout layoutRoot;
    public ActivityAddFriends.AddFriendsViewModel mListener;
    public final TextView textFirst;
    public final TextView textSecond;

    public AddFriendsBinding(Object obj, View view, int i, HeaderBarBinding headerBarBinding, ImageView imageView, RelativeLayout relativeLayout, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.header = headerBarBinding;
        this.layoutRoot = relativeLayout;
        this.textFirst = textView;
        this.textSecond = textView3;
    }
}
