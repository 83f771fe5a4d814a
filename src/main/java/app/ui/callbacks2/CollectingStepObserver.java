/*
 * Drives the multi-step requirements form from an observed step index. For each non-null step it
 * fills the title, subtitle and both bottom buttons from the view model's per-step lists, switches
 * the header between the step-4 layout and the shared one, and then runs one fragment transaction
 * that shows the step's fragment and hides the other three. Steps 0 and 1 share the
 * collecting-info fragment and also call refreshOptions on the view model. A fragment is added to
 * its container the first time its step comes up; after that it is only shown or hidden.
 */
package app.ui.callbacks2;

import androidx.fragment.app.Fragment;

import app.databinding.TwoButtonsBinding;
import app.ui.callbacks.CollectingInfoFragment;
import app.ui.callbacks.ConsultationFragment;
import app.ui.callbacks.EducationalAttainmentFragment;
import app.ui.callbacks.StudentInfoFragment;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo2;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * The four fragments come in through the constructor and are kept for the observer's life, so the
 * same instances are reused on every step change.
 */
public final class CollectingStepObserver implements Observer {
   public final ActivityCollectingRequirementsInfo2 activity;
   public final CollectingInfoFragment fragmentCollectingInfo;
   public final ConsultationFragment fragmentDescription;
   public final StudentInfoFragment fragmentStudentInfo;
   public final EducationalAttainmentFragment fragmentEducationalAttainment;

   public CollectingStepObserver(ActivityCollectingRequirementsInfo2 activity, CollectingInfoFragment fragmentCollectingInfo, ConsultationFragment fragmentDescription, StudentInfoFragment fragmentStudentInfo, EducationalAttainmentFragment fragmentEducationalAttainment) {
      this.activity = activity;
      this.fragmentCollectingInfo = fragmentCollectingInfo;
      this.fragmentDescription = fragmentDescription;
      this.fragmentStudentInfo = fragmentStudentInfo;
      this.fragmentEducationalAttainment = fragmentEducationalAttainment;
   }

