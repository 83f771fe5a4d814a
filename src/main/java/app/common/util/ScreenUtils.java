/*
 * e calls SystemProperties.get by reflection on every call and turns any exception or null result
 * into "". j is true only for a non-empty result, so an unset key, an unreadable one and an empty
 * value all read the same.
 */
package app.common.util;

import java.lang.reflect.Method;

/**
 * Reads Android system properties (the "ro.*" build properties by which NotificationSettingsUtils
 * tells the device's ROM family apart). The property store is not public API, so it is reached
 * through android.os.SystemProperties by reflection; any failure reads as an unset property.
 * The short method names are the ones its callers use.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** Whether the system property {@code key} is set to a non-empty value. */
    public static boolean j(String key) {
        return !e(key).isEmpty();
    }

    /** The value of the system property {@code key}, or "" when it is unset or unreadable. */
    public static String e(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            // The receiver is null because get is a static method; the second argument is the
            // fallback for an unset key.
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Exception ignored) {
            return "";
        }
    }
}
