/*
 * Builds dialogs whose window is driven by a view model's LiveData. A DialogBuilder subclass
 * creates the dialog in createDialog. build() then sets the window animation and inflates the view
 * model's layout with data binding. It registers show and dismiss listeners and one observer per
 * LiveData, so later values for size, position, alpha, background, visibility, cancel rules,
 * layout and keyboard reach the window. The observers are bound to the activity lifecycle, so they
 * receive values only while it is active.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.DialogViewModel2;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.DataBindingDialog$BaseBuilder$1;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

public class BaseDialog extends Dialog {
    /**
     * Binding of the most recently inflated layout; inflateLayout replaces it on every call,
     * including calls from LayoutObserver when the layout resource changes.
     */
    public ViewDataBinding binding;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public static abstract class DialogBuilder<VM extends DialogViewModel2, D extends BaseDialog> {
        public VM viewModel;
        public FragmentActivity activity;

        public abstract D createDialog(FragmentActivity activity);

        public DialogBuilder(VM vm, FragmentActivity activity) {
            this.viewModel = vm;
            this.activity = activity;
        }

        public int getLayoutRes(VM vm) {
            return vm.getDefaultLayoutRes();
        }

        public int getAnimationRes() {
            return R.style.DialogAnimation1;
        }

        /**
         * Wraps the inflated layout in a new FrameLayout and binds the view model with the
         * activity as lifecycle owner, so LiveData used in layout expressions updates. It then
         * sets the frame as content, so a repeat call replaces the whole content view and the
         * stored binding.
         */
        public void inflateLayout(BaseDialog dialog, int layoutRes) {
            FrameLayout frameLayout = new FrameLayout(this.activity);
            ViewDataBinding binding = DataBindingUtil.inflate(dialog.getLayoutInflater(), layoutRes, frameLayout, true);
            binding.setLifecycleOwner(this.activity);
            binding.setVariable(2, this.viewModel);
            dialog.setContentView(frameLayout);
            dialog.binding = binding;
        }

        public D build() {
            D dialog;
            VM vm = this.viewModel;
            FragmentActivity activity = this.activity;
            dialog = createDialog(activity);
            Window window = dialog.getWindow();
            // Everything below depends on the window; with no window the dialog is returned with
            // no animation, no content and no observers.
            if (window != null) {
                View decorView = window.getDecorView();
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.windowAnimations = getAnimationRes();
                window.setAttributes(attributes);
                // The layout is inflated before the observers are attached; the layout observer
                // may inflate again if the layout LiveData already holds a value when it is
                // registered.
                inflateLayout(dialog, getLayoutRes(vm));
                activity.getLifecycle().addObserver(new DataBindingDialog$BaseBuilder$1(this, dialog));
                dialog.setOnShowListener(new ShowListener(vm));
                dialog.setOnDismissListener(new DismissListener(vm));
                vm.width.observe(activity, new WindowWidthObserver(window, dialog));
                vm.height.observe(activity, new WindowHeightObserver(window, dialog));
                vm.gravity.observe(activity, new WindowGravityObserver(window, dialog));
                vm.x.observe(activity, new WindowXObserver(window, dialog));
                vm.y.observe(activity, new WindowYObserver(window, dialog));
                vm.alpha.observe(activity, new WindowAlphaObserver(window, dialog));
                vm.backgroundRes.observe(activity, new BackgroundResObserver(window));
                vm.showDialog.observe(activity, new ShowDialogObserver(dialog));
                vm.cancelable.observe(activity, new CancelableObserver(dialog));
                vm.canceledOnTouchOutside.observe(activity, new CanceledOnTouchOutsideObserver(dialog));
                vm.layoutRes.observe(activity, new LayoutObserver(this, dialog));
                vm.showKeyboard.observe(activity, new ShowKeyboardObserver(dialog));
            }

            return dialog;
        }

        /**
         * Calls build() each time, so every call creates a new dialog with its own listeners and
         * observers; it returns that dialog's binding, cast to the type the caller assigns it to.
         */
        public <VDB extends ViewDataBinding> VDB getBinding() {
            D dialog = build();
            return (VDB) dialog.binding;
        }
    }

    public static class DefaultBuilder<VM extends DialogViewModel2> extends DialogBuilder<VM, BaseDialog> {
        public DefaultBuilder(VM vm, FragmentActivity activity) {
            super(vm, activity);
        }

        public int getStyleRes() {
            return R.style.MyDialogStyle;
        }

        @Override // app.dialog2.BaseDialog.DialogBuilder
        public BaseDialog createDialog(FragmentActivity activity) {
            return new BaseDialog(activity, getStyleRes());
        }
    }
}
