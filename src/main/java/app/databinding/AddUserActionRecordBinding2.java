/*
 * Binds an add-record layout to its PublishViewModel: an EditText shows the view model's content
 * LiveData and writes edits back to it. An included header gets a nested binding that is
 * invalidated, checked and executed along with this one. Changes set bits in dirtyFlags under the
 * object lock and call requestRebind, and executeBindings then takes and clears the bits and
 * updates the views. Bit 1 is the content LiveData, 2 the header, 4 the view model and 8 a full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityAddUserActionRecord;

public class AddUserActionRecordBinding2 extends AddUserActionRecordBinding{

    /**
     * Five binding slots; the root in slot 0 includes header_common_databinding, whose binding
     * goes in slot 2.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"header_common_databinding"}, new int[]{2}, new int[]{R.layout.header_common_databinding});
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.textView_count,3);
        sViewsWithIds.put(R.id.gridView_images,4);
    }

    /**
     * On each change, copies the EditText's text into the view model's content LiveData, skipping
     * a null view model or LiveData. setValue then flags field 0, and the next pass writes the
     * same text back, which the library's setText ignores when nothing changed.
     */
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(AddUserActionRecordBinding2.this.editText);
            ActivityAddUserActionRecord.PublishViewModel viewModel = AddUserActionRecordBinding2.this.actionRecord;
            boolean hasTarget = viewModel != null;
            if (hasTarget) {
                MutableLiveData<CharSequence> contentData = viewModel.getContentData();
                hasTarget = contentData != null;
                if (hasTarget) {
                    contentData.setValue(text);
                }
            }

        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with bit 8 alone.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public AddUserActionRecordBinding2(@NonNull DataBindingComponent componentInterface, @NonNull View view){
        this(componentInterface, view, ViewDataBinding.mapBindings(componentInterface, view, 5, sIncludes, sViewsWithIds));
    }

    // Receives the views collected from the layout, indexed by their binding position.
    private AddUserActionRecordBinding2(DataBindingComponent componentInterface, View view, Object[] bindings){
        // The 2 is the number of observed local fields: the content LiveData and the header.
        super(componentInterface,view,2,(EditText)bindings[1],
                (GridView)bindings[4],
                (HeaderBarBinding)bindings[2],
                (TextView)bindings[3]);

        this.editText.setTag((Object)null);

        this.setContainedBinding(this.headerBinding);

        this.rootLayout=(RelativeLayout)bindings[0];
        this.rootLayout.setTag((Object)null);

        view.setTag(R.id.dataBinding,this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 8L;
        }

        this.headerBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending header work counts here too, since each pass here also runs the header's
        // bindings.
        if(this.headerBinding.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled. For example, setVariable(2, vm) stores vm, sets bit 4 and
        // schedules a rebind, while any other id returns false.
        if(2 == variableId) {
            this.actionRecord = (ActivityAddUserActionRecord.PublishViewModel)variable;
            synchronized(this) {
                this.dirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(2);
            this.requestRebind();
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int i) {
        // Only change id 0 marks a field: field 0 sets bit 1 and field 1 sets bit 2.
        switch(localFieldId) {
            case 0:
                MutableLiveData<CharSequence> contentData = (MutableLiveData<CharSequence>)object;
                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 1;
                    }
                    return true;
                }

                return false;
            case 1:
                HeaderBarBinding header = (HeaderBarBinding)object;
                if(i == 0) {
                    synchronized(this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }

                return false;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long pendingFlags;
        // Reads and clears in one locked step, so a change during this pass sets fresh bits for
        // the next one.
        synchronized(this) {
            pendingFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        long dirtyFlags = pendingFlags;
        ActivityAddUserActionRecord.PublishViewModel viewModel = this.actionRecord;
        // Mask 13 is 1|4|8: new content, a new view model or a full invalidation. For example,
        // after setVariable only bit 4 is set; 4 & 13 is nonzero, so the observer moves to the new
        // LiveData and its text is shown.
        if((dirtyFlags & 13L) != 0L) {
            LiveData contentData;
            CharSequence content = null;
            if(viewModel != null) {
                contentData = viewModel.getContentData();
            } else {
                contentData = null;
            }

            // With a null view model, slot 0 is left unobserved and the text is cleared to null.
            updateLiveDataRegistration(0, contentData);
            if(contentData != null) {
                content = (CharSequence)contentData.getValue();
            }

            TextViewBindingAdapter.setText(this.editText, content);
        }

        if((dirtyFlags & 8L) != 0L) {
            // Only a full invalidation attaches the watcher, so it is installed once and not on
            // every content change.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.textListener);
        }

        this.headerBinding.executePendingBindings();
    }

    }
