/*
 * Abstract binding for a find-someone appointment item that keeps an avatar, a non-scrolling notes
 * list, six text views and four separator views, and holds the appointment view model behind
 * getAppointmentViewModel and setAppointmentViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class FindSomeoneBinding5 extends ViewDataBinding {
    /**
     * Protected so a concrete setter can store it; it is null until set.
     */
    protected FragmentFindSomeone.AppointmentViewModel viewModel;
    public final CircleImageView avatarImage;
    public final RecyclerViewDisabledToScroll recyclerViewFindSomeoneNotes;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView textFive;
    public final TextView textSix;
    public final View viewOne;
    public final View viewFindSomeoneDivider2;
    public final View viewFindSomeoneDivider3;
    public final View viewFour;

    /**
     * Arguments are positional and interleave the kept views with an ImageView and a Space that
     * get no field. Keep that order: the six TextView and four View arguments share types, so a
     * shifted one still compiles.
     */
    public FindSomeoneBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                               CircleImageView avatarImage,
                               ImageView ivFindSomeonePresave,
                               RecyclerViewDisabledToScroll recyclerViewFindSomeoneNotes,
                               Space spaceFindSomeonePresave,
                               TextView textOne,
                               TextView textTwo,
                               TextView textThree,
                               TextView textFour,
                               TextView textFive,
                               TextView textSix, View viewOne,
                               View viewFindSomeoneDivider2, View viewFindSomeoneDivider3,
                               View viewFour) {
        // Each kept view is assigned once to a final field, so the references cannot change after
        // construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.recyclerViewFindSomeoneNotes = recyclerViewFindSomeoneNotes;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.viewOne = viewOne;
        this.viewFindSomeoneDivider2 = viewFindSomeoneDivider2;
        this.viewFindSomeoneDivider3 = viewFindSomeoneDivider3;
        this.viewFour = viewFour;
    }

    public FragmentFindSomeone.AppointmentViewModel getAppointmentViewModel() {
        return viewModel;
    }

    /**
     * Implementations decide how the model fills the texts and the notes list;
     * getAppointmentViewModel only returns the stored field.
     */
    public abstract void setAppointmentViewModel(FragmentFindSomeone.AppointmentViewModel appointmentViewModel);
}
