// Picks two images through the app's own image-picking call and gets both back in the app's list.
package com.welvefen.ddstudy.android.activity;

import static com.welvefen.ddstudy.android.activity.AccountSteps.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.welvefen.ddstudy.R;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImagePickTest {
    /** The device's media store, holding two images (newest first). */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Every query gets the same two rows whatever the URI, selection or sort order, with
         * columns named by the caller's projection. MatrixCursor.addRow throws when the row's
         * length differs from the column count, so the picker's projection must have exactly two
         * columns, an id and a path.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{1L, "/sdcard/DCIM/first.jpg"});
            cursor.addRow(new Object[]{2L, "/sdcard/DCIM/second.png"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void publishScreenGetsTheTwoPickedImagesBeforeItsAddButton() {
        // Registering the provider under the authority "media", the one MediaStore uses, routes
        // the picker's media queries to Media.
        Robolectric.setupContentProvider(Media.class, "media");
        // The camera and storage permissions are granted on the application before any activity
        // starts, so permission checks made by the screen or the picker already pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first resume opens the picker on its own.
        ActivityAddUserActionRecord screen = Robolectric.buildActivity(ActivityAddUserActionRecord.class).setup().get();
        // The screen must already have started the picker for a result. Its intent is reused
        // twice: to build the picker, and to deliver the picker's answer back with the same
        // request code.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1024, pick.requestCode);

        // The picker is built from the screen's own intent, so it reads whatever options the
        // screen put in it.
        MatisseActivity picker = Robolectric.buildActivity(MatisseActivity.class, pick.intent).setup().get();
        View content = picker.findViewById(android.R.id.content);
        GridView grid = find(content, GridView.class);
        // Selection order decides result order. Cell 2 holds the second row (second.png) and cell
        // 1 the first row (first.jpg), so tapping 2 and then 1 makes second.png index 0 in the
        // result.
        AccountSteps.tapCell(grid.getChildAt(2)); // cell 0 is the camera: second.png first, then first.jpg
        AccountSteps.tapCell(grid.getChildAt(1));
        List<TextView> texts = new ArrayList<>();
        // Only touchable TextViews are collected, so the confirm control is among the candidates.
        for (View v : content.getTouchables()) if (v instanceof TextView) texts.add((TextView) v);
        // The match uses startsWith rather than equals, so a confirm label with text after "确定"
        // still matches.
        for (TextView t : texts) if (t.getText().toString().startsWith("确定")) AccountSteps.tap(t);
        // The picker's own result code and intent are handed back under the picker's original
        // intent, as the platform would on finish.
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        ActivityAddUserActionRecord.PublishViewModel model = (ActivityAddUserActionRecord.PublishViewModel) screen.getViewModel();
        // There are three items: the two picked images in picked order, then the trailing add
        // tile.
        assertEquals(3, model.getImages().size());
        assertEquals("/sdcard/DCIM/second.png", model.getImages().get(0).getSubtitle().getValue());
        assertEquals("/sdcard/DCIM/first.jpg", model.getImages().get(1).getSubtitle().getValue());
        assertTrue(model.getImages().get(2) instanceof ActivityAddUserActionRecord.AddImageItem);
        // By this count the limit is 9 in all: 9 − 2 picked = 7 left. Removing one picked image
        // below brings it back to 8.
        assertEquals(7, model.getRemainingSelectable());

        // Each picked image shows its delete icon at its corner; a finger on the first one's removes that image.
        GridView images = screen.findViewById(R.id.gridView_images);
        // Settling lays out the grid, so its children exist before getChildAt is used.
        AccountSteps.settle();
        // slot_2 is found inside the first cell's view, and that cell holds second.png. It is
        // touched, not tapped, because the delete icon reacts to a touch event.
        AccountSteps.touch(images.getChildAt(0).findViewById(R.id.slot_2));
        // Two children are left: first.jpg and the add tile.
        assertEquals(2, images.getChildCount());
        assertEquals("/sdcard/DCIM/first.jpg", model.getImages().get(0).getSubtitle().getValue());
        assertEquals(8, model.getRemainingSelectable());
    }
}
