/*
 * Copies server login data into SharedPreferences and in-memory caches, and reads it back. Every
 * key starts with the stored SERVER_ADDRESS value plus "Msg0" or "User0", so each server address
 * keeps its own set. parseMsgResponse handles a response: it fills AccountInfo and
 * ContactsInfoCache, stores message settings through saveMsgParams, then runs parseUserInfo and
 * saveAboutUs. loadMsgConfig rebuilds AccountInfo from the stored message keys. saveUserInfo and
 * loadUserInfo keep per-contact data in the separate "UserInfo" preferences file.
 */
package app.util

import android.content.ContextWrapper
import app.contacts.util.ContactHelper2
import com.welvefen.nim.cache.ContactInfo
import com.welvefen.nim.cache.ContactsInfoCache
import com.welvefen.nim.session.SessionHelper
import org.json.JSONObject

object UserInfoSync {

    /**
     * Reads a single value stored by saveMsgParams, with the same server and "Msg0" prefix.
     */
    @JvmStatic
    fun <T> getMsgValue(context: ContextWrapper, key: String, defaultValue: T): T {
        val topic = PrefsHelper.getValue(context, "SERVER_ADDRESS", "") as String?
        return PrefsHelper.getValue(context, topic + "Msg0" + key, defaultValue)
    }

    /**
     * Reads a single value stored by saveUserParams, with the same server and "User0" prefix.
     */
    @JvmStatic
    fun <T> getUserValue(context: ContextWrapper, key: String, defaultValue: T): T {
        val topic = PrefsHelper.getValue(context, "SERVER_ADDRESS", "") as String?
        return PrefsHelper.getValue(context, topic + "User0" + key, defaultValue)
    }

    /**
     * Returns the contact data that saveUserInfo wrote for userId in the "UserInfo" file.
     */
    @JvmStatic
    fun loadUserInfo(context: ContextWrapper, userId: String): Map<String, *>? {
        val result = HashMap<String, Any>()
        val topic = PrefsHelper.getValue(context, "SERVER_ADDRESS", "") as String?
        val prefix = topic + "User0" + userId
        val nickname = PrefsHelper.getValueFrom(context, "UserInfo", prefix + "nickname", "") ?: ""
        // An empty nickname counts as no saved entry, so null is returned even if avatar, company
        // or note exist.
        if (nickname.isEmpty()) return null
        result["nickname"] = nickname
        result["avatar"] = PrefsHelper.getValueFrom(context, "UserInfo", prefix + "avatar", "") ?: ""
        result["company"] = PrefsHelper.getValueFrom(context, "UserInfo", prefix + "company", "") ?: ""
        result["note"] = PrefsHelper.getValueFrom(context, "UserInfo", prefix + "note", "") ?: ""
        return result
    }

    /**
     * Rebuilds AccountInfo.users from the slots written by parseMsgResponse. It reads slots from 0
     * upward and stops at the first slot whose id is empty.
     */
    @JvmStatic
    fun loadMsgConfig(context: ContextWrapper) {
        val topic = PrefsHelper.getValue(context, "SERVER_ADDRESS", "") as String?
        val prefix = topic + "Msg0"
        AccountInfo.users.clear()
        var index = 0
        while (true) {
            // Index i is the slot number, so the keys have the form "notificationAccount0.id",
            // "notificationAccount1.id" and so on.
            val i = index++
            val userId = PrefsHelper.getValue(context, prefix + "notificationAccount" + i + ".id", "") ?: ""
            if (userId.isEmpty()) break
            val avatar = PrefsHelper.getValue(context, prefix + "notificationAccount" + i + ".avatar", "") ?: ""
            val name = PrefsHelper.getValue(context, prefix + "notificationAccount" + i + ".name", "") ?: ""
            val shortName = PrefsHelper.getValue(context, prefix + "notificationAccount" + i + ".shortName", "") ?: ""
            val entry = AccountInfo.UserEntry(userId, avatar, name, shortName)
            AccountInfo.users.add(entry)
            val contactId = MessageSummaryHelper.stripAccountPrefix(entry.userId)
            ContactHelper2.addContact(contactId, entry.userName, "")
        }

        // The three customerService keys are what parseMsgResponse wrote. The avatar goes into
        // defaultUserId and the nickname into defaultCloudId, the same mapping used there.
        val loginId = PrefsHelper.getValue(context, prefix + "customerService.id", "") ?: ""
        AccountInfo.Defaults.defaultLoginId = loginId
        val userAvatar = PrefsHelper.getValue(context, prefix + "customerService.avatar", "") ?: ""
        AccountInfo.Defaults.defaultUserId = userAvatar
        val cloudId = PrefsHelper.getValue(context, prefix + "customerService.nickname", "") ?: ""
        AccountInfo.Defaults.defaultCloudId = cloudId
        // The arguments are id, nickname and avatar, the same order as the ContactInfo that
        // parseMsgResponse builds.
        ContactHelper2.addContact(
            AccountInfo.Defaults.defaultLoginId,
            AccountInfo.Defaults.defaultCloudId,
            AccountInfo.Defaults.defaultUserId
        )
    }

