package app.base.tab;

import android.view.View;

/**
 * {@link app.base.tab.TabItem} binds a tab's view to its content.
 */

public final class TabItem<T> {

    public View view;

    public T payload;

    /**
     * The view must not be null; its click listener is replaced with the given one.
     */
    public TabItem(View view, View.OnClickListener click, T payload) {
        this.view = view;
        this.payload = payload;
        view.setOnClickListener(click);
    }

    /**
     * Derived from the view id, so two items on views with the same id share a tag.
     */
    public String getTabTag() {
        return String.valueOf(view.getId());
    }
}
