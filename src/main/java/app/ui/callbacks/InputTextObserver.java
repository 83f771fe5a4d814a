/*
 * Keeps the form's submit button enabled only while the observed text has a non-whitespace
 * character. Null, empty and whitespace-only text such as "  " all disable it.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import app.databinding.AddressFormBindingBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class InputTextObserver implements Observer {
    public final FragmentForeignRegions owner;

    public InputTextObserver(FragmentForeignRegions owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        FragmentForeignRegions owner = this.owner;
        CharSequence charSequence = (CharSequence) obj;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ((AddressFormBindingBase) owner.getBinding()).submitButton.setEnabled(!(charSequence == null || StringsKt.isBlank(charSequence)));
    }
}
