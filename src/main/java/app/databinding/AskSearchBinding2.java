/*
 * Abstract binding for a search result block with a non-scrolling result list, three label
 * TextViews and an ActivityAskSearch.AskResultItem. The item is read through getSearchHandler and
 * set through setSearchHandler, which the concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAskSearch;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class AskSearchBinding2 extends ViewDataBinding {
    public final RecyclerViewDisabledToScroll resultList;
    public final TextView labelFirst;
    public final TextView labelSecond;
    public final TextView labelThird;

    /**
     * Starts null, so getSearchHandler returns null until the subclass's setter stores an item in
     * this field.
     */
    protected ActivityAskSearch.AskResultItem searchHandler;
    public AskSearchBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerViewDisabledToScroll resultList, Space spaceFirst, TextView labelFirst
        , TextView labelSecond, TextView labelThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultList = resultList;
        this.labelFirst = labelFirst;
        this.labelSecond = labelSecond;
        this.labelThird = labelThird;
    }

    public ActivityAskSearch.AskResultItem getSearchHandler() {
        return searchHandler;
    }

    public abstract void setSearchHandler(ActivityAskSearch.AskResultItem searchHandler);

}
