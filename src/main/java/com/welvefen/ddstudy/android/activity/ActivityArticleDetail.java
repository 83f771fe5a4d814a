/*
 * Shows one forum article or video post: a web view renders the article body while a RecyclerView
 * around it lists a header, a like and share row, related articles and paged comments. The
 * activity passes touch and scroll between the two so that they scroll as one surface.
 * ArticleDetailViewModel sends each server call by setting a numeric request type: getArgs builds
 * an argument array whose first element names the type, ArticleDetailModel turns that array into a
 * URL and form fields, and parseJSONObjectData branches on the same value to update LiveData and
 * the item list. The activity and the view model talk through sendMessageToViewModel codes in one
 * direction and LiveData observers in the other. The flags webViewAtStart, webViewAtEnd,
 * recyclerScrollEnabled, dragging and the list's scrollLocked are written by the touch, scroll and
 * web listeners and read by the list's layout manager.
 */
package com.welvefen.ddstudy.android.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ArticleDetailAdapter;
import app.databinding.ArticleDetailBinding8;
import app.databinding.ConstraintListBinding;
import app.databinding.MentionEditBinding;
import app.databinding.ProfileEditBinding;
import app.dialog.BindableItem;
import app.dialog2.CenteredImageSpan;
import app.dialog2.TextDrawable;
import support.binding.BindingAdapters;
import tools.Tools;
import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.permission.ui.TaskExecutor;
import app.util.ScreenUtils;
import app.share.wechat.WeChatManager;
import app.text.TextHelper;
import app.ui.base.BaseActivity;
import app.ui.base.ImmersiveActivity;
import app.ui.callbacks2.ArticleDetailDialogObserver;
import app.ui.callbacks2.ArticleDetailDialogObserver2;
import app.ui.callbacks2.ArticleDetailDialogObserver3;
import app.ui.callbacks2.ArticleDetailObserver;
import app.ui.callbacks2.ArticleDetailPermissionObserver;
import app.ui.callbacks2.ArticleDetailRefreshTask;
import app.ui.callbacks2.ArticleDetailResumeRunnable;
import app.ui.callbacks2.ArticleDetailScrollRunnable2;
import app.ui.callbacks2.ArticleDetailSelectionTask;
import app.ui.callbacks2.ArticleDetailStartRunnable;
import app.ui.callbacks2.ArticleDetailTask;
import app.ui.callbacks2.ArticleDialogObserver;
import app.ui.callbacks2.ArticleImageSaver;
import app.ui.callbacks2.ArticleInputObserver;
import app.ui.callbacks2.ArticleKeyboardTask;
import app.ui.callbacks2.ArticleLoadTask;
import app.ui.callbacks2.ArticleLocationListener;
import app.ui.callbacks2.ArticleLongClickListener;
import app.ui.callbacks2.ArticleSelectionRunnable;
import app.ui.callbacks2.ArticleStoragePermissionObserver;
import app.ui.callbacks2.ArticleWebViewClient;
import app.ui.callbacks2.ImagePreviewActivity2;
import app.ui.callbacks2.NetworkChangeReceiver;
import app.ui.callbacks2.StatusBarObserver;
import app.ui.dialog.ChoiceDialog;
import app.ui.dialog.CommentDialogViewModel;
import app.ui.dialog.DualOptionDialog;
import app.ui.dialog.IdentityPromptDialog;
import app.ui.dialog.OptionListDialog;
import app.ui.dialog.PermissionDialogViewModel;
import app.util.AccountInfo;
import app.util.LocationStopListener;
import app.util.MessageSummaryHelper;
import app.util.NetworkHelper;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.util.UserInfoSync;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.ListenerWebView;
import com.welvefen.ddstudy.view.recyclerview.ObservableRecyclerView;
import com.tencent.liteav.demo.play.SuperPlayerModel;
import com.tencent.liteav.demo.play.SuperPlayerView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Also acts as the video player's callback, so the player's quit request resets the player and
 * closes the screen through onQuit.
 */
public class ActivityArticleDetail extends ImmersiveActivity implements SuperPlayerView.PlayerViewCallback {

	// Multi-touch gestures are swallowed; only the first pointer reaches the views.
	@Override
	public  boolean dispatchTouchEvent(MotionEvent ev){
		// While touchEnabled is false, every event is consumed here and no view sees it; message
		// 122 from the image-save menu turns it back on.
		if(!touchEnabled){
			return true;
		}
		// Despite its name, this holds the index of the pointer the event is about, which
		// getPointerId maps to an id; id 0 is the first finger down.
		int pointerId = ev.getActionIndex();
		switch (ev.getActionMasked()){
			case MotionEvent.ACTION_DOWN:
				touchDown = true;
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// Only the lift of the first finger (id 0) ends the gesture; pendingTouchCancel
				// makes the check below swallow this event once and then clears itself.
				if(ev.getPointerId(pointerId) == 0){
					touchDown = false;
					pendingTouchCancel = true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				touchDown = false;
				break;
		}
		// Example: finger A goes down (id 0) and passes; finger B adds ACTION_POINTER_DOWN, which
		// is swallowed; A lifts, which is swallowed and sets touchDown to false; B's later
		// ACTION_MOVE events are swallowed because touchDown is false; B's ACTION_UP carries id 1
		// and is swallowed too, so the views only ever saw A's press.
		if(ev.getPointerCount() > 1 || (!touchDown && ev.getActionMasked() == MotionEvent.ACTION_MOVE) || ev.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN || pendingTouchCancel || (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getPointerId(pointerId) != 0)){
			if(pendingTouchCancel){
				pendingTouchCancel = false;
			}
			return true;
		} else {
			return super.dispatchTouchEvent(ev);
		}
	}

	/**
	 * Set in initUI; the nested-scroll thresholds in the list's scroll listener are multiples of
	 * it.
	 */
	public int statusBarHeight;
	/**
	 * 200 dp in pixels, set in initUI: the distance over which the title bar fades from
	 * transparent to opaque white.
	 */
	public int titleBarHeight;
	public static final int defaultScrollOffset = 0;

	/**
	 * Filled by message 300 from the view model once a video article's player data is parsed.
	 */
	public SuperPlayerModel playerModel = null;

	/**
	 * touchDown and pendingTouchCancel are read and written only by dispatchTouchEvent.
	 */
	public boolean touchDown = false;
	public boolean pendingTouchCancel = false;
	/**
	 * Read by the layout manager's canScrollVertically, so setting it to false freezes the list
	 * and leaves the drag to the web view.
	 */
	public boolean recyclerScrollEnabled = true;
	public LinearLayoutManager layoutManager = null;
	public ListenerWebView webView;
	/**
	 * Kept current by the web view's scroll listener and forced by scrollToComment and doOnResume;
	 * they decide when a drag may pass from the web page to the list.
	 */
	public boolean webViewAtEnd = false;
	public boolean webViewAtStart = true;
	/**
	 * Gates both the web view's touch relay and the list's locking logic in onScrolled.
	 */
	public boolean nestedScrollEnabled = true;
	/**
	 * When true, doOnResume moves the web view back to its bottom if the list had scrolled past
	 * its first item.
	 */
	public boolean shouldRestoreScroll = false;
	/**
	 * True while the web view's touch listener is relaying a drag to the list; an idle or settling
	 * list copies it into recyclerScrollEnabled.
	 */
	public boolean dragging = false;
	public boolean touchEnabled = true;
	public String extraText = "";

	/**
	 * The comment box whose mention input is edited by onActivityResult and by message 1011.
	 */
	public MentionEditBinding inputBinding;
	public ConstraintListBinding listBinding = null;
	public ConstraintListBinding secondListBinding = null;
	public ProfileEditBinding profileBinding = null;
	public ProfileEditBinding secondProfileBinding = null;
	public ProfileEditBinding thirdProfileBinding = null;
	public ProfileEditBinding fourthProfileBinding = null;

	@Override
	public void doOnResume() {
		super.doOnResume();
		// A comment dialog that was showing when the screen left raises the keyboard request
		// again; a null value counts as not showing.
		if(((ArticleDetailViewModel) getViewModel()).commentInput.showDialog.getValue() != null && ((ArticleDetailViewModel) getViewModel()).commentInput.showDialog.getValue()) {
			((ArticleDetailViewModel) getViewModel()).commentInput.showKeyboard.setValue(true);
		}
		// A last visible position other than 0 means the list had moved past its first item, so
		// the web view is put at its bottom (content height times scale) and the flags are set to
		// match, letting the next upward drag go straight to the list.
		if(layoutManager != null && shouldRestoreScroll && layoutManager.findLastVisibleItemPosition() != 0) {
			recyclerScrollEnabled = true;
			webView.scrollTo(0, (int) (webView.getContentHeight() * webView.getScale()));
			webViewAtEnd = true;
			webViewAtStart = false;
		}
		if(((ArticleDetailViewModel) getViewModel()).commentInput.showDialog.getValue() != null && ((ArticleDetailViewModel) getViewModel()).commentInput.showDialog.getValue()) {
			// Posted so that the keyboard task runs after the current resume pass completes, not
			// in the middle of it.
			inputBinding.mentionInput.post(new ArticleKeyboardTask(this));
		}

		// For play state 1 the player resumes at once on mobile data; otherwise it resumes only if
		// onPause saw Wi-Fi while playing and Wi-Fi is connected now.
		if(((ArticleDetailBinding8) binding).superPlayerView.getPlayState() == 1) {
			if(NetworkHelper.INSTANCE.isMobileConnected(getApplicationContext())) {
				((ArticleDetailBinding8) binding).superPlayerView.onResume();
			} else if(resumeWhenWifi) {
				if(NetworkHelper.INSTANCE.isWifiConnected(getApplicationContext())) {
					((ArticleDetailBinding8) binding).superPlayerView.onResume();
				}
			}
		}
		// doOnStop removes this same runnable, so it only runs if the screen stays visible for 2
		// seconds.
		NetworkHelper.mainHandler.postDelayed(autoHideRunnable, 2000L);
	}

	@Override
	public void doOnStop() {
		super.doOnStop();
		// Cancels the runnable posted by doOnResume before the refresh task is posted on the tip
		// layout.
		NetworkHelper.mainHandler.removeCallbacks(autoHideRunnable);
		((ArticleDetailBinding8) binding).layoutTip.post(new ArticleDetailRefreshTask(this));
	}

	@Override
	public String getExtras() {
		// The article id, which getPath also appends to the default page path.
		return ((ArticleDetailViewModel) getViewModel()).articleId;
	}

	@Override
	public String getPath() {
		// With a sender, the path names the recommender: sender "42" and previous path "A/B" give
		// "A/B/推荐人·42/文章详情"; without a previous path the join4 helper builds it from the sender
		// parts alone.
		String senderId = getIntent().getStringExtra("senderId");
		if(senderId != null && senderId.length() != 0){
			String path = getIntent().getStringExtra("pathOfLastActivity");
			if(path != null && path.length() != 0){
				return path+"/推荐人·" + senderId + "/文章详情";
			} else {
				return TextHelper.join4("推荐人·", senderId, "/", "文章详情");
			}
		} else {
			// Without a sender the base path gets "#" and the article id, such as "…#77".
			return super.getPath()+"#"+getExtras();
		}
	}

	@Override
	public Object getTag() {
		// An int plus a String concatenates, so a class hash of 12345 and article "77" give the
		// tag "1234577".
		return getClass().hashCode()+((ArticleDetailViewModel) getViewModel()).articleId;
	}

	/**
	 * Hides the list, bottom bar, divider and title bar and sets the root's top padding slot to 0;
	 * showViews sets that slot back to the status-bar height.
	 */
	public void hideViews() {
		((ArticleDetailBinding8) binding).layoutBottom.setVisibility(View.GONE);
		((ArticleDetailBinding8) binding).recyclerView.setVisibility(View.GONE);
		((ArticleDetailBinding8) binding).viewBottomLine.setVisibility(View.GONE);
		((ArticleDetailBinding8) binding).layoutTitleBar.setVisibility(View.GONE);
		BindingAdapters.setPaddings(((ArticleDetailBinding8) binding).layoutRoot, new Integer[]{null, 0, null, null});
	}

	@Override
	public void initUI() {
		// Both heights are measured before the scroll listener is attached, because its first
		// callback already reads them.
		statusBarHeight = ScreenUtils.getStatusBarHeight(getApplicationContext());
		// canScrollVertically reads recyclerScrollEnabled on each call, so the flag can freeze or
		// free the list without swapping layout managers.
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
			@Override
			public boolean canScrollVertically() {
				return recyclerScrollEnabled;
			}
		};
		((ArticleDetailBinding8) binding).recyclerView.setLayoutManager(layoutManager);
		// The adapter is given the view model's items list itself, the same list the view model's
		// responses add to and remove from.
		ArticleDetailAdapter mAdapter = new ArticleDetailAdapter(ActivityArticleDetail.this, ((ArticleDetailViewModel) getViewModel()).items);
		((ArticleDetailBinding8) binding).recyclerView.setAdapter(mAdapter);
		// At density 3 this is 600 px.
		titleBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200.0f, getResources().getDisplayMetrics());
		((ArticleDetailBinding8) binding).recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			// The last value from onScrollStateChanged: -1 until the first change, then
			// RecyclerView's 0 for idle, 1 for dragging or 2 for settling.
			public int scrollState = -1;
			// Offset of item 0's top from the list's top padding: 0 at rest and negative once the
			// list has scrolled up.
			public int topOffset = defaultScrollOffset;

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				scrollState = newState;
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				boolean isScroll;
				// A vertical move that leaves the list unable to scroll further down counts as
				// reaching the bottom and asks for the next comment page; a callback with dy 0
				// never does.
				if (dy != 0) {
					isScroll = !recyclerView.canScrollVertically(1);
				} else {
					isScroll = false;
				}
				if (isScroll) {
					((ArticleDetailViewModel) getViewModel()).loadMoreComments();
				}
				// Keeps the tip under the author's avatar as the header moves.
				if(((ArticleDetailViewModel) getViewModel()).tipShown) {
					updateTipPosition();
				}

				RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
				if(!(manager instanceof  LinearLayoutManager)) {
					return;
				}

				int first = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
				// Everything below needs item 0 on screen; once it has scrolled away, the title
				// bar keeps its last look and no locking happens.
				if(first != 0) {
					return;
				}

				View viewHolder = manager.findViewByPosition(first);
				if(viewHolder == null) {
					return;
				}
				int diff = (manager.getDecoratedTop(viewHolder) - recyclerView.getPaddingTop());
				topOffset = diff;

				// The web view's top within its parent plus the header's offset gives its top
				// relative to the list's viewport.
				int topMaskOffset = webView.getTop() + topOffset;

				// At rest the bar is transparent with the title hidden; past titleBarHeight it is
				// solid white with the title in dark blue.
				if (-topOffset <= 0) {
					((ArticleDetailBinding8) binding).layoutTitleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
					((ArticleDetailBinding8) binding).topLeftButton.setVisibility(View.VISIBLE);
					((ArticleDetailBinding8) binding).textTitle.setVisibility(View.INVISIBLE);
				} else if (-topOffset <= titleBarHeight) {
					// Example at density 3: an offset of -300 px over 600 px gives scale 0.5, so
					// the bar's white and the title's color both get alpha (int) 127.5 = 127.
					float scale = -topOffset*1.0f/titleBarHeight;
					((ArticleDetailBinding8) binding).layoutTitleBar.setBackgroundColor(Color.argb((int) (255*scale), 255,  255, 255));
					((ArticleDetailBinding8) binding).textTitle.setTextColor(Color.argb((int) (255*scale), 38,  48, 53));
					((ArticleDetailBinding8) binding).topLeftButton.setVisibility(View.VISIBLE);
					((ArticleDetailBinding8) binding).textTitle.setVisibility(View.VISIBLE);
				} else {
					((ArticleDetailBinding8) binding).layoutTitleBar.setBackgroundColor(Color.argb(255, 255,  255, 255));
					((ArticleDetailBinding8) binding).textTitle.setTextColor(getResources().getColor(R.color.dark_blue_263035));
					((ArticleDetailBinding8) binding).topLeftButton.setVisibility(View.VISIBLE);
					((ArticleDetailBinding8) binding).textTitle.setVisibility(View.VISIBLE);
				}

