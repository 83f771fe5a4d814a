/*
 * Adds swipe-to-exit to BaseActivity. The SwipeBackHelper and its layout are created in
 * onPreCreate, before the content view is set. The layout is attached to the activity in
 * onPostCreate, once the content exists.
 */
package app.base.activity;

import android.os.Bundle;
import android.view.View;

import app.base.swipeback.SwipeBackHelper;

/**
 * {@link SwipeBackActivity} allows user to swipe right to exit activity.
 */

public abstract class SwipeBackActivity extends BaseActivity {

    public SwipeBackHelper swipeBackHelper;

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        // Ids not found in the window fall back to the helper's swipe layout; the result is null
        // if neither has the id or the helper is not set up.
        T v = super.findViewById(id);
        if (v == null) {
            if(swipeBackHelper != null && swipeBackHelper.swipeLayout != null) {
                v = (T)swipeBackHelper.swipeLayout.findViewById(id);
            }
        }
        return v;
    }

    @Override
    public void onPreCreate(Bundle savedInstanceState) {
        swipeBackHelper = new SwipeBackHelper(this);
        swipeBackHelper.setupSwipeBack();
        swipeBackHelper.swipeLayout.setEdgeTrackingEnabled(1);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.swipeLayout.attachToActivity(swipeBackHelper.activity);
    }
}