    @JvmStatic
    fun saveMsgParams(context: ContextWrapper, params: Map<String, Any>) {
        val topic = PrefsHelper.getValue(context, "SERVER_ADDRESS", "") as String?
        val prefix = topic + "Msg0"
        for (key in params.keys) {
            // A null value is stored as an empty string.
            val value = params[key] ?: ""
            PrefsHelper.putValue(context, prefix + key, value)
        }
    }

    /**
     * Nothing from the notification account list or customerService is touched when the field is
     * missing. In that case AccountInfo keeps its previous entries and the stored slots are left
     * as they were.
     */
    @JvmStatic
    fun parseMsgResponse(json: JSONObject?, context: ContextWrapper) {
        val data = json?.optJSONObject("data")
        val params = HashMap<String, Any>()
        params["cloudIdPre"] = data?.optString("cloudIdPre") ?: ""

        val accounts = data?.optJSONArray("notificationAccount")
        if (accounts != null) {
            AccountInfo.users.clear()
            for (i in 0 until accounts.length()) {
                val item = accounts.optJSONObject(i)
                val id = item.optString("id")
                val avatar = item.optString("avatar")
                val name = item.optString("name")
                val shortName = item.optString("shortName")
                val entry = AccountInfo.UserEntry(id, avatar, name, shortName)
                AccountInfo.users.add(entry)
                val barePhone = MessageSummaryHelper.stripAccountPrefix(entry.userId)
                // The contact cache is keyed by the id with its account prefix stripped, while
                // AccountInfo keeps the full id.
                ContactsInfoCache.addContact(barePhone, ContactInfo(barePhone, entry.userName, ""))
                params["notificationAccount" + i + ".id"] = id
                params["notificationAccount" + i + ".avatar"] = avatar
                params["notificationAccount" + i + ".name"] = name
                params["notificationAccount" + i + ".shortName"] = shortName
            }
            // Writes an empty id one slot past the end as a stop marker for loadMsgConfig. For
            // example, with a stored list of 3 and a new list of 2, slots 0 and 1 are overwritten
            // and slot 2 gets an empty id. Slot 2 would otherwise still hold the old third
            // account.
            params["notificationAccount" + accounts.length() + ".id"] = ""
        }

        val csObj = data?.optJSONObject("customerService")
        if (csObj != null) {
            AccountInfo.Defaults.defaultLoginId = csObj.optString("id")
            AccountInfo.Defaults.defaultUserId = csObj.optString("avatar")
            AccountInfo.Defaults.defaultCloudId = csObj.optString("nickname")
            ContactsInfoCache.addContact(
                AccountInfo.Defaults.defaultLoginId,
                ContactInfo(
                    AccountInfo.Defaults.defaultLoginId,
                    AccountInfo.Defaults.defaultCloudId,
                    AccountInfo.Defaults.defaultUserId
                )
            )
            params["customerService.id"] = AccountInfo.Defaults.defaultLoginId
            params["customerService.avatar"] = AccountInfo.Defaults.defaultUserId
            params["customerService.nickname"] = AccountInfo.Defaults.defaultCloudId
        }

        // Message settings are saved first, then the user profile, then the about text. All three
        // read the same json.
        saveMsgParams(context, params)
        parseUserInfo(json, context)
        saveAboutUs(json, context)
    }

    /**
     * Each key is stored as prefix plus key, so stored keys look like the server address followed
     * by "User0userId" or "User0nickname".
     */
    @JvmStatic
    fun saveUserParams(context: ContextWrapper, params: Map<String, Any>) {
        val topic = PrefsHelper.getValue(context, "SERVER_ADDRESS", "") as String?
        val prefix = topic + "User0"
        for (key in params.keys) {
            val value = params[key] ?: ""
            PrefsHelper.putValue(context, prefix + key, value)
        }
    }

