/*
 * Shows a privacy-policy page bundled as an HTML asset inside a swipe-back activity with a bound
 * title bar. initUI binds the header to the view model's title bar, configures the WebView,
 * installs the custom web and chrome clients, and only then loads the page. The view model
 * supplies a JSON request model whose URL is empty and whose parse callback always dismisses the
 * loading dialog, toasting the server message on any result other than "0". The title bar's back
 * button reports through the view model's starting-activity value.
 */
package com.welvefen.ddstudy.android.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.AndroidViewModel;

import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.ui.base.WeakViewHolder;
import app.databinding.WebContentBinding;
import app.ui.callbacks2.UserAgreementChromeClient;
import app.ui.callbacks2.UserAgreementWebViewClient;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.dialog.TitleBarModel;
import app.text.TextHelper;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 用户协议
 */
public class ActivityUserxieyi extends SwipeBackActivity {
    @Override
    public void initUI() {

    ((WebContentBinding) binding).headerBinding.setLifecycleOwner(this);

    ((WebContentBinding) binding).headerBinding.setViewModel(((AgreementViewModel) getViewModel()).titleBar);

        // The binding, header and view model must already exist when initUI runs, because each
        // step here casts and dereferences them directly.
        WebView webView = ((WebContentBinding) binding).webView;
        SoftReference<AppContext> appContextRef = AppContext.instance;
        webView.setWebViewClient(new WebViewClient());
        WebSettings settings = webView.getSettings();

        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MiB application cache limit that only applies
        // together with setAppCacheEnabled below.
        settings.setAppCacheMaxSize(8 * 1024 * 1024);
        settings.setAllowFileAccess(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);

        // Zoom support plus the built-in controls enables pinch zoom, while the next line hides
        // the on-screen zoom buttons but keeps the gesture.
        settings.setSupportZoom(true);
        // 设置内置的缩放控件。
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // 设置是否支持JavaScript
        settings.setJavaScriptEnabled(true);
        // 设置适应屏幕
        settings.setLoadWithOverviewMode(true);
        // Together with overview mode, the wide viewport lets the page lay out at its declared
        // width and then shrink to fit the screen.
        settings.setUseWideViewPort(true);
        // 设置字符编码为utf-8
        settings.setDefaultTextEncodingName("UTF-8");
        //支持插件
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // This is the settings object of the same WebView, so these calls extend the configuration
        // above rather than a second view.
        WebSettings webSettings = ((WebContentBinding) binding).webView.getSettings();
        // Pins text zoom at 100 percent so page text keeps its authored size.
        webSettings.setTextZoom(100);
        /**
         * 单列方式进行渲染
         * */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        ((WebContentBinding) binding).webView.setWebViewClient(new UserAgreementWebViewClient(this));
        ((WebContentBinding) binding).webView.setWebChromeClient(new UserAgreementChromeClient(this));

        // Runs last so the first load is already handled by the custom clients installed just
        // above.
        loadPrivacyPage();
    }

    /**
     * Reads the page from the APK's assets folder, so no network access is involved.
     */
    public void loadPrivacyPage(){
        ((WebContentBinding) binding).webView.loadUrl("file:///android_asset/privacy_term.html");
    }


