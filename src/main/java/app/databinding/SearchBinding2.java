/*
 * Holds the views of a search suggestion screen: an avatar image and two lists, with a suggestion
 * model as its data. The constructor receives an extra text view that it does not store. The model
 * is read with getViewModel and set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivitySearch;

public abstract class SearchBinding2 extends ViewDataBinding {
    public final ImageView avatarImage;
    public final RecyclerView listOne;
    public final RecyclerView listTwo;
    /**
     * Null until assigned; read back unchanged.
     */
    protected ActivitySearch.SuggestionModel viewModel;

    public SearchBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage, RecyclerView listOne, RecyclerView listTwo
        , TextView controlTowerText) {
        super( _bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.listOne = listOne;
        this.listTwo = listTwo;
    }

    public ActivitySearch.SuggestionModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(ActivitySearch.SuggestionModel viewModel);
}
