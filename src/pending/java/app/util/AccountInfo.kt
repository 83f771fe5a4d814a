package app.util

import com.welvefen.ddstudy.AppContext

/**
 * 当前登录账号
 *
 */
object AccountInfo {
    var enabled = true
    private var loginId = ""

    val users = ArrayList<UserEntry>()
    class UserEntry(val userID: String, avatar: String, val name: String, shortName: String)

    object Defaults {
        var defaultLoginId = ""
        var defaultUserId = ""
        var defaultCloudId = ""
    }

    /**
     * Empty whenever userId0 is blank, so a prefix alone never forms an id; otherwise the prefix
     * is joined to the user id, e.g. "p_" + "42" gives "p_42".
     */
    val cloudId: String
        get() = if (userId0.isBlank()) "" else cloudIdPrefix0 + userId0

    private var cloudIdPrefix = ""
    private var userId = ""
    /**
     * Read fresh from preferences on every access, so a change in storage shows up without
     * touching this object.
     */
    val loginId0: String
        get() {
            val context = AppContext.getInstance()
            return PrefsHelper.getValue(context, "login_id", "") ?: ""
        }

    val userId0: String
        get() {
            val context = AppContext.getInstance()
            return UserInfoSync.getUserValue(context, "userId", "") ?: ""
        }

    val cloudIdPrefix0: String
        get() {
            val context = AppContext.getInstance()
            return UserInfoSync.getMsgValue(context, "cloudIdPre", "") ?: ""
        }

    private var cloudRoot = ""
    val cloudRoot0: String
        get() = cloudRoot

    fun setCloudRoot(root: String) {
        cloudRoot = root
    }

    val passwordRules = ArrayList<Map<String, String>>()

    init {
        passwordRules.clear()

        var rule = HashMap<String, String>()
        // Each rule is a regex paired with a message; a valid password must match every rule, so
        // the order here only decides which message shows first.
        rule["value"] = "^.{6,}\$"
        rule["text"] = "密码不能少于6位"
        passwordRules.add(rule)

        rule = HashMap()
        rule["value"] = "^.{0,16}\$"
        rule["text"] = "密码不能多于16位"
        passwordRules.add(rule)

        rule = HashMap()
        // Only letters, digits and these symbols are allowed; because of the * an empty string
        // still matches, and the six-character rule rejects it instead.
        rule["value"] = "^[\\@A-Za-z0-9\\!\\#\\\$\\%\\^\\&\\*\\.\\~]*\$"
        rule["text"] = "密码含有非法字符"
        passwordRules.add(rule)

        rule = HashMap()
        // The negative lookahead rejects strings of zero to eight digits only, so "12345678" fails
        // while "123456789" or "1234567a" pass.
        rule["value"] = "^(?!\\d{0,8}\$).*\$"
        rule["text"] = "密码不能为9位以下的纯数字"
        passwordRules.add(rule)
    }
}
