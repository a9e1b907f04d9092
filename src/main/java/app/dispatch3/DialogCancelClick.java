/*
 * Dialog click listener built like DialogButtonClick, keeping a geolocation permission callback
 * and a string, but each click passes them, the dialog and the button value to Nh.b instead.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.Nh;

public final class DialogCancelClick implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final String message;

    public DialogCancelClick(String str, GeolocationPermissions.Callback callback) {
        this.callback = callback;
        this.message = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and the which-button value go to Nh.b unchanged.
        Nh.b(callback, message, dialogInterface, i);
    }
}
