/*
 * Abstract binding for a user profile header. It keeps final references to the avatar, icon views,
 * text labels, three numbered footer groups and a brand view, plus the header item that getItem
 * returns. The constructor copies each kept view argument into its matching field once, after the
 * superclass is set up. setItem is left to subclasses.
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

public abstract class UserInfoDetailsBinding14 extends ViewDataBinding {

    public final CircleImageView circleAvatar;

    public final ImageView medalView, visibilityView, identityTipView, holidayView, visitorView, friendButton, scoreView;

    /**
     * Footer text views come in three numbered sets of value, unit and footerN views, and each set
     * pairs with the footerN layout field below.
     */
    public final TextView identityLabel, signView, gradeView, identityView, visitorBadge, nicknameView,
            footer1ValueView, footer2ValueView, footer3ValueView,
            footer1UnitView, footer2UnitView, footer3UnitView,
            footer1View, footer2View, footer3View;

    /**
     * Brand element and the three footer containers, typed only as plain View.
     */
    public final View brandView, footer1Layout, footer2Layout, footer3Layout;

    public final Space spacer;
    /**
     * Returned by getItem; this class never writes it, so it is null until set elsewhere.
     */
    protected ActivityUserInfoDetails.HeadItem mUserInfo;
    /**
     * Many parameters share a type, so two swapped views of the same type still compile; callers
     * must pass them in exactly this order.
     */
    public UserInfoDetailsBinding14(Object _bindingComponent, View _root, int _localFieldCount,
                                       Barrier g1stBarrier, Barrier g3thBarrier, Barrier g2ndBarrier, Barrier g4thBarrier,
                                       ImageView medalView, ImageView visibilityView, ImageView identityTipView,
                                       ImageView holidayView, ImageView visitorView, ImageView friendButton,
                                       ImageView scoreView, CircleImageView circleAvatar, Space leftSpacer,
                                       Space spacer, TextView identityLabel, TextView signView,
                                       TextView gradeView, TextView identityView, TextView visitorBadge,
                                       TextView nicknameView, TextView footer1ValueView, TextView footer2ValueView,
                                       TextView footer3ValueView, TextView footer1UnitView, TextView footer2UnitView,
                                       TextView footer3UnitView, TextView footer1View, TextView footer2View, TextView footer3View,
                                       View brandView, View footer1Layout, View footer2Layout,
                                       View footer3Layout) {
        // Fields are assigned only after the superclass constructor returns, so they are still
        // unset while it runs.
        super(_bindingComponent, _root, _localFieldCount);

        this.circleAvatar = circleAvatar;
        this.medalView = medalView;
        this.visibilityView = visibilityView;
        this.identityTipView = identityTipView;
        this.holidayView = holidayView;
        this.visitorView = visitorView;
        this.friendButton = friendButton;
        this.scoreView = scoreView;
        this.spacer = spacer;
        this.identityLabel = identityLabel;
        this.signView = signView;
        this.gradeView = gradeView;
        this.identityView = identityView;
        this.visitorBadge = visitorBadge;
        this.nicknameView = nicknameView;
        this.footer1ValueView = footer1ValueView;
        this.footer2ValueView = footer2ValueView;
        this.footer3ValueView = footer3ValueView;
        this.footer1UnitView = footer1UnitView;
        this.footer2UnitView = footer2UnitView;
        this.footer3UnitView = footer3UnitView;
        this.footer1View = footer1View;
        this.footer2View = footer2View;
        this.footer3View = footer3View;
        this.brandView = brandView;
        this.footer1Layout = footer1Layout;
        this.footer2Layout = footer2Layout;
        this.footer3Layout = footer3Layout;
    }

    public ActivityUserInfoDetails.HeadItem getItem() {
        return mUserInfo;
    }

    public abstract void setItem(ActivityUserInfoDetails.HeadItem mUserInfo);

}
