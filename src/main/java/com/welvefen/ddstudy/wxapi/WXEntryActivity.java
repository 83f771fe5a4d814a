/*
 * Receives the results that the WeChat SDK sends back to the app and turns them into toasts or
 * shared login state. The launching or new intent goes to the shared WeChatManager api with this
 * activity as handler, and the api reports back through onResp. Payment responses show a toast
 * that depends on the error code. Other responses store the auth code in
 * WeChatManager.pendingState and pass the response to the registered callback. The activity then
 * finishes.
 */
package com.welvefen.ddstudy.wxapi;

import android.content.Intent;

import app.share.wechat.WeChatManager;
import app.ui.base.BaseActivity2;
import app.util.ToastUtils;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends BaseActivity2 implements IWXAPIEventHandler {

	@Override
	public void initUI() {
		// The SDK reads the result out of the intent and calls onReq or onResp on this handler.
		WeChatManager.getInstance().api.handleIntent(getIntent(), this);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_wxentry;
	}

	@Override
	public void initData() {
	
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return this result, not the one
		// that first started the activity.
		setIntent(intent);
		WeChatManager.getInstance().api.handleIntent(intent, this);
		// The activity finishes even when onResp did not call finish itself.
		finish();
	}

	@Override
	public void onReq(BaseReq req) {}

	@Override
	public void onResp(BaseResp resp) {

		// 如果是支付回调，直接处理支付结果
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// The int code is matched as a string, so -2 becomes "-2" and picks the cancel branch;
			// any other code shows no toast and does not finish.
			switch (String.valueOf(resp.errCode)) {
			case "0": {
				ToastUtils.showToastText(getApplicationContext(), "订单支付成功", 2000L);
				SoftReference<AppContext> appContextRef = AppContext.instance;
				JSONObject object = new JSONObject();
				try {
					object.put("result", "ok");
				} catch (JSONException e) {
					e.printStackTrace();
				}
				finish();
				break;
			}
			case "-1": {
				ToastUtils.showToastText(getApplicationContext(), "微信支付调起出错!", 2000L);
				SoftReference<AppContext> appContextRef = AppContext.instance;
				finish();
				break;
			}
			case "-2": {
				ToastUtils.showToastText(getApplicationContext(), "微信支付取消!", 2000L);
				SoftReference<AppContext> appContextRef = AppContext.instance;
				finish();
				break;
			}
			}
			// Returning here keeps payment responses away from the auth state and callback below.
			return;
		}
		// Only a successful response changes pendingState; a failed one leaves the earlier value
		// in place.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			if (resp instanceof SendAuth.Resp) {
				SendAuth.Resp sr = ((SendAuth.Resp) resp);
				WeChatManager.getInstance().pendingState = sr.code;
			} else {
				// A successful response that is not a login response clears any stored code.
				WeChatManager.getInstance().pendingState = null;
			}
		}
		// The callback may never have been set, or its get() may return null, so both are checked
		// before the response is passed on.
		WeChatManager.AuthCallback callback = WeChatManager.getInstance().callback == null ? null : WeChatManager
				.getInstance().callback.get();
		if (callback != null) {
			callback.onResult(resp);
		}
		
		finish();
	}

}
