/*
 * Defines the integer type tags written to the "type" key and switched on by CustomAttachParser.
 * The values mix decimal and hex: for example 0x53 is 83 and 0x0E is 14. Every constant that the
 * parser uses as a case label must stay distinct from the others, or the switch will not compile.
 * Service, NOTIFICATION and WDDInvitation have no case, so messages with those values become
 * DefaultCustomAttachment. The value 0, used by DefaultCustomAttachment, is not assigned to any
 * constant here.
 */
package com.welvefen.nim.session.extension;

/**
 * 自定义消息类型值
 */
public interface CustomAttachmentType {

	int Guess = 1;
	int SnapChat = 2;
	int Sticker = 3;
	int RTS = 4;
	int NameCard = 5;
	int Service = 6;
	int Dashang = 7; // 打赏消息
	int DarenCard = 8; // 发送达人名片
	int ProjectCard = 9;//发送项目卡片
	int StickerShare = 10;
	int StickerCommentAt = 11;
	int CUSTOMER_SERVICE = 34;//客服消息
	public static final int NOTIFICATION = 0x3E;
	public static final int VOICE_CALL = 0x3D;
	public static final int TIP2 = 0x3C;
	public static final int SCHOLARSHIP =0x39; // 奖学金类型
	public static final int GENERATE_PHONE_NUMBER = 0x53;//获取虚拟电话号码
	public static final int WDD_GET_ORDER_FAIL = 0x16;//获取订单失败
	public static final int RETRY = 0x52;//错误点击重试
	public static final int STRATEGY = 0x50;//老师上课攻略
	public static final int SEND_SMS = 0x51;//老师发送短信
	public static final int VIRTUAL_PHONE_NUMBER = 0x54;//虚拟电话号码的state 的通知消息
	public static final int ASK_MORE_TIPS = 27;//提示小消息
	public static final int APPOINTMENT = 0x55;//预约卡片
	public static final int GROUP_CARD = 0x56;//圈子名片
	public static final int GROUP_NOTICE = 0x57;//圈子公告
	public static final int GROUP_INVITATION = 0x58;//圈子邀请
	public static final int QUESTION = 0x59;//圈子提问
	public static final int MESSAGE2ALL = 0x23;//消息群发
	public static final int RewardRedPacketNotification = 0x0F;//懂答赏、发小费红包的消息
	public static final int WDDReceiveRedPacketNofification = 0x12;//赞赏领取红包的消息
	public static final int CashCouponNofification = 0x10;//代金券通知消息
	public static final int RegisterActivityNofification = 0x11;//注册活动红包
	public static final int WDDInvitation = 0x0C;//徽章领取的邀请消息
	public static final int CUSTOM_EXPRESSION = 0x64;// 自定义表情
	public static final int USER_ACTION_RECORD = 0x65;// 用户行为记录
	public static final int IdentityAuthenticationFeedback = 0x0D;// 身份认证反馈
	public static final int AppFeedbackInformation = 0x0E;// App反馈消息
	public static final int BADGE_AUTHENTICATION = 0x13;// 徽章认证说明卡片
	/**
	 * The only negative tag; the parser switch handles it like any other int.
	 */
	public static final int NEW_MESSAGES_TIP = -11;// 未读消息提醒
}
