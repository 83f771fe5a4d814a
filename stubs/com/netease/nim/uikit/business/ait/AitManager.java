/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.ait;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.netease.nim.uikit.business.team.helper.TeamHelper;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @-mentions in a team chat's text box: typing "@" asks for a member
 * (startAitContactSelectorActivity), the chosen member's name is written after the "@", and the
 * members whose "@name" is still in the text are the mentioned ones.
 */
public class AitManager implements TextWatcher {
    public static final int REQUEST_CODE = 16;
    public static final int TYPE_TEAM_MEMBER = 2;

    private final Context context;
    private final String tid;
    private final boolean robot;
    private final Map<String, String> mentioned = new LinkedHashMap<>();
    private AitTextChangeListener listener;
    private String text = "";
    private int cursor;
    private boolean ignoreTextChange;

    public AitManager(Context context, String tid, boolean robot) {
        this.context = context;
        this.tid = tid;
        this.robot = robot;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    /** Opens the member picker; its result comes back through onActivityResult. */
    protected void startAitContactSelectorActivity(Context context, String tid, boolean robot) {
    }

    /** Accounts mentioned in the text as it is now. */
    public List<String> getAitTeamMember() {
        List<String> accounts = new ArrayList<>();
        for (Map.Entry<String, String> e : mentioned.entrySet()) {
            if (text.contains("@" + e.getValue())) accounts.add(e.getKey());
        }
        return accounts;
    }

    public void reset() {
        mentioned.clear();
        text = "";
        cursor = 0;
    }

    /** The picked member (extras "type" = 2, "data" = the TeamMember) is written after the "@" the cursor follows. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null
                || data.getIntExtra("type", -1) != TYPE_TEAM_MEMBER) {
            return;
        }
        TeamMember member = (TeamMember) data.getSerializableExtra("data");
        if (member == null) {
            return;
        }
        String name = !TextUtils.isEmpty(member.getTeamNick()) ? member.getTeamNick()
                : TeamHelper.getDisplayNameWithoutMe(tid, member.getAccount());
        mentioned.put(member.getAccount(), name);
        if (listener != null) {
            String content = name + " ";
            ignoreTextChange = true;
            listener.onTextAdd(content, cursor, content.length());
            ignoreTextChange = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        cursor = start + count;
        if (ignoreTextChange || tid == null || count != 1 || s.charAt(start) != '@') {
            return;
        }
        // This stub's startAitContactSelectorActivity has an empty body, so typing "@" opens no
        // picker unless a subclass overrides it; the UI kit opens its team member picker here.
        startAitContactSelectorActivity(context, tid, robot);
    }

    @Override
    public void afterTextChanged(Editable s) {
        text = s.toString();
    }
}
