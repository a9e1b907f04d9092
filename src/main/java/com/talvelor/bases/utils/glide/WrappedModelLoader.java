/*
 * Lets Glide load a Drawable from an AppIconModel. The factory hands Glide a new loader, and the
 * loader accepts every model. Each load is keyed by the model's package name and carried out by an
 * AppIconFetcher built around that model.
 */
package com.talvelor.bases.utils.glide;

import app.icon.loader.AppIconFetcher;
import app.icon.loader.AppIconModel;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public final class WrappedModelLoader implements ModelLoader<AppIconModel, Drawable> {
    @Override
    public final boolean handles(@NonNull AppIconModel model) {
        return true;
    }


    @Nullable
    @Override
    public final ModelLoader.LoadData<Drawable> buildLoadData(
            @NonNull AppIconModel model, int width, int height, @NonNull Options options) {
        // Width, height and options are ignored, so requests for the same package share one source
        // key whatever size they ask for.
        return new LoadData<>(new ObjectKey(model.packageName) /* sourceKey */,
                new AppIconFetcher(model));
    }


    public static final class WrappedModelLoaderFactory implements ModelLoaderFactory<AppIconModel, Drawable> {

        @NonNull
        @Override
        public final ModelLoader<AppIconModel, Drawable> build(@NonNull MultiModelLoaderFactory multiFactory) {
            // The loader keeps no state, so a fresh instance per build call behaves the same as a
            // shared one.
            return new WrappedModelLoader();
        }

        @Override
        public final void teardown() {
            // The loader holds nothing to release.
        }
    }
}
