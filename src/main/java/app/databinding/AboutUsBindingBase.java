/*
 * Abstract data-binding base that stores the about page's views in final fields, each assigned
 * once in the constructor, plus a mutable viewModel for a concrete binding to set. The constructor
 * passes bindingComponent, root and localFieldCount unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAboutUs;

/**
 * Binding of activity_about_us: the included title bar, the logo, the about text, the two links,
 * the copyright line and two fixed texts.
 */
public abstract class AboutUsBindingBase extends ViewDataBinding {
    public final HeaderBarBinding titleBarLayout;
    public final ImageView imageViewLogo;
    public final TextView aboutUsTextView;
    public final TextView textViewCopyright;
    public final TextView secondLinkTextView;
    public final TextView textViewSubtitle;
    public final TextView copyrightTextView;
    public final TextView firstLinkTextView;

    /**
     * This field is neither final nor set here, so it stays null until something assigns it.
     */
    public ActivityAboutUs.AboutUsViewModel viewModel;

    /**
     * Six TextView parameters sit side by side, so a subclass that swaps two still compiles but
     * binds the wrong views; the order must match exactly.
     */
    protected AboutUsBindingBase(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding titleBarLayout,
                                 ImageView imageViewLogo, TextView aboutUsTextView, TextView textViewCopyright,
                                 TextView secondLinkTextView, TextView textViewSubtitle, TextView copyrightTextView,
                                 TextView firstLinkTextView) {
        super(bindingComponent, root, localFieldCount);
        this.titleBarLayout = titleBarLayout;
        this.imageViewLogo = imageViewLogo;
        this.aboutUsTextView = aboutUsTextView;
        this.textViewCopyright = textViewCopyright;
        this.secondLinkTextView = secondLinkTextView;
        this.textViewSubtitle = textViewSubtitle;
        this.copyrightTextView = copyrightTextView;
        this.firstLinkTextView = firstLinkTextView;
    }
}
