/*
 * Abstract binding for an action-record screen that holds a header bar binding and a record list.
 * mHandler is a view model slot that the constructor leaves null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecord;

public abstract class ActivityUserActionsRecordBinding extends ViewDataBinding {
   public ActivityUserActionsRecord.ActionsViewModel mHandler;
   public final HeaderBarBinding toolbarBinding;
   public final RecyclerView recordList;

   /**
    * The clearButton argument is not kept in any field.
    */
   public ActivityUserActionsRecordBinding(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding toolbarBinding, ImageView clearButton, RecyclerView recordList) {
      super(bindingComponent, root, localFieldCount);
      this.toolbarBinding = toolbarBinding;
      this.recordList = recordList;
   }
}
