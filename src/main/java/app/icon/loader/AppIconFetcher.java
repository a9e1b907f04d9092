/*
 * Feeds Glide the icon of an installed app. loadData asks the PackageManager shared by
 * AppIconModel for the icon of the model's package name, shrinks it with scaleIcon, and hands
 * either the drawable or the failure to Glide's callback. All of this work finishes inside
 * loadData on the calling thread, so cleanup and cancel have nothing to release or stop.
 */
package app.icon.loader;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

public final class AppIconFetcher implements DataFetcher<Drawable> {
    public final AppIconModel iconModel;

    public AppIconFetcher(AppIconModel appIconModel) {
        this.iconModel = appIconModel;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final Class<Drawable> getDataClass() {
        return Drawable.class;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cleanup() {
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void cancel() {
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override // com.bumptech.glide.load.data.DataFetcher
    public final void loadData(Priority priority, DataFetcher.DataCallback<? super Drawable> callback) {
        try {
            PackageManager packageManager = AppIconModel.getPackageManager();
            AppIconModel appIconModel = this.iconModel;
            // A package that is not installed throws PackageManager.NameNotFoundException here,
            // and the catch below reports it through onLoadFailed.
            Drawable applicationIcon = packageManager.getApplicationIcon(appIconModel.packageName);
            Drawable scaleIcon = scaleIcon(applicationIcon);
            // scaleIcon returns null only for a null input, so this branch covers a missing icon
            // and names the package in the error.
            if (scaleIcon != null) {
                callback.onDataReady(scaleIcon);
            } else {
                callback.onLoadFailed(new Exception("Icon is null for " + appIconModel.packageName));
            }
        } catch (Exception e) {
            callback.onLoadFailed(e);
        }
    }

    // Shrinks icons larger than 256px to fit within 256x256, keeping the aspect ratio.
    public static Drawable scaleIcon(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        // Icons within the limit come back unchanged; a drawable with no intrinsic size reports -1
        // and also passes through.
        if (intrinsicWidth <= 256 && intrinsicHeight <= 256) {
            return drawable;
        }
        float width = intrinsicWidth;
        float height = intrinsicHeight;
        // The smaller ratio bounds both sides: 512x384 gives min(0.5, 0.667) = 0.5, so the icon
        // becomes 256x192.
        float min = Math.min(256 / width, 256 / height);
        // Truncation can reach zero for a thin icon: 10000x1 scales the height to 0.0256, and the
        // floor of 1 keeps the bitmap size valid.
        int scaledWidth = Math.max(1, (int) (width * min));
        int scaledHeight = Math.max(1, (int) (height * min));
        try {
            // Opacity -1 selects RGB_565, which has no alpha and uses two bytes per pixel; any
            // other opacity keeps alpha with ARGB_8888.
            Bitmap createBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(createBitmap);
            drawable.setBounds(0, 0, scaledWidth, scaledHeight);
            drawable.draw(canvas);
            return new BitmapDrawable((Resources) null, createBitmap);
        } catch (OutOfMemoryError unused) {
            // If the bitmap cannot be allocated, the unscaled original is returned so the load
            // still succeeds.
            return drawable;
        }
    }
}
