/*
 * Abstract binding for the one-minute video list screen that keeps an included header binding and
 * the recycler list.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityOneMinuteVideo;

public abstract class OneMinuteVideoBinding extends ViewDataBinding {
    public final HeaderBarBinding header;
    public final RecyclerView recyclerOneMinuteVideoList;

    public OneMinuteVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 HeaderBarBinding header,
                                 RecyclerView recyclerOneMinuteVideoList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.recyclerOneMinuteVideoList = recyclerOneMinuteVideoList;
    }

    /**
     * Unlike the item bindings, this class keeps no field for the model and has no getter, so it
     * offers no way to read back what setItem received.
     */
    public abstract void setItem(ActivityOneMinuteVideo.OneMinuteViewModel item);
}
