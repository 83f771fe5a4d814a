/*
 * Shows a complaint form for one post. initUI displays the post id, cover image, title, author
 * avatar and nickname taken from the launching intent, and fills a grid with seven fixed complaint
 * reasons. initListener turns the title bar's secondary right button into a submit tick. Its click
 * joins the checked reasons and posts them, with the login id and post id, to the Forum/Complaint
 * endpoint, and the JSON reply goes to ComplaintCallback. The click handler needs the adapter
 * created in initUI, and a result of 36 from the success screen started by openSuccessActivity
 * makes this screen return 33 and close.
 */
package com.welvefen.ddstudy.android.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.gallery.ReasonGridAdapter;
import app.ui.base.BaseActivity2;
import app.base.dialog.ShowProgressTask;
import app.ui.callbacks2.ComplaintActivityHelper;
import app.ui.callbacks2.ComplaintCallback;
import app.util.MessageSummaryHelper;
import app.util.RoundedBitmapTarget;
import app.util.RoundedBitmapTargetCopy;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.welvefen.library.view.MyGridView;

import com.bumptech.glide.RequestBuilder;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ActivityTousushenqing extends BaseActivity2 {
	public MyGridView gridView;
	public ImageView stickPic;
	public TextView titleView;
	public ImageView authorPhotoView;
	public TextView nickView;

	/**
	 * Each of these stays the empty string when its intent extra is missing or empty. articleId is
	 * sent as tid in the complaint request.
	 */
	public String articleId = "", imgUrl = "", title = "", authorPhotoUrl = "", authorNick = "";
	public ArrayList<String> complaintOptions;
	public ReasonGridAdapter adapter;
	/**
	 * Rebuilt on every submit click as the reason texts, each followed by a comma, for example
	 * "涉黄,涉政治,".
	 */
	public String selectedComplaints = "";
	ArrayList<String> data = new ArrayList<>();
	Map<Integer, Boolean> isSelected = new HashMap<>();
	/**
	 * Request code for the success screen; onActivityResult only reacts to results that come back
	 * under this code.
	 */
	public int requestCode = 30;

	public ActivityTousushenqing() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_tousushenqing;
	}

	@Override
	public void initUI() {

		viewQuery.id(R.id.tv_title);
		if (viewQuery.getView() instanceof TextView) {
			((TextView) viewQuery.getView()).setText("投诉申请");
		}
		gridView = findViewById(R.id.gridView_tousushenqing);

		stickPic = (ImageView) findViewById(R.id.tousu_stickpic);
		SoftReference<AppContext> tempInstance = AppContext.instance;
		ViewGroup.LayoutParams linearParams = stickPic.getLayoutParams(); // 取控件当前的布局参数
		// On a 1080 px wide screen both sides become 1080 / 3 - 40 = 320 px, so the preview stays
		// square.
		linearParams.width = app.util.ScreenUtils.getScreenWidth(this) / 3 - 40;// 控件的宽设成屏幕宽度的三分之一减40
		linearParams.height = app.util.ScreenUtils.getScreenWidth(this) / 3 - 40;// 控件的高设成屏幕宽度的三分之一减40
		stickPic.setLayoutParams(linearParams);// 使设置好的布局参数应用到控件

		titleView = (TextView) findViewById(R.id.tousu_stickertousu_title);
		authorPhotoView = (ImageView) findViewById(R.id.civ_tousuauthor_photo);
		nickView = (TextView) findViewById(R.id.tv_tousuauthor_nick);

		// Each extra is used only when it is neither null nor empty, so a missing value leaves the
		// field's empty default in place.
		if (!"".equals(getIntent().getStringExtra("id")) && getIntent().getStringExtra("id") != null) {
			articleId = getIntent().getStringExtra("id");
		}
		if (!"".equals(getIntent().getStringExtra("img")) && getIntent().getStringExtra("img") != null) {
			imgUrl = getIntent().getStringExtra("img");
			if (imgUrl != null && !"".equals(imgUrl)) {

				// Values starting with http are loaded as remote URLs through
				// BindingAdapters.toImageSource, and anything else is read as a local file path.
				// Both branches crop to fill the view and show the gray line color on error, but
				// only the remote branch also shows it while loading.
				if (imgUrl.startsWith("http")) {
					RequestManager requests = com.bumptech.glide.Glide.with(this);
					GlideUrl glideUrl = support.binding.BindingAdapters.toImageSource(imgUrl);
					RequestBuilder<Drawable> builder = requests.asDrawable();
					builder.load(glideUrl);
					RequestBuilder<Drawable> request = builder.centerCrop();
					DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
					transitionOptions.crossFade();
					request.transition(transitionOptions);
					request.diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(com.welvefen.ddstudy.R.color.gray_line).error(com.welvefen.ddstudy.R.color.gray_line).into(stickPic);
				} else {
					RequestManager requests = com.bumptech.glide.Glide.with(this);
					File file = new File(imgUrl);
					RequestBuilder<Drawable> builder = requests.asDrawable();
					builder.load(file);
					RequestBuilder<Drawable> request = builder.centerCrop();
					DrawableTransitionOptions transitionOptions = new DrawableTransitionOptions();
					transitionOptions.crossFade();
					request.transition(transitionOptions);
					request.diskCacheStrategy(DiskCacheStrategy.ALL).error(com.welvefen.ddstudy.R.color.gray_line).into(stickPic);
				}

			}
		}
		if (!"".equals(getIntent().getStringExtra("title")) && getIntent().getStringExtra("title") != null) {
			title = getIntent().getStringExtra("title");
			titleView.setText(title);
		}
		// The extra key is spelled authorPhotoRrl, so the launching intent must use exactly that
		// key.
		if (!"".equals(getIntent().getStringExtra("authorPhotoRrl")) && getIntent().getStringExtra("authorPhotoRrl") != null) {
			authorPhotoUrl = getIntent().getStringExtra("authorPhotoRrl");

			if (authorPhotoUrl != null && !"".equals(authorPhotoUrl)) {

				// The avatar is decoded as a 100x100 bitmap and handed to a custom target. The two
				// branches differ in source, in target class and in whether a placeholder is
				// shown.
				if (authorPhotoUrl.startsWith("http")) {

					RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(this).asBitmap();
					request.load(support.binding.BindingAdapters.toImageSource(authorPhotoUrl));
					request.override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(com.welvefen.ddstudy.R.color.gray_line).error(com.welvefen.ddstudy.R.color.gray_line).into(new RoundedBitmapTarget(authorPhotoView, this, authorPhotoView));
				} else {
					RequestBuilder<Bitmap> request = com.bumptech.glide.Glide.with(this).asBitmap();
					request.load(new File(authorPhotoUrl));
					request.override(100, 100).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).error(com.welvefen.ddstudy.R.color.gray_line).into(new RoundedBitmapTargetCopy(authorPhotoView, this, authorPhotoView));
				}

			}


		}
		if (!"".equals(getIntent().getStringExtra("authorNick")) && getIntent().getStringExtra("authorNick") != null) {
			authorNick = getIntent().getStringExtra("authorNick");
			nickView.setText(authorNick);
		}

		// The grid positions 0 to 6 map to these seven labels, and the submitted text is built
		// from the same entries.
		complaintOptions = new ArrayList<String>();
		complaintOptions.add("地域标签错误");
		complaintOptions.add("话题标签错误");
		complaintOptions.add("信息虚假");
		complaintOptions.add("信息侵权");
		complaintOptions.add("涉黄");
		complaintOptions.add("涉政治");
		complaintOptions.add("涉邪教");
		adapter = new ReasonGridAdapter(complaintOptions, this, new ComplaintActivityHelper(this));
		gridView.setAdapter(adapter);
		adapter.notifyDataSetChanged();

	}

	@Override
	public void initListener() {

		View.OnClickListener onClickListenerSearch = new View.OnClickListener() {
			public void onClick(View v) {
				//在这个方法里面，获取到每个类别的选中状态
				selectedComplaints = "";
				Map<Integer, Boolean> isSelected = adapter.checkedStates;
				int count = adapter.getCount();
				for (int i = 0; i < count; i++) {
					// A position that was never toggled may have no entry in checkedStates, so
					// null counts as unchecked.
					if (isSelected.get(i) != null && isSelected.get(i)) {
						selectedComplaints += adapter.getItem(i) + ",";
					}
				}
				// With nothing checked the string is empty and the click does nothing, not even a
				// toast.
				if (selectedComplaints.length() > 1) {
					if (support.binding.BindingAdapters.isNetworkAvailable(ActivityTousushenqing.this)) {
						HashMap<String, String> hashMap = new HashMap<String, String>();
						hashMap.put("login_id", AppContext.getInstance().getPreference("login_id"));
						hashMap.put("tid", articleId);
						// Drops the trailing comma, so "信息虚假,涉黄," is sent as "信息虚假,涉黄".
						hashMap.put("complaint", selectedComplaints.substring(0, selectedComplaints.length() - 1));
						String url = MessageSummaryHelper.rootDir + "Forum/Complaint";
						Object tag = "" + hashMap;
						runOnUiThread(new ShowProgressTask(ActivityTousushenqing.this, true, "正在获取数据……"));
						viewQuery.ajax(url, hashMap, JSONObject.class, new ComplaintCallback(ActivityTousushenqing.this, ActivityTousushenqing.this));
					} else {
						showToast(getResources().getString(R.string.networkfaild));
					}

				}
			}
		};
		viewQuery.id(com.welvefen.ddstudy.R.id.top_right_button_sec);
		// The secondary right button is forced visible and given the tick icon, so it serves as
		// this screen's submit button.
		if (viewQuery.getView() != null) if (viewQuery.getView().getVisibility() != View.VISIBLE) {
			viewQuery.getView().setVisibility(View.VISIBLE);
		}
		if (viewQuery.getView() != null) viewQuery.getView().setOnClickListener(onClickListenerSearch);
		View right_btn_sec = findViewById(com.welvefen.ddstudy.R.id.top_right_button_sec);
		if ((right_btn_sec != null) && (right_btn_sec instanceof ImageView)) {
			((ImageView) right_btn_sec).setImageResource(R.drawable.tt_up_tick);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 36 is handled: this screen then returns 33 with an intent aimed at
		// ActivityArticleDetail and finishes. Any other result leaves it open.
		if (requestCode == this.requestCode) {
			if (resultCode == 36) {


				Intent intent = createIntent(ActivityArticleDetail.class);
				setResult(33, intent);
				finish();
			}
		}
	}

	/**
	 * Launches the success screen for a result, so its outcome comes back through onActivityResult
	 * under requestCode.
	 */
	public final void openSuccessActivity() {
		Intent intent = createIntent(ActivityTousuchenggong.class);
		startActivityForResult(intent, requestCode);
	}
}
