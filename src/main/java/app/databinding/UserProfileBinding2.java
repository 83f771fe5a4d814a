/*
 * Abstract binding for a profile header with six icon ImageViews, a circular avatar, a Space,
 * fifteen label TextViews from labelA to labelO, and four divider Views. It holds an
 * ActivityUserInfoDetails.HeadItem behind getProfile. setProfile is abstract, so the concrete
 * subclass decides how a profile reaches these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.CircleImageView;

public abstract class UserProfileBinding2 extends ViewDataBinding {
    /**
     * The six icons are named by position, iconOne to iconSix, and keep the order they have in the
     * constructor's parameter list.
     */
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView iconThree;
    public final ImageView iconFour;
    public final ImageView iconFive;
    public final ImageView iconSix;
    /**
     * It is typed as CircleImageView rather than ImageView, so code using it can call that class's
     * own methods without a cast.
     */
    public final CircleImageView avatarView;
    public final Space spacerView;
    /**
     * Adding a label means touching three places: the field list, the constructor's parameters and
     * its assignments. Any subclass calling this constructor must also pass the new view in the
     * matching position, because all the labels share one type and a shifted argument would still
     * compile.
     */
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    public final TextView labelE;
    public final TextView labelF;
    public final TextView labelG;
    public final TextView labelH;
    public final TextView labelI;
    public final TextView labelJ;
    public final TextView labelK;
    public final TextView labelL;
    public final TextView labelM;
    public final TextView labelN;
    public final TextView labelO;
    /**
     * The dividers are typed as plain View, so only View methods are available on them without a
     * cast.
     */
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;

    /**
     * Null until the subclass assigns it; getProfile returns it as is.
     */
    protected ActivityUserInfoDetails.HeadItem mProfile;
    public UserProfileBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , Barrier barrier, Barrier barrier_content, Barrier barrier_account
        , Barrier barrier_repository, ImageView iconOne, ImageView iconTwo
        , ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix
        , CircleImageView avatarView, Space spacerFirst, Space spacerView, TextView labelA
        , TextView labelB, TextView labelC, TextView labelD, TextView labelE, TextView labelF
        , TextView labelG, TextView labelH, TextView labelI, TextView labelJ, TextView labelK
        , TextView labelL, TextView labelM, TextView labelN, TextView labelO, View dividerOne
        , View dividerTwo, View dividerThree, View dividerFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.avatarView = avatarView;
        this.spacerView = spacerView;
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.labelD = labelD;
        this.labelE = labelE;
        this.labelF = labelF;
        this.labelG = labelG;
        this.labelH = labelH;
        this.labelI = labelI;
        this.labelJ = labelJ;
        this.labelK = labelK;
        this.labelL = labelL;
        this.labelM = labelM;
        this.labelN = labelN;
        this.labelO = labelO;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
    }

    public ActivityUserInfoDetails.HeadItem getProfile() {
        return mProfile;
    }

    public abstract void setProfile(ActivityUserInfoDetails.HeadItem profile);

}
