package com.welvefen.ddstudy.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.local.ImServer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.ServerTestApp;
import com.welvefen.nim.business.session.activity.P2PMessageActivity;
import com.welvefen.nim.session.SessionHelper;
import com.welvefen.nim.session.extension.DefaultCustomAttachment;
import com.welvefen.nim.session.extension.StickerShareAttachment;

import app.databinding.NotificationItemBinding2;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The chat area's screens beyond ChatScreensTest, for 小明 (IM account dd_1) signed in through the login screen:
 * the notification list's jumps, custom cards in a chat, the chat's actions, the @ picker and the file screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ServerTestApp.class)
public class ChatJobsTest {
    private static final String ME = "dd_1", TEACHER = "dd_101";

    private static ActivityMain signIn() throws Exception {
        ActivityLoginFirst login = Robolectric.buildActivity(ActivityLoginFirst.class).setup().get();
        ActivityLoginFirst.LoginViewModel model = (ActivityLoginFirst.LoginViewModel) login.getViewModel();
        model.getPrivacyAgreed().setValue(true);
        model.getLoginAccount().setValue("13800000001");
        model.getPassword().setValue("123456");
        model.onClick(R.id.textView_login);
        ServerTestApp.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, shadowOf(login).getNextStartedActivity()).setup().get();
        waitFor(() -> ME.equals(ImServer.get().currentAccount()));
        return main;
    }

    /** Like ServerTestApp.waitFor, with the main looper's clock running on for the app's delayed tasks. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for the app");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static Intent nextStarted(Class<? extends Activity> screen) {
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen.getName())) return intent;
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    /** A custom message's attachment as the app's parser reads it: {"value": value}. */
    private static JSONObject valueOf(Object... pairs) {
        JSONObject value = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) value.put((String) pairs[i], pairs[i + 1]);
        JSONObject data = new JSONObject();
        data.put("value", value);
        return data;
    }

    /** The row the list shows at position, made and bound by the list's own adapter. */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static P2PMessageActivity openChat(Activity from, String account) {
        SessionHelper.startP2PSession(from, account);
        return Robolectric.buildActivity(P2PMessageActivity.class, nextStarted(P2PMessageActivity.class)).setup().get();
    }

    private static ActivityArticleDetail.ArticleDetailViewModel openArticle(Intent intent) throws Exception {
        ActivityArticleDetail detail = Robolectric.buildActivity(ActivityArticleDetail.class, intent).setup().get();
        ActivityArticleDetail.ArticleDetailViewModel article = (ActivityArticleDetail.ArticleDetailViewModel) detail.getViewModel();
        ServerTestApp.waitFor(() -> article.title.getValue() != null);
        return article;
    }

    @Test
    public void aTappedNoticeOpensTheArticleItNames() throws Exception {
        ActivityMain main = signIn();
        MsgAttachment notice = new DefaultCustomAttachment(valueOf("jumpType", 2, "targetId", "201"));
        ImServer.sendMessage("9001", MessageBuilder.createCustomMessage(ME, SessionTypeEnum.P2P, "老师发表了新文章", notice));
        ActivityNotificationList list = Robolectric.buildActivity(ActivityNotificationList.class,
                new Intent(main, ActivityNotificationList.class)).setup().get();
        ActivityNotificationList.NotificationListViewModel model = (ActivityNotificationList.NotificationListViewModel) list.getViewModel();
        waitFor(() -> model.getItems().size() == 1);

        NotificationItemBinding2 item = DataBindingUtil.getBinding(row(list.findViewById(R.id.recyclerView), 0));
        item.executePendingBindings();
        item.mboundView2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = nextStarted(ActivityArticleDetail.class);
        assertEquals("201", opened.getStringExtra("id"));
        assertEquals("美国本科选校的五个步骤", openArticle(opened).title.getValue());
    }

    @Test
    public void anArticleCardShowsInTheChatAndOpensTheArticle() throws Exception {
        ActivityMain main = signIn();
        MsgAttachment card = new StickerShareAttachment(valueOf("tid", "201", "title", "美国本科选校的五个步骤", "avatar", "", "footTxt", "文章"));
        ImServer.sendMessage(TEACHER, MessageBuilder.createCustomMessage(ME, SessionTypeEnum.P2P, StickerShareAttachment.DESC, card));
        P2PMessageActivity chat = openChat(main, TEACHER);
        RecyclerView messages = chat.getMessageFragment().getView().findViewById(R.id.messageListView);
        waitFor(() -> messages.getAdapter().getItemCount() == 1);

        View cardRow = row(messages, 0);
        assertEquals("美国本科选校的五个步骤", ((TextView) cardRow.findViewById(R.id.iv_stickershare_message_title)).getText().toString());
        cardRow.findViewById(R.id.message_item_content).performClick();
        Intent opened = nextStarted(ActivityArticleDetail.class);
        assertEquals("201", opened.getStringExtra("id"));
        assertEquals("101", opened.getStringExtra("senderId"));
        assertEquals("美国本科选校的五个步骤", openArticle(opened).title.getValue());
    }
}
