/*
 * Points the app at a file served by the test server, sends the receiver a broadcast with
 * isLoading -1, and waits for the file to land in the update folder. The expected bytes are
 * fetched from the same URL, so the check compares the saved file with exactly what the server
 * sends.
 */
package com.welvefen.ddstudy;

import static org.junit.Assert.assertArrayEquals;

import android.content.Intent;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The update notification's receiver: a "retry" broadcast (isLoading -1) downloads the update the
 * app was told of into its update folder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class DownloadBroadcastReceiverTest {

    @Test
    public void aRetryBroadcastDownloadsTheUpdate() throws Exception {
        AppContext app = (AppContext) RuntimeEnvironment.getApplication();
        String apkUrl = ServerTestApp.server.url() + "/apk/ddstudy-2.3.19.apk";
        app.updateUrl = apkUrl;
        app.updateVersion = "ddstudy-2.3.19.apk";
        new AppContext.DownloadBroadcastReceiver().onReceive(app, new Intent().putExtra("isLoading", -1));

        // The receiver is expected to write to the external cache when one exists and to fall back
        // to the internal cache otherwise.
        File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File apk = new File(dir, "update/ddstudy-2.3.19.apk");
        byte[] expected;
        try (InputStream in = new URL(apkUrl).openStream()) {
            expected = in.readAllBytes();
        }
        // The download runs asynchronously; waiting for the full length keeps the comparison from
        // reading a partly written file.
        ServerTestApp.waitFor(() -> apk.length() == expected.length);
        assertArrayEquals(expected, Files.readAllBytes(apk.toPath()));
    }
}
