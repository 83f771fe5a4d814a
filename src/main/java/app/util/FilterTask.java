/*
 * Runnable that replaces a TextView's input filters with the list's contents; every element must
 * be an InputFilter, and an empty list removes all filters.
 */
package app.util;

import android.text.InputFilter;
import android.widget.TextView;

import java.util.ArrayList;

public final class FilterTask implements Runnable {
    public final TextView textView;
    public final ArrayList filters;

    public FilterTask(TextView textView, ArrayList filters) {
        this.textView = textView;
        this.filters = filters;
    }

    @Override public final void run() {
        textView.setFilters((InputFilter[])filters.toArray(new InputFilter[0]));
    }
}
