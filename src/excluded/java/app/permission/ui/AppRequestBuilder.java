/*
 * Adapts Glide's RequestBuilder so that chained option and load calls hand back an
 * AppRequestBuilder. Most overrides call the parent method and cast its result to this class, and
 * each such cast succeeds only when the parent returns an AppRequestBuilder. The String, Uri, File
 * and Object load overloads skip the parent and write F and N themselves. M, U and transition
 * return this directly. Copies come from clone, c and e_4, so a configured builder can be branched
 * without changing the original.
 */
package app.permission.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;

import com.bumptech.glide.load.Key;

/**
 * Glide request builder whose overrides cast results back to this subclass, so chained calls keep
 * the AppRequestBuilder type and its extra helpers.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable {


  /**
   * All four arguments go unchanged to the parent constructor, and nothing else is set up here.
   */
  public AppRequestBuilder(@NonNull Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @Override
  public BaseRequestOptions A(@NonNull Key value) {
    // The Key goes to the parent unchanged, and only the declared type of the returned object is
    // narrowed.
    return (AppRequestBuilder<TranscodeType>) super.A(value);
  }

  @NonNull
  @Override
  public BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
  }

  @NonNull
  @Override
  public BaseRequestOptions C(boolean value) {
    return (AppRequestBuilder<TranscodeType>) super.C(value);
  }

  @NonNull
  @Override
  public BaseRequestOptions E(@NonNull Transformation transformation) {
    // The true flag passed to transform marks the transformation as required.
    return (AppRequestBuilder<TranscodeType>) transform(transformation, true);
  }

  @NonNull
  @Override
  public BaseRequestOptions L(boolean value) {
    return (AppRequestBuilder<TranscodeType>) super.L(value);
  }

  @NonNull
  @Override
  public RequestBuilder M(@Nullable RequestListener listener) {
    // The parent's return value is dropped and this instance is returned, so the chain stays on
    // this builder whatever super.M hands back.
    super.M(listener);
    return this;
  }

  @NonNull
  @Override
  public RequestBuilder N_2(@NonNull BaseRequestOptions options) {
    return (AppRequestBuilder<TranscodeType>) super.N_2(options);
  }

  @NonNull
  @Override
  public RequestBuilder U(@Nullable RequestListener listener) {
    // drop the listeners added so far before adding this one
    K = null;
    // The parent M is called directly, after K is cleared, and this is returned just as M does
    // here.
    super.M(listener);
    return this;
  }

  @NonNull
  @Override
  public RequestBuilder load(@Nullable Uri uri) {
    // store the model and mark it as set
    F = uri;
    N = true;
    return this;
  }

  @NonNull
  @Override
  public RequestBuilder load(@Nullable File file) {
    // Like the Uri overload, this bypasses super.load and sets F and N itself, so nothing the
    // parent load would do for a File runs here.
    F = file;
    N = true;
    return this;
  }

  @NonNull
  @Override
  public RequestBuilder load(@Nullable Integer resourceId) {
    // Unlike the other load overloads, the resource id goes through the parent so its handling
    // applies.
    return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
  }

  @NonNull
  @Override
  public RequestBuilder load(@Nullable Object model) {
    // An Object takes the same direct path: a null model is stored as is, and N is still set to
    // true.
    F = model;
    N = true;
    return this;
  }

  @NonNull
  @Override
  public RequestBuilder load(@Nullable String string) {
    // The String overload does the same, so a null string is stored in F unchanged, with N set to
    // true.
    F = string;
    N = true;
    return this;
  }

  @NonNull
  @Override
  public BaseRequestOptions a(@NonNull BaseRequestOptions options) {
    // Routes to N_2 rather than the parent a, so both names apply options the same way.
    return (AppRequestBuilder<TranscodeType>) super.N_2(options);
  }

  @NonNull
  public AppRequestBuilder<TranscodeType> cloneAsBuilder() {
    // Returns a copy via c(), so later changes to the copy leave this builder untouched.
    return (AppRequestBuilder<TranscodeType>) c();
  }

  /**
   * The cast holds only if the parent's clone keeps the runtime class, as Object.clone does.
   */
  @NonNull
  @Override
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  /**
   * Makes the same call as diskCacheStrategy below, but is declared to return AppRequestBuilder,
   * so callers need no cast.
   */
  @NonNull
  public AppRequestBuilder<TranscodeType> withDiskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }

  @Override
  public BaseRequestOptions e_4() {
    // Delegates to clone() so callers of e_4 get a typed copy.
    return clone();
  }


  @NonNull
  public AppRequestBuilder<TranscodeType> dontTransform() {
    // Returns the result of i() cast to this type, and the cast works only when i() returns an
    // AppRequestBuilder.
    return (AppRequestBuilder<TranscodeType>) i();
  }


  @NonNull
  @Override
  public BaseRequestOptions decode(@NonNull Class<?> resourceClass) {
    return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
  }


  @Override
  public AppRequestBuilder<TranscodeType> k(int resourceId) {
    return (AppRequestBuilder<TranscodeType>) super.k(resourceId);
  }

  @Override
  public AppRequestBuilder<TranscodeType> l(int resourceId) {
    return (AppRequestBuilder<TranscodeType>) super.l(resourceId);
  }

  /**
   * Keeps the parent's BaseRequestOptions return type, while withDiskCacheStrategy above gives the
   * same result typed as AppRequestBuilder.
   */
  @NonNull
  @Override
  public BaseRequestOptions diskCacheStrategy(
      @NonNull DiskCacheStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
  }


  @NonNull
  public AppRequestBuilder<TranscodeType> cloneNoAnimation() {
    // Wraps m() the same way dontTransform wraps i(): no arguments are passed, and the result is
    // cast to this class.
    return (AppRequestBuilder<TranscodeType>) m();
  }

  @NonNull
  @Override
  public AppRequestBuilder<TranscodeType> p(boolean isRequired) {
    return (AppRequestBuilder<TranscodeType>) super.p(isRequired);
  }

  @NonNull
  @Override
  public BaseRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
  }

  @NonNull
  public AppRequestBuilder<TranscodeType> overrideSize(int width, int height) {
    // Same as override(width, height), but returns the subclass type.
    return (AppRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @NonNull
  @Override
  public AppRequestBuilder<TranscodeType> v(int resourceId) {
    return (AppRequestBuilder<TranscodeType>) super.v(resourceId);
  }

  @NonNull
  public AppRequestBuilder<TranscodeType> skipMemory(boolean skip) {
    // Same as C; named for readability at call sites.
    return (AppRequestBuilder<TranscodeType>) super.C(skip);

  }

  @NonNull
  public AppRequestBuilder<TranscodeType> transition(
      @NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
    // the given options replace the default ones
    E = transitionOptions;
    M = false;
    return this;

  }

  @NonNull
  @Override
  public BaseRequestOptions q() {
    // q, r and s each take no argument and cast the parent's result, which keeps the chain on this
    // subclass.
    return (AppRequestBuilder<TranscodeType>) super.q();
  }

  @NonNull
  @Override
  public BaseRequestOptions r() {
    return (AppRequestBuilder<TranscodeType>) super.r();
  }

  @NonNull
  @Override
  public BaseRequestOptions s() {
    return (AppRequestBuilder<TranscodeType>) super.s();
  }

  @NonNull
  @Override
  public BaseRequestOptions override(int width, int height) {
    // Both this and overrideSize call super.override with the same width and height, and only the
    // declared return type differs.
    return (AppRequestBuilder<TranscodeType>) super.override(width, height);
  }

  @NonNull
  @Override
  public BaseRequestOptions w(@Nullable Drawable drawable) {
    // A Drawable that may be null is passed unchanged to the parent.
    return (AppRequestBuilder<TranscodeType>) super.w(drawable);
  }

  @NonNull
  @Override
  public BaseRequestOptions priority(@NonNull Priority priority) {
    return (AppRequestBuilder<TranscodeType>) super.priority(priority);
  }

  @NonNull
  @Override
  public BaseRequestOptions set(@NonNull Option option, @NonNull Object value) {
    // The option and its value go to the parent unchanged, and the parent's result is cast, as in
    // the other setters.
    return (AppRequestBuilder<TranscodeType>) super.set(option, value);
  }
}
