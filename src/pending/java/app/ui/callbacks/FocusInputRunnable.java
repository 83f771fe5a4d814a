package app.ui.callbacks;

import app.databinding.ForeignRegionsBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Moves the cursor to the end of the existing text and then focuses the input.
 */
public final class FocusInputRunnable implements Runnable {
    public final FragmentForeignRegions owner;

    public FocusInputRunnable(FragmentForeignRegions owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        FragmentForeignRegions owner = this.owner;
        int i = FragmentForeignRegions.START_MINE;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        ((ForeignRegionsBinding) owner.getBinding()).inputEditText.setSelection(((ForeignRegionsBinding) owner.getBinding()).inputEditText.getText().length());
        ((ForeignRegionsBinding) owner.getBinding()).inputEditText.requestFocus();
    }
}
