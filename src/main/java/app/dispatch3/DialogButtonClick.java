/*
 * Dialog click listener that keeps a geolocation permission callback and a string fixed at
 * construction, and on each click passes them, the dialog and the clicked button value to Nh.a.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Nh;

public final class DialogButtonClick implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String message;

    public DialogButtonClick(String str, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.message = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // No work happens here; the dialog and the which-button value go to Nh.a unchanged.
        Nh.a(callback, message, dialogInterface, i);
    }
}
