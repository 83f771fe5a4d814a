/*
 * Positions and toggles the conditions dialog on the business page. On a true value it finds the
 * conditions text view inside the first item of the business list on the pager's current page. It
 * then measures where that view ends on screen and writes the dialog's top offset into the dialog
 * view model's y before forwarding the value to showDialog. If any step of that lookup yields
 * null, it returns without forwarding, so the dialog stays as it was.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityBusinessManagement;

import app.databinding.BusinessManagementBindingBase;
import app.databinding.RecyclerViewDisabledBinding;
import app.permission.ui.DimensionHolder;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ConditionsDialogObserver implements Observer {
    public final ActivityBusinessManagement activity;

    public ConditionsDialogObserver(ActivityBusinessManagement activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        ActivityBusinessManagement activityBusinessManagement = this.activity;
        Boolean bool = (Boolean) obj;
        int initialTag = ActivityBusinessManagement.initialTag;
        Intrinsics.checkNotNullParameter(activityBusinessManagement, "this$0");
        if (Intrinsics.areEqual((Object) bool, (Object) Boolean.TRUE)) {
            Object value = activityBusinessManagement.getConditionsDialogBinding();
            Intrinsics.checkNotNullExpressionValue(value, "<get-conditionsDialogBinding>(...)");
            RecyclerViewDisabledBinding recyclerViewDisabledBinding = (RecyclerViewDisabledBinding) value;
            View view = null;
            // The view holder for the pager's current page is null when that page is not laid out,
            // and that ends the lookup.
            RecyclerView.ViewHolder viewHolderForLayoutPosition = activityBusinessManagement.getBinding().businessPager.findViewHolderForLayoutPosition(activityBusinessManagement.getBinding().businessPager.getCurrentPosition());
            View pageView = viewHolderForLayoutPosition == null ? null : viewHolderForLayoutPosition.itemView;
            RecyclerView.ViewHolder businessViewHolder = null;
            if (pageView != null) {
                RecyclerView recyclerView = (RecyclerView) pageView.findViewById(R.id.recyclerView_business);
                // Only layout position 0 of the inner list is searched, so the conditions view
                // must be in its first visible item.
                businessViewHolder = recyclerView == null ? null : recyclerView.findViewHolderForLayoutPosition(0);
            }
            if (businessViewHolder != null) {
                View itemView = businessViewHolder.itemView;
                if (itemView != null) {
                    view = itemView.findViewById(R.id.textView_conditions);
                }
            }
            if (view == null) {
                // Returning here also skips the showDialog update at the end, so a true value with
                // no conditions view on screen changes nothing.
                return;
            }
            int[] location = new int[2];
            // getLocationOnScreen fills index 0 with x and index 1 with y, both in screen pixels.
            view.getLocationOnScreen(location);
            androidx.lifecycle.MutableLiveData<Integer> topLiveData = activityBusinessManagement.getViewModel().getConditionsDialogViewModel().y;
            int top = location[1];
            // Worked case: a top of 400px and a measured height of 60px give a bottom of 460px. At
            // density 2.0 the 9dp shift is 18px, and with a 50px status bar y becomes 460 - 18 -
            // 50 = 392.
            int bottom = view.getMeasuredHeight() + top;
            int initValue = DimensionHolder.initValue;
            Resources resources = activityBusinessManagement.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Intrinsics.checkNotNullParameter(resources, "resources");
            // dialog top: below the conditions view, 9dp up, minus the status bar height
            topLiveData.setValue(Integer.valueOf((bottom - ((int) TypedValue.applyDimension(1, 9.0f, resources.getDisplayMetrics()))) - app.util.ScreenUtils.getStatusBarHeight(activityBusinessManagement.getApplicationContext())));
        }
        // False and null skip the positioning and go straight to showDialog.
        activityBusinessManagement.getViewModel().getConditionsDialogViewModel().showDialog.setValue(bool);
    }
}
