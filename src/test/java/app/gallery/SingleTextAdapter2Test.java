/*
 * Builds a real RecyclerView in a started activity and gives it the adapter over an observable
 * list of items. Layout passes are run by hand so that row holders exist to be read. textAt
 * reaches into each holder's binding to read the row text, and resetList checks that the adapter
 * follows changes to the list.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BindableItem;
import app.ui.base.BaseListAdapter;
import app.ui.base.WeakViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The single-text list adapter shows each item's text in its row, in the list's order, and follows the list. */
@RunWith(RobolectricTestRunner.class)
public class SingleTextAdapter2Test {

    /**
     * A minimal item whose text is set when it is built; its click does nothing, since the test
     * only reads the rows.
     */
    static class TextItem extends BindableItem<AndroidViewModel> {
        TextItem(AndroidViewModel parent, String text) {
            super(parent);
            getText().setValue(text);
        }

        @Override
        public void onClick(WeakViewHolder viewWrapper) {
        }
    }

    @Test
    public void rowsShowTheItemsTexts() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AndroidViewModel parent = new AndroidViewModel(activity.getApplication());
        ObservableArrayList<TextItem> items = new ObservableArrayList<>();
        items.add(new TextItem(parent, "第一项"));
        items.add(new TextItem(parent, "第二项"));

        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // With no animator, removed rows leave the view at once, so the child count after the
        // reset equals the rows actually bound.
        list.setItemAnimator(null);
        list.setAdapter(new SingleTextAdapter2<>(activity, items));
        activity.setContentView(list);
        // Nothing lays the list out by itself here; without this pass
        // findViewHolderForAdapterPosition returns null and textAt would throw.
        layOut(list);
        assertEquals("第一项", textAt(list, 0));
        assertEquals("第二项", textAt(list, 1));

        // the adapter follows the list: a reset replaces both rows
        java.util.List<TextItem> next = new java.util.ArrayList<>();
        next.add(new TextItem(parent, "新的一项"));
        // Replaces the observable list's contents with next; the adapter learns of it through the
        // list's callbacks, so only a fresh layout pass is needed afterwards.
        BaseListAdapter.resetList(next, items);
        layOut(list);
        assertEquals(1, list.getChildCount());
        assertEquals("新的一项", textAt(list, 0));
    }

    private static void layOut(RecyclerView list) {
        // Exactly 1080 by 1920 pixels, enough room for both rows to be created and bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static String textAt(RecyclerView list, int position) {
        BaseListAdapter.ItemViewHolder holder = (BaseListAdapter.ItemViewHolder) list.findViewHolderForAdapterPosition(position);
        // Relies on the row layout having the TextView as the first child of its binding's root.
        TextView text = (TextView) ((ViewGroup) holder.getBinding().getRoot()).getChildAt(0);
        return text.getText().toString();
    }
}
