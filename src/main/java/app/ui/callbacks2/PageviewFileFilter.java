/*
 * Rejects file names that match the pageview pattern and accepts every other name, through one
 * shared instance.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivitySplashNew;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PageviewFileFilter implements FilenameFilter {
    public static final PageviewFileFilter INSTANCE = new PageviewFileFilter();

    @Override
    public final boolean accept(File file, String name) {
        String[] permissionDescriptions = ActivitySplashNew.PERMISSION_DESCRIPTIONS;
        // "pageview.12" and "pageview.12.log" are rejected; "pageview.log" and "app.txt" are
        // accepted. The whole name must match, and the pattern is compiled again on each call.
        return !Pattern.compile("^pageview\\.\\d+(\\.\\S*)*").matcher(name).matches();
    }
}
