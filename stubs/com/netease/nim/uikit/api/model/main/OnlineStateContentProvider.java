/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.api.model.main;

/** Text shown for a contact's online state. */
public interface OnlineStateContentProvider {
    String getSimpleDisplay(String account);
}
