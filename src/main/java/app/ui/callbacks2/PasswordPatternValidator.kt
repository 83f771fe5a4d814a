/*
 * Checks a password against the account's password rules in order. It stops at the first rule
 * whose "value" regex does not match the whole input, shows that rule's "text" (or a default) as a
 * toast, and returns false.
 */
package app.ui.callbacks2

import app.util.AccountInfo
import com.welvefen.ddstudy.android.activity.ActivityChangePassword
import java.util.regex.Pattern

class PasswordPatternValidator (private val input: CharSequence,
                                             private val activity: ActivityChangePassword.ChangePasswordViewModel): Function0 <Boolean> {
        override fun invoke(): Boolean {
            for (rule in AccountInfo.passwordRules) {
                // Rules without a pattern are skipped. With no rules at all, the password passes.
                val pattern = rule["value"] ?: continue
                if (!Pattern.compile(pattern).matcher(input).matches()) {
                    activity.showShortToast(rule["text"] ?: "密码格式不符")
                    return false
                }
            }
            return true
        }
    }
