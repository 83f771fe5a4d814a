/*
 * Abstract binding for the search screen that keeps the search log recycler list and holds a
 * result model behind getResultModel and setResultModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivitySearch;

public abstract class SearchBinding3 extends ViewDataBinding {
    /**
     * Protected so a concrete setResultModel can store it; null until set.
     */
    protected ActivitySearch.ResultModel viewModel;
    public final RecyclerView recyclerSearchLog;

    public SearchBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                          RecyclerView recyclerSearchLog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerSearchLog = recyclerSearchLog;
    }

    public ActivitySearch.ResultModel getResultModel() {
        return viewModel;
    }

    public abstract void setResultModel(ActivitySearch.ResultModel resultModel);
}
