/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.api.model.contact;

/** The app's source of contact remarks (the name the user gave a contact). */
public interface ContactProvider {
    String getAlias(String account);
}
