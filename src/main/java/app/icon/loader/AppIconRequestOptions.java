/*
 * Glide request options whose overrides keep AppIconRequestOptions as the type of chained calls.
 * Most methods call the same method on RequestOptions and cast the result back to this class.
 * Because of that cast, each of them needs the superclass to return this object or another
 * AppIconRequestOptions; any other result throws ClassCastException. l() is different: it sets q
 * itself and returns this without calling the superclass. clone() returns the result of
 * super.d_4().
 */
package app.icon.loader;

import android.graphics.drawable.Drawable;

import app.option.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppIconRequestOptions extends RequestOptions {

    @Override
    public final BaseRequestOptions F() {
        return (AppIconRequestOptions) super.F();
    }

    public final AppIconRequestOptions applyOptions(RequestOptions options) {
        // Delegates to apply, so a caller holding a plain RequestOptions gets this type back for
        // further chaining.
        return (AppIconRequestOptions) super.apply(options);
    }

    @Override
    public final BaseRequestOptions apply(BaseRequestOptions options) {
        return (AppIconRequestOptions) super.apply(options);
    }

    @Override
    public final BaseRequestOptions b() {
        return (AppIconRequestOptions) super.b();
    }

    @Override
    public final Object clone() {
        // Gives the same result as d_4 below, cast to this type.
        return (AppIconRequestOptions) super.d_4();
    }

    @Override
    public final BaseRequestOptions d_4() {
        return (AppIconRequestOptions) super.d_4();
    }

    @Override
    public final BaseRequestOptions decode(Class resourceClass) {
        return (AppIconRequestOptions) super.decode(resourceClass);
    }

    @Override
    public final BaseRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
        return (AppIconRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public final BaseRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppIconRequestOptions) super.downsample(strategy);
    }

    @Override
    public final BaseRequestOptions h(int value) {
        return (AppIconRequestOptions) super.h(value);
    }

    @Override
    public final BaseRequestOptions i(Drawable drawable) {
        return (AppIconRequestOptions) super.i(drawable);
    }

    @Override
    public final BaseRequestOptions j() {
        return (AppIconRequestOptions) super.j();
    }

    // Marks these options as locked.
    @Override
    public final BaseRequestOptions l() {
        q = true;
        // Returns the same instance, so the caller keeps working on this object rather than a new
        // one.
        return this;
    }

    @Override
    public final BaseRequestOptions m() {
        return (AppIconRequestOptions) super.m();
    }

    @Override
    public final BaseRequestOptions n() {
        return (AppIconRequestOptions) super.n();
    }

    @Override
    public final BaseRequestOptions o() {
        return (AppIconRequestOptions) super.o();
    }

    @Override
    public final BaseRequestOptions p() {
        return (AppIconRequestOptions) super.p();
    }

    @Override
    public final BaseRequestOptions override(int width, int height) {
        // width and height are passed on unchanged; AppIconModel.load uses 256 for both.
        return (AppIconRequestOptions) super.override(width, height);
    }

    @Override
    public final BaseRequestOptions s(int value) {
        return (AppIconRequestOptions) super.s(value);
    }

    @Override
    public final BaseRequestOptions t(Drawable drawable) {
        return (AppIconRequestOptions) super.t(drawable);
    }

    @Override
    public final BaseRequestOptions u() {
        return (AppIconRequestOptions) super.u();
    }

    @Override
    public final BaseRequestOptions set(Option option, Object value) {
        return (AppIconRequestOptions) super.set(option, value);
    }

    @Override
    public final BaseRequestOptions x(X3.f_2 value) {
        return (AppIconRequestOptions) super.x(value);
    }

    @Override
    public final BaseRequestOptions y() {
        return (AppIconRequestOptions) super.y();
    }

    @Override
    public final BaseRequestOptions transform(Transformation transformation) {
        // Goes through the two-argument transform with true instead of the superclass's
        // one-argument version, then casts its result.
        return (AppIconRequestOptions) transform(transformation, true);
    }
}
