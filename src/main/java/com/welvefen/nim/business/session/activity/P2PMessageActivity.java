/*
 * Runs a one-to-one chat screen on top of BaseMessageActivity. It embeds a MyMessageFragment for
 * the message list and binds the toolbar, footer, rating dialog and SMS-sending dialog to a
 * ViewModelOfP2PMessageActivity, sending view-model and SDK events back into those views. The
 * static start methods build the launch intent, add the cloud id prefix to the contact id when it
 * is missing, and finish an open CallScreen whose tag matches the contact before starting a new
 * one. initUI registers the user-info and custom-notification observers, and onDestroy unregisters
 * them and clears the session's unread count, so these two calls bracket the screen's lifetime.
 */
package com.welvefen.nim.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.SingleTextAdapter;
import app.databinding.P2PMessageBinding;
import app.databinding.RatingBinding;
import app.databinding.SendingSmsBinding;
import app.dialog2.BaseDialog;
import app.dialog2.SendingSmsDialog;
import app.ui.decoration.ColorDividerDecoration;
import app.util.AccountInfo;
import app.util.NetworkHelper;
import app.message.session.action.AnimationToggleObserver;
import app.message.session.action.CharCountObserver;
import app.message.session.action.CustomNotificationObserver;
import app.message.session.action.HideSendingSmsDelayTask;
import app.message.session.action.HideSendingSmsTask;
import app.message.session.action.P2PAnimationDoneAction;
import app.message.session.action.P2POtherAnimationDoneAction;
import app.message.session.action.RatingBarListener;
import app.message.session.action.RatingVisibilityObserver;
import app.message.session.action.RefreshButtonsAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.call.screen.ActivityStack;
import app.call.screen.CallScreen;
import app.permission.ui.TaskExecutor;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityP2PMessageMenu;
import com.welvefen.nim.business.session.fragment.MyMessageFragment;
import com.welvefen.nim.session.SessionHelper;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoObserver;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The type arguments tie the base activity to this screen's view model and its generated layout
 * binding.
 */
public class P2PMessageActivity extends BaseMessageActivity<ViewModelOfP2PMessageActivity, P2PMessageBinding> {
    public static final int DEFAULT_TYPE = 0;
	
    /**
     * Created lazily in registerUserInfoObserver and then reused, so unregistering passes the same
     * instance that was registered.
     */
    private UserInfoObserver userInfoObserver;

	/**
	 * Stays null until the view model first asks for the SMS dialog to be shown; the sending
	 * handlers and showSendingFailed/showSendingSuccess all draw on this binding.
	 */
	private SendingSmsBinding dialogSendingSMSBinding;
	
    /**
     * Callbacks the view model uses to reach back into the activity; the implementation is
     * installed in initUI.
     */
    public interface ViewModelNavigator {
		public void chatWithCustomerService();
		public void allowSendMessage(boolean allow);
    }
	
	// 最近收到『用户正在输入』指令的时间
	private long typingTime;
	
