/*
 * Holds the state of one dialog as LiveData fields that an observer can apply: window size,
 * gravity, offset, alpha, layout and background resources, visibility, cancel rules and keyboard.
 * Subclasses supply the click handler and the default layout. A plain isShown flag records whether
 * the dialog is on screen, set through onShow, onDismiss and setShown.
 */
package app.dialog;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;

import app.ui.base.WeakViewHolder;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import java.lang.ref.SoftReference;

public abstract class DialogViewModel2 extends AndroidViewModel {

    /**
     * Width, height, offsets, resources, showDialog and showKeyboard have no value (null) until
     * something sets them; StudentInfoDialogViewModel, for example, sets width to -1.
     */
    public final MutableLiveData<Integer> width = new MutableLiveData<>();
    public final MutableLiveData<Integer> height = new MutableLiveData<>();
    public final MutableLiveData<Integer> gravity = new MutableLiveData<>();
    public final MutableLiveData<Integer> x = new MutableLiveData<>(), y = new MutableLiveData<>();
    public final MutableLiveData<Float> alpha = new MutableLiveData<>();

    public final MutableLiveData<Integer> layoutRes = new MutableLiveData<>();
    public final MutableLiveData<Integer> backgroundRes = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showDialog = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cancelable = new MutableLiveData<>();
    public final MutableLiveData<Boolean> canceledOnTouchOutside = new MutableLiveData<>();
    public final MutableLiveData<Boolean> showKeyboard = new MutableLiveData<>();

    public abstract void onClick(WeakViewHolder view);

    private boolean isShown;
    public boolean isShown() {
        return isShown;
    }
    public void onShow() {
        isShown = true;
    }
    public void onDismiss() {
        isShown = false;
    }
    public void setShown(boolean shown) {
        isShown = shown;
    }

    public final Resources resources;

    /**
     * Only the application context is kept, behind a SoftReference, so getContext may return null
     * once that reference has been cleared.
     */
    private SoftReference<Context> context;

    public DialogViewModel2(Application application) {
        super(application);
        this.context = new SoftReference<>(application.getApplicationContext());
        resources = application.getResources();
        // Defaults: centred, fully opaque, cancelable and cancelled on an outside touch.
        gravity.setValue(Gravity.CENTER);
        alpha.setValue(1f);
        cancelable.setValue(true);
        canceledOnTouchOutside.setValue(true);
    }

    public abstract int getDefaultLayoutRes();

    public Context getContext() {
        return context.get();
    }
}
