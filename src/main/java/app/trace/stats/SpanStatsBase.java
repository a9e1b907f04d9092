/*
 * Abstract base whose nested implementation holds its own EmptySpanSummaries instance, created
 * with each object.
 */
package app.trace.stats;

public abstract class SpanStatsBase {

    public static final class SpanStatsImpl extends SpanStatsBase {
        public final SpanSummaries.EmptySpanSummaries summaries = new SpanSummaries.EmptySpanSummaries();
    }
}
