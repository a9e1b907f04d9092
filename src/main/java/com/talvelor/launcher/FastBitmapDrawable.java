package com.talvelor.launcher;

import android.graphics.drawable.BitmapDrawable;

/** The launcher's drawable of an app icon bitmap. */
public class FastBitmapDrawable extends BitmapDrawable {
}
