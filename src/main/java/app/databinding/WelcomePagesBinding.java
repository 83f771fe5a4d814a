/*
 * Abstract binding for one welcome page, keeping a logo, a page image, a title and a description
 * text. The constructor also receives five guidelines that it does not store. The page model is a
 * public field with no accessors that starts as null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityWelcomePages.WelcomePage;

public abstract class WelcomePagesBinding extends ViewDataBinding {
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView pageImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    public WelcomePage viewModel;

    public WelcomePagesBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline titleTop, Guideline imageTop, Guideline imageBottom, Guideline descLeft, Guideline descRight, ImageView logoImage, ImageView pageImage, TextView titleText, TextView descText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.pageImage = pageImage;
        this.titleText = titleText;
        this.descText = descText;
    }
}
