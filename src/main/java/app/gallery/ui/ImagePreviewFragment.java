/*
 * Fragment that shows one image, taken from its "path" argument, in a zoomable ImageView. Loading
 * is deferred with a post so that the view has been laid out. The posted runnable then asks Glide
 * for a size-limited Drawable, and its target installs the Drawable and refreshes the
 * PhotoViewAttacher.
 */
package app.gallery.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.welvefen.ddstudy.R;

import com.bumptech.glide.RequestBuilder;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePreviewFragment extends Fragment {

    public ViewTapListener tapListener;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_image_preview, container, false);
        ImageView imageView = contentView.findViewById(R.id.preview_image);
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        // Posting waits until after layout, so the measured width and height read in run are
        // normally filled in.
        imageView.post(new LoadImageRunnable(this, imageView, attacher));
        return contentView;
    }

    public static class LoadImageRunnable implements Runnable {

        public final ImagePreviewFragment fragment;
        public final ImageView imageView;
        public final PhotoViewAttacher attacher;

        public LoadImageRunnable(ImagePreviewFragment fragment,
                                 ImageView imageView,
                                 PhotoViewAttacher attacher) {
            this.fragment = fragment;
            this.imageView = imageView;
            this.attacher = attacher;
        }

        @Override
        public void run() {
            int width = imageView.getMeasuredWidth();
            int height = imageView.getMeasuredHeight();

            // Upper bound of 1440 by 2560 pixels on the requested decode size.
            int widthPixel = 720 * 2;
            int heightPixel = 1280 * 2;

            // An unmeasured side becomes Integer.MIN_VALUE, Glide's Target.SIZE_ORIGINAL, and
            // Math.min keeps it, so that side loads at full size; a measured 1080 stays 1080,
            // while 2000 is cut to 1440.
            if (width == 0) {
                width = Integer.MIN_VALUE;
            }
            width = Math.min(width, widthPixel);

            if (height == 0) {
                height = Integer.MIN_VALUE;
            }
            height = Math.min(height, heightPixel);

            RequestBuilder<Drawable> builder = com.bumptech.glide.Glide.with(imageView).asDrawable();
            // Needs arguments holding a "path" string; with no arguments set, getArguments returns
            // null and this line throws.
            builder.load(fragment.getArguments().getString("path"));
            builder.override(width, height).into(new ImageLoadTarget(this));
        }

        public class ImageLoadTarget extends com.bumptech.glide.request.target.SimpleTarget {

            public final LoadImageRunnable loadImageRunnable;

            public ImageLoadTarget(LoadImageRunnable loadImageRunnable) {
                this.loadImageRunnable = loadImageRunnable;
            }

            @Override
            public void onResourceReady(Object resource, com.bumptech.glide.request.transition.Transition transition) {
                Drawable drawable = (Drawable) resource;
                loadImageRunnable.imageView.setImageDrawable(drawable);
                // Lets the attacher recompute its zoom and scale state for the newly set drawable.
                loadImageRunnable.attacher.update();
            }

        }

    }

    public interface ViewTapListener {

        void onViewTap(View view, float x, float y);

    }

}
