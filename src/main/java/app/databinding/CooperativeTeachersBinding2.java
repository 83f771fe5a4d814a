/*
 * Abstract data-binding base for a cooperative-teacher row with four text views. The teacher item
 * is kept in a protected field, read through getListener and written only by a subclass's
 * setListener.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityCooperativeTeachers;

public abstract class CooperativeTeachersBinding2 extends ViewDataBinding {
    protected ActivityCooperativeTeachers.TeacherItem listener;
    public final TextView textFour;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;

    public ActivityCooperativeTeachers.TeacherItem getListener() {
        return listener;
    }

    /**
     * The concrete binding stores the item here and is expected to request a rebind so the four
     * texts are refreshed.
     */
    public abstract void setListener(ActivityCooperativeTeachers.TeacherItem teacherItem);

    public CooperativeTeachersBinding2(Object obj, View view, int i, Space space, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        super(obj, view, i);
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
    }
}
