/*
 * Runs the app's main screen: five tab activities switched by the tab bar, an IM login started on
 * creation, and the red dots and status tip over the tabs. onCreate registers the online-status
 * and recent-contact observers, logs in with the stored cloud id and login_id, and queues the
 * update check and the privacy dialog; onDestroy unregisters the observers and drops those queued
 * runnables. Every resume applies a tab asked for by another screen and fetches the red dots. The
 * red-dot callback calls the set...Red setters, and each one stores a flag and redraws one tab's
 * dot. Static fields carry tab choices and flags between screens.
 */
package com.welvefen.ddstudy.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.widget.TextView;

import app.base.tab.TabBaseActivity;
import app.ui.callbacks2.GestureTouchListener;
import app.ui.callbacks2.LoginResultCallback;
import app.ui.callbacks2.MainConnectClickListener;
import app.ui.callbacks2.MainRecentContactsUpdater;
import app.ui.callbacks2.MainRedDotCallback;
import app.ui.callbacks2.PrivacyDialogRunnable;
import app.ui.callbacks2.RecentContactsDoubleTapListener;
import app.ui.callbacks2.UserStatusObserver;
import app.ui.callbacks2.VersionCheckCallback;
import app.util.AccountInfo;
import app.util.MessageSummaryHelper;
import app.util.NetworkHelper;
import app.util.PrefsHelper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.welvefen.ddstudy.R;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The main screen: hosts the five tab activities, keeps the IM link logged in, and shows the
 * status tip and the tabs' red dots.
 */
public class ActivityMain extends TabBaseActivity {
    /** Tab shown on resume; FragmentArticles sets 2 (headlines). */
    public static int currentPage = 0;
    /** Tab asked for by another screen; taken on the next resume, -1 when none. */
    public static int selectedTab = -1;
    /**
     * Red-dot flags shared with other screens. setContactsRed reads friendRed and noticeRed as
     * they stand when it is called, so they must be set before that call.
     */
    public static boolean friendRed, starRed, noticeRed, myRed;
    public static boolean hasFriendRequest, hasNewFriendRequest, hasUnreadNotice, hasUnreadSystemMessage;
    public static boolean needReloadContacts, mainFlag, defaultFlag, articlesChanged, friendInvitePending;
    /**
     * Held softly, so getInstance returns null before the first onCreate and after the activity
     * has been collected.
     */
    private static SoftReference<ActivityMain> instance;

    public static ActivityMain getInstance() {
        return instance == null ? null : instance.get();
    }

    /**
     * A position in this array is the tab index. It follows the order of initTabs, so onClick,
     * showTab and showDot all map between view ids and indexes through it.
     */
    private static final int[] TAB_IDS = {R.id.textView_tab_find_someone, R.id.textView_tab_ask_someone,
            R.id.textView_tab_articles, R.id.textView_tab_recent_contacts, R.id.textView_tab_personal_info};

