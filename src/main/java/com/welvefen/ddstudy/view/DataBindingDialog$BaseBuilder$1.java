/*
 * Lifecycle observer that cancels the given dialog when its lifecycle owner is destroyed, so the
 * dialog does not outlive the screen that showed it; every other lifecycle event is ignored.
 */
package com.welvefen.ddstudy.view;

import app.dialog2.BaseDialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public class DataBindingDialog$BaseBuilder$1 implements DefaultLifecycleObserver {
    public final BaseDialog dialog;
    public DataBindingDialog$BaseBuilder$1(BaseDialog.DialogBuilder dialogTag, BaseDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.dialog.cancel();
    }

    @Override
    public void onResume(LifecycleOwner owner) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
    }

    @Override
    public void onPause(LifecycleOwner owner) {
    }

    @Override
    public void onStop(LifecycleOwner owner) {
    }

    @Override
    public void onStart(LifecycleOwner owner) {
    }
}
