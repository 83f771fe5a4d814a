/*
 * Draws a translucent mask over everything outside the camera manager's framing rect, plus a
 * bitmap scan line that steps down inside it and redraws the frame area every 30 ms. Nothing is
 * drawn until setCameraManager has supplied a manager that returns a rect.
 */
package com.welvefen.ddstudy.twodimensioncode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import app.main.core.scan.CameraManager;

import com.welvefen.ddstudy.R;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Collection;

/**
 * ViewfinderView 这个view位于CaptureActivity对应layout中的最上层，是对SurfaceView上扫描框外的阴影部分以及扫描线的绘制。
 * */
public final class ViewfinderView extends View {

    public CameraManager cameraManager;
    public final int maskColor;
    /**
     * False until the first frame is drawn, which starts the scan line at the frame top.
     */
    public boolean isFirstDraw;
    public static float density;
    /**
     * Top of the scan line in view pixels; it moves 5 px per draw and wraps back to the frame top.
     */
    public int scanLineY;
    /**
     * 可能的结果点
     * */
    public Collection<ResultPoint> possibleResultPoints;
    /**
     * 画笔
     * */
    public Paint maskPaint ;
    // This constructor is used when the class is built from an XML resource.
    @SuppressWarnings("deprecation")
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        // ARGB black with a high alpha byte, used to paint the mask.
        maskColor = 0xB0000000;
        possibleResultPoints = new ArrayList<>(5);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 绘制扫描框外的遮罩和移动的扫描线。
     * */
    @Override
    public void onDraw(Canvas canvas) {
        Rect frame;
        try {
            // A null manager throws here; the catch turns that into a null frame, so nothing is
            // drawn.
            frame = this.cameraManager.getFramingRect();
        } catch (Exception e) {
            e.printStackTrace();
            frame = null;
        }
        if (frame == null) {
            return;
        }
        if(!isFirstDraw){
            isFirstDraw=true;
            scanLineY=frame.top;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        //画図
        maskPaint.setColor(maskColor);
        // Four bands cover the view around the frame; the +1 offsets leave the frame's right and
        // bottom edge pixels unmasked, since Rect excludes its right and bottom bounds.
        canvas.drawRect(0,0,width,frame.top,maskPaint);
        canvas.drawRect(0,frame.top,frame.left,frame.bottom+1,maskPaint);
        canvas.drawRect(frame.right+1,frame.top,width,frame.bottom+1,maskPaint);
        canvas.drawRect(0,frame.bottom+1,width,height,maskPaint);

        //画图片
        //画扫描线condition
        scanLineY+=5;
        if(scanLineY>=frame.bottom){ scanLineY=frame.top;}
        Rect lineRect = new Rect();
        lineRect.left=frame.left;
        lineRect.right=frame.right;
        lineRect.top=scanLineY;
        lineRect.bottom=scanLineY+36;
        // The line bitmap is stretched to the frame width and 36 px of height; each draw then
        // schedules the next one for the frame rect only, which keeps the line moving.
        canvas.drawBitmap(((BitmapDrawable)(getResources().getDrawable(R.drawable.qr_scan_line))).getBitmap(), null, lineRect, null);
        //只刷新扫描框的内容，其他地方不刷新
        postInvalidateDelayed(30,frame.left,frame.top,frame.right,frame.bottom);
    }


    /**
     * 设置cameraManager
     * */
    public void setCameraManager(CameraManager cameraManager){
        this.cameraManager = cameraManager;
    }
}
