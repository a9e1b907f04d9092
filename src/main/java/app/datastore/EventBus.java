/*
 * Holds two untyped slots whose contents depend on the constructor. Mode 1 and the value
 * constructor put a FrameInfo in executor; any other mode puts a pool from PoolFactory there and a
 * HashMap in listeners. post needs the pool, since it casts executor to ThreadPoolExecutor and
 * queues an EventDispatchTask that reads listeners. populate needs the FrameInfo.
 */
package app.datastore;

import anim.FrameInfo;

import app.m3u8.PoolFactory;

import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

public class EventBus {
    public final Object executor;
    public final Object listeners;

    public EventBus(int mode) {
        switch (mode) {
            case 1:
                this.executor = new FrameInfo<>();
                this.listeners = null;
                break;
            default:
                this.executor = PoolFactory.newPool(10, "EventPool");
                this.listeners = new HashMap<>();
                break;
        }
    }

    public EventBus(Object value) {
        this.executor = new FrameInfo<>();
        this.listeners = value;
    }

    public void post(BusEvent event) {
        ((ThreadPoolExecutor) executor).execute(new EventDispatchTask(this, event));
    }

    public Object getValue(FrameInfo frameInfo) {
        return listeners;
    }

    /**
     * Overwrites every field of the one shared FrameInfo in place, replacing the previous call's
     * values, then returns whatever listeners holds.
     */
    public Object populate(float startFrame, float endFrame, Object startValue, Object endValue,
            float linearProgress, float interpolatedProgress, float overallProgress) {
        FrameInfo frameInfo = (FrameInfo) executor;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearProgress;
        frameInfo.interpolatedProgress = interpolatedProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }
}
