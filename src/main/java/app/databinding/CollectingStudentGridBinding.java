/*
 * Abstract binding base for a single grid view, paired with an education view model held in the
 * protected listener field; subclasses implement setListener and getListener reads the field back.
 */
package app.databinding;

import android.view.View;
import android.widget.GridView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

public abstract class CollectingStudentGridBinding extends ViewDataBinding {
    protected ActivityCollectingStudentInfo.EducationViewModel listener;
  public final GridView gridView;

  public CollectingStudentGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gridView = gridView;
  }

  /**
   * Returns null until the listener field is assigned, since the constructor never sets it.
   */
  public ActivityCollectingStudentInfo.EducationViewModel getListener() {
      return listener;
  }

  public abstract void setListener(
      ActivityCollectingStudentInfo.EducationViewModel listener);
}
