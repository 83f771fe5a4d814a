/*
 * Abstract holder for the identification screen: a nested header bar binding, four image views,
 * eight row layouts and the introduction text view. The constructor takes every view of the layout
 * in a fixed positional order, passes localFieldCount to ViewDataBinding, and keeps only those
 * fields. mViewModel is a public slot not assigned here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;

/**
 * Base holder for the identification layout. Of the image parameters only avatarImage, mobileView,
 * photosView and phoneView are kept; imageView3 to imageView10, all labels, headerText and
 * scrollView are accepted only so the signature matches the layout.
 */
public abstract class ExpertIdentificationBinding extends ViewDataBinding {

    /**
     * Nested binding for the included header bar; that bar's views are reached through it.
     */
    public final HeaderBarBinding titleBar;

    public final ImageView avatarImage;
    public final ImageView mobileView;
    public final ImageView photosView;

    public final ImageView phoneView;

    public final RelativeLayout rowService;
    public final RelativeLayout rowNickname;
    public final RelativeLayout rowBirthdate;
    public final RelativeLayout rowPhotos;
    public final RelativeLayout rowMobile;
    public final RelativeLayout rowGender;
    public final RelativeLayout rowOrganization;
    public final RelativeLayout rowName;

    /**
     * Despite the row prefix this field is a TextView, taken from the rowIntroduction parameter,
     * not one of the RelativeLayout rows.
     */
    public final TextView rowIntroduction;

    public ActivityExpertIdentification.ExpertIdentificationViewModel mViewModel;

    /**
     * Parameters are matched only by position, and many share a type: twelve ImageView, eight
     * RelativeLayout and ten TextView parameters. A caller that shifts one argument stores the
     * wrong view without any compile error.
     */
    public ExpertIdentificationBinding(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding titleBar,
                                          ImageView avatarImage,
                                          ImageView mobileView,
                                          ImageView imageView3,
                                          ImageView imageView4,
                                          ImageView imageView5,
                                          ImageView imageView6,
                                          ImageView imageView7,
                                          ImageView imageView8,
                                          ImageView imageView9,
                                          ImageView imageView10,
                                          ImageView photosView,
                                          ImageView phoneView,
                                          RelativeLayout rowService,
                                          RelativeLayout rowNickname,
                                          RelativeLayout rowBirthdate,
                                          RelativeLayout rowPhotos,
                                          RelativeLayout rowMobile,
                                          RelativeLayout rowGender,
                                          RelativeLayout rowOrganization,
                                          RelativeLayout rowName,
                                          TextView headerText,
                                          TextView rowIntroduction,
                                          TextView labelFirst,
                                          TextView labelSecond,
                                          TextView labelThird,
                                          TextView labelFourth,
                                          TextView labelFifth,
                                          TextView labelSixth,
                                          TextView labelSeventh,
                                          TextView labelEighth,
                                          VerticalNestedScrollView scrollView) {

        // Must run first, as Java requires, and gives the base class its observed-slot count.
        super(bindingComponent, root, localFieldCount);

        this.titleBar = titleBar;

        // photosView and phoneView come after the eight unused image parameters, so they are the
        // 11th and 12th image arguments.
        this.avatarImage = avatarImage;
        this.mobileView = mobileView;
        this.photosView = photosView;
        this.phoneView = phoneView;

        this.rowService = rowService;
        this.rowNickname = rowNickname;
        this.rowBirthdate = rowBirthdate;
        this.rowPhotos = rowPhotos;
        this.rowMobile = rowMobile;
        this.rowGender = rowGender;
        this.rowOrganization = rowOrganization;
        this.rowName = rowName;

        this.rowIntroduction = rowIntroduction;
    }
}
