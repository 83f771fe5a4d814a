package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityExpertIdentification;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;

/**
 * Base holder for the identification layout. Of the image parameters only imageFirst, imageSecond,
 * imageThird and imageFourth are kept; imageView3 to imageView10, all labels, headerText and
 * scrollView are accepted only so the signature matches the layout.
 */
public abstract class ExpertIdentificationBinding extends ViewDataBinding {

    public final HeaderBarBinding titleBar;

    public final ImageView imageFirst;
    public final ImageView imageSecond;
    public final ImageView imageThird;

    public final ImageView imageFourth;

    public final RelativeLayout rowFirst;
    public final RelativeLayout rowSecond;
    public final RelativeLayout rowThird;
    public final RelativeLayout rowFourth;
    public final RelativeLayout rowFifth;
    public final RelativeLayout rowSixth;
    public final RelativeLayout rowSeventh;
    public final RelativeLayout rowEighth;

    public final TextView resultText;

    public ActivityExpertIdentification.ExpertIdentificationViewModel mViewModel;

    /**
     * Argument order must match the calling subclass exactly, because many neighbouring parameters
     * share the type ImageView or TextView.
     */
    public ExpertIdentificationBinding(Object bindingComponent, View root, int localFieldCount, HeaderBarBinding titleBar,
                                          ImageView imageFirst,
                                          ImageView imageSecond,
                                          ImageView imageView3,
                                          ImageView imageView4,
                                          ImageView imageView5,
                                          ImageView imageView6,
                                          ImageView imageView7,
                                          ImageView imageView8,
                                          ImageView imageView9,
                                          ImageView imageView10,
                                          ImageView imageThird,
                                          ImageView imageFourth,
                                          RelativeLayout rowFirst,
                                          RelativeLayout rowSecond,
                                          RelativeLayout rowThird,
                                          RelativeLayout rowFourth,
                                          RelativeLayout rowFifth,
                                          RelativeLayout rowSixth,
                                          RelativeLayout rowSeventh,
                                          RelativeLayout rowEighth,
                                          TextView headerText,
                                          TextView resultText,
                                          TextView labelFirst,
                                          TextView labelSecond,
                                          TextView labelThird,
                                          TextView labelFourth,
                                          TextView labelFifth,
                                          TextView labelSixth,
                                          TextView labelSeventh,
                                          TextView labelEighth,
                                          VerticalNestedScrollView scrollView) {

        super(bindingComponent, root, localFieldCount);

        this.titleBar = titleBar;

        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;

        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.rowEighth = rowEighth;

        this.resultText = resultText;
    }
}
