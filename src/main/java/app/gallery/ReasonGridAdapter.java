/*
 * Feeds a grid with one CheckBox per reason string and reuses a recycled view only when it is a
 * CheckBox. The ticks live in the map rather than in the views, so every getView resets the box
 * from the map and each tick writes back under the box's own position.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The complaint screen's grid of reasons: one check box a reason. checkedStates holds the ticked
 * state by position; a position never toggled has no entry.
 */
public class ReasonGridAdapter extends BaseAdapter {

    /** The screen's hook on the grid. */
    public interface GridListener {
    }

    public final List<String> reasons;
    public final Context context;
    public final GridListener listener;
    public final Map<Integer, Boolean> checkedStates = new HashMap<>();

    public ReasonGridAdapter(List<String> reasons, Context context, GridListener listener) {
        this.reasons = reasons;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // A null reasons list counts as an empty grid.
        return reasons == null ? 0 : reasons.size();
    }

    @Override
    public String getItem(int position) {
        return reasons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        CheckBox box = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(context);
        // A recycled box still carries the listener of its previous position; without detaching it
        // first, setChecked below would write this position's state into that other entry.
        box.setOnCheckedChangeListener(null);
        box.setText(getItem(position));
        // A position with no entry shows as unticked, the same as false.
        box.setChecked(Boolean.TRUE.equals(checkedStates.get(position)));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedStates.put(position, isChecked);
            }
        });
        return box;
    }
}
