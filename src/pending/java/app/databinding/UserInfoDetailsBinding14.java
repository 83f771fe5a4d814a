package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;
import com.welvefen.ddstudy.view.CircleImageView;

/**
 * Holds the views of the user details header; a concrete subclass fills them and binds a HeadItem
 * through setUserInfo.
 */
public abstract class UserInfoDetailsBinding14 extends ViewDataBinding {

    public final CircleImageView circleAvatar;

    public final View dividerTop, dividerBottom, dividerSign, dividerFooter;

    public final ImageView avatarImage, genderIcon, vipIcon, levelIcon, verifiedIcon, badgeIcon, editIcon;

    public final TextView nicknameText, gradeText, identityText, signText,
            followText, fansText, visitText,
            footer1Text, footer2Text, footer3Text,
            nicknameLabel, gradeName, visibilityText, extraText, holidayText;

    public final Space spacer;
    protected ActivityUserInfoDetails.HeadItem mUserInfo;
    /**
     * The four Barrier arguments and leftSpacer are accepted but not stored, so no field gives
     * access to them.
     */
    public UserInfoDetailsBinding14(Object _bindingComponent, View _root, int _localFieldCount,
                                       Barrier g1stBarrier, Barrier g3thBarrier, Barrier g2ndBarrier, Barrier g4thBarrier,
                                       ImageView avatarImage, ImageView genderIcon, ImageView vipIcon,
                                       ImageView levelIcon, ImageView verifiedIcon, ImageView badgeIcon,
                                       ImageView editIcon, CircleImageView circleAvatar, Space leftSpacer,
                                       Space spacer, TextView nicknameText, TextView gradeText,
                                       TextView identityText, TextView signText, TextView followText,
                                       TextView fansText, TextView visitText, TextView footer1Text,
                                       TextView footer2Text, TextView footer3Text, TextView nicknameLabel, TextView gradeName, TextView visibilityText, TextView extraText, TextView holidayText,
                                       View dividerTop, View dividerBottom, View dividerSign,
                                       View dividerFooter) {
        // The base class must be set up first; _localFieldCount sizes the observable slots the
        // subclass may register.
        super(_bindingComponent, _root, _localFieldCount);

        this.avatarImage = avatarImage;
        this.genderIcon = genderIcon;
        this.vipIcon = vipIcon;
        this.levelIcon = levelIcon;
        this.verifiedIcon = verifiedIcon;
        this.badgeIcon = badgeIcon;
        this.editIcon = editIcon;
        this.circleAvatar = circleAvatar;
        this.spacer = spacer;
        this.nicknameText = nicknameText;
        this.gradeText = gradeText;
        this.identityText = identityText;
        this.signText = signText;
        this.followText = followText;
        this.fansText = fansText;
        this.visitText = visitText;
        this.footer1Text = footer1Text;
        this.footer2Text = footer2Text;
        this.footer3Text = footer3Text;
        this.nicknameLabel = nicknameLabel;
        this.gradeName = gradeName;
        this.visibilityText= visibilityText;
        this.extraText = extraText;
        this.holidayText = holidayText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.dividerSign = dividerSign;
        this.dividerFooter = dividerFooter;
    }

    public ActivityUserInfoDetails.HeadItem getItem() {
        return mUserInfo;
    }

    /**
     * Every concrete subclass must store the item and schedule a rebind so the views pick up the
     * new values.
     */
    public abstract void setItem(ActivityUserInfoDetails.HeadItem mUserInfo);

}
