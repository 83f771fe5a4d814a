/*
 * Runnable that shows the database-creation failure string as a toast with a duration argument of
 * 2500, using the application context instead of the stored context.
 */
package app.util;

import android.content.Context;

import com.welvefen.ddstudy.R;

public final class ShowDatabaseFailToast implements Runnable {
    public final Context context;

    public ShowDatabaseFailToast(Context context) { this.context = context; }

    @Override
    public final void run() {
        Context context = this.context;
        ToastUtils.showToastRes(context.getApplicationContext(),R.string.fail2CreateDatabase,
                2500L);
    }
}
