/*
 * Creates the "flutter/settings" message channel and defines the queue of display-metrics
 * generations that acknowledgement handlers remove entries from. Each ConfigGeneration captures a
 * DisplayMetrics and takes the next id from a counter shared by all instances. defaultQueue is a
 * single static queue shared across the process.
 */
package app.flutter.channels;

import android.util.DisplayMetrics;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class SettingsChannel {
    public final mf.b_2<Object> channel;

    public SettingsChannel(bf.a_2 binaryMessenger) {
        this.channel = new mf.b_2<>(binaryMessenger, "flutter/settings", mf.e_2.a, null);
    }
    public static final class ConfigGenerationQueue {
        public final ConcurrentLinkedQueue<ConfigGenerationQueue.ConfigGeneration> generations;
        public ConfigGenerationQueue.ConfigGeneration head;
        public ConfigGenerationQueue.ConfigGeneration tail;

        public static final class ConfigGeneration {
            /**
             * Ids start at Integer.MIN_VALUE, so the first two generations get -2147483648 and
             * -2147483647. Past Integer.MAX_VALUE the increment wraps back to the minimum.
             */
            public static int nextGenerationId = Integer.MIN_VALUE;

            public final int generationId;
            public final DisplayMetrics metrics;

            public ConfigGeneration(DisplayMetrics metrics) {
                this.generationId = nextGenerationId++;
                this.metrics = metrics;
            }
        }

        public ConfigGenerationQueue() {
            this.generations = new ConcurrentLinkedQueue<ConfigGenerationQueue.ConfigGeneration>();
        }
    }
    public static final ConfigGenerationQueue defaultQueue = new ConfigGenerationQueue();

}
