// Stand-in for the crop callback of the app's Matisse image picker (not served by a registry): MatisseActivity
// asks it to start a crop of the picked image, and hands it the results that come back to the picker.
package com.zhihu.matisse.listener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.lang.ref.WeakReference;

public interface OnCropListener {
    void onCropResult(WeakReference<Activity> picker, int requestCode, int resultCode, Intent data);

    void startCrop(WeakReference<Activity> picker, Uri source, int cropType);
}
