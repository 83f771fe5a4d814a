package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Abstract binding for one find-someone appointment item, with picture, notes list, case texts and
 * four dividers.
 */
public abstract class FindSomeoneBinding5 extends ViewDataBinding {
    protected FragmentFindSomeone.AppointmentViewModel viewModel;
    public final CircleImageView ivFindSomeonePicture;
    public final RecyclerViewDisabledToScroll recyclerViewFindSomeoneNotes;
    public final TextView txtFindSomeoneCaseAnalyzing;
    public final TextView txtFindSomeoneCaseContent;
    public final TextView txtFindSomeoneCaseTitle;
    public final TextView txtFindSomeoneInfo;
    public final TextView txtFindSomeoneNotesOfMinute;
    public final TextView txtFindSomeonePresave;
    public final View viewFindSomeoneDivider1;
    public final View viewFindSomeoneDivider2;
    public final View viewFindSomeoneDivider3;
    public final View viewFindSomeoneDivider4;

    /**
     * ivFindSomeonePresave and spaceFindSomeonePresave are accepted but not stored, so neither can
     * be reached through this binding. Arguments are positional; the divider order 1 to 4 must
     * match the layout.
     */
    public FindSomeoneBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                               CircleImageView ivFindSomeonePicture,
                               ImageView ivFindSomeonePresave,
                               RecyclerViewDisabledToScroll recyclerViewFindSomeoneNotes,
                               Space spaceFindSomeonePresave,
                               TextView txtFindSomeoneCaseAnalyzing,
                               TextView txtFindSomeoneCaseContent,
                               TextView txtFindSomeoneCaseTitle,
                               TextView txtFindSomeoneInfo,
                               TextView txtFindSomeoneNotesOfMinute,
                               TextView txtFindSomeonePresave, View viewFindSomeoneDivider1,
                               View viewFindSomeoneDivider2, View viewFindSomeoneDivider3,
                               View viewFindSomeoneDivider4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFindSomeonePicture = ivFindSomeonePicture;
        this.recyclerViewFindSomeoneNotes = recyclerViewFindSomeoneNotes;
        this.txtFindSomeoneCaseAnalyzing = txtFindSomeoneCaseAnalyzing;
        this.txtFindSomeoneCaseContent = txtFindSomeoneCaseContent;
        this.txtFindSomeoneCaseTitle = txtFindSomeoneCaseTitle;
        this.txtFindSomeoneInfo = txtFindSomeoneInfo;
        this.txtFindSomeoneNotesOfMinute = txtFindSomeoneNotesOfMinute;
        this.txtFindSomeonePresave = txtFindSomeonePresave;
        this.viewFindSomeoneDivider1 = viewFindSomeoneDivider1;
        this.viewFindSomeoneDivider2 = viewFindSomeoneDivider2;
        this.viewFindSomeoneDivider3 = viewFindSomeoneDivider3;
        this.viewFindSomeoneDivider4 = viewFindSomeoneDivider4;
    }

    public FragmentFindSomeone.AppointmentViewModel getAppointmentViewModel() {
        return viewModel;
    }

    /**
     * Subclasses store the appointment model and schedule a rebind.
     */
    public abstract void setAppointmentViewModel(FragmentFindSomeone.AppointmentViewModel appointmentViewModel);
}
