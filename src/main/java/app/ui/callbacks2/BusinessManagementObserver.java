/*
 * Shows the indicator once the watched flag becomes true. It first shifts the indicator
 * horizontally to a sixth of the screen width, less a 15 dp margin. False or null values leave the
 * indicator as it is.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import app.databinding.BusinessManagementBindingBase;
import app.permission.ui.DimensionHolder;

import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

public final class BusinessManagementObserver implements Observer {
   public final ActivityBusinessManagement activity;


   @Override
   public final void onChanged(Object value) {
      ActivityBusinessManagement activity = this.activity;
      Boolean visible = (Boolean) value;
      int initialTag = ActivityBusinessManagement.initialTag;
      Intrinsics.checkNotNullParameter(activity, "this$0");
      // areEqual against TRUE treats null the same as false, so no unboxing can throw.
      if (Intrinsics.areEqual(visible, Boolean.TRUE)) {
         View indicator = activity.getBinding().indicator;
         // Sixth of the screen width, minus a 15 dp margin. For example, 1080 / 6 = 180
         // minus 45 px at density 3.0 gives 135.
         float offset = app.util.ScreenUtils.getScreenWidth(activity.getApplicationContext()) / (float) 6;
         int initValue = DimensionHolder.initValue;
         Resources resources = activity.getResources();
         Intrinsics.checkNotNullExpressionValue(resources, "resources");
         Intrinsics.checkNotNullParameter(resources, "resources");
         float marginDp = (float) 15;
         // applyDimension with unit 1 converts dp to pixels using the display density. The result
         // is truncated to an int before it is subtracted from the float offset.
         indicator.setTranslationX(offset - (int) TypedValue.applyDimension(1, marginDp, resources.getDisplayMetrics()));
         // Visibility is switched on only after the translation is set, in the same call, so both
         // changes apply together.
         activity.getBinding().indicator.setVisibility(View.VISIBLE);
      }

   }

   public BusinessManagementObserver(ActivityBusinessManagement activity) {
      this.activity = activity;
   }
}
