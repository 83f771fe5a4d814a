/*
 * Turns a View click into a ClickHandler call that carries a position fixed when the listener is
 * built.
 */
package app.ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final PositionClickListener.ClickHandler handler;

    public final int position;

    public PositionClickListener(PositionClickListener.ClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is passed through as is, and every click reports the same stored
        // position.
        handler.onItemClick(position, view);
    }

    public interface ClickHandler {
        void onItemClick(int position, View view);
    }

}
