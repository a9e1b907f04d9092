/*
 * Identifies an app icon by package name for Glide. It offers two ways to get one: load binds the
 * icon to an ImageView asynchronously, and loadIcon returns it to the caller after a short
 * cache-only wait, falling back to the PackageManager. The PackageManager is created once from
 * MainApplication.appContext and shared with AppIconFetcher, so appContext must be set before the
 * first icon is requested. equals and hashCode use only the package name, so two requests for the
 * same package are the same model to Glide.
 */
package app.icon.loader;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import app.MainApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;

import java.util.concurrent.TimeUnit;

public final class AppIconModel {
    /**
     * Set lazily by getPackageManager; volatile, so the unlocked first check sees a fully
     * published value.
     */
    public static volatile PackageManager packageManager = null;
    public final String packageName;

    public AppIconModel(String str) {
        this.packageName = str;
    }

    public static void load(Context context, String str, ImageView imageView) {
        if (context == null || TextUtils.isEmpty(str) || imageView == null) {
            return;
        }
        try {
            // Uses the same 256x256 size as loadIcon's cache-only request, so icons loaded here
            // can be found there.
            Glide.with(context).load(new AppIconModel(str)).override(256, 256).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static PackageManager getPackageManager() {
        if (packageManager == null) {
            synchronized (AppIconModel.class) {
                if (packageManager == null) {
                    packageManager = MainApplication.appContext.getPackageManager();
                }
            }
        }
        return packageManager;
    }

    public static Drawable loadIcon(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            // Wait briefly for the cached icon from Glide.
            FutureTarget<Drawable> fVar = Glide.with(MainApplication.appContext).load(new AppIconModel(packageName))
                    .onlyRetrieveFromCache(true).submit(256, 256);
            // A miss in the cache-only request, or no result within 80 ms, throws and sends
            // control to the fallback below.
            return fVar.get(80L, TimeUnit.MILLISECONDS);
        } catch (Exception e1) {
            // Fall back to the package manager and preload the icon into Glide.
            Drawable applicationIcon;
            boolean isEmpty;
            try {
                // This icon comes straight from the PackageManager and is not passed through
                // scaleIcon.
                applicationIcon = getPackageManager().getApplicationIcon(packageName);
                isEmpty = TextUtils.isEmpty(packageName);
            } catch (Exception ignored) {
                return null;
            }
            if (!isEmpty) {
                try {
                    // Preloading fills Glide's cache, so a later call can succeed at the
                    // cache-only step.
                    Glide.with(MainApplication.appContext).load(new AppIconModel(packageName)).preload(256, 256);
                } catch (Exception ignored) {
                }
            }
            return applicationIcon;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof AppIconModel) {
            return TextUtils.equals(this.packageName, ((AppIconModel) obj).packageName);
        }
        return super.equals(obj);
    }

    @Override
    public final int hashCode() {
        String str = this.packageName;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
