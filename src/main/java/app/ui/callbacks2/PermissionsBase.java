/*
 * Base activity that holds a shared list of Android runtime permission names: phone state, camera,
 * fine and coarse location, external storage read and write, and audio recording.
 */
package app.ui.callbacks2;

import app.base.activity.CompatBaseActivity;

import java.util.ArrayList;

public class PermissionsBase extends CompatBaseActivity {
    /**
     * Public and static, so other code can read the same seven names without an instance.
     */
    public static final String[] permissions = new String[]{
        "android.permission.READ_PHONE_STATE",
        "android.permission.CAMERA",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.RECORD_AUDIO"
    };

    static {
        new ArrayList<>();
    }
}
