/*
 * Abstract binding for one operations log row with a time TextView and a message TextView. The
 * ActivityOperationsLog.LogItem it shows sits in the public logEntry field, which has no setter
 * and is null until assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityOperationsLog;

public abstract class OperationsLogBinding extends ViewDataBinding {
    public final TextView timeText;
    public final TextView messageText;

    public ActivityOperationsLog.LogItem logEntry;
    public OperationsLogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView timeText, TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.timeText = timeText;
        this.messageText = messageText;
    }

}
