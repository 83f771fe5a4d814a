/*
 * A GridListener whose constructor takes an ActivityTousushenqing but keeps no reference to it and
 * adds no further members.
 */
package app.ui.callbacks2;

import com.welvefen.ddstudy.android.activity.ActivityTousushenqing;

import app.gallery.ReasonGridAdapter;

public class ComplaintActivityHelper implements ReasonGridAdapter.GridListener {


    public ComplaintActivityHelper(ActivityTousushenqing activity){

    }
}
