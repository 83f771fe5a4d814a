/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** A list of actions (for example a message's long-press menu); picking one runs it and closes the list. */
public class CustomAlertDialog {
    public interface onSeparateItemClickListener {
        void onClick();
    }

    private final Context context;
    private String title;
    private final List<String> items = new ArrayList<>();
    private final List<onSeparateItemClickListener> listeners = new ArrayList<>();
    private AlertDialog dialog;

    public CustomAlertDialog(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void addItem(String item, onSeparateItemClickListener listener) {
        items.add(item);
        listeners.add(listener);
    }

    private void performItemClick(int position) {
        if (dialog != null) dialog.dismiss();
        listeners.get(position).onClick();
    }

    public void show() {
        if (items.isEmpty()) return;
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), (d, which) -> performItemClick(which))
                .create();
        dialog.show();
    }
}
