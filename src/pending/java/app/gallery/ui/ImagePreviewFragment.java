package app.gallery.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.welvefen.ddstudy.R;

import app.permission.ui.p_2;
import v.a.a.a.d_2;

public class ImagePreviewFragment extends Fragment {

    public ViewTapListener tapListener;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_image_preview, container, false);
        ImageView imageView = contentView.findViewById(R.id.preview_image);
        d_2 attacher = new d_2(imageView);
        // Posted so the view is measured before its size is read.
        imageView.post(new LoadImageRunnable(this, imageView, attacher));
        attacher.s = new d_2.g_2() {};
        return contentView;
    }

    /**
     * Loads the image at the view's measured size, capped at twice 720x1280 to limit memory.
     */
    public static class LoadImageRunnable implements Runnable {

        public final ImagePreviewFragment fragment;
        public final ImageView imageView;
        public final d_2 attacher;

        public LoadImageRunnable(ImagePreviewFragment fragment,
                                 ImageView imageView,
                                 d_2 attacher) {
            this.fragment = fragment;
            this.imageView = imageView;
            this.attacher = attacher;
        }

        @Override
        public void run() {
            int width = imageView.getMeasuredWidth();
            int height = imageView.getMeasuredHeight();

            int widthPixel = 720 * 2;
            int heightPixel = 1280 * 2;

            // An unmeasured dimension of 0 becomes Integer.MIN_VALUE, which Math.min keeps, so the
            // request carries that sentinel rather than 0.
            if (width == 0) {
                width = Integer.MIN_VALUE;
            }
            width = Math.min(width, widthPixel);

            if (height == 0) {
                height = Integer.MIN_VALUE;
            }
            // E.g. a 1080x0 view requests 1080 by Integer.MIN_VALUE; a 3000x3000 view is capped to
            // 1440x2560.
            height = Math.min(height, heightPixel);

            p_2 builder = c.q.a.b.q(imageView).k();
            // Requires a "path" argument; with no arguments getArguments() returns null and this
            // throws.
            builder.F = fragment.getArguments().getString("path");
            builder.N = true;
            builder.j0(width, height).R(new ImageLoadTarget(this));
        }

        public class ImageLoadTarget extends c.g.a.q.j.h_2 {

            public final LoadImageRunnable loadImageRunnable;

            public ImageLoadTarget(LoadImageRunnable loadImageRunnable) {
                this.loadImageRunnable = loadImageRunnable;
            }

            @Override
            public void b(Object resource, c.g.a.q.k.d_2 transition) {
                Drawable drawable = (Drawable) resource;
                loadImageRunnable.imageView.setImageDrawable(drawable);
                // Runs after the drawable is set so the attacher is refreshed against the new
                // image.
                loadImageRunnable.attacher.s();
            }

        }

    }

    public interface ViewTapListener {

        void onViewTap(View view, float x, float y);

    }

}
