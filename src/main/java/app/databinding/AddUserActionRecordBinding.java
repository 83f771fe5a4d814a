/*
 * Abstract data-binding base for the add-action-record screen. A subclass constructor hands in the
 * edit text, the grid, the nested header binding and the title text. These become final
 * references, and the binding component, root and observed-field count go on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityAddUserActionRecord;

public abstract class AddUserActionRecordBinding extends ViewDataBinding {
  /**
   * Not final, so the bound view model can be replaced after construction; it is null until
   * assigned.
   */
  public ActivityAddUserActionRecord.PublishViewModel actionRecord;


  public final EditText editText;

  public final GridView gridView;

  public final HeaderBarBinding headerBinding;

  public final TextView titleText;

  public AddUserActionRecordBinding(Object bindingComponent, View root,
      int localFieldCount, EditText editText, GridView gridView, HeaderBarBinding headerBinding,
      TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.editText = editText;
    this.gridView = gridView;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
  }
}
