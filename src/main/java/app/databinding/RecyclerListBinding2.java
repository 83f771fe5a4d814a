/*
 * Abstract holder pairing a nested header bar binding with a RecyclerView. The constructor
 * forwards localFieldCount to ViewDataBinding and keeps both as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {

    public final HeaderBarBinding titleBarLayout;

    public final RecyclerView expertList;

    public RecyclerListBinding2(Object bindingComponent, View root, int localFieldCount,
                                  HeaderBarBinding titleBarLayout,
                                  RecyclerView expertList) {

        super(bindingComponent, root, localFieldCount);

        this.titleBarLayout = titleBarLayout;

        this.expertList = expertList;
    }
}
