// Stand-in for eightbitlab.com.blurview.BlurViewFacade (BlurView library, not served by a registry): the
// settings of a BlurView, returned by setupWith. Both the older (windowBackground, blurAlgorithm, blurRadius)
// and the newer (setFrameClearDrawable, setBlurAlgorithm, setBlurRadius) names are called by the app.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public class BlurViewFacade {
    private final BlurView view;

    BlurViewFacade(BlurView view) {
        this.view = view;
    }

    public BlurViewFacade windowBackground(Drawable background) {
        view.frameClearDrawable = background;
        view.invalidate();
        return this;
    }

    public BlurViewFacade blurAlgorithm(BlurAlgorithm algorithm) {
        view.algorithm = algorithm;
        view.invalidate();
        return this;
    }

    public BlurViewFacade blurRadius(float radius) {
        view.radius = radius;
        view.invalidate();
        return this;
    }

    public BlurViewFacade setFrameClearDrawable(Drawable background) {
        return windowBackground(background);
    }

    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        return blurAlgorithm(algorithm);
    }

    public BlurViewFacade setBlurRadius(float radius) {
        return blurRadius(radius);
    }
}
