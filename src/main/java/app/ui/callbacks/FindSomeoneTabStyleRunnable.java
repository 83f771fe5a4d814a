/*
 * Applies the selected tab's look on the find-someone screen. It moves the pager to the position,
 * swaps bold and color between the two labels and sets their text sizes. It then queues a divider
 * translation and shifts and scales a third label.
 */
package app.ui.callbacks;

import android.graphics.Typeface;
import android.widget.TextView;

import app.databinding.FindSomeoneBinding9;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;

import kotlin.jvm.internal.Intrinsics;

public final class FindSomeoneTabStyleRunnable implements Runnable {
    public final FragmentFindSomeone fragment;
    public final int position;

    public FindSomeoneTabStyleRunnable(FragmentFindSomeone fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        FragmentFindSomeone fragment = this.fragment;
        int position = this.position;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // With no items nothing changes, not even the pager page.
        if (fragment.getViewModel().items.size() > 0) {
            fragment.getBinding().pager.setCurrentItemAtOnce(position);
            // Position 0 highlights the first label; any other position highlights the second.
            if (position == 0) {
                fragment.getBinding().labelOne.setTextColor(fragment.getResources().getColorStateList(R.color.dark_blue_263035));
                fragment.getBinding().labelOne.setTypeface(Typeface.DEFAULT_BOLD);
                fragment.getBinding().labelTwo.setTextColor(fragment.getResources().getColorStateList(R.color.dark_gray_43474a));
                fragment.getBinding().labelTwo.setTypeface(Typeface.DEFAULT);
            } else {
                fragment.getBinding().labelOne.setTextColor(fragment.getResources().getColorStateList(R.color.dark_gray_43474a));
                fragment.getBinding().labelOne.setTypeface(Typeface.DEFAULT);
                fragment.getBinding().labelTwo.setTextColor(fragment.getResources().getColorStateList(R.color.dark_blue_263035));
                fragment.getBinding().labelTwo.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // Blend text size, offset and scale between the two tab states
            TextView textView = fragment.getBinding().labelOne;
            // f weights the first tab and f2 the second. Position 0 gives labelOne size 28 and
            // labelTwo 17; position 1 gives labelOne 17 and labelTwo 28.
            float f = 1 - position + 0.0F;
            float f1 = 28;
            float f2 = position - 0.0F;
            float f3 = 17;
            textView.setTextSize(f2 * f3 + f * f1);
            fragment.getBinding().labelTwo.setTextSize(f1 * f2 + f3 * f);
            // The translation runs later from the divider's message queue, with an offset of 0.
            fragment.getBinding().divider.post(new TranslateRunnable(fragment, position, 0.0F));
            // Only the second slot of the margins array is set; the others are passed as null. The
            // value is -3 at position 0 and -1 at position 1.
            support.binding.BindingAdapters.setMargins(fragment.getBinding().labelThree, new Integer[]{null, (int) (-1 * f2 + f * -3), null, null});
            // The scale is 1 at position 0 and about 1.333 at position 1, applied equally on both
            // axes.
            float f4 = f2 * 0.33333337F + 1;
            fragment.getBinding().labelThree.setScaleX(f4);
            fragment.getBinding().labelThree.setScaleY(f4);
        }
    }
}
