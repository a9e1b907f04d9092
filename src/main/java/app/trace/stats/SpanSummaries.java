/*
 * Declares the SpanSummary contract of two count maps, latency and error. It also provides an
 * EmptySpanSummaries variant that starts with an empty set of span names.
 */
package app.trace.stats;

import util.Preconditions2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class SpanSummaries {

    public static abstract class SpanSummary {
        public abstract Map<Object, Integer> numbersOfErrorSampledSpans();

        public abstract Map<Object, Integer> numbersOfLatencySampledSpans();
    }

    public static final class EmptySpanSummaries extends SpanSummaries {
        /**
         * Each instance gets its own empty set; nothing shown here adds to it.
         */
        public final HashSet<Object> spanNames = new HashSet<>();

        static {
            // Builds an empty summary once; the instance is not kept
            Map<Object, Integer> latency = Collections.emptyMap();
            Map<Object, Integer> errors = Collections.emptyMap();
            Preconditions2.checkNotNull(latency, "numbersOfLatencySampledSpans");
            // Each map is null-checked, then copied into a new HashMap and wrapped read-only
            // before being handed to the summary.
            Map<Object, Integer> latencyCopy = Collections.unmodifiableMap(new HashMap<>(latency));
            Preconditions2.checkNotNull(errors, "numbersOfErrorSampledSpans");
            Map<Object, Integer> errorsCopy = Collections.unmodifiableMap(new HashMap<>(errors));
            new PerSpanNameSummary(latencyCopy, errorsCopy);
        }
    }
}
