/*
 * Reads and writes SharedPreferences values, picking the getter or setter by the runtime type of
 * the default or the value. Two cached stores are kept: defaultPrefs for "DDStudy" and userPrefs
 * for "UserInfo". putValue and the "UserInfo" branch of getValueFrom store the store they open,
 * while getValue opens "DDStudy" without caching it. getDefaultValue takes no context, so it
 * returns null until putValue has cached defaultPrefs. Any other store name is opened again on
 * each call and is read as a String only.
 */
package app.util

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.ContextWrapper
import android.content.SharedPreferences

object PrefsHelper {
    /**
     * Cached "DDStudy" store. putValue sets it; getValue and getDefaultValue read it.
     */
    @JvmField
    var defaultPrefs: SharedPreferences? = null
    @JvmField
    var userPrefs: SharedPreferences? = null

    @Suppress("IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    @JvmStatic
    fun <T> getValue(contextWrapper: ContextWrapper, key: String, def: T): T {
        // When defaultPrefs is still null, the store is opened for this call only and is not
        // cached.
        return (defaultPrefs ?: contextWrapper.getSharedPreferences("DDStudy", Context.MODE_PRIVATE)).run {
            // The branch follows def's runtime type: for example, def = 0 reads getInt and def =
            // "" reads getString. Any other type gives null, which the unchecked cast to T lets
            // through.
            when (def) {
                is Int -> getInt(key, def)
                is Long -> getLong(key, def)
                is String -> getString(key, def)
                is Boolean -> getBoolean(key, def)
                is Float -> getFloat(key, def)
                is MutableSet<*> -> {
                    // The elements are checked at runtime; a set holding anything other
                    // than Strings gives null.
                    with(def.iterator().let {
                        it.javaClass.getMethod("next")
                    }) {
                        when {
                            // The set is read only when every element is a String. An empty set
                            // also passes, because all() over no elements is true.
                            def.all { it is String } -> getStringSet(key, def as MutableSet<String>)
                            else -> null
                        }
                    }
                }
                else -> null //unsupported type
            } as T
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getValueFrom(contextWrapper: ContextWrapper,
                         preferencesName: String, key: String, def: T): T {
        // Only "DDStudy" keeps def's type. For every other name def is cast to String before the
        // read, so def must be a String there.
        return when (preferencesName) {
            "DDStudy" -> {
                getValue(contextWrapper, key, def)
            }
            "UserInfo" -> {
                // The first "UserInfo" read caches the store in userPrefs, and later reads reuse
                // it.
                val prefs = userPrefs ?: contextWrapper
                        .getSharedPreferences("UserInfo", MODE_PRIVATE)
                        .also { userPrefs = it }
                prefs.getString(key, def as String)
            }
            else -> {
                // Any other name is opened on every call and is never cached.
                contextWrapper
                        .getSharedPreferences(preferencesName, MODE_PRIVATE)
                        .getString(key, def as String)
            }
        } as T
    }

    /** The string forms of getDefaultValue and getValue, as the request builders call them. */
    @JvmStatic
    fun getString(key: String, def: String): String? = getDefaultValue(key, def)

    /**
     * Unlike the context-free overload, this one can still open "DDStudy" when nothing is cached
     * yet.
     */
    @JvmStatic
    fun getString(contextWrapper: ContextWrapper, key: String, def: String): String = getValue(contextWrapper, key, def)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> getDefaultValue(key: String, def: T): T? {
        // With no context, no store can be opened here, so the result stays null until putValue
        // has run at least once.
        val prefs = defaultPrefs ?: return null
        // def must be a String, because only getString is called whatever T is.
        return prefs.getString(key, def as String) as T
    }

    @JvmStatic
    fun putValue(contextWrapper: ContextWrapper, key: String, value: Any) {
        // Caching the store here is what makes later getDefaultValue calls return values.
        if (defaultPrefs == null) {
            defaultPrefs = contextWrapper.getSharedPreferences("DDStudy", MODE_PRIVATE)
        }
        // Each branch commits with apply(), which writes in the background. A value of an unlisted
        // type, such as Double, matches no branch and is dropped without notice.
        when (value) {
            is Int -> defaultPrefs!!.edit().putInt(key, value).apply()
            is Long -> defaultPrefs!!.edit().putLong(key, value).apply()
            is String -> defaultPrefs!!.edit().putString(key, value).apply()
            is Boolean -> defaultPrefs!!.edit().putBoolean(key, value).apply()
            is Float -> defaultPrefs!!.edit().putFloat(key, value).apply()
            is MutableSet<*> -> {
                (value.iterator().let {
                    it.javaClass.getMethod("next")
                }).also { method ->
                    when {
                        // A set with any non-String element is not written. An empty set is
                        // written.
                        value.all { it is String } -> {
                            @Suppress("UNCHECKED_CAST")
                            defaultPrefs!!.run {
                                edit().putStringSet(key, value as MutableSet<String>)?.apply()
                            }
                        }
                        else -> return //unsupported type
                    }
                }
            }
        }
    }
}
