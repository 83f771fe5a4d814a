/*
 * Saves the question list's scroll state into the page: the index of the first visible item in
 * scrollPosition, and that item's pixel offset from the list's top padding in scrollOffset.
 */
package app.ui.callbacks2;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvefen.ddstudy.android.activity.ActivityQuestionList;

import kotlin.jvm.internal.Intrinsics;

public final class QuestionListScrollTask implements Runnable {
    public final ActivityQuestionList.QuestionPage questionState;
    public final LinearLayoutManager layoutManager;
    public final RecyclerView recyclerView;

    public QuestionListScrollTask(ActivityQuestionList.QuestionPage questionState, LinearLayoutManager layoutManager, RecyclerView recyclerView) {
        this.questionState = questionState;
        this.layoutManager = layoutManager;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        ActivityQuestionList.QuestionPage state = this.questionState;
        LinearLayoutManager layoutManager = this.layoutManager;
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNullParameter(layoutManager, "$layoutManager");
        Intrinsics.checkNotNullParameter(recyclerView, "$recyclerView");
        // findFirstVisibleItemPosition returns NO_POSITION (-1) for an empty list, and that value
        // is stored as is.
        int position = layoutManager.findFirstVisibleItemPosition();
        state.scrollPosition = position;
        View firstView = layoutManager.findViewByPosition(position);
        if (firstView != null) {
            // Offset equals top padding minus decorated top. With padding 16 and a view top of
            // -40, partly scrolled off, the offset is 56.
            state.scrollOffset = recyclerView.getPaddingTop() - layoutManager.getDecoratedTop(firstView);
        } else {
            // When no view exists for the position, for example -1, the offset is 0.
            state.scrollOffset = 0;
        }
    }
}
