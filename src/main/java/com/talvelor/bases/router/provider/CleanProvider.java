/*
 * Declares abstract operations only; four take a Context, and debugCreateJunkFile takes a size and
 * a count instead.
 */
package com.talvelor.bases.router.provider;

import android.content.Context;

public interface CleanProvider {
    void debugOpenTempDialog(Context ctx);

    void debugOpenBackDialog(Context ctx);

    void debugOpenPermissionDialog(Context ctx);

    void debugCreateJunkFile(int sizeMb, int junkNum);

    void debugOpenUi(Context context, int name);
}
