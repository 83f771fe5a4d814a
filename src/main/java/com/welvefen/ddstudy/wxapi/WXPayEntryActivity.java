/*
 * Handles WeChat SDK responses, but acts only on payment results. The intent goes to the shared
 * api in initUI, and onResp shows a toast for each known error code. On success it also sends a
 * broadcast so registered receivers can react. Non-payment responses and unknown codes leave the
 * activity open.
 */
package com.welvefen.ddstudy.wxapi;

import android.content.Intent;

import app.share.wechat.WeChatManager;
import app.ui.base.BaseActivity2;
import app.util.ToastUtils;

import com.welvefen.ddstudy.AppContext;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.lang.ref.SoftReference;

public class WXPayEntryActivity extends BaseActivity2 implements IWXAPIEventHandler {

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	public void initData() {
	}

	@Override
	public void initUI() {
		// The SDK parses the result and calls back onReq or onResp on this handler.
		WeChatManager.getInstance().api.handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		
	}

	@Override
	public void onResp(BaseResp resp) {
		// 如果是支付回调，直接处理支付结果
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// String matching maps errCode 0 to "0" (success), -1 to "-1" and -2 to "-2"; no other
			// code has a branch.
			switch (String.valueOf(resp.errCode)) {
			case "0": {
				ToastUtils.showToastText(getApplicationContext(), "订单支付成功", 2000L);
				SoftReference<AppContext> appContextRef = AppContext.instance;
				// The broadcast goes out before finish, so any receiver registered for this action
				// hears of the payment.
				sendBroadcast(new Intent("mywallet_chongzhi"));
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
		}
	}

}
