/*
 * Toggles the watch preview's mask layer on each click and updates the button to match. If the
 * layer was active, the button shows the moveFrame text, is deselected and the layer is turned
 * off. If it was inactive, the button shows fixFrame, is selected and the layer is turned on.
 */
package app.ui.callbacks2;

import android.view.View;
import android.widget.Button;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ImagePreviewWatchActivity;

public class PreviewFrameClickListener implements View.OnClickListener {
  public PreviewFrameClickListener(ImagePreviewWatchActivity a, Button b) {
    activity=a;
    button=b;
  }

  @Override
  public void onClick(View view) {
    if(activity.maskLayer.active) {
      button.setText(R.string.moveFrame);
    }
    else {
      button.setText(R.string.fixFrame);
    }
    // The selected state is set before setActive flips the flag, so both the text and the
    // selection are based on the old state.
    button.setSelected(!activity.maskLayer.active);
    activity.maskLayer.setActive(
    !activity.maskLayer.active);
  }

  public final ImagePreviewWatchActivity activity;

  public final Button button;
}
