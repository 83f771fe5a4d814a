/*
 * Full-width dropdown popup that lists folders from a FolderAdapter in a vertical RecyclerView.
 * Its height fills the screen below the status bar, less a 96dp margin. Showing it slides the list
 * in with up_in. Dismissing plays down_out on the list and closes the window only when that
 * animation ends, with the dismissing flag turning away repeat calls until then. A nested
 * decoration draws an inset divider under every visible row except the last.
 */
package app.gallery.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.FileUtils;
import app.folder.FolderAdapter;

import com.welvefen.ddstudy.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class FolderPopupWindow extends PopupWindow {

    public View contentView;

    public RecyclerView recyclerView;
    public FolderAdapter adapter;
    /**
     * True from the start of a dismiss animation until it ends; while it is set, further dismiss
     * calls return at once.
     */
    public boolean dismissing = false;
    public Context context;

    public FolderPopupWindow(Context context) {
        super();
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.window_folder, null);
        setContentView(contentView);
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        setWidth(outMetrics.widthPixels);

        DisplayMetrics outMetrics2 = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(outMetrics2);
        int screenHeight = outMetrics2.heightPixels;
        // Stays 0 if the reflective lookup below fails, so the popup is then shortened only by the
        // 96dp margin.
        int statusHeight = 0;
        try {
            // Reads the platform's internal status bar height resource id by reflection, then
            // resolves it to pixels.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object o = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(o).toString());
            statusHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // E.g. a 1920px display, a 72px status bar and 96dp converting to 288px give a height of
        // 1560px.
        setHeight(screenHeight - statusHeight - FileUtils.dp2px(context, 96));

        try {
            // Calls the hidden setTouchModal(false) by reflection; if that fails, the exception is
            // printed and the default modality is kept.
            Method method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            method.setAccessible(true);
            method.invoke(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setAnimationStyle(R.style.WindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // Alpha 0x99 is 60% opacity, giving a translucent black backdrop.
        ColorDrawable dw = new ColorDrawable(Color.argb(0x99, 0x00, 0x00, 0x00));
        setBackgroundDrawable(dw);

        adapter = new FolderAdapter(this.context);
        recyclerView = contentView.findViewById(R.id.folder_list);
        recyclerView.addItemDecoration(new DividerDecoration());
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        dismissing = true;
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.down_out);
        recyclerView.startAnimation(animation);
        // returns at once while dismissing; the window closes when the animation ends
        dismiss();
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dismissing = false;
                // Goes to the PopupWindow implementation, because this class's own dismiss would
                // start the animation logic again.
                FolderPopupWindow.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // 执行动画
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.up_in);
        recyclerView.startAnimation(animation);
    }

    public class DividerDecoration extends RecyclerView.ItemDecoration {

        public Drawable divider;

        public DividerDecoration() {
            divider = FolderPopupWindow.this.context.getResources().getDrawable(R.drawable.item_divider);
        }

        @Override
        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            // Reserves space only below each item, sized by the divider drawable's intrinsic
            // width.
            outRect.set(0, 0, 0, divider.getIntrinsicWidth());
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {
            // Dividers are inset 16dp from both edges of the list.
            final int left = FileUtils.dp2px(parent.getContext(), 16);
            final int right = parent.getWidth() - left;

            final int childCount = parent.getChildCount();
            // Stops one short of the last visible child, so three children get two dividers.
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Each divider starts just past the child's bottom margin and is as tall as the
                // drawable.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + divider.getIntrinsicHeight();

                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }


}
