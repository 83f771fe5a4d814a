/*
 * Binds one answer in a question-details view to an answer view model. Its views are a cover
 * image, an avatar, two lists that do not scroll themselves, fold controls, and title, time, count
 * and name texts. Subclasses implement setViewModel, and getViewModel reads back the protected
 * handler.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class QuestionDetailsBinding7 extends ViewDataBinding {

    public final ImageView coverImage;
    public final CircleImageView avatarImage;
    public final RecyclerViewDisabledToScroll answersList;
    public final RecyclerViewDisabledToScroll commentsList;
    public final Space foldSpace;
    public final TextView titleText;
    public final TextView foldText;
    public final TextView timeText;
    public final TextView countText;
    public final TextView nameText;
    // The names the question details screen reads (the same views).
    public final RecyclerViewDisabledToScroll recyclerViewBtns;
    public final RecyclerViewDisabledToScroll recyclerViewSupplements;
    public final TextView textViewContent;
    protected ActivityQuestionDetails.AnswerViewModel handler;

    /**
     * Arguments are positional and several share a type (two Space, five TextView), so a swapped
     * argument still compiles but binds the wrong view.
     */
    public QuestionDetailsBinding7(Object _bindingComponent, View _root, int _localFieldCount, ImageView coverImage, CircleImageView avatarImage, RecyclerViewDisabledToScroll answersList, RecyclerViewDisabledToScroll commentsList, Space foldSpace, Space spacer2, TextView titleText, TextView foldText, TextView timeText, TextView countText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.answersList = answersList;
        this.commentsList = commentsList;
        this.foldSpace = foldSpace;
        this.titleText = titleText;
        // After these three lines, recyclerViewBtns is the same object as answersList,
        // recyclerViewSupplements the same as commentsList, and textViewContent the same as
        // titleText. Setting an adapter through recyclerViewBtns therefore replaces the one seen
        // through answersList.
        this.recyclerViewBtns = answersList;
        this.recyclerViewSupplements = commentsList;
        this.textViewContent = titleText;
        this.foldText = foldText;
        this.timeText = timeText;
        this.countText = countText;
        this.nameText = nameText;
    }

    public ActivityQuestionDetails.AnswerViewModel getViewModel() {
        return handler;
    }

    public abstract void setViewModel(ActivityQuestionDetails.AnswerViewModel ViewModel);
}
