/*
 * Opens the system screen where the user can change this app's notification settings, choosing the
 * intent by API level and by a device code worked out from system properties.
 * openNotificationSettings first sets rom by testing groups of property keys through ScreenUtils
 * in a fixed order. It then builds one of four intents. Any exception while building or launching
 * falls back to openAppSettings, which shows the app details screen. On API 26 and above the rom
 * value plays no part, and below it only codes 1, 3, 4 and 5 get their own handling.
 */
package app.permission.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.util.ScreenUtils;

public class NotificationSettingsUtils {

  public static void openNotificationSettings(Context context) {
    String packageName = context.getPackageName();
    int uid = context.getApplicationInfo().uid;

    // The ROM version numbers are parsed below, but their values are not used.
    int rom = 6;
    if (!TextUtils.isEmpty(null)) {
      rom = 6;
    } else {
      // Branches are tried top to bottom, and the first one for which ScreenUtils.j is true for
      // any of its keys sets rom, so a device that matches several groups gets the code of the
      // earliest.
      if (ScreenUtils.j("ro.miui.ui.version.name")
          || ScreenUtils.j("ro.miui.ui.version.code")) {
        if (ScreenUtils.j("ro.miui.ui.version.name")) {
          String version = ScreenUtils.e("ro.miui.ui.version.name");
          if (!TextUtils.isEmpty(version) && version.matches("[Vv]\\d+")) {
            try {
              // For a value like V12, splitting on the letter gives an empty string and 12, so
              // index 1 is the number; the earlier matches check guarantees that index exists.
              Integer.parseInt(version.split("[Vv]")[1]);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        if (ScreenUtils.j("ro.build.version.incremental")) {
          String incremental = ScreenUtils.e("ro.build.version.incremental");
          if (!TextUtils.isEmpty(incremental)) {
            incremental.matches("[\\d.]+");
          }
        }
        rom = 1;
      } else if (ScreenUtils.j("ro.build.version.emui")
          || ScreenUtils.j("ro.build.hw_emui_api_level")
          || ScreenUtils.j("ro.confg.hw_systemversion")) {
        if (ScreenUtils.j("ro.build.version.emui")) {
          String version = ScreenUtils.e("ro.build.version.emui");
          // For EmotionUI_10.1.0 the group is 10.1.0 and its first dot-separated part is 10; a
          // failed parse is caught and only printed.
          Matcher matcher = Pattern.compile("EmotionUI_([\\d.]+)").matcher(version);
          if (!TextUtils.isEmpty(version) && matcher.find()) {
            try {
              Integer.parseInt(matcher.group(1).split("\\.")[0]);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        rom = 3;
      } else if (ScreenUtils.j("ro.meizu.setupwizard.flyme")
          || ScreenUtils.j("ro.flyme.published")) {
        if (ScreenUtils.j("ro.build.display.id")) {
          String version = ScreenUtils.e("ro.build.display.id");
          // The group is the first run of digits and dots after Flyme, with any non-digits between
          // them skipped.
          Matcher matcher = Pattern.compile("Flyme[^\\d]*([\\d.]+)[^\\d]*").matcher(version);
          if (!TextUtils.isEmpty(version) && matcher.find()) {
            try {
              Integer.parseInt(matcher.group(1).split("\\.")[0]);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        rom = 2;
      } else if (ScreenUtils.j("ro.oppo.theme.version")
          || ScreenUtils.j("ro.oppo.version")
          || ScreenUtils.j("ro.rom.different.version")) {
        if (ScreenUtils.j("ro.rom.different.version")) {
          String version = ScreenUtils.e("ro.rom.different.version");
          Matcher matcher = Pattern.compile("ColorOS([\\d.]+)").matcher(version);
          if (!TextUtils.isEmpty(version) && matcher.find()) {
            try {
              Integer.parseInt(matcher.group(1).split("\\.")[0]);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        rom = 4;
      } else if (ScreenUtils.j("ro.vivo.os.name")
          || ScreenUtils.j("ro.vivo.os.version")
          || ScreenUtils.j("ro.vivo.os.build.display.id")) {
        if (ScreenUtils.j("ro.vivo.os.version")) {
          String version = ScreenUtils.e("ro.vivo.os.version");
          // The whole value must be digits and dots, so 3.2 splits into 3 and 2 and parses to 3.
          if (!TextUtils.isEmpty(version) && version.matches("[\\d.]+")) {
            try {
              Integer.parseInt(version.split("\\.")[0]);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        rom = 5;
      } else if (ScreenUtils.j("ro.letv.release.version")
          || ScreenUtils.j("ro.product.letv_name")
          || ScreenUtils.j("ro.product.letv_model")) {
        if (ScreenUtils.j("ro.letv.release.version")) {
          String version = ScreenUtils.e("ro.letv.release.version");
          // Takes the first run of digits and dots in the value; for 5.8.001S the group is 5.8.001
          // and the parsed part is 5.
          Matcher matcher = Pattern.compile("([\\d.]+)[^\\d]*").matcher(version);
          if (!TextUtils.isEmpty(version) && matcher.find()) {
            try {
              Integer.parseInt(matcher.group(1).split("\\.")[0]);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        rom = 7;
      } else if (ScreenUtils.j("ro.gn.gnromvernumber")
          || ScreenUtils.j("ro.gn.amigo.systemui.support")) {
        if (ScreenUtils.j("ro.build.display.id")) {
          String version = ScreenUtils.e("ro.build.display.id");
          Matcher matcher = Pattern.compile("amigo([\\d.]+)[a-zA-Z]*").matcher(version);
          if (!TextUtils.isEmpty(version) && matcher.find()) {
            try {
              Integer.parseInt(matcher.group(1).split("\\.")[0]);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        rom = 9;
      } else if (ScreenUtils.j("ro.sony.irremote.protocol_type")
          || ScreenUtils.j("ro.sony.fota.encrypteddata")) {
        // The remaining property groups set a code without reading any version.
        rom = 16;
      } else if (ScreenUtils.j("ro.yulong.version.release")
          || ScreenUtils.j("ro.yulong.version.tag")) {
        rom = 14;
      } else if (ScreenUtils.j("htc.build.stage")
          || ScreenUtils.j("ro.htc.bluetooth.sap")) {
        rom = 8;
      } else if (ScreenUtils.j("ro.lge.swversion")
          || ScreenUtils.j("ro.lge.swversion_short")
          || ScreenUtils.j("ro.lge.factoryversion")) {
        rom = 18;
      } else if (ScreenUtils.j("ro.lenovo.device")
          || ScreenUtils.j("ro.lenovo.platform")
          || ScreenUtils.j("ro.lenovo.adb")) {
        rom = 17;
      } else if (ScreenUtils.j("ro.smartisan.imeisv")
          || ScreenUtils.j("ro.smartisan.sa")
          || ScreenUtils.j("ro.smartisan.tag")
          || ScreenUtils.j("ro.smartisan.version")) {
        rom = 6;
      } else {
        // When no property group matched, rom is 20 unless ScreenUtils.j reports the client id
        // base key, whose value then picks the code.
        if (!ScreenUtils.j("ro.com.google.clientidbase")) {
          rom = 20;
        } else {
          String google = ScreenUtils.e("ro.com.google.clientidbase");
          // Known client id base values map to the same codes as the property branches, with 15
          // reachable only here; any other value gives 20.
          switch (google) {
            case "android-lenovo":
              rom = 17;
              break;
            case "android-htc-rev":
              rom = 8;
              break;
            case "android-gionee":
              rom = 9;
              break;
            case "android-xiaomi":
              rom = 1;
              break;
            case "android-coolpad":
              rom = 14;
              break;
            case "android-sonymobile":
              rom = 16;
              break;
            case "android-samsung":
              rom = 15;
              break;
            case "android-sonyericsson":
              rom = 16;
              break;
            case "android-oppo":
              rom = 4;
              break;
            case "android-vivo":
              rom = 5;
              break;
            default:
              rom = 20;
          }
        }
      }
    }

    try {
      Intent popupNotificationSettingIntent = new Intent();

      // On API 26 and above the standard per-app notification settings action is used, whatever
      // rom holds.
      if (Build.VERSION.SDK_INT >= 26) {
        popupNotificationSettingIntent.setAction(
            Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        popupNotificationSettingIntent.putExtra(
            Settings.EXTRA_APP_PACKAGE, packageName);
        popupNotificationSettingIntent.putExtra(
            Settings.EXTRA_CHANNEL_ID, uid);
      } else if (rom == 1) {
        // For code 1 an explicit settings component is targeted, and the app name, package and
        // fragment name travel in a Bundle merged into the intent's extras.
        ComponentName cn = new ComponentName("com.android.settings",
            "com.android.settings.Settings$NotificationFilterActivity");
        Bundle b = new Bundle();
        // labelRes is 0 when the app label is not a string resource; getString then throws and the
        // outer catch falls back to openAppSettings.
        String appName = context.getResources()
            .getString(context.getApplicationInfo().labelRes);
        b.putString("appName", appName);
        b.putString("packageName", packageName);
        b.putString(":android:show_fragment", "NotificationAccessSettings");
        popupNotificationSettingIntent
            .putExtras(b);
        popupNotificationSettingIntent.setComponent(cn);
      } else if (rom == 4) {
        // For code 4 a separate notification manager component is targeted, with its own extra
        // keys for package, label and the caller's class.
        popupNotificationSettingIntent.setComponent(
            new ComponentName("com.coloros.notificationmanager",
                "com.coloros.notificationmanager." +
                    "AppDetailPreferenceActivity"));
        popupNotificationSettingIntent.putExtra(
            "pkg_name", packageName);
        String appName = null;
        // A failed label lookup is only printed, so the intent is still sent with a null app_name.
        synchronized (ScreenUtils.class) {
          try {
            int labelRes = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            appName = context.getResources().getString(labelRes);
          } catch (Exception e1) {
            e1.printStackTrace();
          }
        }
        popupNotificationSettingIntent.putExtra("app_name", appName);
        // class_name is the runtime class of the passed context, for example the calling Activity
        // subclass.
        popupNotificationSettingIntent.putExtra("class_name",
            context.getClass().getName());
      } else if (rom == 3 || rom == 5) {
        // these ROMs fall back to the app details screen
        openAppSettings(context);
        return;
      } else {
        // Every other code below API 26 uses the same settings action, but with the app_package
        // and app_uid extra keys instead of the framework constants.
        popupNotificationSettingIntent.setAction(
            Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        popupNotificationSettingIntent.putExtra("app_package",
            packageName);
        popupNotificationSettingIntent.putExtra("app_uid", uid);
      }

      // NEW_TASK lets a non-Activity context start the screen, and NO_HISTORY keeps the settings
      // screen out of the back stack once the user leaves it.
      popupNotificationSettingIntent.addFlags(
          Intent.FLAG_ACTIVITY_NO_HISTORY |
              Intent.FLAG_ACTIVITY_NEW_TASK |
              Intent.FLAG_ACTIVITY_CLEAR_TOP);
      // If no activity handles the intent, startActivity throws and the catch below takes over.
      context.startActivity(popupNotificationSettingIntent);
    } catch (Exception e) {
      e.printStackTrace();
      String msg = "toNotificationSettings: " + e;
      // only logged for debug and beta build types; the compiled build type is "release"
      if ("debug".equals("release") || "beta".equals("release")) {
        Log.e("DevPath", msg);
      }
      // The fallback is not wrapped in a try, so a failure to open the app details screen
      // propagates to the caller.
      openAppSettings(context);
    }
  }

  /**
   * Opens the app details screen for this package through a package: URI, with the same flags as
   * the notification intents; used directly for codes 3 and 5 and as the fallback after any
   * failure.
   */
  public static void openAppSettings(Context context) {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
        Uri.fromParts("package", context.getPackageName(), null));
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
        Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_CLEAR_TOP);
    context.startActivity(intent);
  }


}
