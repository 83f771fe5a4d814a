/*
 * Shows one image from a list of paths in a dialog-style activity and, in mask mode, overlays a
 * crop frame and relabels the save button "截取并上传". start() always launches in mask mode with
 * request code 70. Outside mask mode, initUI also decodes the image through Glide into the
 * one-slot bitmaps array, skipping both caches. saveBitmap writes a JPEG into the app's external
 * Pictures folder and records savedPath; outside mask mode it also inserts the file into the media
 * store and requests a media scan. onDestroy recycles the held bitmap and clears the static
 * finishCallback, and the listener classes receive this activity to drive cropping and closing.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.main.common.base.BaseDialogActivity;
import app.dialog2.ImagePreviewFragment;
import app.util.BitmapHolderTarget;
import app.ui.callbacks2.CropClickListener;
import app.ui.callbacks2.ImagePreviewCloseListener;
import app.ui.callbacks2.PreviewFrameClickListener;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.MaskLayerOfPreview;

import com.bumptech.glide.RequestBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览和图片裁剪
 */
public class ImagePreviewWatchActivity extends BaseDialogActivity {

    public TextView cancelButton;
    public TextView saveButton;
    public int position;
    public Bitmap[] bitmaps;
    /**
     * Static, so it is shared across instances; onDestroy clears it so it does not outlive this
     * screen.
     */
    public  static  Runnable finishCallback;
    public List<String> previewList = new ArrayList<>();
    /**
     * Starts as "", which getCropPath treats as no image; initUI replaces it with the path at the
     * chosen position.
     */
    public String currentPath = "";
    public MaskLayerOfPreview maskLayer;

    // 保存后的图片路径
    public String savedPath;

    public ImagePreviewWatchActivity() {
        new ArrayList<>();
    }

    /**
     * 启动界面
     *
     * @param activity
     * @param imagePaths   图片路径集合
     * @param position
     * @param choice       为0时遮罩层使用正方形
     */
    public static void start(Activity activity,List<String> imagePaths, int position,int choice) {
        // Always sets showMaskLayer to true, so screens opened this way are in crop mode; the
        // result arrives in the caller's onActivityResult with request code 70.
        Intent intent = new Intent(activity, ImagePreviewWatchActivity.class);
        // The cast requires imagePaths to be an ArrayList, otherwise it throws ClassCastException.
        intent.putExtra("previewList", (ArrayList<String>) imagePaths);
        intent.putExtra("position", position);
        intent.putExtra("showMaskLayer", true);
        intent.putExtra("choice", choice);
        activity.startActivityForResult(intent, 70);
    }


    /**
     * 获取截取后的图片路径
     *
     * @return path
     */
    public String getCropPath() {
        // Returns the source image path only when one is set and mask mode is on; otherwise null.
        if (!"".equals(currentPath)) {
            if (getIntent().getBooleanExtra("showMaskLayer", false)) {
                return currentPath;
            }
        }
        return null;
    }



    public Bitmap getBitmap() {
        // Null covers a missing or empty array, an empty slot, or a recycled bitmap; initUI starts
        // the load that fills the slot only when showMaskLayer is false.
        if (bitmaps==null||bitmaps.length<=0||bitmaps[0] == null || bitmaps[0].isRecycled())
            return null;
        return bitmaps[0];
    }

    @Override
    public void handleMessage(Message msg) {

    }


    @Override
    public void initUI() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY   | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

            setContentView(R.layout.activity_image_preview_watch1);

        // The intent must carry "previewList" and a position within its range, or the next two
        // lines fail.
        previewList = (List<String>) getIntent().getSerializableExtra("previewList");
        position = getIntent().getIntExtra("position", 0);
        currentPath = previewList.get(position);

        bitmaps = new Bitmap[1];
        if (bitmaps[0] != null) {
            bitmaps[0].recycle();
           bitmaps[0] = null;
            System.gc();// 虚拟机 立即回收
        }

