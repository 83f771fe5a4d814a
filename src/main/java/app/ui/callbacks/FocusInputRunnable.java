/*
 * Puts the cursor at the end of the form's first input and then gives the input focus. For
 * example, the text "abc" gets the cursor at index 3.
 */
package app.ui.callbacks;

import app.databinding.AddressFormBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class FocusInputRunnable implements Runnable {
    public final FragmentForeignRegions owner;

    public FocusInputRunnable(FragmentForeignRegions owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FragmentForeignRegions owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ((AddressFormBindingBase) owner.getBinding()).fieldOneInput.setSelection(((AddressFormBindingBase) owner.getBinding()).fieldOneInput.getText().length());
        ((AddressFormBindingBase) owner.getBinding()).fieldOneInput.requestFocus();
    }
}
