/*
 * Glide request manager that builds its typed requests as AppRequestBuilder instances, and that
 * always hands options passed to s on to the superclass as AppRequestOptions. The generic factory
 * c creates each AppRequestBuilder. The other builder methods call the superclass and cast its
 * result to that type, so those casts hold only while the superclass builds through c. load(Uri)
 * and load(String) both start from the Drawable builder returned by k.
 */
package app.permission.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class AppRequestManager extends RequestManager {

  public AppRequestManager(@NonNull Glide glide,
      @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @Override
  public <T> RequestBuilder<T> c(Class<T> clazz) {
    // The one place an AppRequestBuilder is created; it is given this manager and the requested
    // result class.
    return new AppRequestBuilder<T>(d, this, clazz, e);
  }

  public RequestBuilder<File> asFile() {
    // File requests reuse the generic factory and then apply N_2 with the superclass's c_4 before
    // the cast back to AppRequestBuilder.
    return (AppRequestBuilder<File>) c(File.class).N_2(RequestManager.c_4);
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestBuilder<Bitmap> d() {
    return (AppRequestBuilder<Bitmap>) super.d();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestBuilder<Drawable> k() {
    return (AppRequestBuilder<Drawable>) super.k();
  }

  @NonNull
  @Override
  @CheckResult
  public AppRequestBuilder<GifDrawable> m() {
    return (AppRequestBuilder<GifDrawable>) super.m();
  }



  @NonNull
  @Override
  @CheckResult
  public RequestBuilder<Drawable> l() {
    return (AppRequestBuilder<Drawable>) super.l();
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder<Drawable> load(@Nullable Uri uri) {
    // Starting from k keeps the returned object an AppRequestBuilder; the return value of load is
    // discarded, so the builder from k is what the caller gets.
    RequestBuilder builder = k();
    builder.load(uri);
    return (AppRequestBuilder<Drawable>) builder;
  }

  @NonNull
  @Override
  @CheckResult
  public RequestBuilder<Drawable> load(@Nullable String string) {
    RequestBuilder builder = k();
    builder.load(string);
    return (AppRequestBuilder<Drawable>) builder;
  }

  @Override
  public void s(@NonNull RequestOptions options) {
    // Options that are already AppRequestOptions pass through unchanged; any other RequestOptions
    // are merged via M into a new AppRequestOptions, so the superclass receives only that
    // subclass.
    if (options instanceof AppRequestOptions) {
      super.s(options);
    } else {
      super.s(new AppRequestOptions().M(options));
    }
  }

}
