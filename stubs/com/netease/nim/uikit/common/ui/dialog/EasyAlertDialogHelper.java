/* Stand-in for the unserved IM UI kit (com.netease.nim.uikit): only the members the app calls, written from its calls. */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class EasyAlertDialogHelper {
    /** A message with one button; the listener gets the button's view when it is tapped. */
    public static AlertDialog showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                                  CharSequence button, boolean cancelable, final View.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(button, null)
                .create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        }));
        dialog.show();
        return dialog;
    }
}
