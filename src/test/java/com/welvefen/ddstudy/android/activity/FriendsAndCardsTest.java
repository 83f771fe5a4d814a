package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.Arrays;
import java.util.function.Predicate;
import javax.imageio.ImageIO;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.ddstudy.twodimensioncode.CaptureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.FriendsInviteBinding2;
import app.databinding.UserSearchBinding;
import app.forward.CardViewModel;
import app.main.core.scan.CameraManager;
import app.ui.contact.ContactItemViewModel;
import app.util.AccountInfo;

/**
 * Friends and name cards against the stand-in server: a friend request accepted by the other account makes
 * both see each other in their contacts, a request can be deleted from the new friends list and a friend from
 * my contacts, and the contacts filter finds a friend by name; a name card's QR code, scanned from the
 * add-friends hub, reaches its user, another site's link is not taken for one, and a refused camera is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class FriendsAndCardsTest {

    @Test
    public void anAcceptedRequestPutsBothInEachOthersContacts() throws Exception {
        AccountSteps.mainScreen("13800000001");
        ActivityFriendVerification request = Robolectric.buildActivity(ActivityFriendVerification.class, new Intent().putExtra("id", "102")).setup().get();
        AccountSteps.tap(request, R.id.btn_send);
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("好友申请发送成功，请等待对方通过您的申请"));

        ActivityMyContact contacts = myContacts(AccountSteps.mainScreen("13900000102"));
        ActivityMyContact.ContactViewModel contactsModel = (ActivityMyContact.ContactViewModel) contacts.getViewModel();
        ActivityMyContact.ContactHeaderItem header = (ActivityMyContact.ContactHeaderItem) contactsModel.items.get(0);
        ServerTestApp.waitFor(() -> Boolean.TRUE.equals(header.showHint.getValue()));
        AccountSteps.tap(contacts, R.id.relative_contact_list); // the header's new-friends row
        ActivityFriendsInvite invites = Robolectric.buildActivity(ActivityFriendsInvite.class, AccountSteps.next(contacts, ActivityFriendsInvite.class)).setup().get();
        ActivityFriendsInvite.FriendsInviteViewModel invitesModel = (ActivityFriendsInvite.FriendsInviteViewModel) invites.getViewModel();
        ServerTestApp.waitFor(() -> invitesModel.inviteItems.size() == 1);
        ActivityFriendsInvite.FriendItemViewModel invite = invitesModel.inviteItems.get(0);
        assertEquals("1", invite.uid);
        TextView accept = inviteRow(invites, 0).findViewById(R.id.tv_added);
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertEquals("接受", accept.getText().toString());
        AccountSteps.tap(accept);
        ServerTestApp.waitFor(() -> "已添加".equals(String.valueOf(invite.buttonText.getValue())));
        ServerTestApp.waitFor(() -> hasContact(contactsModel, "1"));

        ActivityMyContact mine = myContacts(AccountSteps.mainScreen("13800000001"));
        ServerTestApp.waitFor(() -> hasContact((ActivityMyContact.ContactViewModel) mine.getViewModel(), "102"));
    }

    /** My contacts, opened from the messages tab of the main screen as the app does. */
    private static ActivityMyContact myContacts(ActivityMain main) throws Exception {
        ActivityController<ActivityRecentContacts> tab = Robolectric.buildActivity(ActivityRecentContacts.class);
        shadowOf(tab.get()).setParent(main);
        tab.setup();
        AccountSteps.tap(tab.get(), R.id.imageView_contacts);
        return Robolectric.buildActivity(ActivityMyContact.class, AccountSteps.next(tab.get(), ActivityMyContact.class)).setup().get();
    }

    @Test
    public void aDeletedInviteLeavesTheNewFriendsList() throws Exception {
        AccountSteps.mainScreen("13800000001");
        ServerTestApp.post("Personal/AddFriend", "login_id=" + AccountInfo.getLoginId() + "&id=102&info=hi");
        AccountSteps.mainScreen("13900000102");
        ActivityMyContact contacts = Robolectric.buildActivity(ActivityMyContact.class).setup().get();
        ServerTestApp.waitFor(() -> contacts.findViewById(R.id.relative_contact_list) != null);
        AccountSteps.tap(contacts, R.id.relative_contact_list);
        ActivityFriendsInvite invites = Robolectric.buildActivity(ActivityFriendsInvite.class, AccountSteps.next(contacts, ActivityFriendsInvite.class)).setup().get();
        ActivityFriendsInvite.FriendsInviteViewModel invitesModel = (ActivityFriendsInvite.FriendsInviteViewModel) invites.getViewModel();
        ServerTestApp.waitFor(() -> invitesModel.inviteItems.size() == 1);
        AccountSteps.longPress(inviteRow(invites, 0));
        Dialog menu = AccountSteps.dialogShowing("删除邀请"); // the menu the long press opened, though the update prompt may come after it
        assertTrue(menu.isShowing());
        AccountSteps.tapText(menu.getWindow().getDecorView(), "删除邀请");
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("已删除"));
        assertTrue(invitesModel.isEmpty.getValue());
        assertEquals(0, ServerTestApp.post("Login/FriendTmp", "login_id=" + AccountInfo.getLoginId()).getJSONArray("data").length());
    }

    @Test
    public void theContactsFilterFindsAFriendByName() throws Exception {
        befriend();
        ActivityMyContact contacts = Robolectric.buildActivity(ActivityMyContact.class).setup().get();
        ActivityMyContact.ContactViewModel contactsModel = (ActivityMyContact.ContactViewModel) contacts.getViewModel();
        ServerTestApp.waitFor(() -> hasContact(contactsModel, "1"));
        AccountSteps.tap(contacts, R.id.tv_contact_list); // the header's search row

        ActivityUserSearchNative filter = Robolectric.buildActivity(ActivityUserSearchNative.class, AccountSteps.next(contacts, ActivityUserSearchNative.class)).setup().get();
        ActivityUserSearchNative.UserSearchNativeViewModel filterModel = (ActivityUserSearchNative.UserSearchNativeViewModel) filter.getViewModel();
        UserSearchBinding binding = (UserSearchBinding) filter.getBinding();
        binding.searchInput.setText("小明");
        shadowOf(Looper.getMainLooper()).idle();
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, filterModel.friendList.size());
        assertEquals("1", filterModel.friendList.get(0).userId);
        binding.searchInput.setText("王");
        shadowOf(Looper.getMainLooper()).idle();
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(filterModel.friendList.isEmpty());
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("没有找到相关好友~"));
        binding.searchInput.setText("小明");
        shadowOf(Looper.getMainLooper()).idle();
        binding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ServerTestApp.waitFor(() -> filter.findViewById(R.id.relative_item_user_friends) != null);
        AccountSteps.tap(filter, R.id.relative_item_user_friends); // the found friend's row
        assertEquals("1", AccountSteps.next(filter, ActivityUserInfoDetails.class).getStringExtra("userId"));
    }

    @Test
    public void aFriendDeletedFromMyContactsLeavesThem() throws Exception {
        befriend();
        ActivityMyContact contacts = Robolectric.buildActivity(ActivityMyContact.class).setup().get();
        ActivityMyContact.ContactViewModel contactsModel = (ActivityMyContact.ContactViewModel) contacts.getViewModel();
        ServerTestApp.waitFor(() -> hasContact(contactsModel, "1"));
        ServerTestApp.waitFor(() -> contacts.findViewById(R.id.relative_user_content) != null); // the friend's row, laid out by the list
        AccountSteps.longPress(contacts.findViewById(R.id.relative_user_content));
        Dialog menu = AccountSteps.dialogShowing("删除好友"); // the menu the long press opened, though the update prompt may come after it
        assertTrue(menu.isShowing());
        AccountSteps.tapText(menu.getWindow().getDecorView(), "删除好友");
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("已删除好友"));
        ServerTestApp.waitFor(() -> !hasContact(contactsModel, "1"));
    }

    @Test
    public void aScannedNameCardReachesItsUser() throws Exception {
        AccountSteps.mainScreen("13900000102");
        ActivityAddFriends hub = addFriends();
        AccountSteps.tap(hub, R.id.tv_add_friends_account); // the hub's line with my account opens my card
        ActivityQrcode card = Robolectric.buildActivity(ActivityQrcode.class, AccountSteps.next(hub, ActivityQrcode.class)).setup().get();
        CardViewModel cardModel = (CardViewModel) card.getViewModel();
        ServerTestApp.waitFor(() -> "李老师".equals(cardModel.nickname.getValue()));
        BufferedImage code = ImageIO.read(new URL(cardModel.qrCode.getValue()));

        CaptureActivity scan = scan(code, CaptureActivity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        ServerTestApp.waitFor(() -> ShadowToast.showedToast("已找到用户 李老师")); // the toast's timer shows it on the main looper
    }

    @Test
    public void anotherSitesUserLinkIsNotTakenForANameCard() throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode("https://www.example.com/profile?uid=7", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage code = new BufferedImage(300, 300, BufferedImage.TYPE_BYTE_GRAY);
        for (int y = 0; y < 300; y++)
            for (int x = 0; x < 300; x++) code.setRGB(x, y, matrix.get(x, y) ? 0xff000000 : 0xffffffff);
        CaptureActivity scan = scan(code, s -> ShadowToast.showedToast("您的二维码有误"));
        assertFalse(scan.isFinishing());
    }

    /**
     * 小明 opens the add-friends hub's scanner and holds the code to the camera until done. The camera gives a frame
     * each time the scanner asks for one (it asks again when a frame holds no code it reads); zxing misses some codes
     * seen from one side, so each frame shows the code a quarter turn further.
     */
    private static CaptureActivity scan(BufferedImage code, Predicate<CaptureActivity> done) throws Exception {
        AccountSteps.mainScreen("13800000001");
        ActivityAddFriends scanHub = addFriends();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AccountSteps.tap(scanHub, R.id.relative_add_friends_scan);
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, AccountSteps.next(scanHub, CaptureActivity.class)).setup().get();
        scan.surfaceCreated(scan.surfaceView.getHolder());
        int[] frames = {0};
        ServerTestApp.waitFor(() -> {
            if (scan.cameraManager.previewCallback.handler != null)
                shadowOf(scan.cameraManager.cameraHandle.camera).invokePreviewCallback(frameShowing(code, scan.cameraManager, frames[0]++));
            return done.test(scan);
        });
        return scan;
    }

    /** The new friends list's row at position, as the list lays it out. */
    private static View inviteRow(ActivityFriendsInvite invites, int position) throws InterruptedException {
        return AccountSteps.row(((FriendsInviteBinding2) invites.getBinding()).recyclerView, position);
    }

    /** 小明 asks 李老师 to be friends and 李老师 accepts, through the server; 李老师 stays signed in. */
    private static void befriend() throws Exception {
        AccountSteps.mainScreen("13800000001");
        ServerTestApp.post("Personal/AddFriend", "login_id=" + AccountInfo.getLoginId() + "&id=102&info=hi");
        AccountSteps.mainScreen("13900000102");
        String invite = ServerTestApp.post("Login/FriendTmp", "login_id=" + AccountInfo.getLoginId()).getJSONArray("data").getJSONObject(0).getString("id");
        ServerTestApp.post("Personal/FriendSuccess", "login_id=" + AccountInfo.getLoginId() + "&tmpid=" + invite);
    }

    @Test
    public void scanningWithoutTheCameraAsksForItAndTellsWhenRefused() throws Exception {
        AccountSteps.mainScreen("13800000001");
        ActivityAddFriends hub = addFriends();
        AccountSteps.tap(hub, R.id.relative_add_friends_scan);
        Dialog prompt = AccountSteps.dialogShowing("允许"); // the tap's prompt, though the update prompt may come after it
        assertTrue(prompt.isShowing());
        AccountSteps.tapText(prompt.getWindow().getDecorView(), "允许");
        ShadowActivity.PermissionsRequest request = shadowOf(hub).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        hub.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(AccountSteps.dialogShowing("相机权限尚未开启。"));
    }

    /** The add-friends hub, opened from the contacts screen's title bar as a signed-in user does. */
    private static ActivityAddFriends addFriends() throws Exception {
        ActivityMyContact contacts = Robolectric.buildActivity(ActivityMyContact.class).setup().get();
        AccountSteps.tap(contacts, R.id.ib_more);
        return Robolectric.buildActivity(ActivityAddFriends.class, AccountSteps.next(contacts, ActivityAddFriends.class)).setup().get();
    }

    /** A camera preview frame (NV21) with the (square) image inside the scanner's framing rectangle, turned quarter turns. */
    private static byte[] frameShowing(BufferedImage image, CameraManager camera, int turns) {
        Point size = camera.cameraConfig.cameraResolution;
        Rect frame = camera.getFramingRectInPreview();
        byte[] nv21 = new byte[size.x * size.y * 3 / 2];
        Arrays.fill(nv21, (byte) 0xff);
        int side = Math.min(Math.min(frame.width(), size.x - frame.left), Math.min(frame.height(), size.y - frame.top));
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++) {
                int sx = x * image.getWidth() / side, sy = y * image.getHeight() / side;
                for (int t = 0; t < turns % 4; t++) { int s = sx; sx = sy; sy = image.getWidth() - 1 - s; }
                nv21[(frame.top + y) * size.x + frame.left + x] = (byte) (image.getRGB(sx, sy) & 0xff);
            }
        return nv21;
    }

    private static boolean hasContact(ActivityMyContact.ContactViewModel model, String userId) {
        return model.items.stream().anyMatch(i -> i instanceof ContactItemViewModel && userId.equals(((ContactItemViewModel) i).key));
    }
}
