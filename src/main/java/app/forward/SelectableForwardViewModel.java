/*
 * Base for forward-target pickers built on an intent-backed view model: subclasses handle clicks
 * and select or deselect ids.
 */
package app.forward;

import android.app.Application;
import android.content.Intent;

import app.ui.base.BaseActivity;

public abstract class SelectableForwardViewModel extends BaseActivity.IntentViewModel {

    public SelectableForwardViewModel(Application application, Intent intent) {
        super(application, intent);
    }

    public abstract void onClick(int viewId);

    /**
     * The default places no limit; ForwardMessageViewModel overrides it with a count cap.
     */
    public boolean canSelectMore() {
        return true;
    }

    public abstract void select(String id);
    public abstract void deselect(String id);
}
