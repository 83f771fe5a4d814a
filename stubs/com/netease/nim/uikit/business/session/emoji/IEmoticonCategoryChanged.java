/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.emoji;

public interface IEmoticonCategoryChanged {
    void onCategoryChanged(int index);
}
