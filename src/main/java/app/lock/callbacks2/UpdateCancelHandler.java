package app.lock.callbacks2;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.gms.tasks.OnCanceledListener;

import app.compat.ContentInfoCompat;
import app.compat.ViewCompat;
import app.inputmethod.InputContentInfoCompat;
import app.update.UpdateCheckCallback;
import app.update.UpgradeManager;

public final class UpdateCancelHandler implements OnCanceledListener {
    /**
     * Holds the target despite its name: an AppCompatEditText for commitContent, a CheckHandler
     * for onCanceled.
     */
    public final Object kind;

    public UpdateCancelHandler(Object target) {
        super();
        this.kind = target;
    }

    public boolean commitContent(InputContentInfoCompat inputContentInfo, int flags,
                                 Bundle opts) {
        // Bit 1 of flags asks for read permission on the content URI; a failed request returns
        // false.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags & 1) != 0) {
                try {
                    inputContentInfo.impl.requestPermission();
                } catch (Exception e) {
                    return false;
                }
                Parcelable inputContentInfo2 = (Parcelable) inputContentInfo.impl.getInputContentInfo();
                // Copied so the caller's bundle is not changed by the added extra.
                opts = opts == null ? new Bundle()
                        : new Bundle(
                        opts);
                opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO",
                        inputContentInfo2);
            }
        }

        ContentInfoCompat.BuilderCompatImpl compatBuilder;
        ContentInfoCompat.BuilderCompat rcvPayload;
        final InputContentInfoCompat.InputContentInfoCompatImpl cc = inputContentInfo.impl;
        final ClipData clip = new ClipData(cc.getDescription(), new ClipData.Item(cc.getContentUri()));
        // Both branches build the payload with the same clip and source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            rcvPayload = new ContentInfoCompat.BuilderCompat31Impl(clip, 2);
        } else {
            compatBuilder = new ContentInfoCompat.BuilderCompatImpl();
            compatBuilder.clip = clip;
            compatBuilder.source = 2;
            rcvPayload = compatBuilder;
        }
        rcvPayload.setLinkUri(cc.getLinkUri());
        rcvPayload.setExtras(opts);
        // performReceiveContent returns the content left unhandled, so null means everything was
        // consumed.
        final boolean b = (ViewCompat.performReceiveContent((AppCompatEditText) this.kind, rcvPayload.build()) == null);
        return b;
    }

    @Override
    public void onCanceled() {
        UpdateCheckCallback callback = (UpgradeManager.CheckHandler) kind;
        UpgradeManager.logDebug("check update cancel");
        // Passing null tells the callback there is no update info after a cancel.
        callback.onUpdateInfo(null);
    }
}
