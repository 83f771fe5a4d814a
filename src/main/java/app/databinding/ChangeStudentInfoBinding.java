/*
 * Typed holder for a student-info editing screen. It exposes the header bar binding and four
 * divider views as final fields. mViewModel is a public mutable slot that the constructor leaves
 * null.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ChangeStudentInfoBinding extends ViewDataBinding {

    public final HeaderBarBinding toolbar;
    public final View firstDivider;
    public final View secondDivider;
    public final View thirdDivider;
    public final View fourthDivider;

    public  com.welvefen.ddstudy.android.activity.ActivityChangeStudentInfo.ChangeStudentInfoViewModel mViewModel;


    /**
     * Argument order must match the call site exactly: most arguments share the ImageView or
     * TextView type, so a swapped order would still compile but wire the wrong views, and the four
     * View dividers are likewise only told apart by position.
     */
    public ChangeStudentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout avatarWrapper, HeaderBarBinding toolbar, ImageView brithdayArrow, ImageView avatarView, ImageView firstArrow, ImageView genderArrow, ImageView secondArrow, ImageView thirdArrow, ImageView fourthArrow, ImageView classArrow, TextView brithdayText, TextView classText, TextView signatureText, TextView genderText, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.toolbar = toolbar;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.fourthDivider = fourthDivider;
    }
}
