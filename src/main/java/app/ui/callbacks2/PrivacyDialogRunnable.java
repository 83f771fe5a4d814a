/*
 * Shows the privacy update dialog on the first of five tracked screens that is still alive. It
 * checks the static soft references of the find, articles, ask, recent contacts and personal
 * details screens in that order. The first one still holding an activity becomes the host, and its
 * fragment's parent view model is taken when that fragment exists. The dialog is built and shown
 * only when the stored privacy version differs from the fixed one, the user is not a visitor and
 * the host is resumed.
 */
package app.ui.callbacks2;

import android.app.Application;
import android.app.Dialog;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.ui.base.BaseActivity;
import app.ui.base.TrackedActivity;
import app.ui.dialog.PrivacyUpdateDialog;
import app.util.PrefsHelper;
import app.util.UserInfoSync;
import app.dialog2.BaseDialog;

import com.welvefen.ddstudy.android.activity.ActivityArticles;
import com.welvefen.ddstudy.android.activity.ActivityAskSomeone;
import com.welvefen.ddstudy.android.activity.ActivityFindSomeone;
import com.welvefen.ddstudy.android.activity.ActivityMain;
import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoDetails;
import com.welvefen.ddstudy.android.activity.ActivityRecentContacts;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.SoftReference;

public final class PrivacyDialogRunnable implements Runnable {
    /**
     * Shared instance; run keeps no state of its own and reads only static fields and preferences,
     * so one object serves every caller.
     */
    public static final PrivacyDialogRunnable instance = new PrivacyDialogRunnable();

    @Override
    public final void run() {
        boolean mainFlag = ActivityMain.mainFlag;
        SoftReference<ActivityFindSomeone> instance2 = ActivityFindSomeone.instance;
        TrackedActivity hostActivity = null;
        BaseActivity.BaseViewModel parentViewModel = null;
        // A soft reference may be null or already cleared by the garbage collector. Both cases
        // count as absent and move on to the next screen.
        if ((instance2 == null ? null : instance2.get()) != null) {
            SoftReference<ActivityFindSomeone> instance3 = ActivityFindSomeone.instance;
            hostActivity = instance3 == null ? null : instance3.get();
            SoftReference<ActivityFindSomeone> instance4 = ActivityFindSomeone.instance;
            // A live host with no fragment still becomes hostActivity but leaves parentViewModel
            // null, which stops the dialog below. The later screens are then not tried.
            if ((instance4 == null ? null : instance4.get()).fragment != null) {
                SoftReference<ActivityFindSomeone> instance5 = ActivityFindSomeone.instance;
                ActivityFindSomeone activityFindSomeone = instance5 == null ? null : instance5.get();
                parentViewModel = activityFindSomeone.fragment.getParentViewModel();
            }
        } else {
            SoftReference<ActivityArticles> instance6 = ActivityArticles.instance;
            if ((instance6 == null ? null : instance6.get()) != null) {
                SoftReference<ActivityArticles> instance7 = ActivityArticles.instance;
                hostActivity = instance7 == null ? null : instance7.get();
                SoftReference<ActivityArticles> instance8 = ActivityArticles.instance;
                if ((instance8 == null ? null : instance8.get()).fragment != null) {
                    SoftReference<ActivityArticles> instance9 = ActivityArticles.instance;
                    ActivityArticles activityArticles = instance9 == null ? null : instance9.get();
                    parentViewModel = activityArticles.fragment.getParentViewModel();
                }
            } else {
                SoftReference<ActivityAskSomeone> instance10 = ActivityAskSomeone.instance;
                if ((instance10 == null ? null : instance10.get()) != null) {
                    SoftReference<ActivityAskSomeone> instance11 = ActivityAskSomeone.instance;
                    hostActivity = instance11 == null ? null : instance11.get();
                    SoftReference<ActivityAskSomeone> instance12 = ActivityAskSomeone.instance;
                    if ((instance12 == null ? null : instance12.get()).fragment != null) {
                        SoftReference<ActivityAskSomeone> instance13 = ActivityAskSomeone.instance;
                        ActivityAskSomeone activityAskSomeone = instance13 == null ? null : instance13.get();
                        parentViewModel = activityAskSomeone.fragment.getParentViewModel();
                    }
                } else {
                    SoftReference<ActivityRecentContacts> instance14 = ActivityRecentContacts.instance;
                    if ((instance14 == null ? null : instance14.get()) != null) {
                        SoftReference<ActivityRecentContacts> instance15 = ActivityRecentContacts.instance;
                        hostActivity = instance15 == null ? null : instance15.get();
                        SoftReference<ActivityRecentContacts> instance16 = ActivityRecentContacts.instance;
                        if ((instance16 == null ? null : instance16.get()).fragment != null) {
                            SoftReference<ActivityRecentContacts> instance17 = ActivityRecentContacts.instance;
                            ActivityRecentContacts activityRecentContacts = instance17 == null ? null : instance17.get();
                            parentViewModel = activityRecentContacts.fragment.getParentViewModel();
                        }
                    } else {
                        // The personal details screen is checked last, and its fragment sits in
                        // detailsFragment rather than fragment.
                        SoftReference<ActivityPersonalInfoDetails> instance18 = ActivityPersonalInfoDetails.instance;
                        if ((instance18 == null ? null : instance18.get()) != null) {
                            SoftReference<ActivityPersonalInfoDetails> instance19 = ActivityPersonalInfoDetails.instance;
                            hostActivity = instance19 == null ? null : instance19.get();
                            SoftReference<ActivityPersonalInfoDetails> instance20 = ActivityPersonalInfoDetails.instance;
                            if ((instance20 == null ? null : instance20.get()).detailsFragment != null) {
                                SoftReference<ActivityPersonalInfoDetails> instance21 = ActivityPersonalInfoDetails.instance;
                                ActivityPersonalInfoDetails activityPersonalInfoDetails = instance21 == null ? null : instance21.get();
                                parentViewModel = activityPersonalInfoDetails.detailsFragment.getParentViewModel();
                            }
                        }
                    }
                }
            }
        }
        // Both values are required, so if none of the five screens is alive, run does nothing.
        if (hostActivity != null && parentViewModel != null) {
            Application application = hostActivity.getApplication();
            // The stored privacyVersion preference, defaulting to an empty string, is compared
            // with a fixed version string. A match means this version is already recorded, so no
            // dialog is shown.
            boolean updated = Intrinsics.areEqual(PrefsHelper.getValue(application, "privacyVersion", ""), "2020/08/25");
            if (!updated) {
                Application application2 = hostActivity.getApplication();
                Integer valueOf = UserInfoSync.getUserValue(application2, "isVisitor", 0);
                // A missing isVisitor value or any value other than 1 counts as a non-visitor;
                // only 1 suppresses the dialog.
                if (valueOf == null || valueOf != 1) {
                    Application application3 = hostActivity.getApplication();
                    PrivacyUpdateDialog privacyUpdateDialog = new PrivacyUpdateDialog(application3, parentViewModel);
                    // The dialog view model gets the application and the parent view model, and
                    // the builder gets the host activity.
                    Dialog dialog = new BaseDialog.DefaultBuilder<>(privacyUpdateDialog, hostActivity).build();

                    // The dialog is built before this check but shown only while the host is in
                    // the RESUMED state. In any other state this run ends without showing it.
                    if (((LifecycleRegistry) hostActivity.getLifecycle()).getCurrentState() == Lifecycle.State.RESUMED) {
                        dialog.show();
                    }
                }
            }
        }
    }
}
