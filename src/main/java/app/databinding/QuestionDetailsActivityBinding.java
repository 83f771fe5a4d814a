/*
 * Base binding for the question details page that keeps final references to its views and exposes
 * several of them under a second set of field names. The page view model sits in a protected field
 * that getDetails reads. Setting it goes through setViewModel to the abstract setDetails. The
 * constructor passes the root view and slot count to ViewDataBinding before storing any view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;

/**
 * Base for the question viewModel screen. setDetails is abstract, so each subclass decides how the
 * page view model is registered and marked dirty.
 */
public abstract class QuestionDetailsActivityBinding extends ViewDataBinding {
    public final Button backButton;
    public final ImageView avatarImage;
    public final ImageView moreImage;
    public final RecyclerView answerList;
    /**
     * Protected and not assigned here, so getDetails returns null until something stores a value.
     */
    protected ActivityQuestionDetails.QuestionDetailsViewModel2 viewModel;
    public final TextView countText;
    public final HeaderBarBinding toolbarLayout;
    public final TextView titleText;
    public final RelativeLayout footerLayout;
    public final RelativeLayout contentLayout;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView dateText;
    // The names the question details screen and its helpers read (the same views).
    public final HeaderBarBinding titleBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final RelativeLayout layoutTip1;
    public final RelativeLayout layoutTip2;
    public final TextView textViewHidden;

    /**
     * Returns whatever is in the field, so it reflects the latest setDetails call only if the
     * subclass assigns viewModel there.
     */
    public ActivityQuestionDetails.QuestionDetailsViewModel2 getDetails() {
        return viewModel;
    }

    public abstract void setDetails(ActivityQuestionDetails.QuestionDetailsViewModel2 viewModel);

    /**
     * Pure delegation: whatever the subclass's setDetails does happens here too, with no extra
     * registration or dirty marking.
     */
    public void setViewModel(ActivityQuestionDetails.QuestionDetailsViewModel2 viewModel) {
        setDetails(viewModel);
    }

    public QuestionDetailsActivityBinding(Object bindingComponent,
                                          View root,
                                          int localFieldCount,
                                          Button backButton,
                                          FrameLayout commonHeaderLayout,
                                          HeaderBarBinding toolbarLayout,
                                          ImageView avatarImage,
                                          ImageView moreImage,
                                          RecyclerView answerList,
                                          RelativeLayout footerLayout,
                                          RelativeLayout contentLayout,
                                          SwipeRefreshLayout refreshLayout,
                                          TextView titleText,
                                          TextView dateLabel,
                                          TextView countText,
                                          TextView dateText
                                          ) {
        // localFieldCount sizes the base class's observer slots. commonHeaderLayout and dateLabel
        // are accepted but not stored, so the binding cannot reach them.
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.toolbarLayout = toolbarLayout;
        this.avatarImage = avatarImage;
        this.moreImage = moreImage;
        this.answerList = answerList;
        this.footerLayout = footerLayout;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.countText = countText;
        this.dateText = dateText;
        // The alias pairs are: titleBar is toolbarLayout, swipeRefreshLayout is refreshLayout,
        // recyclerView is answerList, layoutTip1 is footerLayout, layoutTip2 is contentLayout, and
        // textViewHidden is dateText. Changing the source of one name means changing both lines.
        this.titleBar = toolbarLayout;
        this.swipeRefreshLayout = refreshLayout;
        this.recyclerView = answerList;
        this.layoutTip1 = footerLayout;
        this.layoutTip2 = contentLayout;
        this.textViewHidden = dateText;
    }
}
