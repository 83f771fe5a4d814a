/*
 * Loads each non-blank URL from the observed LiveData into the binding's WebView, sending an extra
 * header named Welvefen-User-Agent. The header value joins a fixed app prefix and build numbers
 * with the Android release, the device brand and the device model.
 */
package app.ui.callbacks2;

import android.os.Build;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import app.databinding.BusinessWebBinding;
import app.util.MessageSummaryHelper;
import app.text.TextHelper;

/**
 * URL变化观察者，用于响应URL数据的变化并更新WebView内容
 * - 当接收到有效URL时，设置自定义请求头并加载URL
 * <p>
 *     observe URL changes and load the URL with a custom header
 */
public final class WebUrlLoadObserver implements Observer {
    /**
     * The binding is held as a generic ViewDataBinding but is cast to BusinessWebBinding when a
     * URL is loaded, so only that binding type works here.
     */
    public final ViewDataBinding binding;

    /**
     * 处理URL变化事件
     */
    @Override
    public final void onChanged(Object t) {
        ViewDataBinding binding = this.binding;
        String url = (String) t;

        //过滤无效URL（空或空白字符串）
        if (url == null || kotlin.text.StringsKt.isBlank(url)) return;

        //构建自定义请求头（User-Agent包含应用和设备信息）
        HashMap<String, String> map = new HashMap<>();
        StringBuilder builder = TextHelper.newBuilderOf("Sampleapp.app/v");
        String rootDir = MessageSummaryHelper.rootDir;
        // For release R, brand B and model M, the result reads Sampleapp.app/v2.3.18b2898(Android
        // R;B M).
        String sb = builder.append("2.3.18").append('b')
                .append(2898).append("(Android ").append(Build.VERSION.RELEASE)
                .append(';').append(Build.BRAND).append(' ').append(Build.MODEL).append(')').toString();
        map.put("Welvefen-User-Agent", sb);

        //加载URL并传递自定义请求头
        ((BusinessWebBinding) binding).webView.loadUrl(url, map);
    }

    public WebUrlLoadObserver(ViewDataBinding viewDataBinding) {
        this.binding = viewDataBinding;
    }
}
