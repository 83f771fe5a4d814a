/*
 * Abstract binding for a student-info form that holds an included header bar binding, an avatar
 * image, one row layout per form field and a few text views as final fields, plus a view model
 * field that can be reassigned. The constructor passes the root and local field count to
 * ViewDataBinding and then stores the view arguments in the order received.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

public abstract class ActivityCollectingStudentInfoBinding2 extends ViewDataBinding {
   /**
    * Neither final nor set by the constructor, so it stays null until something assigns it.
    */
   public ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel viewModel;
   public final HeaderBarBinding toolbarBinding;
   public final ImageView avatarView;
   public final LinearLayout genderLayout;
   public final LinearLayout schoolLayout;
   public final LinearLayout gradeLayout;
   public final LinearLayout classLayout;
   public final LinearLayout regionLayout;
   public final LinearLayout nameLayout;
   public final LinearLayout phoneLayout;
   public final TextView genderText;
   public final TextView schoolText;
   public final TextView textView13;
   public final TextView textView3;
   public final View view6;

   /**
    * The textView argument is received but not stored, so no field of this class refers to that
    * view.
    */
   public ActivityCollectingStudentInfoBinding2(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding toolbarBinding, ImageView avatarView, LinearLayout genderLayout, LinearLayout schoolLayout, LinearLayout gradeLayout, LinearLayout classLayout, LinearLayout regionLayout, LinearLayout nameLayout, LinearLayout phoneLayout, TextView textView, TextView genderText, TextView schoolText, TextView textView13, TextView textView3, View view6) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarBinding = toolbarBinding;
      this.avatarView = avatarView;
      this.genderLayout = genderLayout;
      this.schoolLayout = schoolLayout;
      this.gradeLayout = gradeLayout;
      this.classLayout = classLayout;
      this.regionLayout = regionLayout;
      this.nameLayout = nameLayout;
      this.phoneLayout = phoneLayout;
      this.genderText = genderText;
      this.schoolText = schoolText;
      this.textView13 = textView13;
      this.textView3 = textView3;
      this.view6 = view6;
   }
}
