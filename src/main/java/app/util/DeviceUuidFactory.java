package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * The device's UUID that login and registration send: made once and kept in the
 * "device_id.xml" preferences, so it stays the same across starts. Built from ANDROID_ID; where
 * that is missing or the known broken value, from the phone's device id when the phone
 * permission is granted, else at random.
 */
public class DeviceUuidFactory {

    protected static final String PREFS_FILE = "device_id.xml";
    protected static final String PREFS_DEVICE_ID = "device_id";

    /** The UUID of the last factory made; read after the constructor. */
    public static volatile UUID uuid;

    public final UUID deviceUuid;

    public DeviceUuidFactory(Context context) {
        this(context, false);
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public DeviceUuidFactory(Context context, boolean phonePermissionGranted) {
        synchronized (DeviceUuidFactory.class) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            String id = prefs.getString(PREFS_DEVICE_ID, null);
            if (id != null) {
                uuid = UUID.fromString(id);
            } else {
                String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                String deviceId = null;
                if (androidId == null || "9774d56d682e549c".equals(androidId)) {
                    if (phonePermissionGranted) {
                        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        deviceId = telephony == null ? null : telephony.getDeviceId();
                    }
                } else {
                    deviceId = androidId;
                }
                uuid = deviceId != null
                        ? UUID.nameUUIDFromBytes(deviceId.getBytes(StandardCharsets.UTF_8))
                        : UUID.randomUUID();
                prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply();
            }
            deviceUuid = uuid;
        }
    }
}
