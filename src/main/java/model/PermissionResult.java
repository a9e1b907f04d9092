package model;

import android.content.Intent;

/**
 * The brand's permission-guide config (PermissionLoader): the system pages that let this app start
 * by itself and keep running in the background. Null where the brand has no such page.
 */
public final class PermissionResult {
    public Intent autoStartIntent;
    public Intent protectIntent;
}
