package app.ui.wheel.gesture;

/**
 * Callback a wheel calls with the index of its current item once a selection is settled.
 */
public interface OnItemSelectedListener {

    void onItemSelected(int position);
}
