/*
 * Handles the confirm tap on the image preview screen. When the intent extra showMaskLayer is
 * true, it first checks that the zoomed picture covers the mask frame. It then sets the static
 * finishCallback to a task that crops the bitmap to the frame, saves it and returns its path as
 * the result. Otherwise the callback saves the whole bitmap and the screen finishes at once. In
 * both branches an image preview clear action is handed to TaskExecutor after the callback is set.
 */
package app.ui.callbacks2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import app.dialog2.ImagePreviewFragment;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ImagePreviewWatchActivity;

import app.base.dialog.DismissProgressTask;
import app.base.dialog.ShowProgressTask;

/**
 * 图片预览页确认按钮的点击监听：按取景框裁剪图片或直接保存，然后关闭页面
 **/
public class CropClickListener implements View.OnClickListener {
    public final ImagePreviewWatchActivity activity;

    public CropClickListener(ImagePreviewWatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RectF maskRect0 = activity.maskLayer.getRectF();
        // Nothing happens until a bitmap is loaded and the mask layer has a rectangle.
        if(activity.bitmaps[0]==null||maskRect0==null)return;
        boolean saveMaskPic= activity.getIntent().getBooleanExtra("showMaskLayer",false);
        if(saveMaskPic){
            int it=activity.position;
            ImagePreviewFragment fragment10=(ImagePreviewFragment) activity.getSupportFragmentManager().getFragments().get(0); // the screen adds one fragment, the picture at position
            RectF frameRect0 = fragment10.imageZoomer.getDisplayRect();
            // The displayed image rect must enclose the mask rect on all four sides. If any mask
            // edge lies outside, a tip is shown and nothing is saved. This also keeps the crop
            // offsets below at zero or more.
            if(frameRect0.top>maskRect0.top||frameRect0.left>maskRect0.left||frameRect0.bottom<maskRect0.bottom||frameRect0.right<maskRect0.right){
                activity.showTip("\u8bf7\u7f29\u653e\u6216\u79fb\u52a8\u56fe\u7247\uff0c\u8ba9\u56fe\u7247\u5145\u6ee1\u53d6\u666f\u6846");
                return;
            }
            ImagePreviewWatchActivity.finishCallback=new Runnable() {
                @Override
                public void run() {
                    ImagePreviewWatchActivity this$0=activity;
                    String editingPic=this$0.getResources().getString(R.string.editingPic);
                    // Progress is shown and dismissed through runOnUiThread, so the callback does
                    // not have to run on the UI thread itself.
                    ShowProgressTask showProgressTask=new ShowProgressTask(this$0,false,editingPic);
                    this$0.runOnUiThread(showProgressTask);
                    Bitmap bitmap=activity.bitmaps[0];
                    float left1=maskRect0.left;
                    RectF frameRect1=frameRect0;
                    // Screen coordinates map to bitmap pixels by the ratio of bitmap size to
                    // displayed size. Example: display left 100 and width 1000, mask left 350 and
                    // width 500, bitmap width 2000 give x = (350-100)/1000*2000 = 500 and crop
                    // width = 500/1000*2000 = 1000.
                    int i = Float.valueOf((left1-frameRect1.left)/frameRect1.width()*activity.bitmaps[0].getWidth()).intValue();
                    float top0=maskRect0.top;
                    int i2 = Float.valueOf((top0-frameRect1.top)/frameRect1.height()*activity.bitmaps[0].getHeight()).intValue();
                    int i3 = Float.valueOf(maskRect0.width()/frameRect1.width()*activity.bitmaps[0].getWidth()).intValue();
                    int i4 = Float.valueOf(maskRect0.height()/frameRect1.height()*activity.bitmaps[0].getHeight()).intValue();
                    Bitmap save1=Bitmap.createBitmap(bitmap,i,i2,i3,i4);
                    int save1Width = save1.getWidth();
                    // A crop wider than 1080 pixels, such as 1200, goes through Tools.scaleBitmap
                    // with a 1080 by 1080 target before saving. A width of 1000 is saved as it is.
                    if(save1Width>1080) {
                        save1 = tools.Tools.scaleBitmap(save1, 1080, 1080);
                        activity.saveBitmap(save1);
                    }else{
                        activity.saveBitmap(save1);
                    }
                    Intent intent=new Intent();
                    intent.putExtra("cropImagePath",activity.savedPath);
                    // -1 is Activity.RESULT_OK, and the caller finds the saved file in the
                    // cropImagePath extra.
                    activity.setResult(-1,intent);
                    activity.finish();
                    ImagePreviewWatchActivity this$03=activity;
                    DismissProgressTask dismissProgressTask=new DismissProgressTask(this$03);
                    this$03.runOnUiThread(dismissProgressTask);
                }
            };
            app.permission.ui.TaskExecutor.INSTANCE.execute(ImagePreviewClearAction.INSTANCE);
        }else{
            ImagePreviewWatchActivity.finishCallback=new Runnable() {
                @Override
                public void run() {
                    ImagePreviewWatchActivity previewActivity=activity;
                    previewActivity.saveBitmap(activity.bitmaps[0]);
                }
            };
            app.permission.ui.TaskExecutor.INSTANCE.execute(ImagePreviewClearAction2.INSTANCE);
            activity.finish();
        }
    }
}
