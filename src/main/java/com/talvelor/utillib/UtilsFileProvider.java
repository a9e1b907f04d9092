package com.talvelor.utillib;

import app.core.App;

import android.app.Application;

import androidx.core.content.FileProvider;

public class UtilsFileProvider extends FileProvider {
    @Override
    public final boolean onCreate() {
        // A provider's onCreate runs before Application.onCreate, so App is initialised here
        // before anything else in the process uses it.
        App.init((Application) getContext().getApplicationContext());
        return super.onCreate();
    }
}
