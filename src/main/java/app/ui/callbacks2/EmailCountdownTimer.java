/*
 * Drives the email verification-code button: each tick shows the seconds left, and finishing
 * restores the fixed label and re-enables the button through the owner view model's LiveData.
 */
package app.ui.callbacks2;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.android.activity.ActivityBindingEmail;

import app.text.TextHelper;

public class EmailCountdownTimer extends CountDownTimer {
    public final ActivityBindingEmail.EmailInputViewModel owner;
    public EmailCountdownTimer(ActivityBindingEmail.EmailInputViewModel owner, long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
        this.owner = owner;
    }
    @Override
    public void onFinish() {
        cancel();
        owner.codeButtonText.postValue("获取验证码");
        MutableLiveData<Boolean> buttonEnabled = owner.buttonEnabled;
        Boolean enabled = true;
        buttonEnabled.postValue(enabled);
    }
    @Override
    public void onTick(long j) {
        // Remaining milliseconds are truncated to whole seconds, so 59800 ms shows as "  59s  ".
        // postValue delivers the text on the main thread even if the tick arrives elsewhere.
        owner.codeButtonText.postValue(TextHelper.newBuilderOf("  ").append(j / 1000).append("s  ").toString());
    }
}
