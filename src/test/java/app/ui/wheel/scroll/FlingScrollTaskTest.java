/*
 * Drives FlingScrollTask one step at a time against a real WheelView with six items. Each test
 * reads back the wheel's scroll offset and the task's remaining speed. The last test lets the task
 * run to its end, then polls until the wheel's scheduled scroll is gone and the offset sits on an
 * item boundary.
 */
package app.ui.wheel.scroll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.welvefen.ddstudy.view.wheelview.view.WheelView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.wheel.adapter.ListWheelAdapter;

/**
 * The fling rules of the picker wheels: speed clamped to ±2000, one pixel per 100 of speed a step,
 * pinned at the ends of a wheel that does not loop, and the fling ends when the speed drops to 20.
 */
@RunWith(RobolectricTestRunner.class)
public class FlingScrollTaskTest {

    private WheelView wheel(boolean loop) {
        WheelView wheel = new WheelView(RuntimeEnvironment.getApplication());
        wheel.setAdapter(new ListWheelAdapter<>(Arrays.asList("0", "1", "2", "3", "4", "5")));
        wheel.setCyclic(loop);
        return wheel;
    }

    @Test
    public void aFastFlingIsClampedAndSlowsBy20EachStep() {
        WheelView wheel = wheel(true);
        // -3500 is clamped to -2000. The step moves 2000 / 100 = 20 pixels the opposite way,
        // giving an offset of 20, and the speed moves 20 toward zero, to -1980.
        FlingScrollTask task = new FlingScrollTask(wheel, -3500f);
        task.run();
        assertEquals(20f, wheel.getTotalScrollY(), 0f);
        assertEquals(-1980f, task.currentVelocity, 0f);
    }

    @Test
    public void aWheelThatDoesNotLoopIsPinnedAtItsFirstItem() {
        WheelView wheel = wheel(false);
        // 3000 clamps to 2000 and would move the offset to -20, before the first item; without
        // looping the offset is held at 0.
        FlingScrollTask task = new FlingScrollTask(wheel, 3000f);
        task.run();
        assertEquals(0f, wheel.getTotalScrollY(), 0f);
        assertEquals(20f, task.currentVelocity, 0f);
    }

    @Test
    public void theFlingEndsAndTheWheelSettlesOnAnItem() throws Exception {
        WheelView wheel = wheel(true);
        wheel.setTotalScrollY(wheel.getItemHeight() * 2 + 3);
        // A speed of 15 is already below 20, so the fling ends and the 3-pixel overshoot is
        // scrolled back to the boundary of item two.
        new FlingScrollTask(wheel, 15f).run();
        // Up to 300 rounds of 10 ms, about three seconds, each idling the main looper so the
        // posted scroll steps run.
        for (int i = 0; i < 300 && (wheel.scrollFuture != null || wheel.getTotalScrollY() % wheel.getItemHeight() != 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(wheel.getItemHeight() * 2, wheel.getTotalScrollY(), 0f);
        assertEquals(2, wheel.getCurrentItem());
    }
}