    /**
     * One instance is used for both registering and unregistering with the SDK in
     * registerObservers.
     */
    public Observer<CustomNotification> commandObserver = new CustomNotificationObserver(this);	
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        // The menu screen signals a change by finishing with its own class hash code as the result
        // code; the URL type then resets to 0 and the data is reloaded.
        if (resultCode == ActivityP2PMessageMenu.class.hashCode()) {
			getViewModel().setUrlType(0);
			getViewModel().getData();
		}
    }


	@Override
	public MyMessageFragment fragment() {
		// The launch extras become the fragment arguments, with a fresh Bundle when there are
		// none, so "type" is always set to P2P.
		Bundle arguments = this.getIntent().getExtras();
		if(arguments == null) arguments = new Bundle();
		arguments.putSerializable("type", SessionTypeEnum.P2P);
		MyMessageFragment fragment = new MyMessageFragment();
		fragment.setArguments(arguments);
		fragment.setContainerId(R.id.frameLayout_container);
		fragment.setMessageFragmentListener(new MyMessageFragment.MessageFragmentListener() {
			@Override
			public void onIncomingMessage(List<IMMessage> messageList) {
				// Every incoming batch refreshes the title, whatever the message types.
				requestBuddyInfo();

				// One audio/video call message is enough to refetch as many latest messages as the
				// batch held; for example, a batch of 3 with one call message queries the 3
				// newest.
				boolean needRefresh = false;
				for(IMMessage m : messageList) {
					if(m.getMsgType() == MsgTypeEnum.avchat) {
						needRefresh = true;
						break;
					}
				}
				// 收到音视频通话消息时重新拉取最新消息
				if(needRefresh) queryMessageList(messageList.size());
			}
			@Override
			public void sendMessage(IMMessage message) { }
		});
		return fragment;
	}

	@Override
	public String getName() {
		return "聊天";
	}
	
	@Override
	public String getSessionId() {
		return sessionId;
	}

	@Override
	public Object getTag() {
		// Joins the class hash code and the session id as a string; for example, hash 12345 and
		// session "abc" give "12345abc". start() builds the same string to find an open screen for
		// the contact.
		return P2PMessageActivity.class.hashCode() + sessionId;
	}

	@Override
	public String getExtras() {
		return this.getViewModel().getUserId();
	}

	@Override
	public String getPath() {
		// Adds a "·" separator and the user id from getExtras to the base path.
		return super.getPath() + "·" + this.getExtras();
	}
	

	@Override
	public ViewModelOfP2PMessageActivity setViewModel() {
		return new ViewModelOfP2PMessageActivity(getApplication(), getIntent());
	}
	
	@Override
	public void setDefaultObservers() {
		super.setDefaultObservers();
		
		// The footer's loading flag drives an animation on and off through
		// AnimationToggleObserver.
		this.getViewModel().getFooterViewModel().isLoading().observe(
			this,
			new AnimationToggleObserver(this)
		);
		
		this.getViewModel().getShowDialogSendingSMS().observe(
			this,
			showDialog->{
				// The dialog binding is built only on the first true value and reused afterwards.
				// The value is forwarded either way, so false reaches the dialog and hides it.
				if(Boolean.TRUE.equals(showDialog) && dialogSendingSMSBinding == null) {
					setDialogSendingSMSBinding();
				}
				this.getViewModel().getViewModelOfDialogSendingSMS().showDialog.setValue(showDialog);
			}
		);
	}
		
	@Override
	public Function0<Unit> setOnUpdate(Object... args) {
		// Only an Integer 10 matches, because equals compares against the boxed Integer 10; every
		// other code falls through to the base class.
		if(args != null && args.length > 0 && args[0].equals(10)) {
			return new RefreshButtonsAction(this);
		}
		return super.setOnUpdate(args);
	}		
	
	// 发送短信对话框：根据发送状态切换图标和动画
	private void setDialogSendingSMSBinding() {
		dialogSendingSMSBinding = (SendingSmsBinding) new SendingSmsDialog.SendingSmsDialogFactory(
			this.getViewModel().getViewModelOfDialogSendingSMS(),
			this
		).getBinding();
		
		// Sending states: -1 stops the running animation; 0 loads and starts the sending
		// animation; 1 and 2 make the current animation one-shot and pass it to a different done
		// action. Null and other values are ignored.
		this.getViewModel().getViewModelOfDialogSendingSMS().getSending().observe(
			this,
			sending->{
				if(sending != null) {
					if(sending == -1) {
						Drawable image = dialogSendingSMSBinding.iconView.getDrawable() ;
						if(image instanceof android.graphics.drawable.AnimationDrawable) {
							((android.graphics.drawable.AnimationDrawable)image).stop();
						}
					} else if(sending == 0) {
						// Setting the resource replaces the drawable, so the getDrawable call
						// below returns the new animation list.
						dialogSendingSMSBinding.iconView.setImageResource(R.drawable.animation_list_send_button1);
						dialogSendingSMSBinding.messageView.setText(R.string.sendingSMS);
						Drawable image = dialogSendingSMSBinding.iconView.getDrawable() ;
						if(image instanceof android.graphics.drawable.AnimationDrawable) {
							((android.graphics.drawable.AnimationDrawable)image).start();
						}
					} else if(sending == 1) {
						Drawable image = dialogSendingSMSBinding.iconView.getDrawable() ;
						if(image instanceof android.graphics.drawable.AnimationDrawable) {
							android.graphics.drawable.AnimationDrawable ad = (android.graphics.drawable.AnimationDrawable)image;
							// With one-shot set, the animation plays through once and stops
							// instead of looping.
							ad.setOneShot(true);
							TaskExecutor.INSTANCE.execute(
								new P2POtherAnimationDoneAction(
									this,
									ad
								)
							);
						}
					} else if(sending == 2) {
						Drawable image = dialogSendingSMSBinding.iconView.getDrawable() ;
						if(image instanceof android.graphics.drawable.AnimationDrawable) {
							android.graphics.drawable.AnimationDrawable ad = (android.graphics.drawable.AnimationDrawable)image;
							ad.setOneShot(true);
							TaskExecutor.INSTANCE.execute(
								new P2PAnimationDoneAction(
									this,
									ad
								)
							);
						}
					}
				}
			}
		);
	}
	
    @Override
    public int getLayoutId() {
    	return R.layout.p2p_message_activity;
    }
	
    public static void start(Context context, String contactId, Bundle extras, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
		// The prefix is added only when it is missing, so an id that already has the prefix is not
		// doubled.
		if(!contactId.startsWith(AccountInfo.getCloudIdPrefix()))  contactId = AccountInfo.getCloudIdPrefix() + contactId;
        intent.putExtra("account", contactId);
		if (extras != null) {
			// Missing keys store null extras here, while startWithSpecificTitle defaults the order
			// id to an empty string.
			intent.putExtra("orderId", extras.getString("orderId", null));
			intent.putExtra("groupId", extras.getString("groupId", null));
	        // Each flag in "intentFlags" is added to the intent in turn.
	        int[] flags = extras.getIntArray("intentFlags");
	        if (flags != null && flags.length > 0) {
	            for (int flag : flags) { intent.addFlags(flag); }
	        }
		}

        intent.putExtra("customization", customization);
		
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }

        intent.setClass(context, P2PMessageActivity.class);
		// 关闭已打开的同一会话界面
		String cId = P2PMessageActivity.class.hashCode() + contactId ;
		for(WeakReference ref : ActivityStack.activities) {
			if(ref.get() instanceof CallScreen && cId.equals(((CallScreen)ref.get()).getTag())) {
				((Activity)ref.get()).finish();
				break;
			}
		}
        context.startActivity(intent);
    }

	/**
	 * 以指定标题发起P2P聊天，其他同 start().
	 */
    public static void startWithSpecificTitle(Context context, String contactId, Bundle extras, SessionCustomization customization, IMMessage anchor, String title) {
		// Unlike start(), this stores no groupId, always stores an orderId and adds the given
		// title.
		if(!contactId.startsWith(AccountInfo.getCloudIdPrefix())) {
			contactId = AccountInfo.getCloudIdPrefix() + contactId;
		}
		
        Intent intent = new Intent();
        intent.putExtra("account", contactId);
        
		String orderId = "";
		if (extras != null) {
			orderId = extras.getString("orderId", "");
	        int[] flags = extras.getIntArray("intentFlags");
	        if (flags != null && flags.length > 0) {
	            for (int flag : flags) { intent.addFlags(flag); }
	        }
		}
		// When no extras are given, the order id is stored as an empty string.
		intent.putExtra("orderId", orderId);

        intent.putExtra("customization", customization);

		if (anchor != null) {
			intent.putExtra("anchor", anchor);
		}

		intent.putExtra("title", title);
        intent.setClass(context, P2PMessageActivity.class);
		String cId = P2PMessageActivity.class.hashCode() + contactId;
		for(WeakReference ref : ActivityStack.activities) {
			if(ref.get() instanceof CallScreen && cId.equals(((CallScreen)ref.get()).getTag())) {
				((Activity)ref.get()).finish();
				break;
			}
		}
        context.startActivity(intent);
    }
	
    @Override
    public void onDestroy() {
        // Observers are unregistered before the base teardown, and the unread count for this
        // session is reset.
        registerObservers(false);
		NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, SessionTypeEnum.P2P);
        super.onDestroy();
    }
	
	@Override
	public void initUI() {
		// The lifecycle owner is set on each binding so its LiveData-backed fields update the
		// views.
		binding.toolbar.setViewModel(
			this.getViewModel().getViewModelOfHeader()
		);
		binding.toolbar.setLifecycleOwner(this);
		binding.header.setFooter(
			this.getViewModel().getFooterViewModel()
		);
		binding.header.setLifecycleOwner(this);
		this.getViewModel().setViewModelNavigator(
			new ViewModelNavigator() {
				@Override
				public void allowSendMessage(boolean allow) {
					getMessageFragment().setAllowedToSendMessage(allow);
				}
				@Override
				public void chatWithCustomerService() {
					SessionHelper.startP2PSessionWithSpecificTitle(P2PMessageActivity.this, AccountInfo.Defaults.defaultLoginId, "示例客服", null);
				}
			}
		);

		// 评价窗口
		final DialogViewModel dialogViewModelMain = this.getViewModel().getDialogViewModel();
		// The rating dialog is built once per initUI, and the observers and adapter below are
		// attached to its binding.
		RatingBinding dialogRatingBinding = (RatingBinding) new BaseDialog.DefaultBuilder<DialogViewModel>(dialogViewModelMain , this).getBinding();
		dialogRatingBinding.setViewModel(this.getViewModel().getDialogViewModel());
		dialogRatingBinding.setLifecycleOwner(this);
		dialogRatingBinding.headerBinding.setViewModel(
			this.getViewModel().getDialogViewModel().getDialogHeaderViewModel()
		);
		dialogRatingBinding.headerBinding.setLifecycleOwner(this);

		// The checked state controls rating visibility, and the remark text feeds a character
		// counter.
		this.getViewModel().getDialogViewModel().isChecked().observe(
			this,
			new RatingVisibilityObserver(
				this,
				dialogRatingBinding
			)
		);

		this.getViewModel().getDialogViewModel().getRemark3().observe(
			this,
			new CharCountObserver(
				dialogRatingBinding
			)
		);
		dialogRatingBinding.tagList.setAdapter(
			new SingleTextAdapter(
				this,
				this.getViewModel().getDialogViewModel().getItems1()
			)
		);
		// 每个选项四周留白 5dp
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0f, getResources().getDisplayMetrics());
				dialogRatingBinding.tagList.addItemDecoration(
					new RecyclerView.ItemDecoration() {
				        @Override
				        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
				            outRect.set(size, size, size, size); 
				        }
				    }
				);
		// A 10dp transparent divider is added on top of the 5dp padding.
		int size2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0f, getResources().getDisplayMetrics());
				dialogRatingBinding.tagList.addItemDecoration(new ColorDividerDecoration(getResources().getColor(R.color.transparent), size2));

				dialogRatingBinding.ratingBar.setOnRatingChangeListener(new RatingBarListener(this));

		// URL type 0 is used without an order id and 10 with one.
		if(this.getViewModel().getOrderId().isEmpty()) this.getViewModel().setUrlType(0);
		else this.getViewModel().setUrlType(10);
		
		// Pairs with registerObservers(false) in onDestroy.
		this.registerObservers(true);
		this.requestBuddyInfo();
	}

	private void requestBuddyInfo() {			
		this.getViewModel().setTitle();
	}

    @Override
	public Object sendMessageToViewModel(Object... args) {
		if(args != null && args.length > 0) {
			// Only the "refreshUserInfo" message is handled here; every other message goes to the
			// base class.
			if("refreshUserInfo".equals(args[0])) {
				requestBuddyInfo();
				getMessageFragment().refreshMessageList();
				return null;
			}
		}
		return super.sendMessageToViewModel(args);
	}
	
	/**
	 * 注册监听
	 */
	private void registerObservers(boolean register) {
		if (register) {
			registerUserInfoObserver();
		} else {
			unregisterUserInfoObserver();
		}

		// The same observer is added or removed depending on the flag.
		NIMClient.getService(MsgServiceObserve.class).observeCustomNotification(commandObserver, register);
	}

    private void registerUserInfoObserver() {
        if (userInfoObserver == null) {
            userInfoObserver = accounts->{
                // Reacts only when the changed accounts include this session's id.
                if (accounts.contains(sessionId)) {
                    requestBuddyInfo();
                }
            };
        }
        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, true);
    }

    private void unregisterUserInfoObserver() {
		if(userInfoObserver != null) {
			// Passing false to registerObserver removes the observer.
			NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, false);
		}
    }	
	

	public void sendSMS() {
		this.getViewModel().sendSMS();
    }
	
	public void generatePhoneNumber(String teacherId) {
		this.getViewModel().generatePhoneNumber(teacherId);
	}

	public boolean isAllowedToChat() {
		return this.getViewModel().getAllowedToChat();
	}	
	
	public void refreshButtons() {
		this.getViewModel().setUrlType(0);
		// Resets to URL type 0 before reloading, the same reset that onActivityResult does.
		this.getData();
	}	
	
	public void getCooperativeTeachers() {
		this.getViewModel().getCooperativeTeachers();
	}	
		
	public void checkPhoneNumber(String phoneNumber, String teacherId) {
		this.getViewModel().checkPhoneNumber(phoneNumber, teacherId);
	}

	/**
	 * 处理收到的命令消息，仅在界面处于前台时生效
	 */
	public void showCommandMessage(CustomNotification message) {
		// Commands are dropped unless the screen is in the resumed state.
		if (((LifecycleRegistry) getLifecycle()).getCurrentState() != Lifecycle.State.RESUMED) { return; }
		String content = message.getContent();
		try {
			// Any parse or lookup error is swallowed by the empty catch, so a bad payload changes
			// nothing.
			int id = com.alibaba.fastjson.JSON.parseObject(content).getIntValue("id");
			// The time is recorded for every parsed command, not only for typing ones.
			this.typingTime = System.currentTimeMillis();
			if (id == 1) {
				// 正在输入
				binding.toolbar.titleText.setText("对方正在输入...");
				// 5 秒内没有新的输入指令则恢复标题
				NetworkHelper.mainHandler.postDelayed(
					()->{
						// Each typing command schedules its own check. A check that runs less than
						// 5s after a later command returns early. For example, with commands at 0s
						// and 3s, the check at 5s sees a 2s gap and does nothing, and the check at
						// 8s sees 5s and restores the title.
						long delta = System.currentTimeMillis() - typingTime;
						if (delta < 5000L) { return;}
						requestBuddyInfo();
					},
					5000L
				);
			} else if(id == 0) {
				requestBuddyInfo();
			}
		} catch (Exception e) { }
	}
	
    public void startAudioVideoCall(int type, AVCallback callback) {
		this.getViewModel().startAudioVideoCall(type, callback);
    }	
	
	private void queryMessageList(int number) {
	    // An empty message stamped with the current time acts as the anchor, so the query returns
	    // the newest messages going backwards.
	    IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, System.currentTimeMillis());
	    NIMClient
		    .getService(MsgService.class)
			.queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, number, true)
			.setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
		        @Override
		        public void onResult(int code, List<IMMessage> messages, Throwable e) {
		            // Failure codes, errors and empty results are ignored, and the list is left as
		            // it was.
		            if (code != 200 || e != null) {
		                return;
		            }
		            if (messages != null && !messages.isEmpty()) {
						getMessageFragment().refreshLatestMessages(messages);
                    }
		        }
			});
	}	

	public void showSendingFailed() {
		// Shows the failure icon and text, shows a toast only when the view model provides failure
		// text, and schedules the dialog to hide after one second.
		dialogSendingSMSBinding.iconView.setImageResource(R.drawable.send_button_00999);
		dialogSendingSMSBinding.messageView.setText(R.string.sendingFailed);
		final String message = this.getViewModel().getViewModelOfDialogSendingSMS().getFailureText();
		if(!TextUtils.isEmpty(message)) this.showShortToast(message);
						
		NetworkHelper.mainHandler.postDelayed(new HideSendingSmsDelayTask(this) , 1000L);
	}

	public void showSendingSuccess() {	
		// Loads and starts the success animation, then schedules the dialog to hide after 592ms.
		dialogSendingSMSBinding.iconView.setImageResource(R.drawable.animation_list_send_button2);
		Drawable image = dialogSendingSMSBinding.iconView.getDrawable() ;
		((android.graphics.drawable.AnimationDrawable)image).start();
		dialogSendingSMSBinding.messageView.setText(R.string.sendingSuccessful);
									
		NetworkHelper.mainHandler.postDelayed(new HideSendingSmsTask(this) , 592L);
	}
	
}