    /**
     * When data.user is missing, params stays empty and no user keys are written. Only the session
     * setup and contact cache steps still run.
     */
    @JvmStatic
    fun parseUserInfo(json: JSONObject?, context: ContextWrapper) {
        val data = json?.optJSONObject("data")
        val params = HashMap<String, Any>()
        val user = data?.optJSONObject("user")
        if (user != null) {
            params["userId"] = user.optString("userId")
            params["account"] = user.optString("account")
            params["editAccount"] = user.optInt("editAccount")
            params["avatar"] = user.optString("avatar")
            params["nickname"] = user.optString("nickname")
            params["mobile"] = user.optString("mobile")
            params["email"] = user.optString("email")
            params["wechat"] = user.optString("wechat")
            params["password"] = user.optInt("password")
            params["identity"] = user.optInt("identity")
            params["service"] = user.optInt("service")
            // These three keys are written only when the server sends them, so an earlier stored
            // value stays otherwise.
            if (user.has("teamId")) params["teamId"] = user.optString("teamId")
            if (user.has("masterUserId")) params["masterUserId"] = user.optString("masterUserId")
            if (user.has("masterLoginID")) params["masterLoginID"] = user.optString("masterLoginID")
            params["askPush"] = user.optInt("askPush")
            params["invitePush"] = user.optInt("invitePush")
            params["systemPush"] = user.optInt("systemPush")
            params["startConsultSms"] = user.optInt("startConsultSms")
            // The three SMS settings and holidaySet default to -1 rather than 0 when absent.
            // UserInfoLoader uses the same defaults.
            params["acceptConsultSms"] = user.optInt("acceptConsultSms", -1)
            params["receiveConsultSms"] = user.optInt("receiveConsultSms", -1)
            params["askUndisposedSms"] = user.optInt("askUndisposedSms", -1)
            params["friendConfirm"] = user.optInt("friendConfirm")
            params["backerAuth"] = user.optInt("backerAuth")
            params["chatToolbar"] = user.optInt("chatToolbar")
            params["mobileTip"] = user.optString("mobileTip")
            params["isVisitor"] = user.optInt("isVisitor")
            params["holidaySet"] = user.optInt("holidaySet", -1)
        }

        saveUserParams(context, params)
        SessionHelper.initCommonP2PSessionCustomization()
        val userId = params["userId"].toString()
        val nickname = params["nickname"].toString()
        val avatar = params["avatar"].toString()
        val outVal = arrayOf<Any?>()
        val contact = ContactInfo(userId, nickname, avatar)
        if (outVal.isNotEmpty()) contact.setNote(outVal[0].toString() + "")
        if (outVal.size > 1) contact.setOrganization(outVal[1].toString() + "")
        ContactsInfoCache.addContact(userId, contact)
    }

    /**
     * The key has no server prefix, so one about text is shared by every server address. A missing
     * field stores "".
     */
    @JvmStatic
    fun saveAboutUs(json: JSONObject?, context: ContextWrapper) {
        val data = json?.optJSONObject("data")
        val aboutUs = data?.optString("aboutUsTxt") ?: ""
        PrefsHelper.putValue(context, "aboutUsTxt", aboutUs)
    }

    /**
     * Writes contact data for userId into the "UserInfo" file with the same key layout that
     * loadUserInfo reads.
     */
    @JvmStatic
    fun saveUserInfo(context: ContextWrapper, userId: String, params: Map<String, Any>) {
        val topic = PrefsHelper.getValue(context, "SERVER_ADDRESS", "") as String?
        val prefix = topic + "User0" + userId
        for (key in params.keys) {
            val value = params[key] ?: ""
            val editKey = prefix + key
            // Writes into the "UserInfo" preferences file, reusing the cached instance
            if ("UserInfo" == "DDStudy") {
                PrefsHelper.putValue(context, editKey, value)
            } else {
                val prefs = if ("UserInfo" == "UserInfo")
                    // The SharedPreferences instance is cached in PrefsHelper.userPrefs on first
                    // use and reused after that.
                    PrefsHelper.userPrefs ?: context.getSharedPreferences("UserInfo", 0).also { PrefsHelper.userPrefs = it }
                else context.getSharedPreferences("UserInfo", 0)
                // Only String, Int, Long, Boolean, Float and all-String sets are written. A value
                // of any other type, or a set holding non-String items, is skipped without notice.
                when (value) {
                    is String -> prefs.edit().putString(editKey, value).apply()
                    is Int -> prefs.edit().putInt(editKey, value).apply()
                    is Long -> prefs.edit().putLong(editKey, value).apply()
                    is Boolean -> prefs.edit().putBoolean(editKey, value).apply()
                    is Float -> prefs.edit().putFloat(editKey, value).apply()
                    is MutableSet<*> -> if (value.all { it is String }) {
                        @Suppress("UNCHECKED_CAST")
                        prefs.edit().putStringSet(editKey, value as MutableSet<String>).apply()
                    }
                }
            }
        }
    }

    /**
     * Receives the profile map built by UserInfoLoader, on the main handler.
     */
    interface UserInfoCallback {
        fun onResult(map: Map<String, *>)
    }
}
