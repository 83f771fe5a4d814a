package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityConsultationOverview;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Abstract binding for the consultation overview header, bound to a HeaderViewModel.
 */
public abstract class ConsultationOverviewBinding3 extends ViewDataBinding {
    /**
     * Only the kept views have fields: commenter 1 and 3, performance text 2 and evaluations 1 to
     * 3. Views with other numbers have no field, and the numbered fields need not match a
     * continuous series.
     */
    protected ActivityConsultationOverview.HeaderViewModel mHeaderViewModel;
    public final ImageView imgConsultationOverviewCost;
    public final ImageView imgConsultationOverviewDetails;
    public final ImageView imgConsultationOverviewInviteFree;
    public final ImageView imgConsultationOverviewPerformance1;
    public final ImageView imgConsultationOverviewPerformance2;
    public final ImageView imgConsultationOverviewPerformance3;
    public final ImageView imgConsultationOverviewPerformance4;
    public final RecyclerViewDisabledToScroll recyclerConsultationOverviewMeetingMaterial;
    public final RecyclerViewDisabledToScroll recyclerConsultationOverviewThirdDegree;
    public final TextView txtConsultationOverviewCommenter1;
    public final TextView txtConsultationOverviewCommenter3;
    public final TextView txtConsultationOverviewCost;
    public final TextView txtConsultationOverviewDetails;
    public final TextView txtConsultationOverviewEvaluation1;
    public final TextView txtConsultationOverviewEvaluation2;
    public final TextView txtConsultationOverviewEvaluation3;
    public final TextView txtConsultationOverviewInviteFree;
    public final TextView txtConsultationOverviewPerformance2;

    /**
     * barrierConsultationOverview is accepted but not stored. Nineteen view arguments follow, all
     * positional, so the four performance images and three evaluation texts must stay in numeric
     * order or values land in the wrong field.
     */
    public ConsultationOverviewBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                                        Barrier barrierConsultationOverview,
                                        ImageView imgConsultationOverviewCost,
                                        ImageView imgConsultationOverviewDetails,
                                        ImageView imgConsultationOverviewInviteFree,
                                        ImageView imgConsultationOverviewPerformance1,
                                        ImageView imgConsultationOverviewPerformance2,
                                        ImageView imgConsultationOverviewPerformance3,
                                        ImageView imgConsultationOverviewPerformance4,
                                        RecyclerViewDisabledToScroll recyclerConsultationOverviewMeetingMaterial,
                                        RecyclerViewDisabledToScroll recyclerConsultationOverviewThirdDegree,
                                        TextView txtConsultationOverviewCommenter1,
                                        TextView txtConsultationOverviewCommenter3,
                                        TextView txtConsultationOverviewCost,
                                        TextView txtConsultationOverviewDetails,
                                        TextView txtConsultationOverviewEvaluation1,
                                        TextView txtConsultationOverviewEvaluation2,
                                        TextView txtConsultationOverviewEvaluation3,
                                        TextView txtConsultationOverviewInviteFree,
                                        TextView txtConsultationOverviewPerformance2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgConsultationOverviewCost = imgConsultationOverviewCost;
        this.imgConsultationOverviewDetails = imgConsultationOverviewDetails;
        this.imgConsultationOverviewInviteFree = imgConsultationOverviewInviteFree;
        this.imgConsultationOverviewPerformance1 = imgConsultationOverviewPerformance1;
        this.imgConsultationOverviewPerformance2 = imgConsultationOverviewPerformance2;
        this.imgConsultationOverviewPerformance3 = imgConsultationOverviewPerformance3;
        this.imgConsultationOverviewPerformance4 = imgConsultationOverviewPerformance4;
        this.recyclerConsultationOverviewMeetingMaterial = recyclerConsultationOverviewMeetingMaterial;
        this.recyclerConsultationOverviewThirdDegree = recyclerConsultationOverviewThirdDegree;
        this.txtConsultationOverviewCommenter1 = txtConsultationOverviewCommenter1;
        this.txtConsultationOverviewCommenter3 = txtConsultationOverviewCommenter3;
        this.txtConsultationOverviewCost = txtConsultationOverviewCost;
        this.txtConsultationOverviewDetails = txtConsultationOverviewDetails;
        this.txtConsultationOverviewEvaluation1 = txtConsultationOverviewEvaluation1;
        this.txtConsultationOverviewEvaluation2 = txtConsultationOverviewEvaluation2;
        this.txtConsultationOverviewEvaluation3 = txtConsultationOverviewEvaluation3;
        this.txtConsultationOverviewInviteFree = txtConsultationOverviewInviteFree;
        this.txtConsultationOverviewPerformance2 = txtConsultationOverviewPerformance2;
    }

    public ActivityConsultationOverview.HeaderViewModel getHeaderViewModel() {
        return mHeaderViewModel;
    }

    /**
     * Subclasses store the header model and schedule a rebind.
     */
    public abstract void setHeaderViewModel(ActivityConsultationOverview.HeaderViewModel headerViewModel);
}