    public StatusCode statusCode;
    public Runnable imConnectingRunnable;
    /**
     * Set to true just before the login call in onCreate, so it already holds when the login
     * callback runs.
     */
    public boolean autoLoginPending;
    /** What a tap on the status tip does: 1 no network, 2 IM login failed (see MainConnectClickListener). */
    public int imState;
    public boolean contactsRed;
    public boolean askRed, orderRed;
    /**
     * Unread IM messages. Together with contactsRed it decides whether the messages tab shows its
     * dot.
     */
    public int unreadCount;
    public long lastRecentUpdate;
    /**
     * Contacts gathered by recentContactObserver and left for the queued
     * MainRecentContactsUpdater.
     */
    public final ArrayList<RecentContact> recentContacts = new ArrayList<>();
    public Runnable recentContactsRequest;
    public final UserStatusObserver userStatusObserver = new UserStatusObserver(this);
    /** Collects changed recent contacts and hands them on in one batch, at most once a second. */
    public final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> contacts) {
            recentContacts.addAll(contacts);
            // A request is posted only while none is held, that is, while the field is null; later
            // batches just join the list. Example: a last update 300 ms ago gives a 700 ms delay,
            // and one 1500 ms ago gives 0, so the update runs at once.
            if (recentContactsRequest == null) {
                recentContactsRequest = new MainRecentContactsUpdater(ActivityMain.this, true);
                long sinceLast = System.currentTimeMillis() - lastRecentUpdate;
                NetworkHelper.mainHandler.postDelayed(recentContactsRequest, sinceLast < 1000 ? 1000 - sinceLast : 0);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main2);
        super.onCreate(savedInstanceState);
        // Replaces any earlier instance, so getInstance points at this activity.
        instance = new SoftReference<>(this);
        TextView statusTip = findViewById(R.id.textView_status_tip);
        statusTip.setOnClickListener(new MainConnectClickListener(this));
        View contactsTab = findViewById(R.id.textView_tab_recent_contacts);
        // The messages tab gets a gesture detector, so a double tap on it goes to
        // RecentContactsDoubleTapListener.
        contactsTab.setOnTouchListener(new GestureTouchListener(this,
                new GestureDetector(this, new RecentContactsDoubleTapListener(this))));
        // Registered with true here and unregistered with false in onDestroy. Keeping that pair
        // stops the observers from firing after the screen is gone.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        autoLoginPending = true;
        // The cloud id is the IM account and the stored login_id is the token.
        loginWithAccount(AccountInfo.getCloudId(), PrefsHelper.INSTANCE.getValue(getApplication(), "login_id", ""));
        // The update check runs only when AccountInfo.enabled is set.
        if (AccountInfo.enabled) {
            NetworkHelper.INSTANCE.requestWithDefaults(MessageSummaryHelper.rootDir + "Adv/checkAppUpdateV2", true,
                    new VersionCheckCallback(this, new HashMap<>(), this), true, true);
        }
        // The privacy dialog is queued one second later. onDestroy removes it if the screen goes
        // first.
        NetworkHelper.mainHandler.postDelayed(PrivacyDialogRunnable.instance, 1000);
    }

    @Override
    public void initTabs() {
        addTab2(R.id.textView_tab_find_someone, ActivityFindSomeone.class);
        addTab2(R.id.textView_tab_ask_someone, ActivityAskSomeone.class);
        addTab2(R.id.textView_tab_articles, ActivityArticles.class);
        addTab2(R.id.textView_tab_recent_contacts, ActivityRecentContacts.class);
        addTab2(R.id.textView_tab_personal_info, ActivityPersonalInfoDetails.class);
    }

    @Override
    public void onClick(View view) {
        // An id that is not in TAB_IDS matches nothing, so the click is ignored.
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == view.getId()) showTab(i);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A tab asked for by another screen wins once and is then cleared. For example,
        // selectedTab 3 shows tab 3 now and leaves currentPage at 3 for later resumes.
        if (selectedTab >= 0) {
            currentPage = selectedTab;
            selectedTab = -1;
        }
        showTab(currentPage);
        // Red dots are fetched on every resume, not only at creation.
        requestRedDots();
    }

    public void showTab(int index) {
        // The index is stored first, so onResume reopens the same tab. Only the matching tab view
        // ends up selected; the others are deselected.
        currentPage = index;
        getTabHost().setCurrentTab(index);
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }

    @Override
    public void onDestroy() {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        // Pending runnables are removed so that none runs on the destroyed activity.
        if (imConnectingRunnable != null) NetworkHelper.mainHandler.removeCallbacks(imConnectingRunnable);
        if (recentContactsRequest != null) NetworkHelper.mainHandler.removeCallbacks(recentContactsRequest);
        NetworkHelper.mainHandler.removeCallbacks(PrivacyDialogRunnable.instance);
        super.onDestroy();
    }

    /** Logs the IM link in with the account (cloud id) and its token (login_id). */
    public void loginWithAccount(String account, String token) {
        // One callback object handles all three outcomes. Exactly one of info, code and exception
        // is passed. The failing outcomes also pass the tip text, and onFailed puts the failure
        // code into that text.
        final LoginResultCallback callback = new LoginResultCallback(this, account);
        NIMClient.getService(AuthService.class).login(new LoginInfo(account, token)).setCallback(new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo info) {
                callback.handleLoginResult(info, null, null, null);
            }

            @Override
            public void onFailed(int code) {
                callback.handleLoginResult(null, code, null, "IM登录失败(" + code + ")，点击重试");
            }

            @Override
            public void onException(Throwable exception) {
                callback.handleLoginResult(null, null, exception, "IM登录失败，点击重试");
            }
        });
    }

    public void onLoginFailed(String message) {
        // State 2 makes a tap on the tip act as a failed IM login (see imState).
        showStatusTip(true, message, 2);
    }

    public void logStatus(String message) {
        Log.i("NIM", message);
    }

    /** Shows or hides the tip above the tabs; state is what a tap on it does (imState). */
    public void showStatusTip(boolean show, String text, int state) {
        // imState is updated even when the tip is hidden, so a later tap follows the last call.
        imState = state;
        TextView statusTip = findViewById(R.id.textView_status_tip);
        statusTip.setText(text);
        statusTip.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Asks the server for the red dots; MainRedDotCallback applies them. The same answer may carry activeText, the
     * account's short prompt: ActivationPromptTask shows it over whichever screen is in front.
     */
    public void requestRedDots() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("login_id", PrefsHelper.INSTANCE.getValue(getApplication(), "login_id", ""));
        NetworkHelper.INSTANCE.requestWithDefaults(MessageSummaryHelper.rootDir + "Login/redDot", true,
                new MainRedDotCallback(this, params, this) {
                    @Override
                    public void welveFenCallback(String url, org.json.JSONObject json, com.androidquery.callback.AjaxStatus status) {
                        // The base callback runs first, so the dots are applied before any prompt
                        // is queued.
                        super.welveFenCallback(url, json, status);
                        org.json.JSONObject data = json == null ? null : json.optJSONObject("data");
                        // A missing activeText reads as an empty string, so no prompt is posted. A
                        // null json is skipped as well.
                        if (data != null && !data.optString("activeText").isEmpty()) {
                            NetworkHelper.mainHandler.post(new app.update.ActivationPromptTask(data));
                        }
                    }
                }, true, true);
    }

    public void setOrderRed(boolean red) {
        orderRed = red;
        showDot(0, red);
    }

    public void setAskRed(boolean red) {
        askRed = red;
        showDot(1, red);
    }

    /** The friend, star and notice dots of the messages tab; the contacts screens read them as flags. */
    public void setContactsRed(boolean red) {
        contactsRed = red;
        // Copies the current friendRed into the three friend-request flags and noticeRed into
        // hasUnreadNotice, which the contacts screens read.
        hasFriendRequest = hasNewFriendRequest = friendInvitePending = friendRed;
        hasUnreadNotice = noticeRed;
        // The messages tab dot is shared with setUnreadCount and shows while either contactsRed or
        // unread messages are present. For example, contactsRed false with unreadCount 2 keeps the
        // dot on.
        showDot(3, contactsRed || unreadCount > 0);
    }

    /** Unread IM messages, counted by UnreadCountTask. */
    public void setUnreadCount(int count) {
        unreadCount = count;
        showDot(3, contactsRed || unreadCount > 0);
    }

    public void setMyRed(boolean red) {
        myRed = red;
        showDot(4, red);
    }

    /**
     * Draws the red oval as the right-hand compound drawable of that tab's text, and resource 0
     * removes it. No setter here uses index 2 (articles), so that tab never gets a dot from this
     * class.
     */
    private void showDot(int tab, boolean red) {
        ((TextView) findViewById(TAB_IDS[tab])).setCompoundDrawablesWithIntrinsicBounds(0, 0, red ? R.drawable.oval_red_f5494c : 0, 0);
    }
}
