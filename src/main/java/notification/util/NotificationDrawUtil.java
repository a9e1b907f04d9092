/*
 * Wraps three drawing and notification calls: clipping out a rectangle, creating a fixed-id
 * notification channel and insetting a drawable.
 */
package notification.util;

import android.app.NotificationChannel;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.InsetDrawable;

import com.talvelor.launcher.FastBitmapDrawable;

public final class NotificationDrawUtil {
    public static void clipCanvasRect(Canvas canvas, RectF rectF) {
        // clipOutRect removes the rectangle from the canvas clip, so later drawing skips that
        // area.
        canvas.clipOutRect(rectF);
    }

    public static NotificationChannel createUserRecallChannel() {
        return new NotificationChannel("USER_RECALL_NOTIFICATION_ID", "USER_RECALL_NOTIFICATION_NAME", 4);
    }

    public static InsetDrawable createInsetDrawable(FastBitmapDrawable fastBitmapDrawable, float f, float f2) {
        // With the float constructor, the insets are fractions of the drawable's size, applied to
        // the left and top edges only.
        return new InsetDrawable(fastBitmapDrawable, f, f2, 0.0f, 0.0f);
    }
}
