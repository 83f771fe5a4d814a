/*
 * Abstract binding for a welcome-page layout that keeps the ImageView and TextView passed to its
 * constructor. It also has a public WelcomePage handler field that callers or subclasses set
 * directly and that stays null until they do.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityWelcomePages;

public abstract class ActivityWelcomePagesBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final TextView textView;


  public ActivityWelcomePages.WelcomePage handler;

  public ActivityWelcomePagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline firstGuideline, Guideline secondGuideline, Guideline thirdGuideline,
      Guideline fourthGuideline, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