    @Override
    public BaseActivity.BaseViewModel setViewModel() {
        // Hands the launching intent to the IntentViewModel base so the view model can read its
        // extras.
        return new AgreementViewModel(getApplication(), getIntent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userxiyi;
    }

    @Override
    public String getName() {
        return "隐私政策";
    }

    @Override
    public Object getTag() {
        // The class hash code is the same for every instance, so all instances of this screen
        // share one tag.
        return ActivityUserxieyi.class.hashCode();
    }

    public static class AgreementViewModel extends BaseActivity.IntentViewModel {

        /**
         * Field initializers run after super(application, intent) returns but before setUrlType,
         * so the title bar receives a partly constructed view model and must not depend on later
         * setup.
         */
        public final AgreementTitleBar titleBar = new AgreementTitleBar(this);

        public AgreementViewModel(Application application, Intent intent) {
            super(application, intent);
            setUrlType(-1);
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            // Each call builds a fresh request model with all three flags true.
            return new AgreementModel();
        }

        @Override
        public void parseJSONObjectData(JSONObject json, String url, Map<?, ?> headers, Object extra, Object... valueOf) {
            super.parseJSONObjectData(json, url, headers, extra);
            // optString turns a numeric 0 into "0" and a missing key into "", so {"result":0} is a
            // success, while {"result":"1","msg":"x"} dismisses the dialog and toasts "x".
            if ("0".equals(json.optString("result")))
                 dismissLoadingDialog();
            else{
                dismissLoadingDialog();
                showShortToast(json.optString("msg"));
            }
        }

        @Override
        public Object[] getArgs(Object... values) {
            return null;
        }


    }

    public static class AgreementTitleBar extends TitleBarModel {
        public AgreementTitleBar(AndroidViewModel androidViewModel) {
            super(androidViewModel);

            // 初始化
            Context context = androidViewModel.getApplication().getApplicationContext();
            // The title bar height is 44 dp converted to pixels for the current screen density.
            getLayoutHeight().setValue(support.binding.BindingAdapters.dp2px(context, 44.0));
            setBackground(R.color.white);
            TextHelper.dipToPixelCallback(context, 40.0, getLeftImageWidth());
            setPaddingsOfLeftButton(support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0), support.binding.BindingAdapters.dp2px(context, 14.0), support.binding.BindingAdapters.dp2px(context, 13.0));
            setLeftSrc(R.drawable.dark_gray_icon_back);
            // getDimensionPixelOffset truncates the scaled sp_18 dimension to whole pixels.
            getTextSizeOfTitle().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_18));

            getTitleColor().setValue(getResources().getColor(R.color.dark_blue_263035));

            getTitle().setValue("隐私政策");
        }

        @Override
        public void onClick(WeakViewHolder holder) {
            AgreementViewModel viewModel = (AgreementViewModel) getViewModel();
            // Only the back button is handled; clicks from any other view id fall through and do
            // nothing.
            switch (holder.getViewId()){
                case R.id.ib_back:
                    // A null value is posted rather than an intent, and the observer of this value
                    // decides what happens on back.
                    viewModel.getIntentOfStartingActivity().setValue(null);
                    break;
                default:
                    break;
            }
        }


    }

    public static class AgreementModel extends JsonDataRequest {

        /**
         * All three flags default to true and are exposed only through the overridden getters and
         * setters below.
         */
        public boolean needAccount = true;
        public boolean updateIsPriority = true;
        public boolean onlyUpdate = true;

    @Override
    public boolean getNeedAccount() {
        return needAccount;
    }

    @Override
    public boolean getUpdateIsPriority() {
        return updateIsPriority;
    }

    @Override
    public boolean getOnlyUpdate() {
        return onlyUpdate;
    }

    @Override
    public void setNeedAccount(boolean b) {
        this.needAccount = b;
    }

    @Override
    public void setUpdateIsPriority(boolean b) {
        this.updateIsPriority = b;
    }

    @Override
    public void setOnlyUpdate(boolean b) {
        this.onlyUpdate = b;
    }

        @Override
        public String getUrl(Object... args
        ) {
            // The URL is empty, so this request model names no remote endpoint.
            return "";
        }

        @Override
        public Object getTag(Object... values) {
            // Callers must pass at least one value; empty varargs throw
            // ArrayIndexOutOfBoundsException.
            return values[0];
        }

        @Override
        public Map<String, Object> getParams(Application application, Object... valueOf) {
            // A null argument array yields null; any other array, even an empty one, yields a new
            // empty map, so no parameters are ever sent.
            return valueOf == null ? null : new HashMap<>();
        }
    }

}
