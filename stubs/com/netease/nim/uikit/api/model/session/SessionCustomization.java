/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.api.model.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.io.Serializable;
import java.util.ArrayList;

/** What a chat screen adds to the kit's defaults: more actions in the input panel. Travels in the screen's intent. */
public class SessionCustomization implements Serializable {
    public ArrayList<BaseAction> actions;

    /** A result for one of this chat's actions. */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
