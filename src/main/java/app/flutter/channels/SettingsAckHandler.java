/*
 * Callback tied to one config generation: when c is invoked, it removes that generation from the
 * shared queue's concurrent generations list. The queue and the generation are both fixed at
 * construction, so each handler instance serves exactly one generation.
 */
package app.flutter.channels;

import android.util.Log;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SettingsAckHandler implements mf.b_2.d_2 {
    public final SettingsChannel.ConfigGenerationQueue settingsState;
    public final SettingsChannel.ConfigGenerationQueue.ConfigGeneration generation ;

    public SettingsAckHandler(SettingsChannel.ConfigGenerationQueue configGenerationQueue, SettingsChannel.ConfigGenerationQueue.ConfigGeneration configGeneration) {
        this.settingsState=configGenerationQueue;
        this.generation=configGeneration;
    }

    @Override
    public final void c(Object obj) {
       SettingsChannel.ConfigGenerationQueue configGenerationQueue = this.settingsState;
       ConcurrentLinkedQueue<SettingsChannel.ConfigGenerationQueue.ConfigGeneration> concurrentLinkedQueue = configGenerationQueue.generations;
       SettingsChannel.ConfigGenerationQueue.ConfigGeneration configGeneration = this.generation;

        // ConfigGeneration does not override equals, so only this exact instance is removed. A
        // second call finds nothing to remove and leaves the queue unchanged.
        concurrentLinkedQueue.remove(configGeneration);

        if (!configGenerationQueue.generations.isEmpty()) {
            StringBuilder message = new StringBuilder();
            message.append("The queue becomes empty after removing config generation ");
            message.append(String.valueOf(configGeneration.generationId));
            Log.e("SettingsChannel", message.toString());
        }
    }
}
