/*
 * These tests drive the login screen's privacy consent, the main screen's prompt to accept an
 * updated policy, a WeChat sign-up that binds a phone number, a visitor's comment turning into a
 * login prompt, the bundled terms pages, and the upgrade prompt with its download. Each test
 * builds activities with Robolectric, reads the intent the current screen started from its shadow,
 * and builds the next screen from that intent. ServerTestApp answers the app's requests
 * asynchronously, so every step that needs an answer polls with ServerTestApp.waitFor. Values read
 * through PrefsHelper are the app's stored state and are checked as the lasting effect of each
 * step.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.SoftReference;
import java.time.Duration;
import java.util.Map;

import app.share.wechat.WeChatManager;
import app.util.PrefsHelper;

/**
 * The login screen's privacy consent, the privacy-update prompt of the main screen, and a WeChat sign-up binding
 * its phone number with the SMS code the stand-in server sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class LoginConsentAndBindingTest {

    /** The text the login screen and the privacy prompt show when the consent box is left empty. */
    private static final String CONSENT_FIRST = "\u8bf7\u5148\u52fe\u9009\u5df2\u9605\u8bfb\u5e76\u540c\u610f\u9690\u79c1\u653f\u7b56\u548c\u7528\u6237\u534f\u8bae";

    @Test
    public void aLoginWithoutThePrivacyConsentIsRefusedBeforeAnyRequest() throws Exception {
        // setup runs create, start and resume, so the screen's view model and views are ready
        // before any tap.
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        // The consent box starts unticked, and nothing in this test ticks it.
        assertEquals(false, model.getPrivacyAgreed().getValue());
        // This switches the screen to the mobile-and-password form, whose fields are typed next.
        AccountSteps.tap(login, R.id.textView_toLogin);
        AccountSteps.type(login, R.id.editText_mobileAccount, "13800000001");
        AccountSteps.type(login, R.id.editText_password, "123456");
        AccountSteps.tap(login, R.id.textView_login);
        // Main-looper work posted up to 500 ms ahead runs here, so any delayed reaction to the
        // login tap has happened before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(CONSENT_FIRST, model.getNetworkTip());
        // No activity was started, so the refusal came before any navigation.
        assertNull(shadowOf(login).getNextStartedActivity());
        // Nothing was stored as an accepted policy version; the empty default comes back.
        assertEquals("", PrefsHelper.INSTANCE.getValue(login, "privacyVersion", ""));
    }

    @Test
    public void theMainScreenAsksForConsentToTheUpdatedPrivacyPolicy() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        // A normal password login happens here, so the main screen receives the intent a signed-in
        // user gets.
        AccountSteps.logInWithPassword(login, "13800000001", "123456");
        // The next started activity is only peeked while polling, so getNextStartedActivity below
        // still returns it.
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent mainIntent = shadowOf(login).getNextStartedActivity();
        // The consent stored is an earlier policy's.
        PrefsHelper.INSTANCE.putValue(login, "privacyVersion", "2019/01/01");

        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, mainIntent).setup().get();
        // Robolectric runs no LocalActivityManager: the first tab opens as the main screen's tab host opens it.
        ActivityController<ActivityFindSomeone> tab = Robolectric.buildActivity(ActivityFindSomeone.class, new Intent(main, ActivityFindSomeone.class));
        // The parent has to be set before setup, because the tab looks for the main screen as its
        // parent while it is created.
        shadowOf(tab.get()).setParent(main);
        tab.setup();
        // Main-looper tasks posted up to 1.1 s ahead run here, so the delayed work that opens the
        // consent prompt has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The prompt is found by its agree button rather than by being the last dialog, because a
        // second prompt may open after it.
        Dialog prompt = AccountSteps.dialogWith(R.id.textView_agree); // the consent prompt; the update prompt may come after it
        assertNotNull(prompt);
        assertTrue(prompt.isShowing());
        AccountSteps.tap(prompt.findViewById(R.id.textView_agree));
        // Agreeing with the box empty only shows the consent toast; the next assertion checks that
        // the prompt stays open.
        ServerTestApp.waitFor(() -> ShadowToast.showedToast(CONSENT_FIRST));
        assertTrue(prompt.isShowing());
        // The checkbox is ticked first, then agree is pressed again; the accepted version is
        // stored only on this second press.
        AccountSteps.tap(prompt.findViewById(R.id.imageView_checkbox));
        AccountSteps.tap(prompt.findViewById(R.id.textView_agree));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, prompt.isShowing());
        // The earlier version put in above is replaced by the current policy version the main
        // screen carries.
        assertEquals("2020/08/25", PrefsHelper.INSTANCE.getValue(login, "privacyVersion", ""));
    }

    @Test
    public void aWeChatSignUpBindsThePhoneNumberWithTheServersSmsCode() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        // The consent box must be ticked first, or the WeChat login would be refused the same way
        // the password login was.
        AccountSteps.agree(login);
        // WeChat isn't installed here: the callback stands as sendAuthRequest leaves it once WeChat takes the request.
        WeChatManager.getInstance().callback = new SoftReference<>(model);
        // This builds the intent WeChat would deliver, with the two strings as arguments.
        // WXEntryActivity passes it on to the callback set just above.
        Intent fromWeChat = AccountSteps.answerFromWeChat("wx-new-user", "wechat_sdk_login");
        Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup();

        // The new account has no phone number: the login screen opens the binding screen (after the survey's).
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        // All started intents are drained, and the binding screen's intent is kept from among
        // them. Other screens, such as the survey, may have started before or after it.
        Intent bindIntent = null;
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; )
            if (ActivityBindingPhoneNumber.class.getName().equals(next.getComponent().getClassName())) bindIntent = next;
        assertNotNull(bindIntent);

        String mobile = "13712340077";
        ActivityBindingPhoneNumber binding = Robolectric.buildActivity(ActivityBindingPhoneNumber.class, bindIntent).setup().get();
        ActivityBindingPhoneNumber.BindingViewModel bindingModel = binding.getViewModel();
        // The binding screen is used only after its token check has come back valid; tapping
        // earlier would act on an unchecked token.
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(bindingModel.getTokenValid().getValue()));
        // Ticking 我是海外用户 turns the button into going on without a number; a second tap unticks it.
        AccountSteps.tapText(binding, "我是海外用户");
        assertEquals("海外用户可不绑定手机号继续", AccountSteps.text(binding, R.id.textView_SecurityCode).getText().toString());
        AccountSteps.tapText(binding, "我是海外用户");
        assertEquals("绑定手机号", AccountSteps.text(binding, R.id.textView_SecurityCode).getText().toString());
        AccountSteps.type(binding, R.id.editText_mobile, mobile);
        // With a number typed and the overseas box unticked, the button asks the server for an SMS
        // code and opens the code screen.
        AccountSteps.tap(binding, R.id.textView_SecurityCode);
        ServerTestApp.waitFor(() -> shadowOf(binding).peekNextStartedActivity() != null);
        Intent codeIntent = shadowOf(binding).getNextStartedActivity();
        // The flag tells the code screen that it is confirming a binding, not a login.
        assertTrue(codeIntent.getBooleanExtra("isBindingPhoneNumber", false));

        ActivitySecurityCode codeScreen = Robolectric.buildActivity(ActivitySecurityCode.class, codeIntent).setup().get();
        // The code typed is the one the server recorded for this mobile, read straight from the
        // server.
        AccountSteps.typeCode(codeScreen, ServerTestApp.server.smsCode(mobile));
        ServerTestApp.waitFor(codeScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());
        // The code screen's OK result is delivered to the binding screen, which then finishes.
        shadowOf(binding).receiveResult(codeIntent, shadowOf(codeScreen).getResultCode(), shadowOf(codeScreen).getResultIntent());
        assertTrue(binding.isFinishing());
        // The server's stored user for this mobile now carries the WeChat id sent above, which
        // proves the binding reached the server.
        assertEquals("wx-new-user", ServerTestApp.storedUser(mobile).get("wechat"));
    }

    @Test
    public void aVisitorsCommentIsTurnedIntoAPromptToLogInFirst() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        // Two views are tapped in turn; after them the login screen opens the main screen without
        // an account.
        AccountSteps.tap(login, R.id.textView_lookAround, R.id.textView_lookAround1);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent mainIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), mainIntent.getComponent().getClassName());
        assertEquals(6, (int) PrefsHelper.INSTANCE.getValue(login, "loginMode", 0)); // the visitor's mode
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, mainIntent).setup().get();
        // The article opened is found through ArticlesAndSharingTest's helpers on the main
        // screen's headlines tab.
        ActivityArticles articles = ArticlesAndSharingTest.headlines(main);
        AccountSteps.tap(ArticlesAndSharingTest.rowWithText(ArticlesAndSharingTest.columnList(articles, 0), "美国本科选校的五个步骤"));
        Intent detailIntent = ArticlesAndSharingTest.nextStarted(articles, main);
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class, detailIntent).setup().get();
        ActivityArticleDetail.ArticleDetailViewModel article = (ActivityArticleDetail.ArticleDetailViewModel) detail.getViewModel();
        // The detail's item list must hold more than one item before the comment bar is used.
        ServerTestApp.waitFor(() -> article.items.size() > 1);

        AccountSteps.tap(detail, R.id.tv_bottom_edit_comment);
        shadowOf(Looper.getMainLooper()).idle();
        // The comment sheet is found as the dialog view that holds the comment field.
        View sheet = AccountSteps.dialogViewWith(R.id.et_comment_content);
        ((android.widget.EditText) sheet.findViewById(R.id.et_comment_content)).setText("想了解更多");
        AccountSteps.settle(); // the typed text turns 发送 on
        AccountSteps.tap(sheet.findViewById(R.id.tv_send));
        shadowOf(Looper.getMainLooper()).idle();
        // The send does not post the comment. It sets the status model's dialog flag, with the
        // title asking the user to log in first.
        assertEquals(true, article.statusModel.showDialog.getValue());
        assertEquals("请先登录", article.statusModel.getTitle().getValue().toString());
        // The dialog's right button leads to login.
        AccountSteps.tap(AccountSteps.dialogWith(R.id.textView_right).findViewById(R.id.textView_right));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityLoginFirst.class.getName(), next.getComponent().getClassName());
        // The login screen is told it may return, so the visitor can come back to the article.
        assertTrue(next.getBooleanExtra("canReturn", false));
    }

    @Test
    public void theLoginScreensTermsLinksOpenTheBundledPages() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        AccountSteps.tap(login, R.id.textView_userAgreement, R.id.textView_userAgreement1);
        ActivityUserAgreement agreement = Robolectric.buildActivity(ActivityUserAgreement.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", ((ActivityUserxieyi.AgreementViewModel) agreement.getViewModel()).titleBar.getTitle().getValue().toString());
        // ShadowWebView only records the URL it was asked to load, so the check below reads the
        // asset directly to prove that the page exists.
        assertEquals("file:///android_asset/user_term.html", shadowOf(((app.databinding.WebContentBinding) agreement.getBinding()).webView).getLastLoadedUrl());
        AccountSteps.tap(login, R.id.textView_privacy, R.id.textView_privacy1);
        ActivityUserxieyi privacy = Robolectric.buildActivity(ActivityUserxieyi.class, shadowOf(login).getNextStartedActivity()).setup().get();
        assertEquals("file:///android_asset/privacy_term.html", shadowOf(((app.databinding.WebContentBinding) privacy.getBinding()).webView).getLastLoadedUrl());
        // Both pages must exist in the app's assets and be non-empty; open throws when an asset is
        // missing.
        for (String page : new String[]{"user_term.html", "privacy_term.html"})
            try (java.io.InputStream in = login.getAssets().open(page)) {
                assertTrue(in.readAllBytes().length > 0);
            }
    }

    @Test
    public void theLoginScreenOffersTheServersNewerVersionAndItsUpdateButtonStartsTheDownload() throws Exception {
        // Once per run of the app: the first login screen asks the server for a newer version.
        app.util.AccountInfo.INSTANCE.setCheckUpgrade(true);
        // The login screen is built after the flag is set, because the flag is read when the
        // screen starts.
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        // The dialog is polled by its "更新" text until the server's version answer has opened it.
        ServerTestApp.waitFor(() -> AccountSteps.dialogShowing("更新") != null);
        Dialog prompt = AccountSteps.dialogShowing("更新");
        // The tap goes through the dialog's decor view, because the update text lives in the
        // dialog's own window.
        AccountSteps.tapText(prompt.getWindow().getDecorView(), "更新");
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(ActivityUpdate.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // Starting the update screen also closes the prompt.
        assertEquals(false, prompt.isShowing());
        // The server's apk is downloaded into the update folder, under the version's name.
        com.welvefen.ddstudy.AppContext app = (com.welvefen.ddstudy.AppContext) login.getApplication();
        // The test polls until the application's downloadResult holds 2 and only then checks the
        // file.
        ServerTestApp.waitFor(() -> Integer.valueOf(2).equals(app.downloadResult.getValue()));
        // The folder is chosen as the app does it: the external cache when there is one, otherwise
        // the internal cache.
        java.io.File dir = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        // The file is named by updateVersion inside "update". A non-zero length shows that bytes
        // were written.
        assertTrue(new java.io.File(dir, "update/" + app.updateVersion).length() > 0);
    }
}
