package app.util

import com.welvefen.ddstudy.AppContext

/**
 * 当前登录账号
 *
 */
object AccountInfo {
    @JvmField
    var enabled = true
    /** Whether the login screen still has to ask for an app update in this run. */
    var checkUpgrade = true
    /** The app's file cache folder (external cache + /nim/file), set by the splash. */
    @JvmField
    var fileCacheDir = ""

    @JvmField
    val users = ArrayList<UserEntry>()
    class UserEntry(@JvmField val userId: String, @JvmField val avatar: String, @JvmField val userName: String, @JvmField val shortName: String)

    object Defaults {
        @JvmField
        var defaultLoginId = ""
        var defaultUserId = ""
        var defaultCloudId = ""
    }

    /**
     * Empty whenever the user id is blank, so a prefix alone never forms an id; otherwise the
     * prefix is joined to the user id, e.g. "p_" + "42" gives "p_42".
     */
    @JvmStatic
    fun getCloudId(): String = if (getUserId().isBlank()) "" else getCloudIdPrefix() + getUserId()

    /**
     * Read fresh from preferences on every call, so a change in storage shows up without
     * touching this object.
     */
    @JvmStatic
    fun getLoginId(): String {
        val context = AppContext.getInstance()
        return PrefsHelper.getValue(context, "login_id", "") ?: ""
    }

    @JvmStatic
    fun getUserId(): String {
        val context = AppContext.getInstance()
        return UserInfoSync.getUserValue(context, "userId", "") ?: ""
    }

    @JvmStatic
    fun getCloudIdPrefix(): String {
        val context = AppContext.getInstance()
        return UserInfoSync.getMsgValue(context, "cloudIdPre", "") ?: ""
    }

    private var root = ""
    val cloudRoot: String
        get() = root

    fun setCloudRoot(root: String) {
        this.root = root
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