        // The bitmap is decoded only outside mask mode.
        if (!getIntent().getBooleanExtra("showMaskLayer", false)) {
            Context applicationContext = getApplicationContext();
            String path = currentPath;
            Bitmap[] target = bitmaps;
            // 仅接受 String、Integer、Uri、File 类型的资源
            if (!(path instanceof String) && !((Object) path instanceof Integer) && !((Object) path instanceof Uri)
                    && !((Object) path instanceof File)) {
                throw new IllegalArgumentException("Parameter res is illegal");
            }
            RequestBuilder<Bitmap> request = Glide.with(applicationContext).asBitmap();
            request.load(path);
            // Skipping the memory cache and disabling disk caching forces a fresh decode each
            // time; the shared bitmaps array goes to BitmapHolderTarget.
            request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(new BitmapHolderTarget(target));
        }

        // This local shadows the field of the same name but holds the same path.
        String currentPath = previewList.get(position);
        Fragment imagePreviewFragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString("path", currentPath);
        imagePreviewFragment.setArguments(args);
        FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The fragment is added into the container and the commit runs asynchronously, so it is
        // not attached when initUI returns.
        fragmentTransaction.add(R.id.frameLayout_container, imagePreviewFragment);
        fragmentTransaction.commit();

        cancelButton = (TextView) findViewById(R.id.tv_cancle_watch_preview);
        saveButton = (TextView) findViewById(R.id.tv_watch_preview_save);
        maskLayer = (MaskLayerOfPreview) findViewById(R.id.layer_crop);

        // Kept final so the click listener below can hold this button.
        final Button btnFrame = (Button) findViewById(R.id.btn_frame);

        if (getIntent().getBooleanExtra("showMaskLayer", false)) {
            maskLayer.setVisibility(View.VISIBLE);
            btnFrame.setVisibility(View.VISIBLE);
            btnFrame.setOnClickListener(new PreviewFrameClickListener(this, btnFrame));
            saveButton.setText("截取并上传");
            // The default of 1 means only an explicit 0 gives a square frame; invalidate redraws
            // the mask with the new shape.
            if(getIntent().getIntExtra("choice",1) == 0) {
                maskLayer.isSquare = true;
                maskLayer.invalidate();
            }
        }

        // Both listeners receive this activity.
        cancelButton.setOnClickListener(new ImagePreviewCloseListener(this));
        saveButton.setOnClickListener(new CropClickListener(this));
    }


    /**
     * 保存bitmap
     *
     * @param bitmap 截图
     */
    public void saveBitmap(Bitmap bitmap) {
        // 将图片保存至本地
        File file = getExternalFilesDir(Environment.DIRECTORY_PICTURES);


        // getExternalFilesDir returns null when external storage is unavailable, so the save stops
        // with a toast.
        if (file == null) {
            showToast(R.string.noSDCard);
            return;
        }
        if (!file.exists()) {
            // mkdirs also creates any missing parent folders.
            if (!file.mkdirs()) {// 使用mkdir创建目录时不能创建多级目录
                showToast(R.string.fail2CreateFile);
                return;
            }
        }

        // The name is the stored "id" preference followed by the current milliseconds, e.g. "42"
        // and 1000 give "421000.jpeg".
        String fileName = AppContext.getInstance().getPreference("id") + System.currentTimeMillis() +  ".jpeg";

        File avatar = new File(file, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(avatar);
            // Quality 100 is the highest JPEG setting, so the image is compressed as little as
            // possible.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        savedPath = avatar.getAbsolutePath();
        // In mask mode the file stays in the app folder and is neither added to the gallery nor
        // announced.
        if (getIntent().getBooleanExtra("showMaskLayer", false)) {
            return;
        }

        // 把文件插入到系统图库
        try {
            // Copies the saved file into the system image store under the same file name.
            MediaStore.Images.Media.insertImage(getContentResolver(),
                    avatar.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        try {
            Uri uri = Uri.fromFile(avatar);
            // Asks the media scanner to index the new file so gallery apps show it.
            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));// 刷新系统相册
            // Posts the toast to the UI thread, so it also works when saveBitmap is called from
            // another thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(ImagePreviewWatchActivity.this.getApplicationContext(), "保存成功!", Toast.LENGTH_SHORT)
                            .show();
                }
            });
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        // Recycles the held bitmap so its pixel memory is released when the screen goes away.
        if (bitmaps[0] != null) {
            bitmaps[0].recycle();
           bitmaps[0] = null;
            System.gc();// 虚拟机 立即回收
        }
        finishCallback = null;
        super.onDestroy();
    }

    @Override
    public void onDismissed() {

    }
}
