package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

/**
 * Question details with cover, author avatar, answers and comments lists that do not scroll on
 * their own.
 */
public abstract class QuestionDetailsBinding7 extends ViewDataBinding {

    public final ImageView coverImage;
    public final CircleImageView avatarView;
    public final RecyclerViewDisabledToScroll answersList;
    public final RecyclerViewDisabledToScroll commentsList;
    public final Space spacer;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView timeText;
    public final TextView countText;
    public final TextView nameText;
    protected ActivityQuestionDetails.QuestionDetailsViewModel handler;

    /**
     * Two spacers are passed but only the first is stored; spacer2 is dropped.
     */
    public QuestionDetailsBinding7(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, CircleImageView avatarView, RecyclerViewDisabledToScroll answersList, RecyclerViewDisabledToScroll commentsList, Space spacer, Space spacer2, TextView titleText, TextView bodyText, TextView timeText, TextView countText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.avatarView = avatarView;
        this.answersList = answersList;
        this.commentsList = commentsList;
        this.spacer = spacer;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.timeText = timeText;
        this.countText = countText;
        this.nameText = nameText;
    }

    public ActivityQuestionDetails.QuestionDetailsViewModel getViewModel() {
        return handler;
    }

    /**
     * Subclass supplies the model and schedules a rebind.
     */
    public abstract void setViewModel(ActivityQuestionDetails.QuestionDetailsViewModel ViewModel);
}
