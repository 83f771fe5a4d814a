package com.welvefen.ddstudy.view;

import app.dialog2.BaseDialog;

import support.lifecycle.LifecycleCallbacks;
import support.lifecycle.LifecycleHelper;
import support.lifecycle.LifecycleHost;

public class DataBindingDialog$BaseBuilder$1 implements LifecycleCallbacks {
    public final BaseDialog dialog;
    public DataBindingDialog$BaseBuilder$1(BaseDialog.DialogBuilder dialogTag, BaseDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onDestroy(LifecycleHost owner) {
        this.dialog.cancel();
    }

    @Override
    public void onResume(LifecycleHost owner) {
        LifecycleHelper.onResume(this, owner);
    }

    @Override
    public void onCreate(LifecycleHost owner) {
        LifecycleHelper.onCreate(this, owner);
    }

    @Override
    public void onPause(LifecycleHost owner) {
        LifecycleHelper.onPause(this, owner);
    }

    @Override
    public void onStop(LifecycleHost owner) {
        LifecycleHelper.onStop(this, owner);
    }

    @Override
    public void onStart(LifecycleHost owner) {
        LifecycleHelper.onStart(this, owner);
    }
}