   @Override
   public final void onChanged(Object value) {
      ActivityCollectingRequirementsInfo2 activity = this.activity;
      Fragment fragmentCollectingInfo = this.fragmentCollectingInfo;
      Fragment fragmentDescription = this.fragmentDescription;
      Fragment fragmentStudentInfo = this.fragmentStudentInfo;
      Fragment fragmentEducationalAttainment = this.fragmentEducationalAttainment;
      Integer step = (Integer) value;
      int clinitTrigger = ActivityCollectingRequirementsInfo2.clinitTrigger;
      // Every captured reference is checked before use; a null one throws here, before any view or
      // fragment is touched.
      Intrinsics.checkNotNullParameter(activity, "this$0");
      Intrinsics.checkNotNullParameter(fragmentCollectingInfo, "$fragmentCollectingInfo");
      Intrinsics.checkNotNullParameter(fragmentDescription, "$fragmentDescription");
      Intrinsics.checkNotNullParameter(fragmentStudentInfo, "$fragment_collectingStudentInfo");
      Intrinsics.checkNotNullParameter(fragmentEducationalAttainment, "$fragment_educationalAttainment");
      // A null step changes nothing. Any other value is used directly as an index into the view
      // model's lists, so each list needs an entry there or get throws. When skipStudentInfo is
      // true, the second button takes the next step's text: at step 2 it reads entry 3 of
      // nextStepTexts, so that list needs one entry past the last step shown.
      if (step != null) {
         ((TwoButtonsBinding) activity.getBinding()).titleText
                 .setText(((ActivityCollectingRequirementsInfo2.RequirementsViewModel) activity.getViewModel()).getStepTitles().get(step.intValue()));
         ((TwoButtonsBinding) activity.getBinding()).subtitleText
                 .setText(((ActivityCollectingRequirementsInfo2.RequirementsViewModel) activity.getViewModel()).stepHints.get(step.intValue()));
         ((TwoButtonsBinding) activity.getBinding()).buttonFirst
                 .setText(((ActivityCollectingRequirementsInfo2.RequirementsViewModel) activity.getViewModel()).getLastStepTexts().get(step.intValue()));
         ((TwoButtonsBinding) activity.getBinding()).buttonSecond
                 .setText(!((ActivityCollectingRequirementsInfo2.RequirementsViewModel) activity.getViewModel()).getSkipStudentInfo()
                 ? ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) activity.getViewModel()).getNextStepTexts().get(step.intValue())
                 : ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) activity.getViewModel()).getNextStepTexts().get(step.intValue() + 1));
         // Step 4 is the education step, where the header shows its left image button instead of
         // the right one and the left button; every other step shows those and clears the title.
         if (step.intValue() == 4) {
            ((TwoButtonsBinding) activity.getBinding()).header.imageButtonFirst.setVisibility(View.VISIBLE);
            ((TwoButtonsBinding) activity.getBinding()).header.imageButtonSecond.setVisibility(View.GONE);
            ((TwoButtonsBinding) activity.getBinding()).header.buttonFirst.setVisibility(View.GONE);
            ((TwoButtonsBinding) activity.getBinding()).header.titleText.setText("\u76ee\u524d\u5b66\u5386");
         } else {
            ((TwoButtonsBinding) activity.getBinding()).header.imageButtonFirst.setVisibility(View.GONE);
            ((TwoButtonsBinding) activity.getBinding()).header.imageButtonSecond.setVisibility(View.VISIBLE);
            ((TwoButtonsBinding) activity.getBinding()).header.buttonFirst.setVisibility(View.VISIBLE);
            ((TwoButtonsBinding) activity.getBinding()).header.titleText.setText("");
         }
         // Values other than 0 to 4 fall through every branch below, so they get only the text and
         // header updates above and no fragment change.
         int stepValue = step;
         // Shows the fragment of the current step and hides the others
         if (stepValue != 0) {
            // A step of 1 reaches the final else of this block, which matches the step-0 handling,
            // including the refreshOptions call.
            if (stepValue != 1) {
               if (stepValue != 2) {
                  if (stepValue != 3) {
                     if (stepValue == 4) {
                        // Step 4: the educational-attainment fragment. It lives in
                        // frameLayout_container2, while the other three share
                        // frameLayout_container, yet it is still hidden and shown together with
                        // them.
                        if (fragmentEducationalAttainment.isAdded()) {
                           FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                           FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                           // All hide and show calls for one step go into a single transaction
                           // that is committed once, so the switch between fragments happens as
                           // one change.
                           transaction.hide(fragmentCollectingInfo);
                           transaction.hide(fragmentDescription);
                           transaction.hide(fragmentStudentInfo);
                           transaction.show(fragmentEducationalAttainment);
                           transaction.commit();
                        } else {
                           FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                           FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                           transaction.hide(fragmentCollectingInfo);
                           transaction.hide(fragmentDescription);
                           transaction.hide(fragmentStudentInfo);
                           // First visit to step 4: the fragment is added and shown in the same
                           // transaction that hides the other three.
                           transaction.add(R.id.frameLayout_container2, fragmentEducationalAttainment);
                           transaction.show(fragmentEducationalAttainment);
                           transaction.commit();
                        }
                     }
                  } else if (fragmentStudentInfo.isAdded()) {
                     FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                     FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                     transaction.hide(fragmentCollectingInfo);
                     transaction.hide(fragmentDescription);
                     transaction.show(fragmentStudentInfo);
                     transaction.hide(fragmentEducationalAttainment);
                     transaction.commit();
                  } else {
                     FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                     FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                     transaction.hide(fragmentCollectingInfo);
                     transaction.hide(fragmentDescription);
                     // The add and the show go into one transaction, so the new fragment appears
                     // at the moment the others are hidden.
                     transaction.add(R.id.frameLayout_container, fragmentStudentInfo);
                     transaction.show(fragmentStudentInfo);
                     transaction.hide(fragmentEducationalAttainment);
                     transaction.commit();
                  }
               } else if (fragmentDescription.isAdded()) {
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                  transaction.hide(fragmentCollectingInfo);
                  transaction.show(fragmentDescription);
                  transaction.hide(fragmentStudentInfo);
                  transaction.hide(fragmentEducationalAttainment);
                  transaction.commit();
               } else {
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                  transaction.hide(fragmentCollectingInfo);
                  transaction.add(R.id.frameLayout_container, fragmentDescription);
                  transaction.show(fragmentDescription);
                  transaction.hide(fragmentStudentInfo);
                  transaction.hide(fragmentEducationalAttainment);
                  transaction.commit();
               }
            } else {
               // Step 1: shows the collecting-info fragment, and calls refreshOptions after either
               // branch.
               if (fragmentCollectingInfo.isAdded()) {
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                  transaction.show(fragmentCollectingInfo);
                  transaction.hide(fragmentDescription);
                  transaction.hide(fragmentStudentInfo);
                  transaction.hide(fragmentEducationalAttainment);
                  transaction.commit();
               } else {
                  // On the first visit the collecting-info fragment is only added; this branch
                  // issues no hide calls for the other three.
                  FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                  FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                  transaction.add(R.id.frameLayout_container, fragmentCollectingInfo);
                  transaction.commit();
               }
               ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) activity.getViewModel()).refreshOptions();
            }
         } else {
            // Step 0: shows the collecting-info fragment, and calls refreshOptions after either
            // branch.
            if (fragmentCollectingInfo.isAdded()) {
               FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
               FragmentTransaction transaction = supportFragmentManager.beginTransaction();
               transaction.show(fragmentCollectingInfo);
               transaction.hide(fragmentDescription);
               transaction.hide(fragmentStudentInfo);
               transaction.hide(fragmentEducationalAttainment);
               transaction.commit();
            } else {
               // On the first visit the fragment is only added to the shared container, with no
               // hide calls for the others.
               FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
               FragmentTransaction transaction = supportFragmentManager.beginTransaction();
               transaction.add(R.id.frameLayout_container, fragmentCollectingInfo);
               transaction.commit();
            }
            ((ActivityCollectingRequirementsInfo2.RequirementsViewModel) activity.getViewModel()).refreshOptions();
         }
      }
   }
}
