/*
 * Full-screen host for a share dialog, with most of the logic in ShareViewModel. The view model
 * reads the share content from the intent and sets showDialog to true; the activity observes that
 * through ShareDialogObserver. ShareDialog offers a chat item, which builds an intent for
 * ActivityShareRecentContacts, and WeChat session and Moments items, which call shareToWeChat.
 * That method reports the action to Login/actionReport through ActionReportModel. When the reply
 * succeeds, parseJSONObjectData appends the returned log_id to the page URL and loads the
 * thumbnail with Glide into ShareThumbTarget. The view model and activity talk through string
 * codes: "2"/"3" dim or clear the background, "1" closes, and "10" asks for the page path.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import app.ui.base.BaseActivity;
import app.ui.base.WeakViewHolder;
import app.databinding.RecyclerListBindingBase;
import app.ui.callbacks2.ShareDialogObserver;
import app.ui.callbacks2.ShareLocationListener;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.ui.dialog.ShareDialogViewModel;
import app.util.LastLocationFinder;
import app.permission.ui.TaskExecutor;
import app.util.MessageSummaryHelper;
import app.util.NetworkHelper;
import app.util.PrefsHelper;
import app.share.wechat.ShareThumbTarget;
import app.share.wechat.WeChatManager;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestBuilder;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivityShare extends BaseActivity {

    public RecyclerListBindingBase presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    public void initUI() {
        // Hands a last-known-location lookup to TaskExecutor, with ShareLocationListener receiving
        // the result; ShareViewModel's longitude and latitude stay empty strings until they are
        // set.
        TaskExecutor.INSTANCE.execute(new LastLocationFinder(this, new ShareLocationListener(this)));
    }

    @Override
    public void logOnDestroy() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Removes the decor padding and sets width and height to MATCH_PARENT, so the window fills
        // the screen.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getName() {
        return "分享";
    }

    @Override
    public Object getTag() {
        // Every instance returns the same tag, the hash of the class object.
        return ActivityShare.class.hashCode();
    }

    /**
     * Dispatches messages from the view model by the code in objects[0]: "1" closes, "2" and "3"
     * change the background, "10" returns the page path. Any other code falls through to the base
     * class. Code "1" also reads objects[1], so it must be sent with a second element, even if
     * that element is null.
     */
    @Override
    public Object sendMessageToViewModel(Object... objects) {
        if (objects == null || objects.length == 0)
            return super.sendMessageToViewModel(objects);
        if ("1".equals(objects[0])) {
            Intent intent = (Intent) objects[1];
            if (intent != null) {
                // A chat share opens ActivityShareRecentContacts and closes this screen right
                // away.
                startActivity(intent);
                finish();
            } else {
                // With no intent, the screen just closes after 400 ms, posted on the main handler.
                NetworkHelper.mainHandler.postDelayed(this::finish, 400L);
            }
            return null;
        } else if ("2".equals(objects[0])) {
            getWindow().getDecorView().setBackgroundColor(getApplication().getResources().getColor(R.color.translucent_black_80000000));
            return null;
        } else if ("3".equals(objects[0])) {
            // Colour 0 is fully transparent, which undoes the dim background set by code "2".
            getWindow().getDecorView().setBackgroundColor(0);
            return null;
        } else if ("10".equals(objects[0])) {

            // shareToWeChat asks for this value and sends it as pagePath; getPath() returns an
            // empty string here.
            return getPath();
        }
        return super.sendMessageToViewModel(objects);
    }

    @Override
    public String getPath() {
        return "";
    }

    @Override
    public void setDefaultObservers() {
        super.setDefaultObservers();
        ((ShareViewModel) getViewModel()).showDialog.observe(this, new ShareDialogObserver(this));
    }

    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        return new ShareViewModel(getApplication(), getIntent());
    }

    public static class ShareViewModel extends BaseActivity.IntentViewModel implements WeChatManager.AuthCallback {

        /**
         * Created while the fields are initialised, so at that moment tag, webUrl and the other
         * final fields are still null. The dialog reads them later, in populateShareItems.
         */
        public final ShareDialog shareDialog = new ShareDialog(this);
        /**
         * true opens the dialog and false closes it; the constructor sets it to true so the dialog
         * shows at once.
         */
        public final MutableLiveData<Boolean> showDialog = new MutableLiveData<>();

        public final String webUrl;
        public final String tag;
        public final String title;
        public final String icon;
        public final String description;
        public final String uid;
        public final boolean lookingCard;
        public Intent shareIntent = null;
        public String longitude = "";
        public String latitude = "";
        // 微信参数
        public int scene = -1;

        public ShareViewModel(Application application, Intent intent) {
            super(application, intent);
            // The URL type stays -1 until shareToWeChat switches it to 1.
            setUrlType(-1);
            this.tag = intent.getStringExtra("tag");
            this.title = intent.getStringExtra("title");
            this.webUrl = intent.getStringExtra("webUrl");
            this.icon = intent.getStringExtra("icon");
            this.description = intent.getStringExtra("description");
            this.uid = intent.getStringExtra("uid");
            this.lookingCard = intent.getBooleanExtra("isLookingCard", false);
            showDialog.setValue(Boolean.TRUE);
        }

        @Override
        public void parseJSONObjectData(JSONObject jsonObject, String url, Map<?, ?> paraMap, Object urlType, Object... params) {
            // A result of "0" means success; any other result shows the server's msg and leaves
            // the dialog open.
            if ("0".equals(jsonObject.optString("result"))) {
                // "1" marks the action-report reply and matches the first element shareToWeChat
                // passes, which ActionReportModel.getTag also returns.
                if ("1".equals(urlType)) {

                    JSONObject object = jsonObject.optJSONObject("data");
                    if (object != null) {
                        Bundle bundle = new Bundle();
                        // 网址
                        bundle.putString("webpageUrl", webUrl + "&log_id=" + object.optString("log_id"));
                        // 标题
                        bundle.putString("title", title);
                        // 描述
                        bundle.putString("description", description);
                        // url（缩略图url）
                        bundle.putString("iconUrl", icon);
                        bundle.putInt("scene", scene);

                        WeChatManager weChatManager = WeChatManager.getInstance();
                        // Sharing goes ahead only if WeChat is installed and its supported API
                        // level reaches the fixed minimum; otherwise an error toast appears.
                        if (weChatManager.api.isWXAppInstalled() && weChatManager.api.getWXAppSupportAPI() >= 553779201) {
                            // 判断微信客户端分享类型
                            int scene = bundle.getInt("scene", -1);
                            if (scene == -1) {
                                onError("请选择分享的类型");
                            } else {
                                AppContext context = AppContext.getInstance();
                                String url2 = bundle.getString("iconUrl");
                                // The thumbnail is requested at 80 by 80, and the target also gets
                                // the bundle and this view model.
                                ShareThumbTarget target = new ShareThumbTarget(weChatManager, 80, 80, this, bundle);
                                // url2 is a String, so this guard throws only when the icon extra
                                // is null.
                                if (!(url2 instanceof String) && !((Object) url2 instanceof Integer)
                                        && !((Object) url2 instanceof Uri) && !((Object) url2 instanceof File)) {
                                    throw new IllegalArgumentException("Parameter res is illegal");
                                }
                                RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(context).asBitmap();
                                request.load(url2);
                                // Memory and disk caching are both off, so the thumbnail is
                                // fetched again on every share.
                                request.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(target);
                            }
                        } else {
                            onError("请安装最新的微信客户端");
                        }

                    }
                    // After any successful report reply, the loading dialog is dismissed and the
                    // share dialog hidden, even when "data" is missing.
                    this.dismissLoadingDialog();
                    showDialog.setValue(Boolean.FALSE);

                }
            } else {
                this.showShortToast(jsonObject.optString("msg"));
            }
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            return new ActionReportModel();
        }

        @Override
        public Object[] getArgs(Object... objects) {
            // Only requests tagged "1" get arguments, copied in full; anything else returns null.
            if (objects == null || objects.length == 0 || !"1".equals(objects[0]))
                return null;
            int length = objects.length;
            return Arrays.copyOf(objects, length);
        }

        @Override
        public void onResult(BaseResp baseResp) {
            if (baseResp instanceof SendMessageToWX.Resp) {
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    showShortToast("分享成功");
                } else {
                    showShortToast("分享失败");
                }
            }

        }

        @Override
        public void onError(String msg) {
            showShortToast(msg);
        }


        /**
         * The number is sent as a string, so 2 and 3 become the "2"/"3" codes that
         * ActivityShare.sendMessageToViewModel handles.
         */
        public void notifyState(int state) {
            sendMessageToContext("" + state);
        }

        /**
         * weChatScene is 0 for a chat session or 1 for Moments, matching the WeChat SDK constants
         * WXSceneSession and WXSceneTimeline.
         */
        public static void shareToWeChat(ShareViewModel shareViewModel, int weChatScene) {

            shareViewModel.setUrlType(1);

            String sourceId = "";
            if ("ARTICLE".equals(shareViewModel.tag)) {
                // Splits on "id=" and takes the second part; "x?id=42" gives "42". An ARTICLE
                // webUrl must therefore contain "id=", or index 1 does not exist.
                String[] url = shareViewModel.webUrl.split("id=");
                sourceId = url[1];
            } else if ("CARD".equals(shareViewModel.tag)) {
                sourceId = shareViewModel.uid;
            } else if ("RAIDERS".equals(shareViewModel.tag)) { // 攻略
                sourceId = shareViewModel.getIntent().getStringExtra("strategyId");
            } else {
                sourceId = shareViewModel.getIntent().getStringExtra("sourceId");
            }
            // Stays null for any scene other than Moments or a chat session. A missing
            // reportDescription extra is appended as the text "null".
            String reportDescription = null;
            shareViewModel.scene = weChatScene;
            if (weChatScene == SendMessageToWX.Req.WXSceneTimeline) {//朋友圈
                reportDescription = new StringBuilder("[朋友圈]")
                        .append(shareViewModel.getIntent().getStringExtra("reportDescription")).toString();
            } else if (weChatScene == SendMessageToWX.Req.WXSceneSession) { // 微信
                reportDescription = new StringBuilder("[微信]")
                        .append(shareViewModel.getIntent().getStringExtra("reportDescription")).toString();
            }

            // Must come before getData, because the last request element reads back the path this
            // message asks the activity for.
            shareViewModel.sendMessageToContext2("path", "10");

            Context applicationContext = shareViewModel.getMApplication().getApplicationContext();
            String androidId = Settings.Secure.getString(applicationContext.getContentResolver(), "android_id");

            // The element order is fixed: ActionReportModel.getParams reads each position, from 1
            // for login_id through 11 for pagePath. eventTime is in whole seconds.
            shareViewModel.getData(new Object[]{"1",
                    PrefsHelper.getValue(shareViewModel.getMApplication(), "login_id", ""),
                    System.currentTimeMillis() / 1000L,
                    !"9774d56d682e549c".equals(androidId) ? androidId : null,
                    shareViewModel.longitude,
                    shareViewModel.latitude,
                    "分享",
                    "微信分享",
                    4,
                    reportDescription,
                    sourceId,
                    shareViewModel.getMessageFromContext("path")
            });
        }

    }

    /**
     * Builds the action-report request: the URL and parameters come from the same argument array,
     * and the first element selects the request.
     */
    public static class ActionReportModel extends JsonDataRequest {

        public boolean needAccount = true;

        public boolean updateIsPriority = true;

        public boolean onlyUpdate = true;

        @Override
        public boolean getNeedAccount() {
            return this.needAccount;
        }

        @Override
        public boolean getUpdateIsPriority() {
            return this.updateIsPriority;
        }

        @Override
        public boolean getOnlyUpdate() {
            return this.onlyUpdate;
        }

        @Override
        public Object getTag(Object... objects) {
            // The tag is the first argument, such as "1" for the report, or null when there are no
            // arguments.
            return (objects != null && objects.length != 0) ? objects[0] : null;
        }

        @Override
        public String getUrl(Object... args) {
            // Any tag other than "1" yields an empty URL.
            String string = "";
            if (args != null && args.length != 0 && "1".equals(args[0])) {
                string = MessageSummaryHelper.rootDir + "Login/actionReport";
            }
            return string;
        }

        @Override
        public Map<String, Object> getParams(Application application, Object... objects) {

            // Null or empty arguments, or any tag other than "1", give an empty map.
            HashMap<String, Object> params = new HashMap<>();
            if (objects == null || objects.length == 0)
                return params;
            if ("1".equals(objects[0])) {
                // Positions 1 to 11 match the array built in shareToWeChat; a shorter array would
                // fail on indexing.
                params.put("login_id", objects[1]);
                params.put("eventTime", objects[2]);
                params.put("androidid", objects[3]);
                params.put("lng", objects[4]);
                params.put("lat", objects[5]);
                params.put("module", objects[6]);
                params.put("action", objects[7]);
                params.put("level", objects[8]);
                params.put("des", objects[9]);
                params.put("sourceId", objects[10]);
                params.put("pagePath", objects[11]);
            }

            return params;
        }

        @Override
        public void setNeedAccount(boolean needAccount) {
            this.needAccount = needAccount;
        }

        @Override
        public void setUpdateIsPriority(boolean updateIsPriority) {
            this.updateIsPriority = updateIsPriority;
        }

        @Override
        public void setOnlyUpdate(boolean onlyUpdate) {
            this.onlyUpdate = onlyUpdate;
        }
    }

    /**
     * The share dialog: it lists the share items, turns a click into a WeChat share or a chat
     * intent, and reports show and dismiss to ShareViewModel.
     */
    public static class ShareDialog extends ShareDialogViewModel<ShareViewModel> {

        public ShareDialog(ShareViewModel parentViewModel) {
            super(parentViewModel);
        }

        @Override
        public void onShow() {
            super.onShow();
            // State 2 makes the activity dim its background.
            parentViewModel.notifyState(2);
        }

        @Override
        public void onDismiss() {
            super.onDismiss();
            // State 3 clears the dim background.
            parentViewModel.notifyState(3);
            // Dismissal always sends "1". The activity then opens the chat picker if the chat item
            // set shareIntent; otherwise it just closes.
            if (parentViewModel.shareIntent == null) {
                parentViewModel.sendMessageToContext("1", null);
            } else {
                parentViewModel.sendMessageToContext("1", parentViewModel.shareIntent);
            }
        }

        @Override
        public void populateShareItems() {
            // The chat item needs a non-empty tag, and both WeChat items need a non-empty webUrl;
            // items are added as chat, WeChat, then Moments.
            if (!TextUtils.isEmpty(parentViewModel.tag)) {
                ShareItem shareItem = new ShareItem(this);
                shareItem.icon.setValue(R.drawable.icon_share_with_friends);
                shareItem.label.setValue("聊天");
                items.add(shareItem);
            }
            if (!TextUtils.isEmpty(parentViewModel.webUrl)) {
                ShareItem shareItem = new ShareItem(this);
                shareItem.icon.setValue(R.drawable.circular_icon_wechat);
                shareItem.label.setValue("微信");
                ShareItem shareItem2 = new ShareItem(this);
                shareItem2.icon.setValue(R.drawable.icon_wechat_moments);
                shareItem2.label.setValue("朋友圈");
                items.add(shareItem);
                items.add(shareItem2);
            }
        }

        @Override
        public void onClick(WeakViewHolder weakViewHolder) {
            int viewId = weakViewHolder.getViewId();
            if (viewId == R.id.textView_cancel) {
                // Only the cancel view is handled; other views in the holder do nothing here.
                showDialog.setValue(Boolean.FALSE);
            }
        }

        @Override
        public void onItemClicked(int index, ShareItem shareItem) {
            // Items are recognised by their icon drawable id rather than by label or position.
            Integer drawableId = shareItem.icon.getValue();
            if (drawableId == null) return;
            if (drawableId == R.drawable.icon_share_with_friends) {
                // Only these five tags support sharing to chat; any other tag shows a toast and
                // keeps the dialog open.
                if ("ARTICLE".equals(parentViewModel.tag) ||
                        "RAIDERS".equals(parentViewModel.tag) ||
                        "CARD".equals(parentViewModel.tag) ||
                        "BRAND_STORY".equals(parentViewModel.tag) ||
                        "TAG_USER_ACTION_RECORD".equals(parentViewModel.tag)) {
                    if ("ARTICLE".equals(parentViewModel.tag)) {
                        if (!"".equals(parentViewModel.webUrl)) {
                            String[] url = parentViewModel.webUrl.split("id=");
                            String repostId = url[1];
                            parentViewModel.shareIntent = new Intent(parentViewModel.getMApplication(), ActivityShareRecentContacts.class);
                            parentViewModel.shareIntent.putExtra("type", 1);
                            parentViewModel.shareIntent.putExtra("articleId", repostId);
                        }
                    } else if ("RAIDERS".equals(parentViewModel.tag)) {
                        String raidersId = parentViewModel.getIntent().getStringExtra("strategyId");
                        // An empty strategyId leaves shareIntent unset, so dismissal only closes
                        // the screen.
                        if (!"".equals(raidersId)) {
                            parentViewModel.shareIntent = new Intent(parentViewModel.getMApplication(), ActivityShareRecentContacts.class);
                            parentViewModel.shareIntent.putExtra("type", 1);
                            parentViewModel.shareIntent.putExtra("raidersId", raidersId);
                        }
                    } else if ("CARD".equals(parentViewModel.tag)) {
                        parentViewModel.shareIntent = new Intent(parentViewModel.getApplication(), ActivityShareRecentContacts.class);
                        parentViewModel.shareIntent.putExtra("type", 1);
                        parentViewModel.shareIntent.putExtra("userId", parentViewModel.uid);
                        parentViewModel.shareIntent.putExtra("userShareType", 0);
                        parentViewModel.shareIntent.putExtra("isLookingCard", parentViewModel.lookingCard);
                    } else if ("BRAND_STORY".equals(parentViewModel.tag)) {
                        parentViewModel.shareIntent = new Intent(parentViewModel.getApplication(), ActivityShareRecentContacts.class);
                        parentViewModel.shareIntent.putExtra("type", 1);
                        parentViewModel.shareIntent.putExtra("userId", parentViewModel.uid);
                        parentViewModel.shareIntent.putExtra("userShareType", 0);
                        parentViewModel.shareIntent.putExtra("shareType", 3); // 3.品牌故事  7.行动记录
                    } else if ("TAG_USER_ACTION_RECORD".equals(parentViewModel.tag)) {
                        parentViewModel.shareIntent = new Intent(parentViewModel.getApplication(), ActivityShareRecentContacts.class);
                        parentViewModel.shareIntent.putExtra("type", 1);
                        parentViewModel.shareIntent.putExtra("userShareType", 0);
                        parentViewModel.shareIntent.putExtra("shareType", 7); // 3.品牌故事  7.行动记录
                        parentViewModel.shareIntent.putExtra("shareId", parentViewModel.getIntent().getStringExtra("shareId"));
                    }
                    // Hiding the dialog is what leads to onDismiss, which passes shareIntent to
                    // the activity.
                    parentViewModel.showDialog.setValue(Boolean.FALSE);
                } else {
                    parentViewModel.showShortToast("暂不支持分享到好友");
                }


            } else if (drawableId == R.drawable.circular_icon_wechat) {
                // 0 is a chat session and 1 below is Moments, matching the WeChat SDK scene
                // constants.
                ShareViewModel.shareToWeChat(parentViewModel, 0);
            } else if (drawableId == R.drawable.icon_wechat_moments) {
                ShareViewModel.shareToWeChat(parentViewModel, 1);
            }
        }
    }
}