				// Example with a 72 px status bar: scrolling down locks the list once the web
				// view's top is more than 108 px above the viewport, unless the page is at its
				// end; scrolling up locks it while the top is less than 180 px above, unless the
				// page is at its start. While locked, an idle or settling list copies dragging
				// into recyclerScrollEnabled, which freezes it unless a relayed drag is running.
				if (nestedScrollEnabled) {
					if (dy > 0 && !webViewAtEnd && topMaskOffset < -1.5 * statusBarHeight) {
						((ArticleDetailBinding8) binding).recyclerView.scrollLocked = true;
						if (2 == scrollState || scrollState == 0) {
							recyclerScrollEnabled = dragging;
						}
					} else if (dy < 0 && !webViewAtStart && topMaskOffset > -2.5 * statusBarHeight) {
						((ArticleDetailBinding8) binding).recyclerView.scrollLocked = true;
						if (2 == scrollState || scrollState == 0) {
							recyclerScrollEnabled = dragging;
						}
					} else {
						((ArticleDetailBinding8) binding).recyclerView.scrollLocked = false;
					}
				}
			}
		});
		((ArticleDetailBinding8) binding).superPlayerView.setPlayerViewCallback(this);
	}

	/**
	 * Reused for every pulse; stopTipAnimation cancels it and resets the scale so that a cancelled
	 * pulse does not leave the tip enlarged.
	 */
	public AnimatorSet avatarAnimator = new AnimatorSet();

	public final void stopTipAnimation(){
		avatarAnimator.cancel();
		((ArticleDetailBinding8) binding).layoutTip.setScaleX(1f);
		((ArticleDetailBinding8) binding).layoutTip.setScaleY(1f);
	}

	// Places the tip below the author's avatar in the first list item.
	public final void updateTipPosition(){
		// Position 0 is the header; if it is off screen or not bound yet there is no holder, and
		// the tip is hidden and its pulse stopped.
		RecyclerView.ViewHolder viewHolder = ((ArticleDetailBinding8) binding).recyclerView.findViewHolderForAdapterPosition(0);
		View imageView = null;
		if(viewHolder != null){
			imageView = viewHolder.itemView.findViewById(R.id.civ_author_image);
		}
		if (imageView != null) {
			int[] leftTop = new int[2];
			imageView.getLocationOnScreen(leftTop);
			// Example at density 3 (dp20 = 60 px): an avatar at x = 48 and 120 px wide gives a tip
			// translationX of 48 + 60 - 60 = 48, and its Y is the avatar's bottom minus the status
			// bar, since the tip's parent starts below it.
			int dp20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics());
			((ArticleDetailBinding8) binding).layoutTip.setTranslationX(leftTop[0] + imageView.getMeasuredWidth() / 2 - dp20);
			((ArticleDetailBinding8) binding).layoutTip.setTranslationY(leftTop[1] + imageView.getMeasuredHeight() - ScreenUtils.getStatusBarHeight(getApplicationContext()));

			// The tip is repositioned in any state but only made visible while the screen is
			// resumed.
			if(((androidx.lifecycle.LifecycleRegistry) getLifecycle()).getCurrentState() == androidx.lifecycle.Lifecycle.State.RESUMED) {
				((ArticleDetailBinding8) binding).layoutTip.setVisibility(View.VISIBLE);
			}
		} else {
			((ArticleDetailBinding8) binding).layoutTip.setVisibility(View.INVISIBLE);
			stopTipAnimation();
		}
	}

	/**
	 * Set by onPause: true only if the player was playing and Wi-Fi was connected at that moment.
	 */
	public boolean resumeWhenWifi = false;

	public final void startTipAnimation() {
		// No pulse starts unless the screen is resumed and the tip is already visible.
		if (((androidx.lifecycle.LifecycleRegistry) getLifecycle()).getCurrentState() != androidx.lifecycle.Lifecycle.State.RESUMED) {
			return;
		}
		if(((ArticleDetailBinding8) binding).layoutTip.getVisibility() != View.VISIBLE) {
			return;
		}

		// Each axis overshoots and settles, 1 → 1.2 → 0.9 → 1.15 → 0.95 → 1.02 → 1, over the 800
		// ms set below.
		avatarAnimator.playTogether(
			ObjectAnimator.ofFloat(((ArticleDetailBinding8) binding).layoutTip, "scaleX", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1.0f),
			ObjectAnimator.ofFloat(((ArticleDetailBinding8) binding).layoutTip, "scaleY", 1f, 1.2f, 0.9f, 1.15f, 0.95f, 1.02f, 1.0f)
		);

		avatarAnimator.setDuration(800L);
		avatarAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
		((ArticleDetailBinding8) binding).layoutTip.post(new ArticleDetailStartRunnable(this));
	}

	/**
	 * Posted with a 2 s delay by doOnResume and removed by doOnStop.
	 */
	public Runnable autoHideRunnable = new ArticleDetailResumeRunnable(this);

	@Override
	public void onPause() {
		// The Wi-Fi check happens here, before the base pause, so doOnResume can tell whether this
		// pause began on Wi-Fi.
		if(((ArticleDetailBinding8) binding).superPlayerView.isPlaying()) {
			((ArticleDetailBinding8) binding).superPlayerView.onPause();
			resumeWhenWifi = NetworkHelper.INSTANCE.isWifiConnected(getApplicationContext());
		} else {
			resumeWhenWifi = false;
		}
		super.onPause();
	}

	@Override
	public void onQuit(int type) {
		((ArticleDetailBinding8) binding).superPlayerView.resetPlayer();
		finish();
	}

	@Override
	public void onDestroy() {
		((ArticleDetailBinding8) binding).superPlayerView.release();
		((ArticleDetailBinding8) binding).superPlayerView.resetPlayer();
		// The receiver is registered in setDefaultObservers; setting the field to null makes the
		// check skip any later unregister.
		if(networkReceiver != null) {
			unregisterReceiver(networkReceiver);
			networkReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 53 with data is handled; its "selectdata" extra is read as a list of
		// maps with "id" and "nickname" keys.
		if (resultCode == 53 && data != null) {
			int inputPosition = inputBinding.mentionInput.getSelectionStart();

	        Editable text = inputBinding.mentionInput.getText();
			// Drops the '@' just before the cursor: for "hi @" with the cursor at 4, index 3 is
			// deleted, leaving "hi " with the cursor at 3.
			if (inputPosition != 0 && text != null) {
				if(text.charAt(inputPosition - 1) == '@') {
					text.delete(inputPosition - 1, inputPosition);
				}
			}

			ArrayList<HashMap<String, String>> dataList = (ArrayList<HashMap<String, String>>) data.getSerializableExtra("selectdata");

			// Read after the deletion, so the chips go where the '@' was.
			int position = inputBinding.mentionInput.getSelectionEnd();
			CommentDialogViewModel.CommentUser comment;
			CommentDialogViewModel dialogModel = ((ArticleDetailViewModel) getViewModel()).commentInput;
			// Created lazily on the shared comment dialog model.
			if(dialogModel.builder == null) {
				dialogModel.builder = new StringBuilder();
			}
			SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
			// Walks the picked list from its end, so picks [A, B] are appended as "@B@A"; users
			// for whom selectedUsers.contains already returns true add no chip.
			for (int i = dataList.size() - 1; i >= 0; i--) {
				comment = new CommentDialogViewModel.CommentUser();
				comment.id = dataList.get(i).get("id");
				comment.name = dataList.get(i).get("nickname");
				comment.html = TextHelper.appendTwo(TextHelper.newBuilderOf("<font color=\"#1582E8\">@"), dataList.get(i).get("nickname"), "</font>");
				comment.message =  TextHelper.newBuilderOf("@").append(dataList.get(i).get("nickname")).toString();
				if(!dialogModel.selectedUsers.contains(comment)) {
					dialogModel.selectedUsers.add(comment);
					String name = comment.name;
					Resources resources = dialogModel.parentViewModel.getApplication().getResources();
					// 16 sp in pixels, truncated to whole pixels before it is used as a float.
					float textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, resources.getDisplayMetrics());
					SpannableString spanned = new SpannableString("@" + name);
					TextDrawable drawable = new TextDrawable(textSize, "@" + name, 0);
					// Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the span covers all of "@name",
					// so text typed at either edge stays outside it.
					spanned.setSpan(new CenteredImageSpan(drawable, name), 0, spanned.length(), 33);
					spannableBuilder.append(spanned);
				}
			}

			// With no Editable, the chips replace the whole text instead of being inserted at the
			// cursor.
			if(text != null) {
				text.insert(position, spannableBuilder);
			} else {
				inputBinding.mentionInput.setText(spannableBuilder);
			}

			// The cursor is placed by a posted runnable, after the inserted text has been applied.
			inputBinding.mentionInput.post(new ArticleSelectionRunnable(this, position, spannableBuilder));
		}
	}

	@Override
	public void onBackPressed() {
		// For a video article the player handles back first; the activity's own back always runs
		// afterwards.
		if(Boolean.TRUE.equals(((ArticleDetailViewModel) getViewModel()).isArticleType.getValue())) {
			((ArticleDetailBinding8) binding).superPlayerView.onBackPressed();
		}
		super.onBackPressed();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		final int PERMISSION_REQUEST_CODE = 8888;
		// For code 8888, any single denied permission shows the tip; an empty result array leaves
		// isAuthorized true and shows nothing.
		if(requestCode == PERMISSION_REQUEST_CODE) {
			boolean isAuthorized = true;
			for(int grantResult : grantResults) {
				if(grantResult == PackageManager.PERMISSION_GRANTED) {
					continue;
				}
				isAuthorized = false;
				break;
			}
			if(!isAuthorized) {
				showPermissionDeniedTip();
			}
		} else {
			// Any other request code shows the denial tip whatever was granted.
			showPermissionDeniedTip();
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * onScrolled and scrollToComment use this field without a null check, so this must run before
	 * the list scrolls or a comment is opened.
	 */
	public void initWebView(ListenerWebView webView) {
		this.webView = webView;

		webView.setonMenuStartListener(new ListenerWebView.OnMenuStartListener() {
			@Override
			public boolean onStart() {
				return false;
			}
		});

		webView.setOnLongClickListener(new ArticleLongClickListener(this));
		// Relays vertical drags on the web view to the list once the list is unlocked, so page and
		// list scroll as one surface.
		this.webView.setOnTouchListener(new View.OnTouchListener() {
			public float startY = -1;
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(!nestedScrollEnabled) {
					return false;
				}
				boolean recyclerTouchNeeded = false;

				// Raw Y minus the list's recorded down Y: negative when the finger has moved up
				// and positive when it has moved down.
				int top = (int) (event.getRawY() - ((ArticleDetailBinding8) binding).recyclerView.getDownY());
				// Moving up at the page's bottom, or down at its top, unlocks the list and lets it
				// scroll.
				if (top < 0 && webViewAtEnd) {
					((ArticleDetailBinding8) binding).recyclerView.scrollLocked = false;
					recyclerScrollEnabled = true;
				} else if (top > 0 && webViewAtStart) {
					((ArticleDetailBinding8) binding).recyclerView.scrollLocked = false;
					recyclerScrollEnabled = true;
				}
				if(event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
					startY = -1;
					dragging = false;
				} else if(event.getActionMasked() == MotionEvent.ACTION_DOWN || event.getActionMasked() == MotionEvent.ACTION_MOVE) {
					if(((ArticleDetailBinding8) binding).recyclerView.scrollLocked) {
						dragging = false;
					} else {
						// The first DOWN or MOVE of an unlocked drag only records startY; later
						// ones scroll.
						if (startY < 0) {
							startY = event.getRawY();
						} else {
							dragging = true;
							recyclerScrollEnabled = true;
							recyclerTouchNeeded = true;
							((ArticleDetailBinding8) binding).recyclerView.scrollBy(0, (int) (startY - event.getRawY()));
							startY = event.getRawY();
						}
					}
				}
				// True consumes the event, so the web view does not scroll during a relayed drag.
				return recyclerTouchNeeded;
			}
		});
		this.webView.setOnScrollChangeListener(new ListenerWebView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(WebView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				// Example: content height 2000 at scale 1.5 is 3000 px; with a view 1200 px tall,
				// the page counts as at its end once scrollY reaches 1800.
				webViewAtEnd = scrollY >= (webView.getContentHeight() * webView.getScale() - webView.getMeasuredHeight());
				webViewAtStart = scrollY == 0;
			}
		});

		// With no network nothing is loaded and only a toast appears.
		if (BindingAdapters.isNetworkAvailable(this)){
			// The page address is the root directory plus the forum-info path and the article id
			// as tid.
			final String url = MessageSummaryHelper.rootDir + "Index/ForumInfo?tid=" + ((ArticleDetailViewModel) getViewModel()).articleId;

			WebSettings mWebSetting = webView.getSettings();
			mWebSetting.setJavaScriptCanOpenWindowsAutomatically(true);
			mWebSetting.setLoadsImagesAutomatically(true);
			mWebSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
			mWebSetting.setAppCacheMaxSize(1024*1024*100);//设置AppCache最大缓存值
			mWebSetting.setAllowFileAccess(false);
			mWebSetting.setDomStorageEnabled(true);
			mWebSetting.setDatabaseEnabled(true);
			mWebSetting.setAppCacheEnabled(true);
			mWebSetting.setSupportZoom(false);
			mWebSetting.setBuiltInZoomControls(true);
			mWebSetting.setDisplayZoomControls(false);
			mWebSetting.setJavaScriptEnabled(true);
			mWebSetting.setDefaultTextEncodingName("UTF -8");
			mWebSetting.setPluginState(WebSettings.PluginState.ON);
			mWebSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
			mWebSetting.setUseWideViewPort(true);
			mWebSetting.setBlockNetworkImage(false);
			mWebSetting.setSupportMultipleWindows(true);
			// The app's marker is appended to the stock user agent string, so pages still see the
			// normal browser identity.
			String userAgent = mWebSetting.getUserAgentString();
			userAgent += " Welvefen.app/V2.3.18";
			mWebSetting.setUserAgentString(userAgent);
			webView.setWebViewClient(new ArticleWebViewClient(this, webView));
			webView.setWebChromeClient(new ArticleWebChromeClient(this, ((ArticleDetailViewModel) getViewModel()).articleId));

			Map<String, String> extraHeaders = new HashMap<>();
			// The extra request header adds the Android release, the brand and the model to the
			// app's build marker.
			extraHeaders.put("Welvefen-User-Agent", "Welvefen.app/v2.3.18b2898" + ("(Android " + android.os.Build.VERSION.RELEASE + ";" + Build.BRAND + " " + Build.MODEL + ")"));
			webView.loadUrl(url, extraHeaders);
		}else {
			showShortToast(getResources().getString(R.string.networkfaild));
		}
	}

	@Override
	public Object sendMessageToViewModel(Object... objects) {
		// Integer codes are handled in the switch below; a null or empty call goes straight to the
		// base class.
		if(objects == null || objects.length == 0) {
			return super.sendMessageToViewModel(objects);
		} else if(objects[0] instanceof Integer) {
			final int VIEW_BUSINESS_CARD = 300;
			final int GET_PATH = 301;

			final int SCROLL_DEVELOPER_COMMENTS = 101;

			final int ENABLE_CONTENT_BODY_TOUCH = 122;
			final int DISABLE_CONTENT_BODY_TOUCH = 123;

			final int ARTICLE_IMAGE_SAVED = 1;
			final int ARTICLE_IMAGE_SAVE_FAILED = 2;

			final int CONFIRM_SAVE_IMAGE = 103;

			final int COMMENT_ADD_TEXT = 1011;

			// Senders: 103 comes from the save menu, 301 from getArgs, 101 from the view model's
			// responses and bottom comment button, 300 with the player model, 1011 from a
			// comment's reply button, 122 when the save menu closes, and 123 from the bottom
			// edit-comment button.
			int target = (Integer) objects[0];
			switch (target) {
				case ARTICLE_IMAGE_SAVED: {
					showShortToast("图片保存成功！");
					return null;
				}
				case ARTICLE_IMAGE_SAVE_FAILED: {
					showShortToast("图片保存失败！");
					return null;
				}
				case CONFIRM_SAVE_IMAGE: {
					String[] permissions = new String[] {
						Manifest.permission.WRITE_EXTERNAL_STORAGE
					};
					boolean isAuthorized = true;
					// Stops at the first permission not granted; the image is saved on
					// TaskExecutor only when all are granted, otherwise the permission request
					// LiveData is raised.
					for(String permission : permissions) {
						if(androidx.core.content.ContextCompat.checkSelfPermission(this, permission) ==  PackageManager.PERMISSION_GRANTED) {
							continue;
						}
						isAuthorized = false;
						break;
					}
					if(isAuthorized) {
						TaskExecutor.INSTANCE.execute(new ArticleImageSaver(this));
					} else {
						((ArticleDetailViewModel) getViewModel()).storagePermissionRequest.setValue(true);
					}
					return null;
				}
				case GET_PATH: {
					return getPath();
				}
				case SCROLL_DEVELOPER_COMMENTS: {
					scrollToComment((Integer) objects[1]);
					return null;
				}
				case VIEW_BUSINESS_CARD: {
					playerModel = (SuperPlayerModel)objects[1];
					return null;
				}
				case COMMENT_ADD_TEXT: {
					CharSequence content = (CharSequence)objects[1];
					Editable editable = inputBinding.mentionInput.getEditableText();
					if(editable != null) {
						// The reply text replaces everything already typed in the box.
						editable.replace(0, editable.length(), content);
					} else {
						inputBinding.mentionInput.setText(content);
					}
					// The cursor is placed by a posted task, after the new text has been applied.
					inputBinding.mentionInput.post(new ArticleDetailSelectionTask(this, content));
					return null;
				}
				case ENABLE_CONTENT_BODY_TOUCH: {
					touchEnabled = true;
					return null;
				}

				case DISABLE_CONTENT_BODY_TOUCH: {
					((ArticleDetailBinding8) binding).recyclerView.stopScroll();
					recyclerScrollEnabled = true;
					((ArticleDetailBinding8) binding).recyclerView.scrollLocked = false;
					if (webView != null) {
						webView.clearFocus();
					}
					((ArticleDetailViewModel) getViewModel()).keyboardRequest.setValue(true);
					return null;
				}
			}
		}

		// An Integer that matched no case reaches this check too; equals fails for it, so super
		// handles it.
		if("hideTip".equals(objects[0])) {
			((ArticleDetailBinding8) binding).layoutTip.setVisibility(View.INVISIBLE);
			stopTipAnimation();
			return null;
		}

		return super.sendMessageToViewModel(objects);
	}

	public BroadcastReceiver networkReceiver;

	@Override
	public void setDefaultObservers() {
		super.setDefaultObservers();
		// A NetworkChangeReceiver gets the connectivity manager and this activity; onDestroy
		// unregisters it.
		ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
		IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		networkReceiver = new NetworkChangeReceiver(this, connectivityManager);
		registerReceiver(networkReceiver, intentFilter);
		((ArticleDetailViewModel) getViewModel()).isArticleType.observe(this, new StatusBarObserver(this));
		((ArticleDetailViewModel) getViewModel()).showMenu.observe(this, new ArticleDetailObserver(this));
		((ArticleDetailViewModel) getViewModel()).dialogRequest.observe(this, new ArticleDialogObserver(this));
		((ArticleDetailViewModel) getViewModel()).keyboardRequest.observe(this, new ArticleDetailDialogObserver3(this));
		((ArticleDetailViewModel) getViewModel()).commentInput.message.observe(this, new ArticleInputObserver(this));
		((ArticleDetailViewModel) getViewModel()).storagePermissionRequest.observe(this, new ArticleStoragePermissionObserver(this));
		((ArticleDetailViewModel) getViewModel()).permissionDeniedRequest.observe(this, new ArticleDetailPermissionObserver(this));
		((ArticleDetailViewModel) getViewModel()).tipRequest.observe(this, new ArticleDetailDialogObserver2(this));
		((ArticleDetailViewModel) getViewModel()).deleteDialogRequest.observe(this, new ArticleDetailDialogObserver(this));

		// The application context is given to the location client, not the activity.
		Context context = getApplicationContext();
		ArticleLocationListener locationListener = new ArticleLocationListener(this);
		com.amap.api.location.AMapLocationClient locationClient = new com.amap.api.location.AMapLocationClient(context);
		com.amap.api.location.AMapLocationClientOption locationOption = new com.amap.api.location.AMapLocationClientOption();
		// Battery-saving mode with setOnceLocation(true) asks for a single position fix.
		locationOption.setLocationMode(com.amap.api.location.AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		locationOption.setInterval(1000L);
		locationOption.setOnceLocation(true);
		locationClient.setLocationOption(locationOption);
		locationClient.setLocationListener(new LocationStopListener(locationListener, locationClient));
		// A failure to start is logged and the screen goes on without a position, leaving
		// longitude and latitude at their empty defaults.
		try {
			locationClient.startLocation();
		} catch (Throwable e) {
			android.util.Log.e("AMapLocationClient", "startLocation", e);
		}

		((ArticleDetailBinding8) binding).layoutRoot.post(new ArticleLoadTask(this));
	}

	@Override
	public BaseActivity.BaseViewModel setViewModel() {
		// The view model reads the launching intent for the article id and type.
		return new ArticleDetailViewModel(getApplication(), getIntent());
	}

	public void showViews() {
		((ArticleDetailBinding8) binding).layoutBottom.setVisibility(View.VISIBLE);
		((ArticleDetailBinding8) binding).recyclerView.setVisibility(View.VISIBLE);
		((ArticleDetailBinding8) binding).viewBottomLine.setVisibility(View.VISIBLE);
		// Lays content out behind the status bar; the padding below then pushes it back down by
		// the status-bar height.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		BindingAdapters.setPaddings(((ArticleDetailBinding8) binding).layoutRoot, new Integer[]{null, ScreenUtils.getStatusBarHeight(getApplicationContext()), null, null});
	}

	public final void showPermissionDeniedTip() {
		// Each permission name is matched against the parallel PERMISSIONS and
		// PERMISSION_DESCRIPTIONS arrays; names not found there add no text.
		ArrayList<String> permissions = ((ArticleDetailViewModel) getViewModel()).relatedFactory.items;
		ArrayList<String> permissionTexts = new ArrayList<>();
		for(String permission : permissions) {
			for(int j = 0; j < ActivitySplashNew.PERMISSIONS.length; ++j) {
				if (Objects.equals(ActivitySplashNew.PERMISSIONS[j], permission)) {
					permissionTexts.add(ActivitySplashNew.PERMISSION_DESCRIPTIONS[j]);
				}
			}
		}
		String tip = ActivitySplashNew.joinDescriptions(permissionTexts);
		StringBuilder builder = new StringBuilder(tip);
		// Only the last "、" becomes "或": a joined "A、B、C" turns into "A、B或C" and then gets
		// "权限尚未开启。" appended.
		int lastIndex = tip.lastIndexOf("、");
		if (lastIndex >= 0) {
			builder.replace(lastIndex, lastIndex + 1, "或");
		}
		builder.append("权限尚未开启。");
		((ArticleDetailViewModel) getViewModel()).titleHeader.getTitle().setValue(builder.toString());
		((ArticleDetailViewModel) getViewModel()).permissionDeniedRequest.setValue(true);
	}

	public final void scrollToComment(int position) {
		// Unlocks the list and forces the web view and its flags to the bottom first, so the
		// posted scroll is not blocked by the nested-scroll lock.
		recyclerScrollEnabled = true;
		((ArticleDetailBinding8) binding).recyclerView.scrollLocked = false;
		webView.scrollTo(0, (int) (webView.getContentHeight() * webView.getScale()));
		webViewAtStart = false;
		webViewAtEnd = true;
		((ArticleDetailBinding8) binding).recyclerView.post(new ArticleDetailScrollRunnable2(this, position));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_article_detail;
	}

	@Override
	public String getName() {
		return "文章详情";
	}

	/**
	 * Created by setViewModel from the launching intent; it holds the article's fields, the item
	 * list and the dialogs, and sends each request by setting the url type and calling getData.
	 */
	public static class ArticleDetailViewModel extends ImmersiveActivity.JsonIntentViewModel {
		public final androidx.lifecycle.MutableLiveData<String> title = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> collected = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> isDiving = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> replyCountText = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> showReplyCount = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> isArticleType = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> authorAvatar = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> authorNickname = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<CharSequence> bodiesCallback = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Integer> actionButtonRes = new androidx.lifecycle.MutableLiveData<>();


		/**
		 * Filled by the type-1 article response and passed to ActivityShare by the share button.
		 */
		public String coverImage, endTime, shareContent, description, shareLink, regionCode, theme, shareScene;
		public String authorId = "";
		public String cachedSource = "";
		public String sourcePath = "";
		public final String articleId;
		public String webUrl;
		public int likeNum = 0;
		public int replyNum = 0;
		public boolean isLiked = false;
		/**
		 * Number of related articles; comments start at index relatedCount + 2, after the header
		 * and the action row. It stays 2 until the article response sets it.
		 */
		public int relatedCount = 2;
		public boolean canLike = true;
		public boolean isOwnerClickable = false;
		public Bitmap thumbnail;
		/**
		 * The next comment page to request; it rises by one only when a page returns comments.
		 */
		public int pageNumber = 1;
		// The last known position, which ArticleLocationListener fills and the share record (request 9) sends.
		public String longitude = "";
		public String latitude = "";

		public final androidx.lifecycle.MutableLiveData<Boolean> showMenu = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> dialogRequest = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> keyboardRequest = new androidx.lifecycle.MutableLiveData<>();

		public final androidx.lifecycle.MutableLiveData<Boolean> deleteDialogRequest = new androidx.lifecycle.MutableLiveData<>();

		/**
		 * Order: header at 0, action row at 1, related articles from 2, then comments.
		 */
		public final androidx.databinding.ObservableArrayList<ArticleItemViewModel> items = new androidx.databinding.ObservableArrayList<>();

		public final IWXAPI wxApi;
		/**
		 * Built by shareToWeChat and completed with a thumbnail by the type-9 response before it
		 * is sent.
		 */
		public WXMediaMessage wxMessage;

		/**
		 * Its items are the permission names that showPermissionDeniedTip turns into text.
		 */
		public final ChoiceDialog<ArticleDetailViewModel> relatedFactory = new ChoiceDialog<>(this);
		// The storage permission prompt, under the name its observer uses.
		public final ChoiceDialog<ArticleDetailViewModel> storagePermissionDialog = relatedFactory;

		public final androidx.lifecycle.MutableLiveData<Boolean> storagePermissionRequest = new androidx.lifecycle.MutableLiveData<>();

		public final PermissionDialogViewModel<ArticleDetailViewModel> titleHeader = new PermissionDialogViewModel<>(this);
		public final androidx.lifecycle.MutableLiveData<Boolean> permissionDeniedRequest = new androidx.lifecycle.MutableLiveData<>();

		public final ArticleStatusViewModel statusModel = new ArticleStatusViewModel(this);

		/**
		 * tipTag is sent back when the tip is closed; tipShown makes onScrolled keep repositioning
		 * the tip.
		 */
		public String tipTag = null;
		public final androidx.lifecycle.MutableLiveData<Boolean> tipRequest = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<CharSequence> tipText = new androidx.lifecycle.MutableLiveData<>();
		public boolean tipShown = false;

		// Requests the next comment page unless the last comment is already marked as the end.
		public void loadMoreComments() {
			// With no replies no comment page is ever requested.
			if(replyNum == 0) {
				return;
			}
			{
				// True only when at least one comment follows the related articles: with 3 related
				// articles, the size must be above 5.
				if (items.size() > relatedCount + 2) {
					if (!(items.get(items.size() - 1) instanceof CommentItemViewModel)) {
					} else {
						CommentItemViewModel lastModel = (CommentItemViewModel) items.get(items.size() - 1);
						if (lastModel.isLast.getValue() != null && lastModel.isLast.getValue()) {
							return;
						}
					}
				}
			}
			// Type 7 fetches a comment page using the current pageNumber.
			setUrlType(7);
			getData();
		}

		/**
		 * Handing the intent to the LiveData lets the activity start the profile screen.
		 */
		public void openUserProfile(String mid) {
			Intent userInfoIntent = new Intent(getApplication(), ActivityUserInfoDetails.class)
				.putExtra("userId", mid)
			;
			getIntentOfStartingActivity().setValue(userInfoIntent);
		}

		/**
		 * Needs WeChat installed and a non-empty webUrl; the message keeps the title and
		 * description, and the type-9 response later adds the thumbnail and sends it to the scene
		 * stored here.
		 */
		public static void shareToWeChat(ArticleDetailViewModel viewModel, String scene) {
			if(viewModel.wxApi.isWXAppInstalled()){
				String url = viewModel.webUrl;
				if(url == null || url.length() == 0) {
					return;
				}
				// 初始化一个WXWebpageObject，填写url
				WXWebpageObject webpage = new WXWebpageObject();
				webpage.webpageUrl = viewModel.webUrl;
				// 用WXWebpageObject对象初始化一个WXMediaMessage对象
				WXMediaMessage msg = new WXMediaMessage(webpage);
				msg.title = viewModel.title.getValue();
				msg.description = viewModel.description;
				viewModel.wxMessage = msg;

				viewModel.shareScene = scene;

				// The loading dialog stays until a response calls dismissLoadingDialog.
				viewModel.showLoadingDialog();
				TaskExecutor.INSTANCE.execute(new ArticleDetailTask(viewModel, scene));

			}else{
				ToastUtils.showToastText(viewModel.getApplication(),"您未安装微信或当前微信版本不支持!",2000L);
			}

		}

		@Override
		public DataRequest<JSONObject> getModelOfActivity() {
			return new ArticleDetailModel();
		}

		@Override
		public Object[] getArgs(Object... args) {
			// Every array starts with the request type as a string, the value getParams, getUrl
			// and parseJSONObjectData branch on; type 20 is the exception and keeps the Integer 20
			// its caller passed.
			String networkType = "2";
			switch (getUrlType()) {
				case 1: {
					// The 301 path message is sent before the array is built; the array's fifth
					// element then reads getMessageFromContext("path").
					sendMessageToContext2("path", 301);
					return new Object[] {
						networkType=String.valueOf(getUrlType()),
						PrefsHelper.getDefaultValue("login_id", ""),
						articleId,
						NetworkHelper.INSTANCE.isMobileConnected(getMApplication().getApplicationContext()) ? 1 : 0,
						getMessageFromContext("path"),
						getIntent().getStringExtra("senderId")
					};
				}
				case 2: {
					return null;
				}
				case 3: {
					// The diving value sent is the opposite of the current state: "0" while diving
					// or unknown, "1" otherwise.
					return new String[] {
						networkType=String.valueOf(getUrlType()),
						PrefsHelper.getDefaultValue("login_id", ""),
						articleId,
						isDiving.getValue() == null ? "0" : (isDiving.getValue() ? "0" : "1"),
					};
				}
				case 4: {
					return null;
				}
				case 5: {
					// Replace each "@name" mention with its HTML form.
					String content = "";
					if (this.commentInput.message.getValue() != null) {
						content = this.commentInput.message.getValue().toString();
					}
					if (this.commentInput.selectedUsers.size() != 0) {
						for (CommentDialogViewModel.CommentUser user : this.commentInput.selectedUsers) {
							content = content.replace(user.message, user.html);
						}
					}
					// Example: message "@Ann hi" is sent as is, while content becomes "<font
					// color=\"#1582E8\">@Ann</font> hi" once Ann's plain mention is replaced.
					return new Object[] {
						networkType=String.valueOf(getUrlType()),
						PrefsHelper.getDefaultValue("login_id", ""),
						articleId,
						this.commentInput.message.getValue() == null ? "" : this.commentInput.message.getValue().toString(),
						this.commentInput.joinUserIds(),
						(this.commentInput.onlySeeAuthor.getValue() == null || !this.commentInput.onlySeeAuthor.getValue()) ? "0" : "1",
						content,
						getMessageFromContext("path")
					};
				}
				case 6: {
					return new Object[] {
						networkType=String.valueOf(getUrlType()),
						PrefsHelper.getDefaultValue("login_id", ""),
						articleId,
						getMessageFromContext("path")
					};
				}
				case 7: {
					return new String[] {
						networkType=String.valueOf(getUrlType()),
						PrefsHelper.getDefaultValue("login_id", ""),
						articleId,
						String.valueOf(pageNumber)
					};
				}
				case 8: {
					return new String[] {
						networkType=String.valueOf(getUrlType()),
						PrefsHelper.getDefaultValue("login_id", ""),
						articleId,
						isLiked ? "0" : "1"
					};
				}
				case 20: {
					return args;
				}
				// Types 9 and 10 send a copy of the caller's array, which already starts with its
				// type string.
				case 9: {
					return Arrays.copyOf(args, args.length);
				}
				case 10: {
					return Arrays.copyOf(args, args.length);
				}
				// Covers the -1 set at construction: the array holds only "-1".
				default: {
					return new String[] {
						networkType=String.valueOf(getUrlType())
					};
				}
			}
		}

		public ArticleDetailViewModel(Application application, Intent intent) {
			super(application, intent);

			iconResLiveData.setValue(ScreenUtils.getStatusBarHeight(application.getApplicationContext()));

			// Article type 1 marks a video post until the server's artType replaces it.
			isArticleType.setValue(intent.getIntExtra("articleType", 0) == 1);

			wxApi = WeChatManager.getInstance().api;

			articleId = getIntent().getStringExtra("id");
			// The share link base; the type-9 response appends a log_id to it.
			webUrl = TextHelper.appendThree(
				new StringBuilder(),
				MessageSummaryHelper.cacheDir,
				"view/post?tid=",
				articleId
			);

			// Defaults to diving; the article response sets the real value.
			isDiving.setValue(true);

			String loginId = PrefsHelper.getDefaultValue("login_id", "");
			if(loginId != null) {
				loginId.isEmpty();
			}
			setUrlType(-1);

			{
				// The menus are built here, so each option's action type is fixed: the forum
				// menu's 1 toggles diving and 2 is a complaint entry, and the save menu's 1 saves
				// the image.
				forumMenu = new ForumMenuDialog(this);
				saveMenu = new ImageSaveMenuDialog(this);
				commentInput = new CommentDialogViewModel(this, articleId);
				deleteDialog = new DeleteCommentDialog(this);

				BindableItem option;
				forumMenu.options.clear();
				option = new ActionMenuItem(forumMenu, 1);
				option.getText().setValue("潜水");
				((androidx.databinding.ObservableArrayList) forumMenu.options).add(option);
				option = new ActionMenuItem(forumMenu, 2);
				option.getText().setValue("投诉");
				((androidx.databinding.ObservableArrayList) forumMenu.options).add(option);

				saveMenu.options.clear();
				option = new ActionMenuItem(saveMenu, 1);
				option.getText().setValue("保存到相册");
				((androidx.databinding.ObservableArrayList) saveMenu.options).add(option);
			}
		}

		public final ForumMenuDialog forumMenu;
		public final ImageSaveMenuDialog saveMenu;
		public final CommentDialogViewModel commentInput;
		public final DeleteCommentDialog deleteDialog;

		@Override
		public void onStartLoading(String url, Map<?,?> param, Object backParam, Object... extra) {
			// Integer 20 is the close-tip request sent from onClick; its start, failure and
			// response are all ignored, so it shows no loading state, error or toast.
			if(Integer.valueOf(20).equals(backParam)) {
				return;
			}
			super.onStartLoading(url, param, backParam, extra);
		}

		@Override
		public void onLoadingFailed(String url, String error, Map<?,?> param, Object backParam, Object... extra) {
			if(Integer.valueOf(20).equals(backParam)) {
				return;
			}
			super.onLoadingFailed(url, error, param, backParam, extra);
			// Only a failed article request ("1") shows the full network-error page, and onReload
			// sends that same request again.
			if("1".equals(backParam)) {
				showFragmentNetworkError(backParam);
			}
		}

		@Override
		public void onReload(Object backParam) {
			super.onReload(backParam);
			if("1".equals(backParam)) {
				setUrlType(1);
				getData();
			}
		}

		@Override
		public void parseJSONObjectData(JSONObject obj, String url, Map<?,?> param, Object backParam, Object... extra) {
			if(Integer.valueOf(20).equals(backParam)) {
				return;
			}
			// A result of "0" is the success path; any other result just shows the server's msg.
			if("0".equals(obj.optString("result"))) {
				if(backParam == null) {
					showShortToast("网络错误请重试");
					return;
				} else if("1".equals(backParam)) {
					// The article load: fills the fields, then appends the header, the action row
					// and the related articles, in that order.
					JSONObject content = obj.optJSONObject("data");
					if(content != null && content.length() > 0) {
						title.setValue(content.optString("subject"));
						authorId = content.optString("mid");
						likeNum = content.optInt("likeNum");
						replyNum = content.optInt("replies");
						// Examples: 0 replies hide the count, 57 shows "57" and 150 shows "99+".
						if (replyNum == 0) {
							showReplyCount.setValue(false);
						} else if (replyNum > 100) {
							showReplyCount.setValue(true);
							replyCountText.setValue("99+");
						} else {
							showReplyCount.setValue(true);
							replyCountText.setValue(String.valueOf(replyNum));
						}

						isLiked = content.optInt("islike") == 1;
						coverImage = content.optString("image");
						endTime = content.optString("entime");
						shareContent = content.optString("share_content");
						regionCode = content.optString("region_code");
						shareLink = content.optString("link");
						theme = content.optString("theme");
						description = content.optString("htmls");
						// likeAuth defaults to 1, so a missing field still allows liking.
						canLike = content.optInt("likeAuth", 1) == 1;
						// The first forum-menu option shows the action the next tap performs: "现身"
						// while diving and "潜水" otherwise.
						isDiving.setValue(1 == content.optInt("diving"));
						if (isDiving.getValue() != null && isDiving.getValue()) {
							forumMenu.options.get(0).getText().setValue("现身");
						} else {
							forumMenu.options.get(0).getText().setValue("潜水");
						}
						collected.setValue(content.optInt("collect") == 1);
						isOwnerClickable = content.optInt("clickUser") == 1;
						isArticleType.setValue(content.optInt("artType") == 1);
						// A video post gets a video header and an article a text header; both go
						// to index 0.
						if(Boolean.TRUE.equals(isArticleType.getValue())) {
							VideoHeaderViewModel model = new VideoHeaderViewModel(this);
							model.subject.setValue(content.optString("subject"));
							model.playText.setValue(content.optString("playText"));
							model.time.setValue(content.optString("time"));
							items.add(model);
						} else {
							ArticleHeaderViewModel model = new ArticleHeaderViewModel(this);
							model.subject.setValue(content.optString("subject"));
							model.nickname.setValue(content.optString("nickname"));
							model.bodies.setValue(content.optString("bodies"));
							model.avatar.setValue(content.optString("avatar"));
							model.time.setValue(content.optString("time"));
							model.isLabel.setValue(content.optInt("isLabel") == 1);
							items.add(model);
						}

						// Index 1, where the type-8 like response later looks it up.
						ArticleActionItemViewModel actionModel = new ArticleActionItemViewModel(this);
						actionModel.isLikedState.setValue(isLiked);
						actionModel.likeCountText.setValue(likeNum == 0 ? "赞" : String.valueOf(likeNum));
						items.add(actionModel);

						JSONArray articles = content.optJSONArray("articlesList");
						// relatedCount is set before any comment is added, which fixes where the
						// comments start.
						relatedCount = articles.length();

						for(int i = 0; i < articles.length(); i++) {
							JSONObject item = articles.optJSONObject(i);
							RelatedArticleItemViewModel relatedModel = new RelatedArticleItemViewModel(this, item.optString("tid"));
							relatedModel.image.setValue(item.optString("image"));
							relatedModel.avatar.setValue(item.optString("avatar"));
							relatedModel.text.setValue(item.optString("text"));
							relatedModel.title.setValue(item.optString("title"));
							// First and last marks let the rows draw the group's ends; a single
							// related article gets both.
							if(i == 0) {
								relatedModel.isFirst.setValue(true);
							}
							if(i == articles.length() - 1) {
								relatedModel.isLast.setValue(true);
							}
							items.add(relatedModel);
						}

						{
							JSONObject tip = content.optJSONObject("tipData");
							if(tip != null) {
								tipTag = tip.optString("tipsTag");
								tipText.setValue(tip.optString("tipsText"));
								tipShown = true;
							} else {
								tipTag = null;
							}
						}

						// Starts the first comment page now that relatedCount and replyNum are
						// known.
						loadMoreComments();

						if(Boolean.TRUE.equals(isArticleType.getValue())) {
							authorAvatar.setValue(content.optString("avatar"));
							authorNickname.setValue(content.optString("nickname"));
							// btnType 1 shows the appointment icon, 2 the consult icon, and
							// anything else hides the button, since null clears actionButtonRes.
							int btnType = TextHelper.optIntWithCallback(content, "bodies", bodiesCallback, "btnType");
							if(btnType == 1) {
								actionButtonRes.setValue(R.drawable.selector_icon_make_an_appointment);
							} else if(btnType == 2) {
								actionButtonRes.setValue(R.drawable.selector_icon_consult);
							} else {
								actionButtonRes.setValue(null);
							}
							{
								// The player model goes to the activity as message 300, which
								// stores it in playerModel.
								SuperPlayerModel model = new SuperPlayerModel();
								model.appid = content.optInt("appId");
								model.fileid = content.optString("videoId");
								model.title = content.optString("subject");
								JSONObject infoObject = content.optJSONObject("playerInfo");
								if(infoObject != null) {
									model.defaultVideoClassification = infoObject.optString("defaultVideoClassification");
									model.placeholderImage = infoObject.optString("coverUrl");
								}
								sendMessageToContext(300, model);
							}
						}
					}
					return;
				} else if("3".equals(backParam)) {
					// The diving state and the menu label flip without reading the server's value;
					// a null state counts as not diving.
					boolean isLeft = isDiving.getValue() != null && isDiving.getValue();
					isDiving.setValue(!isLeft);
					if (!isLeft) {
						forumMenu.options.get(0).getText().setValue("现身");
					} else {
						forumMenu.options.get(0).getText().setValue("潜水");
					}

					showShortToast(obj.optString("msg"));
				} else if("5".equals(backParam)) {
					showShortToast(obj.optString("msg"));
					JSONObject data = obj.optJSONObject("data");
					String commentId = data.optString("commentId");
					CommentItemViewModel model = new CommentItemViewModel(this, UserInfoSync.getUserValue(getApplication(), "userId", ""), commentId);
					model.isFirst.setValue(true);
					// can_see "1" adds "仅作者可见" (visible to the author only) after "刚刚".
					if("1".equals((String) param.get("can_see"))) {
						model.time.setValue("刚刚" + " 仅作者可见");
					} else {
						model.time.setValue("刚刚");
					}
					model.avatar.setValue(UserInfoSync.getUserValue(getMApplication(), "avatar", ""));
					model.nickname.setValue(UserInfoSync.getUserValue(getMApplication(), "nickname", ""));
					// The text comes from the request's "content" field, the HTML form with
					// mention tags, not from the server reply.
					model.content.setValue(Html.fromHtml((String) param.get("content")));
					model.clickable = true;
					// With 3 related articles the new comment goes to index 5, ahead of any loaded
					// comments; if there were others, the one now at index 6 loses its first mark.
					items.add(relatedCount + 2, model);
					replyNum += 1;
					if (replyNum > 1) {
						ArticleItemViewModel removeModel = items.get(relatedCount + 2 + 1);
						if (removeModel instanceof CommentItemViewModel) {
							((CommentItemViewModel) removeModel).isFirst.setValue(false);
						}
						// Here 99 shows "99" and 100 or more shows "99+".
						if (replyNum < 100) {
							showReplyCount.setValue(true);
							replyCountText.setValue(String.valueOf(replyNum));
						} else {
							showReplyCount.setValue(true);
							replyCountText.setValue("99+");
						}
						// Message 101 scrolls the list to the first comment, where the new one now
						// sits.
						sendMessageToContext(101, relatedCount + 2);
					} else {
						model.isLast.setValue(true);
						showReplyCount.setValue(true);
						replyCountText.setValue(String.valueOf(replyNum));
						sendMessageToContext(101, relatedCount + 2);
					}
				} else if("6".equals(backParam)) {
					showShortToast(obj.optString("msg"));
					// Flips the collected flag locally; a null value becomes false.
					boolean isCollected = this.collected.getValue() == null ? false : !this.collected.getValue();
					this.collected.setValue(isCollected);
				} else if("7".equals(backParam)) {
					// A comment page is appended after the items already in the list.
					JSONArray array = obj.optJSONArray("data");
					for(int i = 0; i < array.length(); i++) {
						JSONObject commentContent = array.optJSONObject(i);
						CommentItemViewModel model = new CommentItemViewModel(this, commentContent.optString("mid"), commentContent.optString("id"));
						if(TextUtils.isEmpty(commentContent.optString("content"))) {
							model.content.setValue(commentContent.optString("message"));
						} else {
							// Comment HTML is decoded twice, so escaped markup such as "&lt;b&gt;"
							// first becomes "<b>" and then real formatting.
							model.content.setValue(Html.fromHtml(Html.fromHtml(commentContent.optString("content")).toString()));
						}
						model.time.setValue(commentContent.optString("time"));
						model.avatar.setValue(commentContent.optString("avatar"));
						model.nickname.setValue(commentContent.optString("nickname"));
						// Only the first comment of page 1 gets the first mark.
						if(pageNumber == 1 && i == 0) {
							model.isFirst.setValue(true);
						}
						// A page shorter than 10 ends the list: with 4 comments on a page, the 4th
						// is marked last. A full page of 10 leaves the end unmarked until a later
						// page arrives short or empty.
						if(array.length() < 10 && i == array.length() - 1) {
							model.isLast.setValue(true);
						}
						model.clickable = commentContent.optInt("isClick") == 1;
						items.add(model);
					}
					// pageNumber rises only on a non-empty page; an empty page marks the current
					// last comment as the end instead, which stops loadMoreComments.
					if(array.length() != 0) {
						pageNumber += 1;
					} else {
						if(items.size() > relatedCount + 2) {
							if(TextHelper.listGetFromEnd(items, 1) instanceof CommentItemViewModel) {
								((CommentItemViewModel) TextHelper.listGetFromEnd(items, 1)).isLast.setValue(true);
							}
						}
					}
				} else if("8".equals(backParam)) {
					JSONObject data = obj.optJSONObject("data");
					likeNum = data.optInt("likeNum");
					isLiked = data.optInt("islike") == 1;
					// Index 1 is the action row, which the article response placed right after the
					// header.
					ArticleActionItemViewModel actionModel = (ArticleActionItemViewModel) items.get(1);
					actionModel.likeCountText.setValue(String.valueOf(likeNum));
					actionModel.isLikedState.setValue(isLiked);
				} else if("9".equals(backParam)) {
					JSONObject data = obj.optJSONObject("data");
					// The server's log_id is appended to the share link before it is sent.
					webUrl += ("&log_id=" + data.optString("log_id"));
					// Without a thumbnail, the app logo scaled to 80 x 80 is used.
					if(thumbnail == null) {
						Bitmap bmp = BitmapFactory.decodeResource(getApplication().getResources(), R.drawable.logo);
						thumbnail = Tools.scaleBitmap(bmp, 80, 80);
					}
					wxMessage.thumbData = Tools.bitmapToBytes(thumbnail, true);
					SendMessageToWX.Req req = new SendMessageToWX.Req();
					req.transaction = TextHelper.newBuilderOf("webpage").append(System.currentTimeMillis()).toString();
					req.message = wxMessage;
					// Scene "friend" goes to a chat session; any other scene, such as "circle",
					// posts to the timeline.
					if("friend".equals(shareScene)) {
						req.scene = SendMessageToWX.Req.WXSceneSession;
					} else {
						req.scene = SendMessageToWX.Req.WXSceneTimeline;
					}
					wxApi.sendReq(req);
					// The bitmap is recycled and cleared after sending, so the next share decodes
					// a new one.
					thumbnail.recycle();
					thumbnail = null;
				} else if("10".equals(backParam)) {
					// A comment was deleted: the comment whose id matches the request's pid is
					// removed and its neighbours' marks fixed.
					if(param != null && !param.isEmpty()) {
						String pid = TextHelper.newBuilderOf("").append(param.get("pid")).toString();
						for(int i = 0; i < items.size(); i++) {
							ArticleItemViewModel item = items.get(i);
							if(!(item instanceof CommentItemViewModel)) {
								continue;
							}
							CommentItemViewModel model = (CommentItemViewModel)item;
							if(!model.commentId.equals(pid)) {
								continue;
							}
							// Deleting a first comment moves the first mark to the next one;
							// deleting the list's last item moves the last mark to the previous
							// one. With comments at 5, 6 and 7, deleting 5 marks 6 first and
							// deleting 7 marks 6 last.
							if(i < items.size() - 1) {
								if(Boolean.TRUE.equals(model.isFirst.getValue())) {
									ArticleItemViewModel next = items.get(i + 1);
									if(next instanceof CommentItemViewModel) {
										((CommentItemViewModel) next).isFirst.setValue(true);
									}
								}
							} else {
								ArticleItemViewModel previous = items.get(i - 1);
								if(previous instanceof CommentItemViewModel) {
									((CommentItemViewModel) previous).isLast.setValue(true);
								}
							}
							items.remove(i);
							replyNum -= 1;
							break;
						}
						// Runs after the search whether or not a match was found: 0 or fewer hides
						// the count, 1 to 99 shows the number and 100 or more shows "99+".
						if (replyNum <= 0) {
							showReplyCount.setValue(false);
							replyCountText.setValue(null);
						} else if (replyNum < 100) {
							showReplyCount.setValue(true);
							replyCountText.setValue(String.valueOf(replyNum));
						} else {
							showReplyCount.setValue(true);
							replyCountText.setValue("99+");
						}
					}
					showShortToast(obj.optString("msg"));
				}
				// Every success branch that does not return earlier closes the loading dialog
				// here.
				dismissLoadingDialog();
			} else {
				showShortToast(obj.optString("msg"));
			}
		}

		public void onClick(int viewId) {
			switch (viewId) {
				// Hides the tip at once, then tells the server with type 20 and the Integer 20
				// tag, whose response is ignored.
				case R.id.imageView_hideTip: {
					tipShown = false;
					sendMessageToContext("hideTip");
					setUrlType(20);
					getData(new Object[]{20, AccountInfo.getLoginId(), tipTag});
					break;
				}
				case R.id.imageView_makeAnAppointment:
					// With no action button set, the tap does nothing.
					if(actionButtonRes.getValue() == null) {
						break;
					}
					// The stored drawable id picks the target: the appointment icon opens the
					// requirements form with the author as target and the article as source 3, and
					// the consult icon opens the author's profile.
					if(actionButtonRes.getValue() == R.drawable.selector_icon_make_an_appointment) {
						getIntentOfStartingActivity().setValue(new Intent(getMApplication(), ActivityCollectingRequirementsInfo.class)
							.putExtra("userId", authorId)
							.putExtra("source", 3)
							.putExtra("sourceVal", articleId)
							.putExtra("title", "在线咨询")
						);
					} else if(actionButtonRes.getValue() == R.drawable.selector_icon_consult) {
						openUserProfile(authorId);
					}
					break;
				case R.id.view_userInfo: {
					// The author's profile opens only if the server marked the owner as clickable.
					if (isOwnerClickable) {
						openUserProfile(authorId);
					}
					break;
				}
				case R.id.top_left_button: {
					getIntentOfStartingActivity().setValue(null);
					break;
				}
				case R.id.top_right_button_sec: {
					showMenu.setValue(true);
					break;
				}
				case R.id.iv_bottom_comment: {
					// 101 with index relatedCount + 2 scrolls to the first comment.
					sendMessageToContext(101, relatedCount + 2);
					break;
				}
				case R.id.tv_bottom_edit_comment: {
					// 123 stops the list and opens the comment keyboard.
					sendMessageToContext(123);
					break;
				}
				case R.id.iv_bottom_collection: {
					setUrlType(6);
					getData();
					break;
				}
				case R.id.iv_bottom_share: {
					// ActivityShare gets every share field from the article response;
					// reportDescription for article 77 titled "T" reads "文章77·T".
					Intent shareIntent = new Intent(getApplication(), ActivityShare.class);
					shareIntent.putExtra("title", title.getValue())
						.putExtra("webUrl", webUrl)
						.putExtra("icon", coverImage)
						.putExtra("description", description)
						.putExtra("tag", "ARTICLE")
						.putExtra("endtime", endTime)
						.putExtra("share_content", shareContent)
						.putExtra("link", shareLink)
						.putExtra("theme", theme)
						.putExtra("region_code", regionCode)
						.putExtra("reportDescription", TextHelper.newBuilderOf("文章")
							.append(articleId).append("·").append(title.getValue())
							.toString());
					getIntentOfStartingActivity().setValue(shareIntent);
					break;
				}
			}
		}
	}

	/**
	 * The base of every list row: itemType is 0 for the article header, 1 for the video header, 3
	 * for the action row, 4 for a related article and 5 for a comment.
	 */
	public static class ArticleItemViewModel extends androidx.databinding.BaseObservable {
		public ArticleDetailViewModel viewModel;
		public final int itemType;
		public ArticleItemViewModel(ArticleDetailViewModel viewModel, int type) {
			this.viewModel = viewModel;
			this.itemType = type;
		}
	}

	public static class ArticleHeaderViewModel extends ArticleItemViewModel {
		public final androidx.lifecycle.MutableLiveData<String> subject = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> avatar = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> nickname = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> bodies = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> time = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> isLabel = new androidx.lifecycle.MutableLiveData<>();

		public ArticleHeaderViewModel(ArticleDetailViewModel viewModel) {
			super(viewModel, 0);
		}
	}

	public static class VideoHeaderViewModel extends ArticleItemViewModel {
		public final androidx.lifecycle.MutableLiveData<CharSequence> subject = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<CharSequence> playText = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<CharSequence> time = new androidx.lifecycle.MutableLiveData<>();

		public VideoHeaderViewModel(ArticleDetailViewModel viewModel) {
			super(viewModel, 1);
		}
	}

	public static class ArticleActionItemViewModel extends ArticleItemViewModel {
		public final androidx.lifecycle.MutableLiveData<String> likeCountText = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> isLikedState = new androidx.lifecycle.MutableLiveData<>();

		public ArticleActionItemViewModel(ArticleDetailViewModel viewModel) {
			super(viewModel, 3);
		}

		/**
		 * Both share buttons go through shareToWeChat and differ only in the scene; the like is
		 * sent as request type 8.
		 */
		public void onClick(int viewId) {
			switch (viewId) {
				case R.id.tv_share_wechat: {
					ArticleDetailViewModel.shareToWeChat(viewModel, "friend");
					break;
				}
				case R.id.tv_share_moments: {
					ArticleDetailViewModel.shareToWeChat(viewModel, "circle");
					break;
				}
				case R.id.linear_share_praise: {
					// When the server denied liking, the tap does nothing.
					if(!viewModel.canLike) {
						return;
					}
					viewModel.setUrlType(8);
					viewModel.getData();
					break;
				}
			}
		}
	}

	public static class RelatedArticleItemViewModel extends ArticleItemViewModel {
		public final String tid;
		public final androidx.lifecycle.MutableLiveData<String> title = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> image = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> avatar = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> text = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> isFirst = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> isLast = new androidx.lifecycle.MutableLiveData<>();

		/**
		 * The first and last marks start false; the article response sets them for the ends of the
		 * group.
		 */
		public RelatedArticleItemViewModel(ArticleDetailViewModel viewModel, String id) {
			super(viewModel, 4);
			tid = id;
			isLast.setValue(false);
			isFirst.setValue(false);
		}
	}

	public static class CommentItemViewModel extends ArticleItemViewModel {
		public final String commentId;
		public final String commentUserId;
		public final androidx.lifecycle.MutableLiveData<String> avatar = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> nickname = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<CharSequence> content = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<String> time = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> isFirst = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> isLast = new androidx.lifecycle.MutableLiveData<>();
		public final androidx.lifecycle.MutableLiveData<Boolean> isSelf = new androidx.lifecycle.MutableLiveData<>();

		public boolean clickable = false;

		/**
		 * isSelf is fixed at construction by comparing mid with the stored user id.
		 */
		public CommentItemViewModel(ArticleDetailViewModel viewModel, String mid, String id) {
			super(viewModel, 5);
			commentId = id;
			commentUserId = mid;

			isLast.setValue(false);
			isFirst.setValue(false);
			isSelf.setValue(mid.equals(UserInfoSync.getUserValue(viewModel.getApplication(), "userId", "")));
		}

		public void onClick(int viewId) {
			switch (viewId) {
				case R.id.iv_comment_user_image:
				case R.id.tv_comment_nickname: {
					if(clickable) {
						viewModel.openUserProfile(commentUserId);
					}
					break;
				}
				// A reply to one's own comment does nothing.
				case R.id.iv_comment_reply: {
					if(commentUserId.equals(UserInfoSync.getUserValue(viewModel.getApplication(), "userId", ""))) {
						break;
					}
					String name = nickname.getValue();
					viewModel.keyboardRequest.setValue(true);
					// Clearing first means a reply mentions only this one user, whatever was
					// picked before.
					viewModel.commentInput.selectedUsers.clear();
					CommentDialogViewModel dialogModel = viewModel.commentInput;
					CommentDialogViewModel.CommentUser user = new CommentDialogViewModel.CommentUser();
					user.id = commentUserId;
					user.name = name;
					user.message = TextHelper.concatTwo("@", name);
					user.html = TextHelper.concatThree("<font color=\"#1582E8\">@", name, "</font>");
					// Stays an empty string if the user was somehow still selected, so the input
					// is then cleared instead of given a chip.
					Object mentionText = "";
					if(!dialogModel.selectedUsers.contains(user)) {
						dialogModel.selectedUsers.add(user);
						String userName = user.name;
						Resources resources = dialogModel.parentViewModel.getApplication().getResources();
						float textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16.0f, resources.getDisplayMetrics());
						SpannableString spanned = new SpannableString("@" + userName);
						mentionText = spanned;
						spanned.setSpan(new CenteredImageSpan(new TextDrawable(textSize, "@" + userName, 0), userName),
								0, spanned.length(), 33);
					}
					// 1011 replaces the whole input text with the mention chip.
					viewModel.sendMessageToContext(1011, mentionText);
					break;
				}
				case R.id.textView_delete: {
					// The id is stored before the dialog opens; the dialog's confirm button reads
					// it back.
					viewModel.deleteDialog.pendingCommentId = commentId;
					viewModel.deleteDialogRequest.setValue(true);
					break;
				}
			}
		}
	}

	public static class DeleteCommentDialog extends DualOptionDialog<ArticleDetailViewModel> {
		public String pendingCommentId;

		public DeleteCommentDialog(ArticleDetailViewModel viewModelParam) {
			super(viewModelParam);
			gravity.setValue(Gravity.CENTER);
			getTitleTypeface().setValue(Typeface.DEFAULT_BOLD);
			getTitle().setValue("删除该评论？");
			getLeftText().setValue(resources.getString(R.string.cancel));
			getRightTypeface().setValue(Typeface.DEFAULT_BOLD);
			getRightText().setValue(resources.getString(R.string.ok));
		}

		@Override
		public void onLeftClicked() {
			showDialog.setValue(false);
		}

		@Override
		public void onRightClicked() {
			// Confirming sends type 10 with the stored id as pid; the response removes that
			// comment from the list.
			showDialog.setValue(false);
			ArticleDetailViewModel viewModel = parentViewModel;
			String id = pendingCommentId;
			viewModel.setUrlType(10);
			viewModel.getData(new Object[]{ "10", PrefsHelper.getDefaultValue("login_id", ""), id });
		}
	}

	public static class ArticleWebChromeClient extends WebChromeClient {
		public final Context context;
		public final String tid;

		public ArticleWebChromeClient(Context context, String tid) {
			this.context = context;
			this.tid = tid;
		}

		// Page links are passed through JS alerts and opened natively.
		@Override
		public boolean onJsAlert(WebView webView, String url, String text, JsResult callback) {
			// URL text is routed by its last path segment: "post" opens an article by its id
			// parameter, "ForumHtml" by its tid parameter, "user" or "UserHtml" a profile with
			// this article's tid attached, and "img" an image preview at once.
			if (text != null) {
				if (text.startsWith("http://") || text.startsWith("https://")) {
					Uri uri = Uri.parse(text);
					String type = uri.getLastPathSegment();
					if (type != null) {
						type = type.trim();

						Intent intent_ = new Intent();
						if (type.equals("post")) {
							intent_.setClass(context, ActivityArticleDetail.class);
							intent_.putExtra("id", uri.getQueryParameter("id"));
						} else if (type.equals("ForumHtml")) {
							intent_.setClass(context, ActivityArticleDetail.class);
							intent_.putExtra("id", uri.getQueryParameter("tid"));
						} else if (type.equals("project") || type.equals("ProjectInfo")) {

						} else if (type.equals("user") || type.equals("UserHtml")) {
							intent_.setClass(context, ActivityUserInfoDetails.class);
							intent_.putExtra("userId", uri.getQueryParameter("id")).putExtra("tid", tid);
						}  else if (type.equals("img")) {
							ArrayList<ImagePreviewActivity2.ImageInfo> data = new ArrayList<>();
							data.add(new ImagePreviewActivity2.ImageInfo(uri.getQueryParameter("url"), null, null, null, null));
							ImagePreviewActivityNew.Launcher.startPreview(((Activity) context), data, 0, null, null, null);
						}

						// Only a target that received extras is started, so "project",
						// "ProjectInfo", "img" and unknown segments start nothing here.
						if(intent_.getExtras() != null && intent_.getExtras().size() > 0) {
							context.startActivity(intent_);
						}
					}
				} else {
					// Other text is split on '-', so "user-42" opens user 42's profile with this
					// article's tid.
					String[] array = null;
					try {
						array = text.split("-");
					} catch (Exception e) {
						e.printStackTrace();
					}
					if (array != null && array.length > 0) {
						if (array[0].equals("project")) {

						} else if (array[0].equals("user")) {
							Intent intent_ = new Intent(context, ActivityUserInfoDetails.class);
							intent_.putExtra("userId", array[1]).putExtra("tid", tid);
							context.startActivity(intent_);
						}
					}
				}
			}
			// The alert is always confirmed and true returned, so the page never shows a native
			// alert dialog and its script goes on.
			callback.confirm();
			return true;
		}

		@Override
		public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
			super.onShowCustomView(view, callback);
		}
	}

	public static class ArticleStatusViewModel extends IdentityPromptDialog<ArticleDetailViewModel> {
		public ArticleStatusViewModel(ArticleDetailViewModel viewModelParam) {
			super(viewModelParam);
		}
	}

	public static class ActionMenuItem extends OptionListDialog.OptionItem {
		public final int actionType;

		/**
		 * Full-width, centered blue text with 16 dp top and bottom padding, 48 px each at density
		 * 3.
		 */
		public ActionMenuItem(OptionListDialog viewModel, int type) {
			super(viewModel);
			actionType = type;
			getTextColor().setValue(getResources().getColorStateList(R.color.blue_007aff));
			getTextWidth().setValue(ViewGroup.LayoutParams.MATCH_PARENT);
			getGravity().setValue(Gravity.CENTER);

			int dp16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0f, getResources().getDisplayMetrics());
			setTextPaddings(0, dp16, 0, dp16);
		}
	}

	public static class ForumMenuDialog extends OptionListDialog<ArticleDetailViewModel> {
		public ForumMenuDialog(ArticleDetailViewModel viewModelParam) {
			super(viewModelParam);
		}

		@Override
		public void onOptionSelected(int position, OptionListDialog.OptionItem item) {
			// The menu closes first; action 1 sends the diving toggle (type 3), and action 2 only
			// closes it.
			showDialog.setValue(false);
			int actionType = ((ActionMenuItem) item).actionType;

			switch (actionType) {
				case 1: {
					parentViewModel.setUrlType(3);
					parentViewModel.getData();
					break;
				}
				case 2: {

					break;
				}
			}
		}
	}

	public static class ImageSaveMenuDialog extends OptionListDialog<ArticleDetailViewModel> {
		public ImageSaveMenuDialog(ArticleDetailViewModel viewModelParam) {
			super(viewModelParam);
		}

		@Override
		public void onOptionSelected(int position, OptionListDialog.OptionItem item) {
			// Saving asks the activity (103) to check the storage permission before writing.
			showDialog.setValue(false);
			int actionType = ((ActionMenuItem) item).actionType;

			switch (actionType) {
				case 1: {
					parentViewModel.sendMessageToContext(103);
					break;
				}
			}
		}

		@Override
		public void onDismiss() {
			super.onDismiss();
			// Closing the menu in any way re-enables touch through message 122.
			parentViewModel.sendMessageToContext(122);
		}
	}

	public static class ArticleDetailModel extends JsonDataRequest {

		/**
		 * All three flags start true and can be changed through the overridden setters.
		 */
		public boolean needAccount = true;

		@Override
		public boolean getNeedAccount() {
			return needAccount;
		}

		@Override
		public void setNeedAccount(boolean needAccount) {
			this.needAccount = needAccount;
		}

		public boolean updateIsPriority = true;

		@Override
		public boolean getUpdateIsPriority() {
			return updateIsPriority;
		}

		@Override
		public void setUpdateIsPriority(boolean updateIsPriority) {
			this.updateIsPriority = updateIsPriority;
		}

		public boolean onlyUpdate = true;

		@Override
		public boolean getOnlyUpdate() {
			return onlyUpdate;
		}

		@Override
		public void setOnlyUpdate(boolean onlyUpdate) {
			this.onlyUpdate = onlyUpdate;
		}

		@Override
		public Map<String, Object> getParams(Application mApplication, Object... objects) {
			// A null or empty array yields no parameters.
			if(objects == null || objects.length == 0) {
				return null;
			}
			HashMap<String, Object> params = new HashMap<>();
			// Each branch reads fixed positions of the array getArgs built for the same type: type
			// 7 ["7", loginId, articleId, "2"] becomes login_id, tid and page = 2.
			if ("1".equals(objects[0])) {
				params.put("login_id", objects[1]);
				params.put("tid", objects[2]);
				params.put("networkType", objects[3]);
				params.put("pagePath", objects[4]);
				params.put("sendId", objects[5]);
			} else if ("3".equals(objects[0])) {
				params.put("login_id", objects[1]);
				params.put("tid", objects[2]);
				params.put("diving", objects[3]);
			} else if ("5".equals(objects[0])) {
				params.put("login_id", objects[1]);
				params.put("tid", objects[2]);
				params.put("message", objects[3]);
				params.put("reminded", objects[4]);
				params.put("can_see", objects[5]);
				params.put("content", objects[6]);
				params.put("pagePath", objects[7]);
			} else if ("6".equals(objects[0])) {
				params.put("login_id", objects[1]);
				params.put("tid", objects[2]);
				params.put("pagePath", objects[3]);
			} else if ("7".equals(objects[0])) {
				params.put("login_id", objects[1]);
				params.put("tid", objects[2]);
				params.put("page", objects[3]);
			} else if ("8".equals(objects[0])) {
				params.put("login_id", objects[1]);
				params.put("articleId", objects[2]);
				params.put("type", objects[3]);
			} else if ("9".equals(objects[0])) {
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
			} else if ("10".equals(objects[0])) {
				params.put("login_id", objects[1]);
				params.put("pid", objects[2]);
			} else if (objects[0].equals(20)) {
				params.put("login_id", objects[1]);
				params.put("tipsTag", objects[2]);
			}
			return params;
		}

		@Override
		public String getUrl(Object... objects) {
			String url = "";
			// A null array gives an empty URL, and so does a type that matches no branch.
			if(objects == null) {
				return "";
			}
			if ("1".equals(objects[0])) {
				url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Index/ForumOne");
			} else if ("3".equals(objects[0])) {
				url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Forum/ReplyDiving");
			} else if ("5".equals(objects[0])) {
				url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Forum/Reply");
			} else if ("6".equals(objects[0])) {
				url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Forum/Collect");
			} else if ("7".equals(objects[0])) {
				url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Forum/ForumComment");
			} else if ("8".equals(objects[0])) {
				url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Information/likeArticle");
			} else if ("9".equals(objects[0])) {
				url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Login/actionReport");
			} else if ("10".equals(objects[0])) {
				url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Forum/delComment");
			} else if (objects[0].equals(20)) {
				url = TextHelper.appendTwo(new StringBuilder(), MessageSummaryHelper.rootDir, "Login/closeTips");
			}
			return url;
		}

		@Override
		public Object getTag(Object... objects) {
			// The tag is the array's first element, the request type as a string or Integer 20,
			// the same values the response handlers compare backParam against.
			return objects == null ? null : objects[0];
		}
	}
}
