/*
 * Static setters that take a value bound from a layout or passed by a view holder and apply it to
 * a view, plus helpers for images, units and network state. All image loads go through Glide,
 * bound to the view they fill. The padding and margin setters share side(), which lets a short or
 * partly null array change only some sides.
 */
package support.binding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.InputFilter;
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
        // Clearing cancels any pending load and empties the view, so a reused view does not keep
        // an old image.
        if (source == null) {
            Glide.with(view).clear(view);
        } else {
            Glide.with(view).load(source).into(view);
        }
    }

    /** Loads an image cut to a circle. */
    public static void loadCircleImage(ImageView view, Object source) {
        // Unlike loadImage, this passes a null source straight on to Glide.
        Glide.with(view).load(source).apply(RequestOptions.circleCropTransform()).into(view);
    }

    /** A user's picture: round. */
    public static void loadAvatar(ImageView view, Object source) {
        loadCircleImage(view, source);
    }

    /** The image's address as a Glide model. */
    public static GlideUrl toImageSource(String url) {
        // GlideUrl wraps the string so it can be used as Glide's load model and cache key.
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
            // getString throws for an id that is not a string resource.
            view.setContentDescription(view.getResources().getString(resId));
        }
    }

    public static void setBackground(View view, Drawable background) {
        // Not null-guarded: a null drawable removes the background.
        view.setBackground(background);
    }

    public static void setBackgroundColor(View view, int color) {
        // A plain int is always applied; 0 makes the background transparent.
        view.setBackgroundColor(color);
    }

    public static void setTextColor(TextView view, Integer color) {
        if (color != null) {
            // A color value, not a resource id; setTextColorRes takes ids.
            view.setTextColor(color);
        }
    }

    public static void setTextColorRes(TextView view, Integer colorRes) {
        if (colorRes != null) {
            // Resolved against the view's theme, so colors that refer to theme attributes work.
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
        // Both null and false give GONE, which frees the view's space instead of keeping it as
        // INVISIBLE would.
        view.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    /** The same padding on all four sides. */
    public static void setPadding(View view, Integer padding) {
        if (padding != null) {
            // The value is in pixels, not dp; convert it with dp2px first.
            view.setPadding(padding, padding, padding, padding);
        }
    }

    /** Left, top, right, bottom; a null side keeps its padding. */
    public static void setPaddings(View view, Integer[] paddings) {
        if (paddings == null) {
            return;
        }
        // Example: {10, null} sets the left padding to 10 and keeps the other three sides.
        view.setPadding(side(paddings, 0, view.getPaddingLeft()), side(paddings, 1, view.getPaddingTop()),
                side(paddings, 2, view.getPaddingRight()), side(paddings, 3, view.getPaddingBottom()));
    }

    private static int side(Integer[] values, int index, int current) {
        // Indexes past the end and null entries keep the current value, so a short array is
        // accepted.
        return index < values.length && values[index] != null ? values[index] : current;
    }

    /** A null width keeps the layout's. */
    public static void setLayoutWidth(View view, Integer width) {
        if (width == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // The value is in pixels, or MATCH_PARENT or WRAP_CONTENT. The view must already have
        // layout params.
        params.width = width;
        view.setLayoutParams(params);
    }

    /** A null height keeps the layout's. */
    public static void setLayoutHeight(View view, Integer height) {
        if (height == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setBackgroundRes(View view, Integer resId) {
        if (resId != null) {
            view.setBackgroundResource(resId);
        }
    }

    public static void setTextColor(TextView view, ColorStateList colors) {
        if (colors != null) {
            view.setTextColor(colors);
        }
    }

    public static void setTypeface(TextView view, Typeface typeface) {
        if (typeface != null) {
            view.setTypeface(typeface);
        }
    }

    /** Longest text the view takes, in characters. */
    public static void setMaxLength(TextView view, Integer maxLength) {
        if (maxLength != null) {
            // This replaces every input filter the view had, not only a previous length limit.
            view.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /** Selected when true, not when false or null. */
    public static void setSelected(View view, Boolean selected) {
        view.setSelected(Boolean.TRUE.equals(selected));
    }

    /** Left, top, right, bottom; a null side keeps its margin. */
    public static void setMargins(View view, Integer[] margins) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Views whose parent gives them no margin params are left alone, as are null arrays.
        if (margins == null || !(params instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams m = (ViewGroup.MarginLayoutParams) params;
        m.setMargins(side(margins, 0, m.leftMargin), side(margins, 1, m.topMargin),
                side(margins, 2, m.rightMargin), side(margins, 3, m.bottomMargin));
        // Setting the params back asks for a new layout with the changed margins.
        view.setLayoutParams(m);
    }

    public static void setImageWidth(ImageView view, Integer width) {
        setLayoutWidth(view, width);
    }

    public static void setImageHeight(ImageView view, Integer height) {
        setLayoutHeight(view, height);
    }

    /** dp to whole pixels at the context's density. */
    public static int dp2px(Context context, double dp) {
        // Example: 16 dp at density 2.0 gives 32 px. The cast drops the fraction, so 1.5 px
        // becomes 1.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float) dp,
                context.getResources().getDisplayMetrics());
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // Only a connected network counts; one that is still connecting gives false.
        return info != null && info.isConnected();
    }
}
