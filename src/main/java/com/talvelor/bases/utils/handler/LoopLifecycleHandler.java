/*
 * Drives a repeating tick on the main looper. Each WHAT message raises count, reports it through
 * the listener and reposts itself after intervalMillis until maxCount is reached. Nothing here
 * sends the first message, so the caller starts the loop with sendEmptyMessage(WHAT) after create.
 * Once the caller registers it as a Lifecycle observer, destroy cancels any pending tick.
 */
package com.talvelor.bases.utils.handler;

import app.lock.callback.ProgressListener;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 基于android Handler 的一个实现,可以根据生命周期自动清除Handler的延时消息
 * <p>
 * 适用于循环的倒计时场景
 */
public class LoopLifecycleHandler extends Handler implements LifecycleEventObserver {
    /**
     * The constructor is private, so this is the only way to build one; a totalCount below zero
     * means the loop never ends by itself.
     */
    public static LoopLifecycleHandler create(int totalCount, int interval, ProgressListener listener) {
        LoopLifecycleHandler handler = new LoopLifecycleHandler();
        handler.maxCount = totalCount;
        handler.intervalMillis = interval;
        handler.listener = listener;
        return handler;
    }

    public static final int WHAT = 100;

    private LoopLifecycleHandler() {
        super(Looper.getMainLooper());
    }

    public int maxCount = -1;
    public int intervalMillis;
    public int count;
    public boolean running = false;
    public ProgressListener listener;

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (WHAT == msg.what) {
            count = count + 1;
            boolean nextOne;
            // Example with maxCount 3: ticks 1 and 2 call onProgress and reschedule, and tick 3
            // calls onComplete and stops. With maxCount 0 the first tick (count 1) already
            // completes.
            if (maxCount < 0 || count < maxCount) {
                // 继续
                nextOne = true;
            } else {
                // 结束
                running = false;
                nextOne = false;
            }
            // With no listener the loop still counts and reschedules; it just reports nothing.
            if (listener != null) {
                if (nextOne) {
                    listener.onProgress(count);
                    nextOne = true;
                } else {
                    nextOne = false;
                }
                if (!nextOne) {
                    listener.onComplete();
                }
            }
            if (nextOne) {
                running = true;
                //循环发送
                sendEmptyMessageDelayed(WHAT, intervalMillis);
            } else {
                running = false;
            }
        }
    }

    @Override
    public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Clearing pending messages stops any tick after the owner is gone, and resetting count
        // makes a later restart report from 1. The null token removes every message and callback
        // on this handler.
        if (event == Lifecycle.Event.ON_DESTROY) {
            running = false;
            listener = null;
            count = 0;
            removeCallbacksAndMessages(null);
        }
    }
}
