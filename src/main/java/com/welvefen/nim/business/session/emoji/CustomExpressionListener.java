/*
 * Extends the emoticon selection callback with sticker picks and a request to open sticker
 * settings.
 */
package com.welvefen.nim.business.session.emoji;

import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener;

public interface CustomExpressionListener
    extends IEmoticonSelectedListener
{
    void onCustomExpressionSelected(CustomExpressionItem item);

    void configureCustomExpressions();
}
