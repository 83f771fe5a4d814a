/*
 * Tells the kit there is no online-state text for any account by always returning an empty string.
 */
package com.welvefen.nim.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/** The app shows no online state next to a contact. */
public class OnlineStateContentProviderImpl implements OnlineStateContentProvider {

    @Override
    public String getSimpleDisplay(String account) {
        return "";
    }
}
