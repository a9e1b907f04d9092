package com.talvelor.applock.lockwindow.component;

import android.view.View;

/**
 * Click sink that makes a view clickable without any action.
 */
public final class NoopClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Consumes clicks on the background; intentionally empty.
    }
}
