/*
 * Component factory that assembles a DefaultService from a ComponentContainer. The four executor
 * keys are fixed at construction and looked up only when create runs, together with the CoreApp
 * instance and a HeartbeatTaskSource provider.
 */
package components;

import heartbeat.HeartbeatTaskSource;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import core.CoreApp;

import registry.ComponentContainer;
import registry.ComponentFactory;
import registry.ComponentKey;

import service.DefaultService;

public final class ExecutorsProvider implements ComponentFactory {
    public final ComponentKey lightWeightExecutor;
    public final ComponentKey backgroundExecutor;
    public final ComponentKey blockingExecutor;
    public final ComponentKey scheduledExecutor;

    public ExecutorsProvider(ComponentKey lightWeightExecutor, ComponentKey backgroundExecutor, ComponentKey blockingExecutor, ComponentKey scheduledExecutor) {
        this.lightWeightExecutor = lightWeightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.scheduledExecutor = scheduledExecutor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Each key's binding is cast to Executor, or to ScheduledExecutorService for the last, so
        // a key bound to another type fails here with ClassCastException; the arguments are
        // positional, so swapping two executor keys would compile but hand over the wrong pool.
        return new DefaultService(
                container.get(CoreApp.class),
                container.getProvider(HeartbeatTaskSource.class),
                (Executor) container.getByKey(this.lightWeightExecutor),
                (Executor) container.getByKey(this.backgroundExecutor),
                (Executor) container.getByKey(this.blockingExecutor),
                (ScheduledExecutorService) container.getByKey(this.scheduledExecutor)
        );
    }
}
