/*
 * Reads the current user's profile from SharedPreferences into a map and posts it to a
 * UserInfoSync.UserInfoCallback on NetworkHelper.mainHandler through a CallbackRunnable. The keys
 * and defaults match what UserInfoSync.parseUserInfo writes through saveUserParams, under the same
 * prefix of server address plus "User0". Entries that were never saved come back as their
 * defaults, such as "" for text and 0 or -1 for flags.
 */
package app.util

import android.content.ContextWrapper

internal class UserInfoLoader(
    private val context: ContextWrapper,
    private val callback: UserInfoSync.UserInfoCallback
) : Function0<Unit> {
    override fun invoke() {
        val map = HashMap<String, Any>()
        // If the stored address came back null, Kotlin's String?.plus would make the prefix
        // "nullUser0". The key would then never match one written under a real address.
        val prefix = (PrefsHelper.getValue(context, "SERVER_ADDRESS", "") as String?) + "User0"
        map["userId"] = PrefsHelper.getValue(context, prefix + "userId", "") ?: ""
        map["account"] = PrefsHelper.getValue(context, prefix + "account", "") ?: ""
        map["editAccount"] = PrefsHelper.getValue(context, prefix + "editAccount", 0) ?: 0
        map["avatar"] = PrefsHelper.getValue(context, prefix + "avatar", "") ?: ""
        map["nickname"] = PrefsHelper.getValue(context, prefix + "nickname", "") ?: ""
        map["mobile"] = PrefsHelper.getValue(context, prefix + "mobile", "") ?: ""
        map["email"] = PrefsHelper.getValue(context, prefix + "email", "") ?: ""
        map["wechat"] = PrefsHelper.getValue(context, prefix + "wechat", "") ?: ""
        map["password"] = PrefsHelper.getValue(context, prefix + "password", 0) ?: 0
        map["identity"] = PrefsHelper.getValue(context, prefix + "identity", -1) ?: -1
        map["service"] = PrefsHelper.getValue(context, prefix + "service", 0) ?: 0
        map["teamId"] = PrefsHelper.getValue(context, prefix + "teamId", "") ?: ""
        map["masterUserId"] = PrefsHelper.getValue(context, prefix + "masterUserId", "") ?: ""
        map["masterLoginID"] = PrefsHelper.getValue(context, prefix + "masterLoginID", "") ?: ""
        map["askPush"] = PrefsHelper.getValue(context, prefix + "askPush", 0) ?: 0
        map["invitePush"] = PrefsHelper.getValue(context, prefix + "invitePush", 0) ?: 0
        map["systemPush"] = PrefsHelper.getValue(context, prefix + "systemPush", 0) ?: 0
        map["startConsultSms"] = PrefsHelper.getValue(context, prefix + "startConsultSms", 0) ?: 0
        // The lookup default here is -1, as in parseUserInfo. The 0 after ?: is used only if
        // getValue itself returns null.
        map["acceptConsultSms"] = PrefsHelper.getValue(context, prefix + "acceptConsultSms", -1) ?: 0
        map["receiveConsultSms"] = PrefsHelper.getValue(context, prefix + "receiveConsultSms", -1) ?: 0
        map["askUndisposedSms"] = PrefsHelper.getValue(context, prefix + "askUndisposedSms", -1) ?: 0
        map["friendConfirm"] = PrefsHelper.getValue(context, prefix + "friendConfirm", 0) ?: 0
        map["backerAuth"] = PrefsHelper.getValue(context, prefix + "backerAuth", 0) ?: 0
        map["chatToolbar"] = PrefsHelper.getValue(context, prefix + "chatToolbar", 0) ?: 0
        map["mobileTip"] = PrefsHelper.getValue(context, prefix + "mobileTip", "") ?: ""
        map["isVisitor"] = PrefsHelper.getValue(context, prefix + "isVisitor", 0) ?: 0
        map["holidaySet"] = PrefsHelper.getValue(context, prefix + "holidaySet", -1) ?: -1
        // The map is built on the calling thread, and only the callback runs on the main handler.
        NetworkHelper.mainHandler.post(CallbackRunnable(callback, map))
    }
}
