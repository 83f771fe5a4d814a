/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.module.input;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.business.ait.AitManager;
import com.netease.nim.uikit.business.ait.AitTextChangeListener;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.emoji.EmoticonPickerView;
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;
import com.netease.nim.uikit.business.session.module.Container;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.welvefen.ddstudy.R;

import java.util.List;

/**
 * The chat's input bar: a text box sent with the send button, an emoji picker and a row of actions
 * (picture, video, calls, ...). Messages go out through the container's proxy.
 */
public class InputPanel implements IEmoticonSelectedListener, AitTextChangeListener {
    protected Container container;
    protected final View view;
    protected final List<BaseAction> actions;
    protected final boolean isTeam;
    protected EditText messageEditText;
    protected View sendMessageButton;
    protected View emojiButton;
    protected View moreFunctionButton;
    protected LinearLayout actionPanelBottomLayout;
    protected EmoticonPickerView emoticonPickerView;
    protected SessionCustomization customization;

    public InputPanel(Container container, View view, List<BaseAction> actions) {
        this(container, view, actions, false);
    }

    public InputPanel(Container container, View view, List<BaseAction> actions, boolean isTeam) {
        this.container = container;
        this.view = view;
        this.actions = actions;
        this.isTeam = isTeam;
        messageEditText = view.findViewById(R.id.editTextMessage);
        sendMessageButton = view.findViewById(R.id.buttonSendMessage);
        emojiButton = view.findViewById(R.id.emoji_button);
        moreFunctionButton = view.findViewById(R.id.buttonMoreFuntionInText);
        actionPanelBottomLayout = view.findViewById(R.id.actionsLayout);
        emoticonPickerView = view.findViewById(R.id.emoticon_picker_view);
        // In this stub the send button is always wired and never hidden. The kit's input panel
        // shows it only while the text box holds text, in place of the more-actions button.
        sendMessageButton.setOnClickListener(v -> onTextMessageSendButtonPressed());
        emojiButton.setOnClickListener(v -> toggleEmojiLayout());
        moreFunctionButton.setOnClickListener(v -> toggleActionPanelLayout());
        initActions();
    }

    private void initActions() {
        actionPanelBottomLayout.removeAllViews();
        for (final BaseAction action : actions) {
            action.setContainer(container);
            ImageButton button = new ImageButton(container.activity);
            button.setImageResource(action.getIconResId());
            button.setContentDescription(container.activity.getString(action.getTitleId()));
            button.setOnClickListener(v -> action.onClick());
            actionPanelBottomLayout.addView(button);
        }
    }

    public EditText getMessageEditText() {
        return messageEditText;
    }

    public void setCustomization(SessionCustomization customization) {
        this.customization = customization;
    }

    public void reload(Container container, SessionCustomization customization) {
        this.container = container;
        this.customization = customization;
        initActions();
    }

    public void addAitTextWatcher(AitManager aitManager) {
        messageEditText.addTextChangedListener(aitManager);
    }

    private void onTextMessageSendButtonPressed() {
        String text = messageEditText.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(container.account, container.sessionType, text);
        if (container.proxy.sendMessage(message)) {
            messageEditText.setText("");
        }
    }

    private void toggleEmojiLayout() {
        boolean show = emoticonPickerView.getVisibility() != View.VISIBLE;
        actionPanelBottomLayout.setVisibility(View.GONE);
        emoticonPickerView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (show) {
            emoticonPickerView.show(this);
        }
    }

    private void toggleActionPanelLayout() {
        boolean show = actionPanelBottomLayout.getVisibility() != View.VISIBLE;
        emoticonPickerView.setVisibility(View.GONE);
        actionPanelBottomLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Hides the emoji picker and the actions; true when one was showing. */
    public boolean collapse() {
        boolean shown = emoticonPickerView.getVisibility() == View.VISIBLE || actionPanelBottomLayout.getVisibility() == View.VISIBLE;
        emoticonPickerView.setVisibility(View.GONE);
        actionPanelBottomLayout.setVisibility(View.GONE);
        return shown;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (BaseAction action : actions) {
            action.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable text = messageEditText.getText();
        if ("/DEL".equals(key)) {
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            messageEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            return;
        }
        int start = Math.max(messageEditText.getSelectionStart(), 0);
        int end = Math.max(messageEditText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), key);
    }

    @Override
    public void onTextAdd(String content, int start, int length) {
        messageEditText.getEditableText().insert(start, content);
        messageEditText.setSelection(start + length);
    }

    @Override
    public void onTextDelete(int start, int length) {
        messageEditText.getEditableText().delete(start, start + length);
    }
}
