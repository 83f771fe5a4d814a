/*
 * Reuses the ActivityUserxieyi screen for the user agreement: after the parent's setup it retitles
 * the bar, and loadPrivacyPage loads the bundled user_term.html asset into the web view.
 */
package com.welvefen.ddstudy.android.activity;

import app.databinding.WebContentBinding;

public class ActivityUserAgreement extends ActivityUserxieyi {
	public ActivityUserAgreement() {
	}

	@Override
	public void initUI() {
		super.initUI();

		AgreementViewModel agreementViewModel = (AgreementViewModel) getViewModel();
		agreementViewModel.titleBar.getTitle().setValue("用户协议");

	}

	@Override
	public void loadPrivacyPage() {
		((WebContentBinding) binding).webView.loadUrl("file:///android_asset/user_term.html");

	}

	@Override
	public String getName() {
		return "用户协议";
	}
}
