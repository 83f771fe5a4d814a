/*
 * A themed dialog that starts the frame animation on its loading image whenever window focus
 * changes. Its content must already contain that image, with an AnimationDrawable as its
 * background, by the time focus arrives.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.welvefen.ddstudy.R;

public class LoadingDialog extends Dialog {


    public LoadingDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    public void onWindowFocusChanged(boolean hasFocus) {
        ImageView iv = (ImageView) findViewById(R.id.loadingImageView);
        AnimationDrawable anim = (AnimationDrawable) iv.getBackground();
        anim.start();
    }


}
