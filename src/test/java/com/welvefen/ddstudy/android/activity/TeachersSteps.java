/*
 * Helpers that act on screens the way a user does: they sign in to reach the main screen, attach
 * the teachers tab to it, find views, type and tap. Most waits pair ServerTestApp.waitFor with
 * settle(), so each poll first advances the main looper by 100 ms and then rechecks the view tree.
 * teachersTab relies on waitShown because the tab's list is filled by a delayed request, not
 * during setup.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What a user does on the teachers tab and the screens it leads to: finds views on the screen, types and taps. */
final class TeachersSteps {
    /**
     * Only static helpers; no instance is made.
     */
    private TeachersSteps() {
    }

    /** Signs in through the login screen with a seed account's password (AccountSteps.signIn) and opens the main screen it starts. */
    static ActivityController<ActivityMain> mainScreen(String account) throws InterruptedException {
        return Robolectric.buildActivity(ActivityMain.class, AccountSteps.signIn(account)).setup();
    }

    /** The teachers tab inside the main screen, once it shows a row with the text. */
    static ActivityFindSomeone teachersTab(ActivityMain main, String shown) throws InterruptedException {
        ActivityController<ActivityFindSomeone> controller = Robolectric.buildActivity(ActivityFindSomeone.class);
        // Setting the parent before setup makes the tab's getParent() return the main screen from
        // its creation on, as when the main screen hosts it.
        shadowOf(controller.get()).setParent(main);
        ActivityFindSomeone tab = controller.setup().get();
        // The tab asks for its first page half a second after it reads the cached one.
        waitShown(tab, shown);
        return tab;
    }

    /** Lets posted work and frames run, so that bound values reach the views and lists lay out. */
    static void settle() {
        // idleFor moves the paused main looper's clock on by 100 ms and runs whatever falls due,
        // including delayed posts such as the tab's half-second request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View root(Activity screen) {
        // The decor view holds the whole window, so text searches from it see every view of the
        // screen.
        return screen.getWindow().getDecorView();
    }

    /** Waits until the screen shows a view with the text. */
    static void waitShown(Activity screen, String text) throws InterruptedException {
        // Settling inside the condition lets each poll move the looper on; without it, server
        // results posted to the main thread would never reach the views.
        ServerTestApp.waitFor(() -> {
            settle();
            return AccountSteps.findText(root(screen), text) != null;
        });
    }

    /** Types into the input with the id, under root. */
    static void type(View root, int id, String text) {
        EditText input = root.findViewById(id);
        // Fails early when the id is absent or the input is hidden, because a user could not type
        // into it.
        assertNotNull(input);
        assertTrue(input.isShown());
        input.setText(text);
    }

    /** The view under root (or root) that takes the row's tap: the first one, breadth first, that has a listener. */
    static View tapTarget(View root) {
        // Breadth first returns the shallowest shown view with a listener. A row that listens
        // itself is therefore returned before any clickable child inside it.
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            // A hidden view is skipped but its children are still queued. They also fail isShown,
            // because it checks ancestors.
            if (view.isShown() && view.hasOnClickListeners()) return view;
            if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) queue.add(((ViewGroup) view).getChildAt(i));
        }
        // Reached only when no shown view in the tree has a click listener.
        throw new AssertionError("nothing in the row takes taps");
    }

    /** The list's first row that shows the text, scrolled onto the screen. */
    static View rowWithText(RecyclerView list, String text) throws InterruptedException {
        // Positions are checked in adapter order, so the first matching row wins even when later
        // rows show the same text.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = AccountSteps.row(list, i);
            if (AccountSteps.findText(row, text) != null) return row;
        }
        // The message adds every text the list currently holds, so a failure shows what was on
        // screen instead.
        throw new AssertionError("no row shows " + text + " among " + list.getAdapter().getItemCount() + " rows: " + texts(list));
    }

    private static String texts(View root) {
        // Each text ends with "|", so views showing A and B give "A|B|". EditTexts and buttons
        // count too, since they are TextViews.
        if (root instanceof TextView) return ((TextView) root).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (root instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.append(texts(((ViewGroup) root).getChildAt(i)));
        return out.toString();
    }
}
