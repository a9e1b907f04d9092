/*
 * A WorkManager job that runs the system media scan and reports success even when the scan throws
 * an exception, resetting the static isRunning flag when the work finishes or is stopped.
 */
package com.selvovan.service;

import app.media.MediaLibrary;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.lang.ref.WeakReference;

public class CompareDataWorker extends Worker {
    public static boolean isRunning = false;
    public static WeakReference<Context> contextReference;
    public CompareDataWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Exceptions from the scan are only printed, so the job still returns success and
        // WorkManager does not retry it.
        try {
            MediaLibrary.scanSystemMedia();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            isRunning = false;

        }
        return Result.success();
    }

    @Override
    public void onStopped() {
        super.onStopped();
        // Clears and drops the shared static context reference when the job is stopped, then
        // resets isRunning as doWork's finally does.
        if (contextReference != null){
            contextReference.clear();
            contextReference = null;
        }
        isRunning = false;
    }
}
