/*
 * Abstract data-binding base for a user-info row with an avatar, a RecyclerViewDisabledToScroll
 * list, a container and a name text, bound to an InterestItem held in mHandler. Subclasses
 * implement setHandler; getHandler returns whatever is in the field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class UserInfoDetailsBinding10 extends ViewDataBinding {

    public final ImageView avatar;

    public final RecyclerViewDisabledToScroll recyclerView;

    public final RelativeLayout container;

    public final TextView nameText;

    /**
     * Protected and null until a subclass writes it.
     */
    protected ActivityUserInfoDetails.InterestItem mHandler;

    public ActivityUserInfoDetails.InterestItem getHandler() {
        return mHandler;
    }

    /**
     * Implemented by the concrete binding; the mHandler type is the second user info view model.
     */
    public abstract void setHandler(ActivityUserInfoDetails.InterestItem mHandler);

    public UserInfoDetailsBinding10(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar,
           RecyclerViewDisabledToScroll recyclerView, RelativeLayout container, TextView nameText) {
        // Runs before the four view fields are assigned, as Java requires; each argument goes to
        // the field of the same name.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.recyclerView = recyclerView;
        this.container = container;
        this.nameText = nameText;
    }

}
