/*
 * Drives the phone verification-code countdown: each tick shows the whole seconds left in the
 * owner's title, and finishing restores the fixed label and sets countdownEnabled to true.
 */
package app.ui.callbacks2;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.android.activity.ActivityBindingPhone;

import app.text.TextHelper;

public class PhoneCountdownTimer extends CountDownTimer {
    public final ActivityBindingPhone.VerifyCodeModel owner;
    public PhoneCountdownTimer(ActivityBindingPhone.VerifyCodeModel verifyCodeModel, long j, long j2) {super(j, j2);
        this.owner =verifyCodeModel;
    }
    @Override
    public void onFinish() {
        cancel();
        owner.title.postValue("获取验证码");
        MutableLiveData countdownEnabled = owner.countdownEnabled;
        Boolean enabled = true;
        countdownEnabled.postValue(enabled);
    }
    @Override
    public void onTick(long j) {
        // j / 1000 truncates, so 4999 ms remaining shows as "  4s  ".
        owner.title.postValue(TextHelper.newBuilderOf("  ").append(j / 1000).append("s  ").toString());
    }
}
