/*
 * Hosts a chat session screen. It reads the session account and an optional customization from the
 * intent, places the subclass's message fragment, and relays activity results and back presses to
 * it. Permission prompts run through the view model: each request method fills one shared
 * permission list and raises a flag that registered observers turn into dialogs, and a later
 * denial builds its "not enabled" title from that same list. sendMessageToViewModel and
 * setOnUpdate dispatch on a key in params[0]; setOnUpdate returns deferred actions built with this
 * activity and the params. The forward methods use messageFragment, which onCreate assigns.
 */
package com.welvefen.nim.business.session.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.ui.base.SwipeBackActivity;
import app.ui.base.ClassNames;
import app.databinding.ProfileEditBinding;
import app.dialog2.BaseDialog;
import app.message.session.action.PermissionRequestObserver;
import app.message.session.action.PermissionDialogObserver;
import app.message.session.action.RefreshExpressionsAction;
import app.message.session.action.RefreshMessageAction;
import app.message.session.action.RefreshMessageListAction;
import app.message.session.action.SendMessageAction;
import app.message.session.action.UpdateFileAttachmentAction;

import com.welvefen.ddstudy.android.activity.ActivitySplashNew;
import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecordImagePreview;
import com.welvefen.nim.business.session.fragment.MyMessageFragment;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.session.activity.PermissionsRequestInterface;
import com.netease.nim.uikit.common.fragment.TFragment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import app.permission.ui.PermissionHelper;

