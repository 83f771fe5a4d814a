/*
 * Gives TabActivity screens a base whose subclasses register tabs in initTabs through addTab2.
 * That call binds a clickable view to an Intent and adds a TabHost tab keyed by the view's id.
 * While tabSwitching is set, from an activity launch or a pause until the next resume, every touch
 * is dropped. CallScreen methods forward to CallScreenHelpers.
 */
package app.base.tab;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import app.call.screen.CallScreen;
import app.call.screen.CallScreenHelpers;

import java.util.HashMap;

public abstract class TabBaseActivity extends TabActivity implements View.OnClickListener, CallScreen {

    /**
     * Keyed by the tab view's id as a string; a second tab with the same id replaces its map
     * entry, while TabHost still receives another tab.
     */
    public HashMap<String, TabItem<Intent>> tabs = new HashMap<String, TabItem<Intent>>();
    public TabItem<Intent> currentTab;
    public boolean tabSwitching = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        initTabs();
    }

    public abstract void initTabs();

    public void addTab2(int resourceId, Class<?> target) {
        // The view must exist in the current layout, since TabItem sets a click listener on it; a
        // missing id throws a NullPointerException.
        TabItem<Intent> item = new TabItem<Intent>(findViewById(resourceId),
                this,
                new Intent(getApplicationContext(), target));
        tabs.put(item.getTabTag(), item);

        // One tag serves as both the tab spec tag and the indicator label.
        getTabHost().addTab(getTabHost().newTabSpec(item.getTabTag())
                .setContent(item.payload)
                .setIndicator(item.getTabTag()));
    }

    public void back(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden at once, only when focus and a window token exist; otherwise
        // finish proceeds directly.
        if (imm.isActive()
                && getCurrentFocus() != null
                && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        tabSwitching = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        tabSwitching = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Unlike BaseActivity, all touch events are dropped, not only touch-downs.
        if (tabSwitching) return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
        tabSwitching = true;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // The flag is set before the launch so touches are blocked during it; if the launch
        // throws, it is cleared and the exception rethrown so the screen does not stay
        // unresponsive.
        tabSwitching = true;
        try {
            super.startActivityForResult(intent, requestCode, options);
        } catch (RuntimeException e) {
            tabSwitching = false;
            throw e;
        }
    }

    @Override
    public void update(Object... args) {
        CallScreenHelpers.update(this, args);
    }

    @Override
    public void leaveApp() {
        CallScreenHelpers.leaveApp(this);
    }

    @Override
    public void backToApp() {
        CallScreenHelpers.backToApp(this);
    }

    @Override
    public boolean isFinishedByItself() {
        return CallScreenHelpers.isFinishedByItself(this);
    }

    @Override
    public Object getTag() {
        return CallScreenHelpers.identityHash(this);
    }
}
