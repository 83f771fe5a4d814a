/*
 * Signs in through the login screen, then drives a teacher's profile and article list, strategy
 * details, a web page's image alert, the image crop and picker screens, the activation prompt and
 * WeChat's pay entry screen under Robolectric. Started screens are taken from the queued intents
 * and built with Robolectric, and results between picker and preview are passed on by hand. A
 * content provider registered under the "media" authority lists the two pictures that picture()
 * writes to the cache folder. Outcomes are read from view models, shown dialogs and toasts, or
 * from the server through ServerTestApp.post.
 */
package com.welvefen.ddstudy.android.activity;

import static com.welvefen.ddstudy.android.activity.AccountSteps.nextStarted;
import static com.welvefen.ddstudy.android.activity.AccountSteps.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.update.ActivationPromptTask;
import app.util.AccountInfo;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.wxapi.WXPayEntryActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A user's articles and strategies, the image viewers the app starts, the activation prompt and
 * WeChat's answer to a payment, for a user signed in through the login screen, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ArticleListsAndViewersTest {
    /** The device's media store: two pictures in the app's cache folder, newest first. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, selection and sort order and always returns the same two rows; values
         * for columns outside the requested projection are not kept by MatrixCursor.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            File dir = getContext().getCacheDir();
            // Rows come out second.png first. DATE_ADDED is 2 for it and 1 for first.png, and _ID
            // is the name's length, 10 and 9, so the two ids differ.
            for (String name : new String[]{"second.png", "first.png"}) {
                MatrixCursor.RowBuilder row = cursor.newRow();
                row.add(MediaStore.Images.Media.DATA, new File(dir, name).getPath()).add(MediaStore.Images.Media.DISPLAY_NAME, name)
                        .add(MediaStore.Images.Media.DATE_ADDED, name.startsWith("s") ? 2L : 1L).add(MediaStore.Images.Media._ID, name.length());
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Writes a blank ARGB_8888 bitmap of the given size as a PNG into the cache folder that
     * Media's rows point to, so pictures must be written before a screen reads them.
     */
    private static File picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static ActivityMain signIn(String mobile) throws Exception {
        // Typed and tapped on the login screen (password mode).
        return Robolectric.buildActivity(ActivityMain.class, AccountSteps.signIn(mobile)).setup().get();
    }

    /**
     * Searches depth-first and returns the first match in child order. A null text matches any
     * view of the type; otherwise the view is cast to TextView, so a text may only be given with a
     * TextView type.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(String.valueOf(((TextView) view).getText())))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aTeachersArticlesOpenFromTheirProfileWithTheirStrategyWhichOpensAndIsDeleted() throws Exception {
        // Signed in as teacher 101, who then opens their own profile through the "userId" extra.
        signIn("13900000101");
        ActivityUserInfoDetails profile = Robolectric.buildActivity(ActivityUserInfoDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityUserInfoDetails.class).putExtra("userId", "101")).setup().get();
        ActivityUserInfoDetails.UserInfoViewModel details = profile.getViewModel();
        ServerTestApp.waitFor(() -> details.getItems().stream().anyMatch(i -> i instanceof ActivityUserInfoDetails.ArticlesItem));
        // A tap on the profile's articles row, as the list lays it out.
        int rowAt = details.getItems().indexOf(details.getItems().stream().filter(i -> i instanceof ActivityUserInfoDetails.ArticlesItem).findFirst().get());
        RecyclerView rows = find(profile.findViewById(android.R.id.content), RecyclerView.class, null);
        tap(AccountSteps.row(rows, rowAt));
        Intent open = nextStarted(profile);
        assertEquals(ActivityArticlesOfAnUser.class.getName(), open.getComponent().getClassName());

        ActivityArticlesOfAnUser screen = Robolectric.buildActivity(ActivityArticlesOfAnUser.class, open).setup().get();
        ActivityArticlesOfAnUser.ArticlesViewModel model = (ActivityArticlesOfAnUser.ArticlesViewModel) screen.getViewModel();
        // Two items: the strategies pager first, then the one article.
        ServerTestApp.waitFor(() -> model.getItems().size() == 2);
        ActivityArticlesOfAnUser.ViewPagerViewModel strategies = (ActivityArticlesOfAnUser.ViewPagerViewModel) model.getItems().get(0);
        assertEquals("601", strategies.getItems().get(0).getId());
        assertEquals("美国本科选校的五个步骤", String.valueOf(((ActivitySearchResults.ArticleViewModel) model.getItems().get(1)).getTitle().getValue()));

        // A tap on the strategy's card (in the pager the list's first row holds) opens its details: its title and its author's article.
        RecyclerView cards = (RecyclerView) AccountSteps.row(screen.findViewById(R.id.recyclerView), 0);
        tap(AccountSteps.row(cards, 0));
        ActivityStrategyDetails strategy = Robolectric.buildActivity(ActivityStrategyDetails.class, nextStarted(screen)).setup().get();
        // Waits for the strategy's one article to load; its artId 201 ties the strategy to the
        // article listed above.
        ServerTestApp.waitFor(() -> strategy.getViewModel().getArticles().size() == 1);
        assertEquals("美本申请时间线", String.valueOf(strategy.getViewModel().getTitleBar().getTitle().getValue()));
        assertEquals("201", strategy.getViewModel().getArticles().get(0).artId);

        // A long press on the strategy opens the option sheet; a tap on its "删除" row makes the server drop it and the pager show the header card.
        AccountSteps.longPress(AccountSteps.row(cards, 0));
        ServerTestApp.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && ArticlesAndSharingTest.withText(d.getWindow().getDecorView(), "删除") != null));
        tap(ArticlesAndSharingTest.withText(AccountSteps.dialogViewShowing("删除"), "删除"));
        // Polls the same pager model the test read before, so it sees the card change in place;
        // the server query below confirms the handbook list is then empty.
        ServerTestApp.waitFor(() -> strategies.getItems().get(0).getViewType() == -1);
        assertEquals(0, ServerTestApp.post("Information/myHandbook", "login_id=" + AccountInfo.getLoginId())
                .getJSONObject("data").getJSONArray("handbookList").length());
    }

    @Test
    public void anImageAWebPageAlertsOpensInThePreview() throws Exception {
        signIn("13800000001");
        ActivityWebView page = Robolectric.buildActivity(ActivityWebView.class, new Intent(RuntimeEnvironment.getApplication(), ActivityWebView.class)
                .putExtra("webUrl", ServerTestApp.server.url() + "/page.html").putExtra("webTitle", "活动")).setup().get();
        WebView web = find(page.findViewById(android.R.id.content), WebView.class, null);
        String image = ServerTestApp.server.url() + "/a.png";
        // Calls the web view's chrome client directly with an alert whose message ends in "url="
        // plus the image address. True means the client handled the alert, and the checks below
        // show the preview received exactly that address as its only image.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, ServerTestApp.server.url() + "/page.html", "https://example.com/img?url=" + image, null));
        Intent preview = nextStarted(page);
        assertEquals(ImagePreviewActivityNew.class.getName(), preview.getComponent().getClassName());
        ImagePreviewActivityNew viewer = Robolectric.buildActivity(ImagePreviewActivityNew.class, preview).setup().get();
        ImagePreviewActivityNew.ImagePreviewViewModel model = (ImagePreviewActivityNew.ImagePreviewViewModel) viewer.getViewModel();
        assertEquals(1, model.getImageItems().size());
        assertEquals(image, model.getImageItems().get(0).getImagePath());
    }

    @Test
    public void aPictureIsCroppedToTheSquareFrameAndHandedBack() throws Exception {
        ActivityMain main = signIn("13800000001");
        // The two pictures have swapped sizes, 300×400 and 400×300, and the crop is taken from the
        // landscape one at index 1.
        File first = picture("first.png", 300, 400);
        File photo = picture("photo.png", 400, 300);
        // Cropped from the second picture: the screen holds one fragment, for the picture it opens at.
        ImagePreviewWatchActivity.start(main, new ArrayList<>(Arrays.asList(first.getPath(), photo.getPath())), 1, 0);
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        // The crop screen is started for a result with request code 70.
        assertEquals(70, started.requestCode);
        ImagePreviewWatchActivity crop = Robolectric.buildActivity(ImagePreviewWatchActivity.class, started.intent).setup().get();
        assertTrue(crop.maskLayer.isSquare);
        assertEquals("截取并上传", crop.saveButton.getText().toString());
        // The preview draws the picture on a canvas around the frame, on its own timer.
        ServerTestApp.waitFor(() -> crop.bitmaps[0] != null && ((app.dialog2.ImagePreviewFragment) crop.getSupportFragmentManager().getFragments().get(0)).imageZoomer.getDisplayRect() != null);
        tap(crop.saveButton);
        ServerTestApp.waitFor(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The result names a crop file that exists on disk, while getCropPath still gives the
        // source picture's path.
        assertTrue(new File(shadowOf(crop).getResultIntent().getStringExtra("cropImagePath")).isFile());
        assertEquals(photo.getPath(), crop.getCropPath());
    }

    @Test
    public void theImagePickerHandsBackThePictureKeptInItsPreview() throws Exception {
        signIn("13800000001");
        // Both files are written before the provider is registered and the picker opens, because
        // Media lists only their paths.
        picture("first.png", 40, 30);
        picture("second.png", 30, 40);
        Robolectric.setupContentProvider(Media.class, "media");
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity.class).putExtra("maxSelectNum", 1)).setup().get();
        // The adapter fills from Media's rows in cursor order, second.png then first.png.
        ServerTestApp.waitFor(() -> picker.adapter.images.size() == 2);
        RecyclerView grid = picker.findViewById(R.id.selector_image_grid);
        // Child 1 is first.png and gets picked; child 0, second.png, is then refused because
        // maxSelectNum is 1.
        tap(grid.getChildAt(1));
        tap(grid.getChildAt(0));
        // One picture at most: the second tap is refused.
        assertEquals(1, picker.adapter.selectedImages.size());
        assertTrue(picker.adapter.selectedImages.get(0).path.endsWith("first.png"));

        tap(picker.previewButton);
        ShadowActivity.IntentForResult preview = shadowOf(picker).getNextStartedActivityForResult();
        ImagePreviewActivity viewer = Robolectric.buildActivity(ImagePreviewActivity.class, preview.intent).setup().get();
        // previewList is a static list on ImagePreviewActivity, and it holds only the one picked
        // picture.
        assertEquals(1, ImagePreviewActivity.previewList.size());
        tap(viewer.doneText);
        assertTrue(viewer.isFinishing());
        // The preview's result is delivered to the picker by hand; the picker then finishes with
        // its own result.
        shadowOf(picker).receiveResult(preview.intent, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // "outputList" holds ImageItem objects, and only first.png is handed back.
        ArrayList<?> chosen = (ArrayList<?>) shadowOf(picker).getResultIntent().getSerializableExtra("outputList");
        assertEquals(1, chosen.size());
        assertTrue(((app.model.ImageItem) chosen.get(0)).path.endsWith("first.png"));
    }

    @Test
    public void theActivationPromptShowsItsTextOnTheResumedScreenAndClosesItself() throws Exception {
        ActivityMain main = signIn("13800000001");
        // The headlines tab, as the main screen's tab host resumes it.
        org.robolectric.android.controller.ActivityController<ActivityArticles> tab = Robolectric.buildActivity(ActivityArticles.class, new Intent(main, ActivityArticles.class));
        // The tab gets the main screen as its parent before setup, so it resumes the way a hosted
        // tab would.
        shadowOf(tab.get()).setParent(main);
        tab.setup();
        // Runs the task directly with a JSON object whose "activeText" is the prompt's text.
        new ActivationPromptTask(new JSONObject().put("activeText", "今日活跃 +5")).run();
        // Found among the shown dialogs: the main screen's update prompt may come after it.
        Dialog prompt = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof com.welvefen.ddstudy.view.dialog.ActivationDialog).findFirst().get();
        assertTrue(prompt.isShowing());
        // After 100 ms of looper time the text is in the dialog; after 2000 ms more, the dialog
        // has closed itself without any tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(find(prompt.getWindow().getDecorView(), TextView.class, "今日活跃 +5") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertFalse(prompt.isShowing());
    }

    @Test
    public void weChatsAnswerToACancelledPaymentClosesThePayScreenWithoutATopUp() throws Exception {
        signIn("13800000001");
        // WeChat's answer to a payment the user cancelled, as WeChat sends it to the app's pay entry screen.
        PayResp answer = new PayResp();
        // -2 is the answer code this test treats as a cancelled payment.
        answer.errCode = -2;
        answer.prepayId = "wx-prepay-1";
        Bundle extras = new Bundle();
        // toBundle writes the answer's fields into the extras that the pay screen reads back.
        answer.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent fromWeChat = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 0x27000D00).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"));
        // The pay screen handles the answer while it is being set up and finishes at once.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat).setup().get();
        assertTrue(pay.isFinishing());
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("微信支付取消!"));
        // No broadcast with the "mywallet_chongzhi" action was sent, so no top-up was announced to
        // the rest of the app.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream().noneMatch(i -> "mywallet_chongzhi".equals(i.getAction())));
    }
}
