/*
 * Abstract binding for one input row made of a label TextView and a value EditText. It carries an
 * ActivityCollectingStudentInfo.ContentViewModel read through getStudentInfo; setStudentInfo is
 * abstract and left to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityCollectingStudentInfo;

public abstract class StudentInfoBinding2 extends ViewDataBinding {
    public final TextView labelText;
    public final EditText valueInput;

    /**
     * Null until that subclass stores a model here.
     */
    protected ActivityCollectingStudentInfo.ContentViewModel studentInfo;
    public StudentInfoBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelText, EditText valueInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueInput = valueInput;
    }

    public ActivityCollectingStudentInfo.ContentViewModel getStudentInfo() {
        return studentInfo;
    }

    public abstract void setStudentInfo(ActivityCollectingStudentInfo.ContentViewModel studentInfo);

}
