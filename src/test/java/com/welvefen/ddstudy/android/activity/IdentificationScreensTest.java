/*
 * Signs in through the login screen and fills the expert or student identification form, reached
 * from the personal-info settings or from the registration survey. Rows are tapped and the dialogs
 * they open are driven. The form is then submitted and what the server stored is read back.
 * Screens that return a result are each built from the intent the caller started, namely the photo
 * picker, the introduction editor and the regions screen. After being driven, their result code
 * and intent are handed back to the caller with receiveResult. Helpers pick a school through the
 * city wheel and the server's suggestions, upload a photo through the picker, and find inputs by
 * hint.
 */
package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.zhihu.matisse.ui.MatisseActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.FragmentForeignRegions;
import app.util.PrefsHelper;

/**
 * The identity-verification screens and the screens they open (the region picker, the introduction editor, the
 * image upload), for a user who signed in through the login screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class IdentificationScreensTest {

    private static void signIn(String mobile) throws Exception {
        // AccountSteps.signIn returns the intent the login ended on. Asserting that it is the main
        // screen stops the test here if the sign-in failed.
        assertEquals(ActivityMain.class.getName(), AccountSteps.signIn(mobile).getComponent().getClassName());
    }

    /** The identification screen the personal-info settings open for their "become an expert" row. */
    private static ActivityExpertIdentification openExpertIdentification() throws Exception {
        ActivityPersonalInfoSettings2 settings = Robolectric.buildActivity(ActivityPersonalInfoSettings2.class).setup().get();
        ActivityPersonalInfoSettings2.PersonalInfoViewModel settingsModel = (ActivityPersonalInfoSettings2.PersonalInfoViewModel) settings.getViewModel();
        // The student identity arrives from the server, and the settings row is tapped only after
        // it is set.
        ServerTestApp.waitFor(() -> settingsModel.getStudentIdentity().getValue() != null);
        AccountSteps.tap(settings, R.id.linearLayout_expert);
        // getNextStartedActivity yields the intent the row's tap started, so the identification
        // screen opens with the extras that row put in.
        ActivityExpertIdentification screen = Robolectric.buildActivity(ActivityExpertIdentification.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The screen counts as ready once both the nickname and the badge list have loaded; the
        // service wheel used later reads from the badges.
        ServerTestApp.waitFor(() -> screen.getViewModel().getNickname().getValue() != null && !screen.getViewModel().getBadges().isEmpty());
        return screen;
    }

    /** The identification screen the personal-info settings open for a student. */
    private static ActivityStudentIdentification openStudentIdentification() throws Exception {
        ActivityPersonalInfoSettings2 settings = Robolectric.buildActivity(ActivityPersonalInfoSettings2.class).setup().get();
        ActivityPersonalInfoSettings2.PersonalInfoViewModel settingsModel = (ActivityPersonalInfoSettings2.PersonalInfoViewModel) settings.getViewModel();
        ServerTestApp.waitFor(() -> settingsModel.getStudentIdentity().getValue() != null);
        AccountSteps.tap(settings, R.id.linearLayout_identification);
        ActivityStudentIdentification screen = Robolectric.buildActivity(ActivityStudentIdentification.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ServerTestApp.waitFor(() -> screen.getViewModel().getNickname().getValue() != null);
        return screen;
    }

    /** Taps one of the expert screen's two photo slots; the picker stand-in hands back the photo; waits for its upload. */
    private static String uploadPhoto(ActivityExpertIdentification screen, int slot, File photo) throws Exception {
        ActivityExpertIdentification.ExpertIdentificationViewModel model = screen.getViewModel();
        // slot is the id of the view tapped, either imageView1 or imageView2. It also decides
        // below which image in the model is awaited.
        AccountSteps.tap(screen, slot);
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>(List.of(photo.getPath()));
        // receiveResult delivers the picker's answer as though it had returned, with the photo's
        // path under MatisseActivity's selection-path key.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        // imageView1 corresponds to the ID-card image and any other slot to the business-card
        // image.
        androidx.lifecycle.MutableLiveData<String> image = slot == R.id.imageView1 ? model.getIdCardImage() : model.getBusinessCardImage();
        // The image value is set once the upload has been answered. The caller later treats that
        // value as a URL and fetches it.
        ServerTestApp.waitFor(() -> image.getValue() != null);
        return image.getValue();
    }

    /**
     * On the regions screen opened by an identification's organization row: swipes the province wheel of the city
     * dialog to 上海 (its second row; the city wheel then shows 上海's cities) and taps 确定, types 复旦 and taps the
     * school the server suggests.
     */
    private static void pickSchool(Activity screen, Intent regionsIntent) throws Exception {
        ActivityRegions regions = Robolectric.buildActivity(ActivityRegions.class, regionsIntent).setup().get();
        ActivityRegions.RegionsViewModel regionsModel = regions.getViewModel();
        AccountSteps.tap(regions, R.id.linearLayout_city);
        View cityDialog = AccountSteps.dialogViewWith(R.id.wheelView_options2);
        // Swiping the province wheel by one row moves it from its first row to its second.
        WheelSteps.swipe(cityDialog.findViewById(R.id.wheelView_options1), 1);
        AccountSteps.tap(cityDialog.findViewById(R.id.textView_confirm));
        // The city name is set only after 确定 is tapped, so it is awaited before being compared.
        ServerTestApp.waitFor(() -> regionsModel.getCityName().getValue() != null);
        assertEquals("上海", regionsModel.getCityName().getValue().toString());
        AccountSteps.type(regions, R.id.editText_content, "复旦");
        // Idling a second of main-looper time runs whatever the typing scheduled within that
        // second. The server's suggestions are awaited afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ServerTestApp.waitFor(() -> !regionsModel.getOrganizations().isEmpty());
        AccountSteps.tapRow(regions, R.id.recyclerView, "复旦大学");
        // Tapping a suggested school finishes the regions screen with its result.
        assertTrue(regions.isFinishing());
        // The regions screen's result code and intent go back to the caller under the intent that
        // started the screen, so the caller's result handling fills in the organization.
        shadowOf(screen).receiveResult(regionsIntent, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
    }

    /** Types into the input on the form that shows this hint. */
    private static void typeByHint(View root, String hint, String text) {
        // The form is settled first so that its views are laid out and shown, since findByHint
        // skips any view that is not shown.
        AccountSteps.settle();
        View input = findByHint(root, hint);
        if (input == null) throw new AssertionError("no input shows " + hint);
        ((EditText) input).setText(text);
    }

    private static View findByHint(View view, String hint) {
        // A view that is not shown is skipped together with its children, so an input on a hidden
        // part of the form is never chosen.
        if (!view.isShown()) return null;
        if (view instanceof EditText && hint.contentEquals(((EditText) view).getHint())) return view;
        // The search is depth-first, and the first shown EditText whose hint matches is returned.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByHint(((ViewGroup) view).getChildAt(i), hint);
                if (found != null) return found;
            }
        return null;
    }

    private static byte[] fetch(String url) throws Exception {
        // try-with-resources closes the stream, and readAllBytes reads the whole response body.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void expertIdentificationUploadsBothPhotosAndTheServerGivesThemBackWithTheIntroduction() throws Exception {
        signIn("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 40x30 PNG written to the cache directory serves as the photo handed to the picker for
        // both slots.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ActivityExpertIdentification screen = openExpertIdentification();
        ActivityExpertIdentification.ExpertIdentificationViewModel model = screen.getViewModel();
        String idPhoto = uploadPhoto(screen, R.id.imageView1, photo);
        // Fetching the returned URL shows that the server serves the uploaded bytes back.
        assertTrue(fetch(idPhoto).length > 0);
        String cardPhoto = uploadPhoto(screen, R.id.imageView2, photo);

        // The introduction comes back from its editor as the screen's result.
        AccountSteps.tap(screen, R.id.relativeLayout_introduction);
        Intent editIntent = shadowOf(screen).getNextStartedActivity();
        ActivityEditIntroduction editor = Robolectric.buildActivity(ActivityEditIntroduction.class, editIntent).setup().get();
        AccountSteps.typeInFirstInput(editor.getWindow().getDecorView(), "十年留学申请经验");
        AccountSteps.tap(editor, R.id.btn_send);
        assertTrue(editor.isFinishing());
        // The editor's result code and intent go back to the identification screen, which puts the
        // text into its introduction.
        shadowOf(screen).receiveResult(editIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("十年留学申请经验", model.getIntroduction().getValue().toString());

        AccountSteps.tap(screen, R.id.relativeLayout_name);
        // The name dialog is found by its confirm button; the name is typed into its first input
        // and then confirmed.
        AccountSteps.typeInFirstInput(AccountSteps.dialogViewWith(R.id.textView_confirm), "张明");
        AccountSteps.tap(AccountSteps.dialogViewWith(R.id.textView_confirm).findViewById(R.id.textView_confirm));
        AccountSteps.tap(screen, R.id.relativeLayout_organization);
        pickSchool(screen, shadowOf(screen).getNextStartedActivity());
        assertEquals("复旦大学", model.getOrganization().getValue().toString());
        AccountSteps.tap(screen, R.id.relativeLayout_gender);
        AccountSteps.settle();
        // The gender option 男 is tapped in whichever dialog shows it.
        AccountSteps.tap(QuestionScreensTest.inDialogs("男"));
        AccountSteps.tap(screen, R.id.relativeLayout_birthdate);
        // The birthdate dialog is confirmed with whatever date it shows by default.
        AccountSteps.tap(AccountSteps.dialogViewWith(R.id.textView_confirm).findViewById(R.id.textView_confirm));
        // The service wheel is swiped to its second badge, then its 确定 is tapped.
        AccountSteps.tap(screen, R.id.relativeLayout_service);
        AccountSteps.settle();
        View serviceDialog = AccountSteps.dialogViewWith(R.id.wheelView_options1);
        WheelSteps.swipe(serviceDialog.findViewById(R.id.wheelView_options1), 1);
        AccountSteps.tap(serviceDialog.findViewById(R.id.textView_confirm));
        // The second badge on the service wheel is expected to be 文书指导.
        assertEquals("文书指导", model.getMedal().getValue().toString());
        assertEquals("男", model.getGender().getValue().toString());
        AccountSteps.tap(screen, R.id.textView_commit);
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(model.getShowSubmitSuccessDialog().getValue()));
        AccountSteps.settle();
        // The success dialog's button is expected to finish the screen with RESULT_OK.
        AccountSteps.tap(AccountSteps.dialogViewWith(R.id.textView_button).findViewById(R.id.textView_button));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // Opened again, the screen shows what the server kept.
        // Under review, the settings show neither row; the screen opened afresh reads what the server kept.
        ActivityExpertIdentification again = Robolectric.buildActivity(ActivityExpertIdentification.class).setup().get();
        // Opened with no extras, this screen loads only from the server, so matching URLs and text
        // prove the submission was kept.
        ServerTestApp.waitFor(() -> again.getViewModel().getNickname().getValue() != null && !again.getViewModel().getBadges().isEmpty());
        ActivityExpertIdentification.ExpertIdentificationViewModel kept = again.getViewModel();
        assertEquals(idPhoto, kept.getIdCardImage().getValue());
        assertEquals(cardPhoto, kept.getBusinessCardImage().getValue());
        assertEquals("十年留学申请经验", kept.getIntroduction().getValue().toString());
        assertEquals("文书指导", kept.getMedal().getValue().toString());
        assertEquals("张明", kept.getTrueName().getValue().toString());
    }

    @Test
    public void studentIdentificationPicksTheSchoolTheServerSuggestsAndTheServerKeepsIt() throws Exception {
        signIn("13800000001");
        ActivityStudentIdentification screen = openStudentIdentification();
        ActivityStudentIdentification.IdentificationViewModel model = screen.getViewModel();

        // The school: a city from the server's list, then one of the schools it suggests there.
        AccountSteps.tap(screen, R.id.relativeLayout_organization);
        pickSchool(screen, shadowOf(screen).getNextStartedActivity());
        assertEquals("复旦大学", model.getOrganization().getValue().toString());

        AccountSteps.tap(screen, R.id.relativeLayout_name);
        AccountSteps.typeInFirstInput(AccountSteps.dialogViewWith(R.id.textView_confirm), "王小明");
        AccountSteps.tap(AccountSteps.dialogViewWith(R.id.textView_confirm).findViewById(R.id.textView_confirm));
        // The true name is read back from the model to confirm that the dialog's confirm stored
        // it.
        assertEquals("王小明", model.getTrueName().getValue().toString());
        AccountSteps.tap(screen, R.id.relativeLayout_birthdate);
        AccountSteps.tap(AccountSteps.dialogViewWith(R.id.textView_confirm).findViewById(R.id.textView_confirm));
        AccountSteps.tap(screen, R.id.textView_commit);
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(model.getSubmitSucceeded().getValue()));
        AccountSteps.settle();
        AccountSteps.tap(AccountSteps.dialogViewWith(R.id.textView_button).findViewById(R.id.textView_button));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // The server is queried directly with the login id saved in the app's preferences, the id
        // the requests were sent with.
        JSONObject kept = ServerTestApp.post("Authentication/getIdentificationInfo",
                "login_id=" + PrefsHelper.INSTANCE.getValue(screen.getApplication(), "login_id", "")).getJSONObject("data");
        assertEquals("复旦大学", kept.getString("company"));
        assertEquals("王小明", kept.getString("trueName"));
        assertEquals("上海", kept.getString("city"));
        // The district comes back with the record even though no district was chosen on screen.
        assertEquals("杨浦区", kept.getJSONObject("locationInfo").getString("district"));
    }

    @Test
    public void aSchoolAbroadIsEnteredInTheForeignRegionFormAndReturnedToTheIdentification() throws Exception {
        signIn("13800000001");
        ActivityStudentIdentification screen = openStudentIdentification();
        ActivityStudentIdentification.IdentificationViewModel model = screen.getViewModel();
        AccountSteps.tap(screen, R.id.relativeLayout_organization);
        Intent regionsIntent = shadowOf(screen).getNextStartedActivity();

        // The device is in Los Angeles; the title bar's home/abroad switch asks the server where that is.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locations = app.getSystemService(LocationManager.class);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(-118.24);
        here.setLatitude(34.05);
        // An enabled network provider with a last known location lets the app's location lookup
        // return these coordinates.
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        ActivityRegions regions = Robolectric.buildActivity(ActivityRegions.class, regionsIntent).setup().get();
        AccountSteps.tap(regions, R.id.ib_more);
        // The country dialog is a fragment and counts as ready only once it is created and added.
        ServerTestApp.waitFor(() -> regions.getCountryDialog() != null && regions.getCountryDialog().isAdded());
        assertEquals(Integer.valueOf(1), regions.getViewModel().getLocationMode().getValue());
        FragmentForeignRegions.ForeignRegionsViewModel foreign = (FragmentForeignRegions.ForeignRegionsViewModel) regions.getCountryDialog().getViewModel();
        // The server is expected to answer 美国 for these coordinates.
        assertEquals("美国", foreign.getCountry().getValue().toString());

        View form = regions.getCountryDialog().getView();
        // The form's inputs are told apart only by their hints, so each one is found by its hint.
        typeByHint(form, "请输入州或省", "加利福尼亚州");
        typeByHint(form, "请输入城市", "洛杉矶");
        typeByHint(form, "请输入学校名称", "加州大学洛杉矶分校");
        AccountSteps.tap(form.findViewById(R.id.textView_confirm));
        assertTrue(regions.isFinishing());
        // The regions result goes back to the student screen, which takes the school, the country
        // and the city from it.
        shadowOf(screen).receiveResult(regionsIntent, shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        assertEquals("加州大学洛杉矶分校", model.getOrganization().getValue().toString());
        assertEquals("美国", model.getCountry());
        assertEquals("洛杉矶", model.getCity());
    }

    @Test
    public void aNewNumbersSurveyOpensTheExpertIdentificationFromItsExpertRow() throws Exception {
        String mobile = "13712340031";
        // signUpBySms registers the new number and returns the code screen, whose next started
        // activity is the post-registration survey.
        ActivitySecurityCode codeScreen = AccountSteps.signUpBySms(mobile);

        ActivityFinishRegister survey = Robolectric.buildActivity(ActivityFinishRegister.class, shadowOf(codeScreen).getNextStartedActivity()).setup().get();
        AccountSteps.tap(survey, R.id.linearLayout_expert);
        Intent expertIntent = shadowOf(survey).getNextStartedActivity();
        assertEquals(ActivityExpertIdentification.class.getName(), expertIntent.getComponent().getClassName());
        ActivityExpertIdentification expert = Robolectric.buildActivity(ActivityExpertIdentification.class, expertIntent).setup().get();
        ServerTestApp.waitFor(() -> expert.getViewModel().getNickname().getValue() != null && !expert.getViewModel().getBadges().isEmpty());
        // The new account has its phone number, and nothing identified yet.
        assertEquals(false, expert.getViewModel().getNeedsMobile().getValue());
        assertEquals("", expert.getViewModel().getTrueName().getValue().toString());
    }
}
