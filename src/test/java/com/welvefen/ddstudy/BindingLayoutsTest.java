/*
 * Inflates every layout id in the mapper's layoutCodes with the app theme and checks that each
 * result is a binding registered for its own root. Failures are gathered by layout name, so one
 * run reports them all. The layout count is pinned, so adding or dropping a mapped layout must
 * change this test too.
 */
package com.welvefen.ddstudy;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Every layout that the app's binder mapper knows inflates, and the mapper builds its binding from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() {
        Application app = RuntimeEnvironment.getApplication();
        // Wrapped in the app theme so that theme attributes used by the layouts resolve during
        // inflation.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = DataBinderMapperImpl.layoutCodes.size();
        for (int i = 0; i < count; i++) {
            int layoutId = DataBinderMapperImpl.layoutCodes.keyAt(i);
            String name = app.getResources().getResourceEntryName(layoutId);
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
                // getBinding on the root must return this same object, which shows the root was
                // tagged with this binding.
                if (binding == null || DataBindingUtil.getBinding(binding.getRoot()) != binding) {
                    failures.add(name + ": no binding");
                }
            } catch (RuntimeException | LinkageError e) {
                failures.add(name + ": " + e);
            }
        }
        assertEquals(281, count);
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
