/*
 * Checks the generated binding for the about-us layout in two ways. The first test checks that the
 * binding's text view shows the view model's text and follows later changes to it. The second
 * checks that the app's binder mapper rejects a root view tagged for a different layout. The first
 * test needs a lifecycle owner that is at least started, because LiveData only delivers values to
 * active observers, and the nested owner supplies one.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.welvefen.ddstudy.DataBinderMapperImpl;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAboutUs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AboutUsBindingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aboutTextFollowsTheViewModel() {
        AboutUsBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.activity_about_us, null, false);
        ActivityAboutUs.AboutUsViewModel viewModel = new ActivityAboutUs.AboutUsViewModel(app, new Intent());
        binding.setVariable(2, viewModel);
        // Without an owner the binding would not observe the view model's LiveData, so the later
        // setValue would never reach the text view.
        binding.setLifecycleOwner(new StartedOwner());
        // Applies the bindings now rather than on the next frame, so the first assertion already
        // sees the initial text.
        binding.executePendingBindings();
        assertEquals(app.getString(R.string.aboutus_info), binding.aboutUsTextView.getText().toString());

        viewModel.getAboutUsText().setValue("Learn with us");
        // The rebinding after setValue is posted to the main looper; idling it runs that pending
        // work before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Learn with us", binding.aboutUsTextView.getText().toString());
    }

    @Test
    public void rootTaggedForAnotherLayoutIsRefused() {
        View root = LayoutInflater.from(app).inflate(R.layout.activity_about_us, null);
        root.setTag("layout/activity_add_friends_0");
        try {
            // The mapper compares the root's tag with the tag expected for the layout and throws
            // on a mismatch; reaching fail() means the wrong tag was accepted.
            new DataBinderMapperImpl().getDataBinder(null, root, R.layout.activity_about_us);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for activity_about_us is invalid. Received: layout/activity_add_friends_0", e.getMessage());
        }
    }

    /** A lifecycle owner that is resumed, as a shown activity is. */
    private static final class StartedOwner implements LifecycleOwner {
        private final LifecycleRegistry registry = new LifecycleRegistry(this);

        StartedOwner() {
            registry.setCurrentState(Lifecycle.State.RESUMED);
        }

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
