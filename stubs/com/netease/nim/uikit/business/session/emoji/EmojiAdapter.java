/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.business.session.emoji;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** One page of the emoji grid: 27 emoji from startIndex, then the delete key. */
public class EmojiAdapter extends BaseAdapter {
    public static final int PER_PAGE = 27;
    private final Context context;
    private final int startIndex;

    public EmojiAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        return PER_PAGE + 1;
    }

    @Override
    public Object getItem(int position) {
        return position == PER_PAGE ? "/DEL" : EmojiManager.getDisplayText(startIndex + position);
    }

    @Override
    public long getItemId(int position) {
        return startIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(22);
        Object item = getItem(position);
        // Emoji and the delete key are drawn as text characters here, where the UI kit draws both
        // as images.
        view.setText(position == PER_PAGE ? "\u232B" : item == null ? "" : (String) item);
        return view;
    }
}
