/*
 * Turns a View long-click into a LongClickHandler call that carries a position fixed when the
 * listener is built.
 */
package app.ui.click;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {

    public final LongClickHandler handler;

    public final int position;

    public PositionLongClickListener(LongClickHandler handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        // The handler's boolean becomes the long-click result, which tells Android whether the
        // event was consumed.
        return handler.onItemLongClick(position, v);
    }

    public interface LongClickHandler {
        boolean onItemLongClick(int position, View view);
    }
}
