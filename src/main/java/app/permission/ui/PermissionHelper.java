/*
 * Checks and requests Android runtime permissions for a host, which the only constructor sets to
 * an Activity but which may also be a support or platform Fragment. It also shows dialogs that
 * lead to a request or to the app details screen. requestPermissions2 records every permission it
 * is given in the Permissions SharedPreferences file. getPermissionStatus reads that record back
 * to tell a never-asked permission from one the system no longer prompts for. Permission requests
 * and the settings screen both use request code 8888, so the host's result handlers see the same
 * code for both.
 */
package app.permission.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.welvefen.ddstudy.R;

import java.util.ArrayList;
import java.util.List;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {

  static final int REQUEST_SETTING_CODE = 8888;

  public Context context;
  /**
   * Requests and dialogs dispatch on this field's runtime type; for any other type, permission
   * requests are skipped without notice.
   */
  public Object host; // Activity | Fragment | android.app.Fragment
  /**
   * Created lazily on first use by getPermissionStatus or requestPermissions2, so it may be null
   * until then.
   */
  public SharedPreferences prefs;

  public PermissionHelper(Activity activity) {
    this.context = activity;
    this.host = activity;
  }

  /**
   * @return 0，
   * 权限被拒绝。第一次restrict后也返回。需要显示教育页面。
   * 1，
   * 已有权限。
   * -2，
   * 被设置为永不再询问。
   * -1，
   * 处于首次询问时
   */
  public int getPermissionStatus(String permission) {
    if (hasPermissions(permission))
      return 1;

    boolean deny = false;
    // The rationale flag is true after an earlier denial that did not block further prompts; if
    // host is none of the three types it stays false.
    if (host instanceof Activity) {
      deny = ActivityCompat.shouldShowRequestPermissionRationale((Activity) this.host, permission);
    } else if (host instanceof Fragment) {
      deny = ((Fragment) host).shouldShowRequestPermissionRationale(permission);
    } else if (host instanceof android.app.Fragment) {
      deny = ((android.app.Fragment) host).shouldShowRequestPermissionRationale(permission);
    }
    if (deny)
      return 0;

    if (prefs == null) {
      prefs = context.getSharedPreferences("Permissions", Context.MODE_PRIVATE);
    }
    // Reached only when the permission is not granted and no rationale is due, which is also the
    // state before any request. The record written by requestPermissions2 separates the two: a
    // permission asked for before gives -2, and one never asked for falls through to -1.
    if (prefs.getBoolean(permission, false))
      return -2;

    return -1;
  }

  /**
   * Checks if the permissions has been granted
   *
   * @return returns true if all of the permissions have been granted, otherwise returns false
   */
  public boolean hasPermissions(String... permissions) {
    // An empty argument list returns true, and the loop stops at the first permission not granted.
    for (String permission : permissions) {
      boolean hasPermission = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
      if (!hasPermission) return false;
    }
    return true;
  }


  public boolean requestPermissions2(String... permissions) {
    List<String> requestPermissions = new ArrayList<>();


    if (prefs == null) {
      prefs = context.getSharedPreferences("Permissions", Context.MODE_PRIVATE);
    }

    for (String s : permissions) {
      // Every passed permission is marked as asked, granted or not, before the request is sent;
      // apply writes asynchronously.
      prefs.edit().putBoolean(s, true).apply();
      if (!hasPermissions(s))
        requestPermissions.add(s);
    }

    // Returns true whenever at least one permission was missing, even if host matched none of the
    // types and nothing was requested; false means all were already granted.
    if (requestPermissions.size() > 0) {
      if (host instanceof Activity) {
        ActivityCompat.requestPermissions((Activity) host,
            requestPermissions.toArray(new String[requestPermissions.size()]), REQUEST_SETTING_CODE);
      } else if (host instanceof Fragment) {
        ((Fragment) host).requestPermissions(requestPermissions.toArray(
            new String[requestPermissions.size()]), REQUEST_SETTING_CODE);
      } else if (host instanceof android.app.Fragment) {
        ((android.app.Fragment) host).requestPermissions(requestPermissions.toArray(
            new String[requestPermissions.size()]), REQUEST_SETTING_CODE);
      }
      return true;
    } else {
      return false;
    }
  }

  public void showSettingsDialog(CharSequence message, final ClickCallback okCallback,
      final ClickCallback cancelCallback) {
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // startActivityForResult lets the host receive 8888 when the user comes back; any
            // other host type just starts the screen.
            if (host instanceof Activity) {
              ((Activity) host).startActivityForResult(intent, REQUEST_SETTING_CODE);
            } else if (host instanceof Fragment) {
              ((Fragment) host).startActivityForResult(intent, REQUEST_SETTING_CODE);
            } else if (host instanceof android.app.Fragment) {
              ((android.app.Fragment) host).startActivityForResult(intent, REQUEST_SETTING_CODE);
            } else {
              context.startActivity(intent);
            }
            // okCallback runs right after the screen is launched, not after the user returns from
            // it.
            if (okCallback != null)
              okCallback.onClick();
            break;

          case DialogInterface.BUTTON_NEGATIVE:
            if (cancelCallback != null)
              cancelCallback.onClick();
            break;
        }
      }
    };


    AlertDialog ad = new AlertDialog.Builder(context,
        R.style.Theme_AppCompat_Light_Dialog_Alert)
        .setMessage(message)
        .setPositiveButton("确定", listener)
        .setNegativeButton("取消", listener)
        .create();
    // With both cancel paths off, the dialog closes only through its two buttons, so at most one
    // callback runs, and only if it is non-null.
    ad.setCanceledOnTouchOutside(false);
    ad.setCancelable(false);
    ad.show();
  }

  public void showRationaleDialog(CharSequence message, final ClickCallback okCallback,
      final ClickCallback cancelCallback, final String... permissions) {
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            // The permissions are requested, then okCallback is invoked.
            requestPermissions2(permissions);
            // The system prompt is asynchronous, so okCallback runs before the user has answered
            // it.
            ClickCallback callback = okCallback;
            if (callback != null)
              callback.onClick();
            break;

          case DialogInterface.BUTTON_NEGATIVE:
            if (cancelCallback != null)
              cancelCallback.onClick();
            break;
        }
      }
    };
    AlertDialog ad = new AlertDialog.Builder(context,
        R.style.Theme_AppCompat_Light_Dialog_Alert)
        .setMessage(message)
        .setPositiveButton("确定", listener)
        .setNegativeButton("取消", listener)
        .create();
    ad.setCanceledOnTouchOutside(false);
    ad.setCancelable(false);
    ad.show();
  }

  public interface ClickCallback {
    void onClick();
  }
}
