package support.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;

/**
 * The app's own binding adapters: what the generated bindings and the message view holders call
 * to put a value on a view. A null value leaves the view as it is, unless noted.
 */
public class BindingAdapters {

    /** Loads an image (url, file, resource id or Uri) into the view; null clears it. */
    public static void loadImage(ImageView view, Object source) {
        if (source == null) {
            Glide.with(view).clear(view);
        } else {
            Glide.with(view).load(source).into(view);
        }
    }

    /** Loads an image cut to a circle. */
    public static void loadCircleImage(ImageView view, Object source) {
        Glide.with(view).load(source).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /** A user's picture: round. */
    public static void loadAvatar(ImageView view, Object source) {
        loadCircleImage(view, source);
    }

    /** The image's address as a Glide model. */
    public static GlideUrl toImageSource(String url) {
        return new GlideUrl(url);
    }

    public static void setImageRes(ImageView view, Integer resId) {
        if (resId != null) {
            view.setImageResource(resId);
        }
    }

    /** A string resource read out as the image's description. */
    public static void setTitleRes(ImageView view, Integer resId) {
        if (resId != null) {
            view.setContentDescription(view.getResources().getString(resId));
        }
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void setTextColor(TextView view, Integer color) {
        if (color != null) {
            view.setTextColor(color);
        }
    }

    public static void setTextColorRes(TextView view, Integer colorRes) {
        if (colorRes != null) {
            view.setTextColor(view.getResources().getColorStateList(colorRes, view.getContext().getTheme()));
        }
    }

    /** One of View.VISIBLE, INVISIBLE, GONE. */
    public static void setVisibility(View view, Integer visibility) {
        if (visibility != null) {
            view.setVisibility(visibility);
        }
    }

    /** Shown when true, gone otherwise. */
    public static void setViewVisible(View view, Boolean visible) {
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** The same padding on all four sides. */
    public static void setPadding(View view, Integer padding) {
        if (padding != null) {
            view.setPadding(padding, padding, padding, padding);
        }
    }

    /** Left, top, right, bottom; a null side keeps its padding. */
    public static void setPaddings(View view, Integer[] paddings) {
        if (paddings == null) {
            return;
        }
        view.setPadding(side(paddings, 0, view.getPaddingLeft()), side(paddings, 1, view.getPaddingTop()),
                side(paddings, 2, view.getPaddingRight()), side(paddings, 3, view.getPaddingBottom()));
    }

    private static int side(Integer[] values, int index, int current) {
        return index < values.length && values[index] != null ? values[index] : current;
    }

    public static void setLayoutWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setLayoutHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /** dp to whole pixels at the context's density. */
    public static int dp2px(Context context, double dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                context.getResources().getDisplayMetrics());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
