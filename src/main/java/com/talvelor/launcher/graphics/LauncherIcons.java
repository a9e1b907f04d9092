package com.talvelor.launcher.graphics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import com.talvelor.launcher.LauncherAppState;

/** Draws app icons as bitmaps of the launcher's icon size. */
public final class LauncherIcons {
    private LauncherIcons() {
    }

    /** The icon drawn at icon size, with the work-profile badge for another user's app. */
    public static Bitmap createBadgedIconBitmap(Drawable icon, UserHandle user, Context context, int targetSdk) {
        int size = LauncherAppState.getInstance(context).getInvariantDeviceProfile().portraitProfile.iconSizePx;
        Drawable badged = user == null ? icon : context.getPackageManager().getUserBadgedIcon(icon, user);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        badged.setBounds(0, 0, size, size);
        badged.draw(canvas);
        return bitmap;
    }

    /** A copy with rounded corners of the given radius in pixels; radius 0 keeps square corners. */
    public static Bitmap getRoundedBitmap(Bitmap source, int radius) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return output;
    }
}
