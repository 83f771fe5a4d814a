/*
 * Abstract holder for a nested header bar binding and a RecyclerView, stored by the constructor
 * after ViewDataBinding gets the observed-slot count.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityStrategyDetails;

public abstract class StrategyDetailsBinding extends ViewDataBinding {

    public final HeaderBarBinding headerBinding;

    public final RecyclerView recyclerView;

    public StrategyDetailsBinding(Object bindingComponent, View root, int localFieldCount,
                                     HeaderBarBinding headerBinding,
                                     RecyclerView recyclerView) {

        super(bindingComponent, root, localFieldCount);

        this.headerBinding = headerBinding;

        this.recyclerView = recyclerView;
    }

    /**
     * Every concrete subclass must implement this. No field here keeps the strategy, so storing
     * and observing it is left to that implementation.
     */
    public abstract void setStrategy(@Nullable ActivityStrategyDetails.StrategyDetailsViewModel strategy);
}
