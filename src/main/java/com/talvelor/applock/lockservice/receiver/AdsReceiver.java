/*
 * Relays a fingerprint-unlock request through a broadcast. sendFingerPrintBroadcast wraps an
 * explicit intent to this receiver in a PendingIntent and sends it, carrying a boolean
 * "userFingerPrint" extra. onReceive reads that flag and sends the PendingIntent that
 * LockFingerprintActivity builds for it. Exceptions on both sides are caught and only printed.
 */
package com.talvelor.applock.lockservice.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.talvelor.applock.lockwindow.fingerprint.LockFingerprintActivity;

import java.util.Random;

public class AdsReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra reads as false, so such intents take the second branch.
        if (intent.getBooleanExtra("userFingerPrint", false)) {
            try {
                PendingIntent pendingIntent = LockFingerprintActivity.createPendingIntent(context, true);
                pendingIntent.send();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                PendingIntent pendingIntent = LockFingerprintActivity.createPendingIntent(context, false);
                pendingIntent.send();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void sendFingerPrintBroadcast(Context context, boolean userFingerPrint) {
        try {
            Intent intent = new Intent(context, AdsReceiver.class);
            // Setting the package keeps the broadcast inside this app.
            intent.setPackage(context.getPackageName());
            intent.putExtra("userFingerPrint", userFingerPrint);
            int flags;
            // From Android 12 (S) a PendingIntent must declare mutability, so FLAG_MUTABLE is
            // added there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE;
            } else {
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            Random r1 = new Random();
            Random r2 = new Random();
            // The request code is the sum of two values in 0..499, giving 0..998. Calls therefore
            // usually get distinct PendingIntents rather than FLAG_UPDATE_CURRENT rewriting one
            // with the same code.
            int random = r1.nextInt(500) + r2.nextInt(500);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context.getApplicationContext(), random, intent, flags);
            pendingIntent.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
