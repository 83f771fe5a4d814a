/*
 * Keeps the four views of one introduction row and the IntroductionItem shown in it. A subclass
 * passes the views through the constructor, which stores them only after the base ViewDataBinding
 * is set up, and implements setItem. getItem returns whatever that subclass has put in viewModel,
 * so it stays null until an item is stored there.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/**
 * Binding of an introduction row of the user-info page: icon, title and introduction text.
 */
public abstract class UserInfoItemBindingBase extends ViewDataBinding {
    public final ImageView iconImage;
    public final RelativeLayout contentLayout;
    public final TextView titleText;
    public final TextView introTextView;

    protected ActivityUserInfoDetails.IntroductionItem viewModel;

    protected UserInfoItemBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView iconImage, RelativeLayout contentLayout, TextView titleText, TextView introTextView) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.introTextView = introTextView;
    }

    public ActivityUserInfoDetails.IntroductionItem getItem() {
        return viewModel;
    }

    public abstract void setItem(ActivityUserInfoDetails.IntroductionItem viewModel);
}
