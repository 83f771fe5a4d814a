/*
 * Shows the QR business card screen: it builds a CardViewModel from the launching intent, binds
 * the toolbar to that model's shareCard and sets url type 1 before any load.
 */
package com.welvefen.ddstudy.android.activity;

import app.databinding.UserInfoBindingBase;
import app.forward.CardViewModel;
import app.ui.base.BaseActivity;
import app.ui.base.ImmersiveActivity;

import com.welvefen.ddstudy.R;

public class ActivityQrcode extends ImmersiveActivity {

    @Override
    public String getName() {
        return "二维码名片";
    }

    @Override
    public Object getTag() {
        // Returns the class hash as an int, not as a string.
        return ActivityQrcode.class.hashCode();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode;
    }

    /**
     * The url type is set here, after binding, so any later load uses type 1.
     */
    @Override
    public void initUI() {
        ((UserInfoBindingBase) binding).toolbar.setViewModel(((CardViewModel) getViewModel()).shareCard);
        ((UserInfoBindingBase) binding).toolbar.setLifecycleOwner(this);
        ((CardViewModel) getViewModel()).setUrlType(1);
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        return new CardViewModel(getApplication(), getIntent());
    }


}
