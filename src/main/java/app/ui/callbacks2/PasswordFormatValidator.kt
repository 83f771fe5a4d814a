/*
 * Checks a password against the AccountInfo.passwordRules entries in list order.
 */
package app.ui.callbacks2

import app.util.AccountInfo
import com.welvefen.ddstudy.android.activity.ActivitySetNewPassword
import java.util.regex.Pattern

class PasswordFormatValidator(private val input: String, private val host: ActivitySetNewPassword.SetNewPasswordViewModel) : () -> Boolean {
    // 返回password是否满足格式要求
    override fun invoke(): Boolean {
        val size: Int = AccountInfo.passwordRules.size
        if (size > 0) {
            for (i in 0 until size) {
                val rules: Map<String, String> = AccountInfo.passwordRules[i]
                val pattern = rules["value"] ?: ""
                // The first pattern the whole input fails to match sets tipMessage to that rule's
                // text, or a default, and returns false. With no rules, any input passes.
                if (!Pattern.compile(pattern).matcher(input).matches()) {
                    host.tipMessage.value = rules["text"] ?: "密码格式不符"
                    return false
                }
            }
        }
        return true
    }
}