import app.call.screen.CallScreenHelpers;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BaseMessageActivity<VM extends BaseMessageActivityViewModel, VDB extends ViewDataBinding> extends SwipeBackActivity<VM, VDB> implements PermissionsRequestInterface {

    /**
     * Comes from the "account" intent extra and stays null if the extra is absent.
     */
    public String sessionId;

    /**
     * Assigned in onCreate; null checks below guard the calls that may run before it is set.
     */
    private MyMessageFragment messageFragment;

    /**
     * Optional; null when the intent carries no "customization" extra.
     */
    private SessionCustomization customization;

    public ProfileEditBinding permissionDialogBinding;
    public ProfileEditBinding permissionRequestDialogBinding;

    // ----------- 生命周期 -----------

    private void parseIntent() {
        // Runs in onCreate before fragment() is called, so the subclass already sees sessionId and
        // customization when it builds its fragment.
        sessionId = getIntent().getStringExtra("account");
        customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The fragment only receives results that carry data, while the customization is notified
        // even when data is null.
        if (messageFragment != null && data != null) {
            messageFragment.onActivityResult(requestCode, resultCode, data);
        }

        if (customization != null) {
            customization.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * The message is read from args[1], not args[0]; in setOnUpdate, params[0] holds the
     * "sendMessage" key.
     */
    public Unit forwardSendMessage(Object[] args) {
        messageFragment.sendMessage((IMMessage) args[1]);
        return Unit.INSTANCE;
    }

    public Unit forwardRefreshMyCustomExpressions() {
        messageFragment.refreshMyCustomExpressions();
        return Unit.INSTANCE;
    }

    public Unit forwardUpdateFileAttachment(Object[] args) {
        // Both values are turned into strings with toString, so args[1] and args[2] must be
        // non-null.
        messageFragment.updateFileAttachment(args[1].toString(), args[2].toString());
        return Unit.INSTANCE;
    }

    public Unit forwardRefreshMessage(Object[] args) {
        messageFragment.refreshMessage((IMMessage) args[1]);
        return Unit.INSTANCE;
    }

    public Unit forwardRefreshMessageList() {
        messageFragment.refreshMessageList();
        return Unit.INSTANCE;
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first; the activity closes only when the fragment is absent or
        // returns false.
        if (messageFragment == null || !messageFragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        // The cast holds because switchContent returns the same fragment it was given.
        messageFragment = (MyMessageFragment) switchContent(fragment());
    }

    public abstract MyMessageFragment fragment();

    /**
     * Replaces the content without adding a back-stack entry.
     */
    public TFragment switchContent(TFragment fragment) {
        return switchContent(fragment, false);
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public MyMessageFragment getMessageFragment() {
        return messageFragment;
    }

    public void addExpression(String cs) {
        ((BaseMessageActivityViewModel) getViewModel()).addExpression(cs);
    }

    public void collectExpression(String url) {
        ((BaseMessageActivityViewModel) getViewModel()).collectExpression(url);
    }

    @Override
    public String getName() {
        return ClassNames.simpleName(this);
    }

    @Override
    public Object getTag() {
        // The tag is this instance's identity hash, so each activity instance gets its own tag.
        return CallScreenHelpers.identityHash(this);
    }

    public void atSomeone(Intent intent) {
        if (messageFragment != null) {
            messageFragment.atSomeone(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        // For request code 8888 the dialog appears only if some result is denied. For example,
        // grantResults {0, -1} sets allGranted to false. An empty array keeps it true, so no
        // dialog is shown. Any other request code always shows the dialog.
        if (requestCode == 8888) {
            boolean allGranted = true;
            for (int res : grantResults) {
                allGranted = allGranted && (res == PackageManager.PERMISSION_GRANTED);
            }
            if (!allGranted) {
                showPermissionDialog();
            }
        } else {
            showPermissionDialog();
        }
        // The superclass sees the result only after the dialog decision has been made.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showPermissionDialog() {
        // The names come from the list stored by the last requestPermission* call, not from the
        // grantResults just received.
        ArrayList<String> deniedPermissions = ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getPermissions();
        ArrayList<String> list = new ArrayList<>();

        //获取权限名称
        for (String permission : deniedPermissions) {
            // PERMISSIONS and PERMISSION_DESCRIPTIONS are treated as parallel arrays matched by
            // index. A permission not found in PERMISSIONS adds no description.
            for (int i = 0; i < ActivitySplashNew.PERMISSIONS.length; i++) {
                String p = ActivitySplashNew.PERMISSIONS[i];
                if (p.equals(permission)) {
                    list.add(ActivitySplashNew.PERMISSION_DESCRIPTIONS[i]);
                }
            }
        }

        String message1 = ActivitySplashNew.joinDescriptions(list);
        StringBuilder msg = new StringBuilder(message1);

        // Only the last "、" becomes "或", so "相机、录音、存储" reads "相机、录音或存储". A single description has
        // no separator and is left unchanged.
        int lastIndex = message1.lastIndexOf("、");
        if (lastIndex >= 0) {
            msg.replace(lastIndex, lastIndex + 1, "或");
        }

        ((BaseMessageActivityViewModel) getViewModel()).getPermissionDialogViewModel().getTitle().setValue(msg.toString() + "权限尚未开启。");

        ((BaseMessageActivityViewModel) getViewModel()).getShowPermissionDialog().setValue(true);
    }

    @Override
    public void setDefaultObservers() {
        // Registers observers on the two show flags; the request methods and showPermissionDialog
        // set these flags to true to open the dialogs.
        super.setDefaultObservers();

        ((BaseMessageActivityViewModel) getViewModel()).getShowPermissionRequestDialog().observe(this, new PermissionRequestObserver(this));

        ((BaseMessageActivityViewModel) getViewModel()).getShowPermissionDialog().observe(this, new PermissionDialogObserver(this));
    }

    public void setPermissionDialogBinding() {
        // Builds the "not enabled" dialog from the view model's permission-dialog state and keeps
        // its binding.
        ProfileEditBinding permissionDialog = (ProfileEditBinding) new BaseDialog.DefaultBuilder<>(((BaseMessageActivityViewModel) getViewModel()).getPermissionDialogViewModel(), this).getBinding();
        this.permissionDialogBinding = permissionDialog;
    }

    public void setPermissionRequestDialogBinding() {
        // Same as above, but for the prompt shown before the system permission request.
        ProfileEditBinding permissionRequestDialogBinding = (ProfileEditBinding) new BaseDialog.DefaultBuilder<>(((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel(), this).getBinding();
        this.permissionRequestDialogBinding = permissionRequestDialogBinding;
    }

    @Override
    public Object sendMessageToViewModel(Object... params) {

        // Dispatches on params[0]. Integer 103 opens the app settings, and 102 requests the
        // String[] in params[1]. "scrollToMessage" scrolls to the id in params[1], and
        // "toImagePreview" opens a preview. equals(103) matches only a boxed Integer, and any
        // unmatched key goes to super.
        if (params != null && params.length > 0) {
            if (params[0].equals(103)) {
                toSettings();
                return null;
            }
            if (params[0].equals(102)) {
                new PermissionHelper(this).requestPermissions2((String[]) params[1]);
                return null;
            }
            if (params[0].equals("scrollToMessage")) {
                messageFragment.scrollToMessage((String) params[1]);
                return null;
            }
            if ("toImagePreview".equals(params[0])) {
                // The preview expects params[1] to be the image list, params[2] the title and
                // params[3] the record id, and it opens at index 0.
                ActivityUserActionsRecordImagePreview.ImagePreviewLauncher companion = ActivityUserActionsRecordImagePreview.ImagePreviewLauncher;
                List previewList = (List) params[1];
                String title = (String) params[2];
                String recordId = (String) params[3];
                companion.launchFromActivity(
                        this,
                        previewList,
                        title,
                        0,
                        recordId,
                        null,
                        null,
                        null
                );
                return null;
            }
        }
        return super.sendMessageToViewModel(params);
    }

    @Override
    public Function0<Unit> setOnUpdate(Object... params) {
        // Each known key returns an action that holds this activity and params and runs on
        // invocation. For example, "sendMessage" leads to forwardSendMessage with the message at
        // params[1]. Unknown keys fall through to super.
        if (params != null && params.length > 0) {
            if ("updateFileAttachment".equals(params[0])) {
                // The returned actions keep params and read it only when invoked, not when
                // created.
                return new UpdateFileAttachmentAction(this, params);
            }
            if ("refreshMessage".equals(params[0])) {
                return new RefreshMessageAction(this, params);
            }
            if ("sendMessage".equals(params[0])) {
                return new SendMessageAction(this, params);
            }
            if ("refreshMyCustomExpressions".equals(params[0])) {
                return new RefreshExpressionsAction(this);
            }
            if ("refreshMessageList".equals(params[0])) {
                return new RefreshMessageListAction(this);
            }
        }
        return super.setOnUpdate(params);
    }

    @Override
    public void requestPermissionCamera() {
        // Clears and refills the shared list, which showPermissionDialog reads if the request is
        // later denied. The same clear-then-fill pattern appears in each request method below.
        ArrayList<String> permissions = ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getPermissions();
        permissions.clear();
        permissions.add(Manifest.permission.CAMERA);

        ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getTitle().setValue("是否允许应用获取相机权限？");
        ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getDescription().setValue(null);
        ((BaseMessageActivityViewModel) getViewModel()).getShowPermissionRequestDialog().setValue(true);
    }

    @Override
    public void requestPermissionReadExternalStorage() {

        ArrayList<String> permissions = ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getPermissions();
        permissions.clear();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

        ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getTitle().setValue("是否允许应用获取读取外部存储权限？");
        ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getDescription().setValue("获取读取外部存储权限后，才可以读取相册文件。");
        ((BaseMessageActivityViewModel) getViewModel()).getShowPermissionRequestDialog().setValue(true);

    }

    /**
     * Asks for audio recording and external-storage writing together; both names are stored, so a
     * denial mentions both.
     */
    @Override
    public void requestPermissionRecordAudio() {
        ArrayList<String> permissions = ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getPermissions();
        permissions.clear();
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getTitle().setValue("是否允许应用获取录音及写入外部存储权限？");
        ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getDescription().setValue("获取写入外部存储权限后，才可以在外部存储中缓存音视频等文件。");
        ((BaseMessageActivityViewModel) getViewModel()).getShowPermissionRequestDialog().setValue(true);
    }

    @Override
    public void requestPermissionsAccessLocation() {
        // Both the fine and coarse location permissions are stored, so the denial text covers
        // both.
        ArrayList<String> permissions = ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getPermissions();
        permissions.clear();
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);

        ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getTitle().setValue("是否允许应用获取定位权限？");
        ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getDescription().setValue(null);
        ((BaseMessageActivityViewModel) getViewModel()).getShowPermissionRequestDialog().setValue(true);

    }

    @Override
    public void requestPermissionsCameraAndRecordAudio() {
        // Stores all three permissions that the chat call actions check before starting a call.
        ArrayList<String> permissions = ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getPermissions();
        permissions.clear();
        permissions.add(Manifest.permission.CAMERA);
        permissions.add(Manifest.permission.RECORD_AUDIO);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getTitle().setValue("是否允许应用获取相机、录音及写入外部存储权限？");
        ((BaseMessageActivityViewModel) getViewModel()).getPermissionRequestDialogViewModel().getDescription().setValue("获取写入外部存储权限后，才可以在外部存储中缓存音视频等文件。");
        ((BaseMessageActivityViewModel) getViewModel()).getShowPermissionRequestDialog().setValue(true);
    }

    public void checkUserActionRecord(String sessionId) {
        ((BaseMessageActivityViewModel) getViewModel()).checkUserActionRecord(sessionId);
    }

    public void showNewMessagesTip(boolean needTip, CharSequence charSequence, String sessionId) {
        ((BaseMessageActivityViewModel) getViewModel()).showNewMessagesTip(needTip, charSequence, sessionId);
    }

    /**
     * Replaces whatever occupies the fragment's own container id. commitAllowingStateLoss lets the
     * commit go through after state has been saved, any exception it throws is dropped, and the
     * fragment is returned either way.
     */
    public TFragment switchContent(TFragment fragment, boolean addToBackStack) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(fragment.getContainerId(), fragment);
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        try {
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
        }
        return fragment;
    }

    public void toSettings() {
        // Opens this package's application details page in system settings, where permissions can
        // be turned on by hand.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.fromParts("package", getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
