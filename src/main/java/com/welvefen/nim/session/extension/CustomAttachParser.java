/*
 * Turns the JSON string of a custom message into a typed attachment, and packData builds the
 * reverse form {"type":n,"data":{...}}. parse reads the type as an int and the "data" object, then
 * picks one attachment class per type constant; unknown types fall back to
 * DefaultCustomAttachment. Most branches then call fromJson(data). For CustomAttachment subclasses
 * this replaces the constructor argument with data's inner "value" object, while
 * NewCustomAttachment subclasses have already parsed it and skip the second call.
 */
package com.welvefen.nim.session.extension;

import android.util.Log;

import com.alibaba.fastjson.util.TypeUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件解析器
 */
public class CustomAttachParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        // Stays null until a branch assigns it, and it is what the method returns if an exception
        // is thrown before or inside the switch.
        CustomAttachment attachment = null;
        String msg = "CustomAttachParser.parse: " + json;
        if ("debug".equals("release") || "beta".equals("release")){ Log.d("DevPath" ,msg);}// only show on debug and beta builds
        try {
            // A string that is not a JSON object, or that has no usable "type", throws here or on
            // the next line and is handled by the catch below.
            JSONObject object = JSON.parseObject(json);
            // The type field is turned into an int by TypeUtils.castToInt before the switch.
            int type = TypeUtils.castToInt(object.get(KEY_TYPE));
            // May be null when the message has no "data" key; constructors then receive null and
            // fromJson does nothing.
            JSONObject data = object.getJSONObject(KEY_DATA);

            switch (type) {
                case CustomAttachmentType.Guess :
                    attachment = new GuessAttachment();
                    break;
                case CustomAttachmentType.SnapChat :
                    // This branch returns at once, so it skips the shared fromJson call and passes
                    // data straight to the constructor.
                    return new SnapChatAttachment(data);
                case CustomAttachmentType.Sticker :
                    attachment = new StickerAttachment();
                    break;
                case CustomAttachmentType.RTS :
                    attachment = new RTSAttachment();
                    break;
                case CustomAttachmentType.NameCard:
                    attachment = new NameCardAttachment(data);
                    break;
                case CustomAttachmentType.CUSTOMER_SERVICE:
                    attachment = new CustomerServiceAttachment(data);
                    break;
                case CustomAttachmentType.GENERATE_PHONE_NUMBER :
                    attachment = new AttachmentGeneratePhoneNumber(data);
                    break;
                case CustomAttachmentType.Dashang:
                    attachment = new DaShangAttachment(data);
                    break;
                case CustomAttachmentType.SCHOLARSHIP:
                    attachment = new ScholarshipAttachment(data);
                    break;
                case CustomAttachmentType.DarenCard:
                    attachment = new DarenCardAttachment(data);
                    break;
                case CustomAttachmentType.USER_ACTION_RECORD :
                    attachment = new UserActionRecordAttachment(data);
                    break;
                case CustomAttachmentType.VOICE_CALL :
                    attachment = new VoiceCallAttachment(data);
                    break;
                case CustomAttachmentType.TIP2 :
                    attachment = new Tips2Attachment(data);
                    break;
                case CustomAttachmentType.WDDReceiveRedPacketNofification :
                    attachment = new WDDRedPacketNotificationAttachment(data);
                    break;
                case CustomAttachmentType.RewardRedPacketNotification :
                    attachment = new RewardRedPacketNotificationAttachment(data);
                    break;
                case CustomAttachmentType.CashCouponNofification :
                    attachment = new CashCouponNotificationAttachment(data);
                    break;
                case CustomAttachmentType.RETRY :
                    attachment = new RetryAttachment(data);
                    break;
                case CustomAttachmentType.APPOINTMENT:
                    attachment = new AppointmentAttachment(data);
                    break;
                case CustomAttachmentType.STRATEGY:
                    attachment = new StrategyAttachment(data);
                    break;
                case CustomAttachmentType.SEND_SMS:
                    attachment = new SMSAttachment(data);
                    break;
                case CustomAttachmentType.VIRTUAL_PHONE_NUMBER:
                    attachment = new PhoneNumberAttachment(data);
                    break;
                case CustomAttachmentType.ASK_MORE_TIPS:
                    attachment = new AskMoreTipsAttachment(data);
                    break;
                case CustomAttachmentType.GROUP_CARD:
                    attachment = new GroupCardAttachment(data);
                    break;
                case CustomAttachmentType.GROUP_NOTICE:
                    attachment = new GroupNoticeAttachment(data);
                    break;
                case CustomAttachmentType.GROUP_INVITATION:
                    attachment = new GroupInvitationAttachment(data);
                    break;
                case CustomAttachmentType.ProjectCard:
                    attachment = new ProjectAttachment(data);
                    break;
                case CustomAttachmentType.StickerShare:
                    attachment = new StickerShareAttachment(data);
                    break;
                case CustomAttachmentType.MESSAGE2ALL:
                    attachment = new Message2AllAttachment(data);
                    break;
                case CustomAttachmentType.CUSTOM_EXPRESSION:
                    attachment = new CustomExpressionAttachment(data);
                    break;
                case CustomAttachmentType.WDD_GET_ORDER_FAIL:
                    // When "data" is absent, the whole top-level object is passed instead, and the
                    // later fromJson(null) leaves that object untouched.
                    if (data==null){
                        attachment = new Wdd_get_order_fail_Attachment(object);
                    }else{
                        attachment = new Wdd_get_order_fail_Attachment(data);
                    }
                    break;
                case CustomAttachmentType.IdentityAuthenticationFeedback:
                    attachment = new RenzhengStatusAttachment(data);
                    break;
                case CustomAttachmentType.AppFeedbackInformation:
                    attachment = new AppFeedBackInfoAttachment(data);
                    break;
                case CustomAttachmentType.StickerCommentAt:
                    attachment = new StickerCommentAtAttachment(data);
                    break;
                case CustomAttachmentType.RegisterActivityNofification:
                    attachment = new RegisterActivityNotificationAttachment(data);
                    break;
                case CustomAttachmentType.BADGE_AUTHENTICATION:
                    attachment = new BadgeCertificationAttachment(data);
                    break;
                case CustomAttachmentType.QUESTION:
                    attachment = new QuestionAttachment(data);
                    break;
                case CustomAttachmentType.NEW_MESSAGES_TIP:
                    attachment = new NewMessagesTipAttachment(data);
                    break;
                default :
                    // 用户无法识别, 或者是还没有支持的消息都会走这里 , 目前发成默认消息
                    attachment = new DefaultCustomAttachment(data);
                    break;
            }
            // Example: for {"type":14,"data":{"value":{"a":1}}}, AppFeedBackInfoAttachment is
            // first built with the whole data object, and this call resets its value to {"a":1}.
            attachment.fromJson(data);
        } catch (Exception e) {
            // Any failure is only printed, so callers get null or a partly built attachment
            // instead of an exception.
            e.printStackTrace();
        }

        return attachment;
    }

    /**
     * Example: packData(14, {"value":{"a":1}}) gives {"type":14,"data":{"value":{"a":1}}}, and a
     * null data gives just {"type":14}, which parse reads back with data null.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, Integer.valueOf(type));
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }

}
