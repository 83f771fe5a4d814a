package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfoNew;

/**
 * Holds the views of the student info form, plus its view model and the included toolbar binding.
 */
public abstract class ActivityCollectingStudentInfoBinding2 extends ViewDataBinding {
   public ActivityCollectingStudentInfoNew.CollectingStudentInfoViewModel viewModel;
   public final HeaderBarBinding toolbarBinding;
   public final ImageView avatarView;
   public final LinearLayout classLayout;
   public final LinearLayout genderLayout;
   public final LinearLayout gradeLayout;
   public final LinearLayout nameLayout;
   public final LinearLayout phoneLayout;
   public final LinearLayout regionLayout;
   public final LinearLayout schoolLayout;
   public final TextView classText;
   public final TextView genderText;
   public final TextView gradeText;
   public final TextView schoolText;
   public final View divider;

   /**
    * Some constructor arguments such as textView are accepted but not stored, so they have no
    * field here.
    */
   public ActivityCollectingStudentInfoBinding2(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding toolbarBinding, ImageView avatarView, LinearLayout classLayout, LinearLayout genderLayout, LinearLayout gradeLayout, LinearLayout nameLayout, LinearLayout phoneLayout, LinearLayout regionLayout, LinearLayout schoolLayout, TextView textView, TextView classText, TextView genderText, TextView gradeText, TextView schoolText, View divider) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarBinding = toolbarBinding;
      this.avatarView = avatarView;
      this.classLayout = classLayout;
      this.genderLayout = genderLayout;
      this.gradeLayout = gradeLayout;
      this.nameLayout = nameLayout;
      this.phoneLayout = phoneLayout;
      this.regionLayout = regionLayout;
      this.schoolLayout = schoolLayout;
      this.classText = classText;
      this.genderText = genderText;
      this.gradeText = gradeText;
      this.schoolText = schoolText;
      this.divider = divider;
   }
}
