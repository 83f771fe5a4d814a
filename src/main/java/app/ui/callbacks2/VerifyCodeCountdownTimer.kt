package app.ui.callbacks2

import android.os.CountDownTimer
import com.welvefen.ddstudy.android.activity.ActivityRegister

/**
 * A countdown timer for the verification code button.
 *
 * This timer updates the button's text every second.
 * Once the countdown finishes, it resets the state in the provided view model,
 * allowing the user to request a new code.
 *
 * @property owner The `ActivityRegister.RegisterViewModel` to update.
 * @param millis The total duration of the countdown in milliseconds.
 */
class VerifyCodeCountdownTimer(
    private val owner: ActivityRegister.RegisterViewModel,
    millis: Long
) : CountDownTimer(millis, 1000) {
    override fun onFinish() {
        // Sets countdown state and LiveData values directly, so the timer must be started on the
        // main thread.
        cancel()
        owner.isCountingDown = false
        owner.subtitleText.value = "获取验证码"
        owner.codeButtonEnabled.value = true
    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division truncates, so 59 900 ms shows "59s"; the final tick may display "0s" or
        // skip straight to finish.
        owner.subtitleText.value = StringBuilder("")
            .append(millisUntilFinished / 1000)
            .append('s')
            .toString()
    }
}
