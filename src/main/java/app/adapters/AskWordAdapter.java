/*
 * Binds each SearchTextWatcher in the data list to the single word-row layout and uses the owner
 * activity as the lifecycle owner so bound values keep updating.
 */
package app.adapters;

import androidx.databinding.ViewDataBinding;

import app.databinding.AskSearchBinding3;
import app.ui.base.BaseListAdapter;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAskSearch;

public class AskWordAdapter extends BaseListAdapter {
    public androidx.core.app.ComponentActivity owner;
    
    public AskWordAdapter(androidx.core.app.ComponentActivity owner, androidx.databinding.ObservableArrayList<ActivityAskSearch.SearchTextWatcher> data) {
        super(owner, data);
        this.owner = owner;
    }
    
    @Override
    public void onBindItem(ViewDataBinding binding, Object item, int position) {
        AskSearchBinding3 wordBinding = (AskSearchBinding3)binding;
        wordBinding.setHandler((ActivityAskSearch.SearchTextWatcher) item);
        wordBinding.setLifecycleOwner(owner);
        // Pushes the handler's values to the views immediately, so a recycled row does not briefly
        // show the previous word.
        wordBinding.executePendingBindings();
    }
    
    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.viewholder_ask_word;
    }
}
