/*
 * Pages full-screen through images held in the static previewList, with a checkbox and a done
 * button that reflect the static selectedList. The launcher must fill both static lists before
 * starting the screen and passes maxSelectNum, position, optional and activityName as extras.
 * onCreate finds the views, refreshes the done button and checkbox, and attaches a pager adapter
 * that gives each page a preview fragment reporting taps back here. A tap toggles every bar and
 * the window's fullscreen flag. The listener classes receive this activity and call back into its
 * public fields and methods; finishWithResult returns the selection as "outputList".
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.base.TrackedActivity;
import app.ui.callbacks2.ImagePageChangeListener;
import app.ui.callbacks2.ImagePreviewClickListener;
import app.ui.callbacks2.ImagePreviewCloseClickListener;
import app.ui.callbacks2.ImagePreviewInitAction;
import app.ui.callbacks2.ImagePreviewSelectClickListener;
import app.model.ImageItem;
import app.gallery.ui.ImagePreviewFragment;
import app.text.TextHelper;
import app.util.ScreenUtils;

import com.welvefen.ddstudy.R;
import com.gdswwwphoto.library.widget.PreviewViewPager;

import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ImagePreviewActivity extends TrackedActivity implements ImagePreviewFragment.ViewTapListener{

    /**
     * The lists are static, so they are shared by every instance and outlive the activity; their
     * contents are whatever the caller or the listeners put there.
     */
    public static List<ImageItem> previewList = new ArrayList<>();
    public static List<ImageItem> selectedList = new ArrayList<>();
    public Toolbar toolbar;
    public PreviewViewPager previewPager;
    public CheckBox checkBox;
    public TextView doneText;
    public LinearLayout barLayout;
    public RelativeLayout selectBarLayout;
    /**
     * Starts true because the bars are visible when the layout is first shown; onViewTap keeps
     * this flag in step with their real visibility.
     */
    public boolean isBarVisible = true;
    public int position;
    public int maxSelectNum;


    @Override
    public void onViewTap(View view, float x, float y) {
        // Example: with the bars visible, a tap hides all three, adds FLAG_FULLSCREEN and flips
        // the flag to false; the next tap shows them, clears the flag and sets it back to true.
        int visibility = isBarVisible ? View.GONE : View.VISIBLE;
        barLayout.setVisibility(visibility);
        toolbar.setVisibility(visibility);
        selectBarLayout.setVisibility(visibility);
        if (isBarVisible) {
            // GONE
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attributes);
        } else {
            // VISIBLE
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attributes);
        }
        // The flag flips only after the window is updated, so the branch above is chosen from the
        // state before the tap.
        isBarVisible = !isBarVisible;
    }

    @Override
    public String getName() {
        String activityName = getIntent().getStringExtra("activityName");
        // A missing or empty "activityName" extra falls back to the default screen name.
        return TextUtils.isEmpty(activityName) ? "查看图片" : activityName;
    }

    @Override
    public Object getTag() {
        return ImagePreviewActivity.class.hashCode();
    }

    @Override
    public Function0<Unit> setOnUpdate(Object... valueOf) {
        // Every call returns the same shared Kotlin function instance.
        return ImagePreviewInitAction.INSTANCE;
    }


    public void finishWithResult(boolean done) {
        // When done is false, no result is set, so the caller receives RESULT_CANCELED with no
        // data.
        if (done) {
            Intent intent = new Intent();
            // The cast selects the Serializable putExtra overload; it holds only while
            // selectedList is still the ArrayList it was created as.
            intent.putExtra("outputList", (ArrayList<ImageItem>) selectedList);
            intent.putExtra("isDone", done);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }


    public void updateCheckedState(int position) {
        // Out-of-range positions are ignored, e.g. position 1 with a one-item list leaves the
        // checkbox as it is.
        if (position >= 0 && position < previewList.size()) {
            checkBox.setChecked(isSelected(previewList.get(position)));
        }
    }

    public void updateDoneButton() {
        // With an empty selection the button is disabled and shows the plain label; with, say, 2
        // picked and a maximum of 9, it shows done_num filled with "2" and the text TextHelper
        // builds from 9.
        boolean enabled = selectedList.size() != 0;
        doneText.setEnabled(enabled);
        if (enabled) {
            doneText.setText(getString(R.string.done_num, selectedList.size() + "", TextHelper.appendIntString(new StringBuilder(), maxSelectNum, "")));
        } else {
            doneText.setText(R.string.done);
        }
    }

    private boolean isSelected(ImageItem imageItem) {
        for (ImageItem selectedImageItem : selectedList) {
            // Matching is by path string, not object identity, so a different ImageItem with the
            // same path counts as selected.
            if (selectedImageItem.path.equals(imageItem.path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Non-static, so getItem can pass the enclosing activity as each fragment's tap listener.
     */
    public class PreviewPagerAdapter extends FragmentStatePagerAdapter {

        public PreviewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return previewList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets a new fragment whose only argument is the image path at that index.
            String imagePath = previewList.get(position).path;
            Fragment imagePreviewFragment = new ImagePreviewFragment();
            Bundle args = new Bundle();
            args.putString("path", imagePath);
            imagePreviewFragment.setArguments(args);
            ((ImagePreviewFragment)imagePreviewFragment).tapListener = ImagePreviewActivity.this;
            return imagePreviewFragment;
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY   | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        setContentView(R.layout.activity_image_preview);
        // Missing extras default to a limit of 9 selections and page index 1, which is the second
        // image, not the first.
        maxSelectNum = getIntent().getIntExtra("maxSelectNum", 9);
        position = getIntent().getIntExtra("position", 1);
        barLayout = (LinearLayout) findViewById(R.id.bar_layout);
        selectBarLayout = (RelativeLayout) findViewById(R.id.select_bar_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Shows a one-based counter, e.g. position 0 of 5 images gives "1/5".
        toolbar.setTitle(position + 1 + "/" + previewList.size());
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        doneText = (TextView) findViewById(R.id.done_text);

        //更新完成按钮
        updateDoneButton();

        checkBox = (CheckBox) findViewById(R.id.checkbox_select);
        // Runs after checkBox is found; an out-of-range position simply leaves it unchecked.
        updateCheckedState(position);
        previewPager = (PreviewViewPager) findViewById(R.id.preview_pager);
        PreviewPagerAdapter pagerAdapter = new PreviewPagerAdapter(getSupportFragmentManager());
        previewPager.setAdapter(pagerAdapter);
        // The adapter must be attached first, or there are no pages to move to.
        previewPager.setCurrentItem(position);
        final boolean optional = getIntent().getBooleanExtra("optional", false);
        // 非可选模式下隐藏完成按钮和选择框
        if (!optional) {
            doneText.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
        }
        View viewTop = findViewById(R.id.view_top);
        ViewGroup.LayoutParams layoutParams = viewTop.getLayoutParams();
        // Sets the top spacer to the status bar height so the content starts below the status bar
        // even though the window lays out under it.
        layoutParams.height = ScreenUtils.getStatusBarHeight(getApplicationContext());
        viewTop.requestLayout();

        // Each listener receives this activity.
        previewPager.addOnPageChangeListener(new ImagePageChangeListener(this));
        toolbar.setNavigationOnClickListener(new ImagePreviewCloseClickListener(this));
        checkBox.setOnClickListener(new ImagePreviewSelectClickListener(this));
        doneText.setOnClickListener(new ImagePreviewClickListener(this));



    }



}
