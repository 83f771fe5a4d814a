/*
 * Holds the views of a question-selection screen (a title, a list, a spacer and a divider) and the
 * selection view model that drives it. The handler is public and null until a caller assigns it.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityCollectingRequirementsInfo;

public abstract class CollectingRequirementsInfoBinding extends ViewDataBinding {

    public final View divider;
    public final RecyclerView recyclerView;
    public final Space spacer;
    public final TextView titleText;
    public ActivityCollectingRequirementsInfo.QuestionSelectionViewModel handler;

    /**
     * The divider is passed last but is typed as a plain View, so any view placed in that position
     * compiles; each argument lands in a field only by its position.
     */
    public CollectingRequirementsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, Space spacer, TextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.spacer = spacer;
        this.titleText = titleText;
    }
}
