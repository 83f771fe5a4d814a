/*
 * Binds a records item in a user-details view. It keeps a root constraint layout, four images, a
 * spacer and a text view in fields named mboundView0 through mboundView9. Subclasses implement
 * setItem, and getItem returns the protected mViewModel, which is null until setItem stores a
 * value.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

public abstract class UserInfoDetailsBinding4 extends ViewDataBinding {

    public final ConstraintLayout mboundView0;
    public final ImageView mboundView2;
    public final ImageView mboundView3;
    public final ImageView mboundView4;
    public final ImageView mboundView5;
    public final Space mboundView7;
    public final TextView mboundView9;
    protected ActivityUserInfoDetails.RecordsItem mViewModel;

    /**
     * Arguments are positional, and the four ImageView parameters share a type. Passing them out
     * of order still compiles, but each image ends up in the wrong field.
     */
    public UserInfoDetailsBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout mboundView0, ConstraintLayout top, ImageView mboundView2, ImageView mboundView3, ImageView mboundView4, ImageView mboundView5, Space mboundView7, TextView mboundView9) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mboundView0 = mboundView0;
        this.mboundView2 = mboundView2;
        this.mboundView3 = mboundView3;
        this.mboundView4 = mboundView4;
        this.mboundView5 = mboundView5;
        this.mboundView7 = mboundView7;
        this.mboundView9 = mboundView9;
    }

    public ActivityUserInfoDetails.RecordsItem getItem() {
        return mViewModel;
    }

    public abstract void setItem(ActivityUserInfoDetails.RecordsItem ViewModel);
}
