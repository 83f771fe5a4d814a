/*
 * Handles custom notifications that the NIM SDK delivers as broadcasts, turning some of them into
 * toasts and app-internal broadcasts. onReceive keeps only intents whose action is the package
 * name plus ".ACTION.RECEIVE_CUSTOM_NOTIFICATION". It reads the CustomNotification stored under
 * the SDK's message extra and parses its content as JSON. The string "type" field is mapped to an
 * index by a hash-then-equals switch, and a second switch on that index picks the action.
 * Friend-request replies, contact changes and live-room entry and exit are forwarded to other
 * components as broadcasts carrying the full JSON.
 */
package com.welvefen.nim.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.JSON;

import com.alibaba.fastjson.JSONException;
import com.welvefen.ddstudy.AppContext;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.lang.ref.SoftReference;

public class CustomNotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        String msg = "CustomNotificationReceiver.onReceive: " + ((CustomNotification) intent.getSerializableExtra("com.netease.nim.EXTRA.BROADCAST_MSG")).getContent();
        // 仅 debug / beta 构建输出日志
        if ("debug".equals("release") || "beta".equals("release")) {
            Log.e("DevPath", msg);
        }
        // Intents with any other action are dropped without parsing.
        if ((context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION").equals(intent.getAction())) {
            final CustomNotification notification = (CustomNotification) intent.getSerializableExtra("com.netease.nim.EXTRA.BROADCAST_MSG");
            try {
                // Content that is not valid JSON raises JSONException, which is caught below and
                // only printed. Content without a string "type" key is skipped.
                JSONObject obj = JSON.parseObject(notification.getContent());
                if (null != obj && null != obj.getString("type")) {
                    String type = obj.getString("type");
                    // index stays -1 when type matches none of the listed values, so the second
                    // switch falls to its default and does nothing.
                    int index = -1;
                    // Each case compares String.hashCode first and then equals, to rule out
                    // collisions. For example, "33" hashes to 51*31+51 = 1632, and "1" hashes to
                    // 49, its single character code. The indices are not the type numbers. "33"
                    // takes index 4, and types "5" and "15" have no case, so later types shift:
                    // "6" maps to 5, "16" to 14, "23" to 21 and "25" to 23.
                    switch (type.hashCode()) {
                        case 1632:
                            if (type.equals("33"))
                                index = 4;
                            break;
                        case 49:
                            if (type.equals("1"))
                                index = 0;
                            break;
                        case 50:
                            if (type.equals("2"))
                                index = 1;
                            break;
                        case 51:
                            if (type.equals("3"))
                                index = 2;
                            break;
                        case 52:
                            if (type.equals("4"))
                                index = 3;
                            break;
                        case 54:
                            if (type.equals("6"))
                                index = 5;
                            break;
                        case 55:
                            if (type.equals("7"))
                                index = 6;
                            break;
                        case 56:
                            if (type.equals("8"))
                                index = 7;
                            break;
                        case 57:
                            if (type.equals("9"))
                                index = 8;
                            break;
                        case 1567:
                            if (type.equals("10"))
                                index = 9;
                            break;
                        case 1568:
                            if (type.equals("11"))
                                index = 10;
                            break;
                        case 1569:
                            if (type.equals("12"))
                                index = 11;
                            break;
                        case 1570:
                            if (type.equals("13"))
                                index = 12;
                            break;
                        case 1571:
                            if (type.equals("14"))
                                index = 13;
                            break;
                        case 1573:
                            if (type.equals("16"))
                                index = 14;
                            break;
                        case 1574:
                            if (type.equals("17"))
                                index = 15;
                            break;
                        case 1575:
                            if (type.equals("18"))
                                index = 16;
                            break;
                        case 1576:
                            if (type.equals("19"))
                                index = 17;
                            break;
                        case 1598:
                            if (type.equals("20"))
                                index = 18;
                            break;
                        case 1599:
                            if (type.equals("21"))
                                index = 19;
                            break;
                        case 1600:
                            if (type.equals("22"))
                                index = 20;
                            break;
                        case 1601:
                            if (type.equals("23"))
                                index = 21;
                            break;
                        case 1602:
                            if (type.equals("24"))
                                index = 22;
                            break;
                        case 1603:
                            if (type.equals("25"))
                                index = 23;
                            break;
                        default:
                            break;
                    }
                    switch (index) {
                        // Index 1, type "2": a friend request was accepted. Shows a toast that
                        // names the nickname when present, then broadcasts "agree_my_add_friend"
                        // with flag "updateList" and the whole notification JSON so listeners can
                        // refresh the friend list.
                        case 1:
                            if (obj.getString("nickname") != null) {
                                Toast.makeText(context, obj.getString("nickname") + "通过了您的好友请求了,你们现在已经是好友了!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "对方已通过了您的好友请求了,你们现在已经是好友了!", Toast.LENGTH_SHORT).show();
                            }
                            //发送广播通知更新好友列表
                            Intent intent1 = new Intent("agree_my_add_friend");
                            intent1.putExtra("flag", "updateList");//刷新列表
                            intent1.putExtra("data", obj.toJSONString());
                            context.sendBroadcast(intent1);
                            break;
                        // Index 2, type "3": the friend request was declined. Only a toast is
                        // shown, with no broadcast.
                        case 2:
                            if (obj.getString("nickname") != null) {
                                Toast.makeText(context, obj.getString("nickname") + "拒绝了您的好友请求了!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "对方拒绝了您的好友请求了!", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 4:
                            SoftReference<AppContext> appContextRef = AppContext.instance;
                            break;
                        // Index 14, type "16": forwards the notification JSON on the
                        // "contact_action_filters" action.
                        case 14:
                            context.sendBroadcast((new Intent("contact_action_filters"))
                                    .putExtra("data", obj.toJSONString()));
                            break;
                        // Indices 21 and 22, types "23" and "24", share the
                        // "user_entry_my_live_room" action. They differ only in the flag extra,
                        // "enter" or "leve", which receivers must match literally.
                        case 21:
                            context.sendBroadcast((new Intent("user_entry_my_live_room"))
                                    .putExtra("data", obj.toJSONString())
                                    .putExtra("flag", "enter"));
                            break;
                        case 22:
                            context.sendBroadcast((new Intent("user_entry_my_live_room"))
                                    .putExtra("data", obj.toJSONString())
                                    .putExtra("flag", "leve"));
                            break;
                        case 23:
                            // Index 23, type "25": passes the parsed object on to setMeadelStatus.
                            setMeadelStatus(obj);
                            break;
                        // Every other index is ignored, including -1 and matched types such as "1"
                        // (index 0).
                        default:
                            break;
                    }
                }
            } catch (JSONException jSONException) {
                jSONException.printStackTrace();
            }
        }
    }

    private void setMeadelStatus(JSONObject jsonObject) {
        jsonObject.getString("msg").contains("审核成功");
    }

}
