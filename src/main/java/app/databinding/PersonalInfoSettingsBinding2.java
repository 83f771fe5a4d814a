/*
 * Abstract data-binding base for a personal-info settings screen: an included header toolbar, left
 * and right LinearLayouts, a RecyclerViewDisabledToScroll list, a container, five numbered item
 * rows and a label. The PersonalInfoViewModel is a public mHandler field with no accessors, so
 * callers assign it directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityPersonalInfoSettings2;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public abstract class PersonalInfoSettingsBinding2 extends ViewDataBinding {

    public final HeaderBarBinding toolbar;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final RecyclerViewDisabledToScroll recyclerView;

    public final RelativeLayout containerLayout;

    /**
     * itemLayout1 to itemLayout5 take the five RelativeLayout arguments that follow
     * containerLayout, in that order.
     */
    public final RelativeLayout itemLayout1;

    public final RelativeLayout itemLayout2;

    public final RelativeLayout itemLayout3;

    public final RelativeLayout itemLayout4;

    public final RelativeLayout itemLayout5;

    public final TextView label;

    /**
     * Null until assigned; writing it does not refresh any view by itself.
     */
    public ActivityPersonalInfoSettings2.PersonalInfoViewModel mHandler;

    /**
     * Arguments are positional: label is the second of the six TextView arguments, between text1
     * and text2, so reordering them still compiles but binds the wrong text view.
     */
    public PersonalInfoSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount, HeaderBarBinding toolbar,
            ImageView icon1, ImageView icon2, ImageView icon3,ImageView icon4, LinearLayout leftLayout, LinearLayout rightLayout,
            RecyclerViewDisabledToScroll recyclerView, RelativeLayout containerLayout,
            RelativeLayout itemLayout1, RelativeLayout itemLayout2, RelativeLayout itemLayout3, RelativeLayout itemLayout4, RelativeLayout itemLayout5,
            TextView text1, TextView label, TextView text2, TextView text3, TextView text4, TextView text5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.containerLayout = containerLayout;
        this.itemLayout1 = itemLayout1;
        this.itemLayout2 = itemLayout2;
        this.itemLayout3 = itemLayout3;
        this.itemLayout4 = itemLayout4;
        this.itemLayout5 = itemLayout5;
        this.label = label;
    }
}
