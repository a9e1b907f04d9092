/*
 * Holds two maps of sampled span counts, one for latency and one for errors, and rejects null for
 * either in the constructor. The maps are stored as given, with no copy. equals, hashCode and
 * toString are all derived from the two maps.
 */
package app.trace.stats;

import java.util.Map;

public final class PerSpanNameSummary extends SpanSummaries.SpanSummary {
    public final Map<Object, Integer> numbersOfLatencySampledSpans;
    public final Map<Object, Integer> numbersOfErrorSampledSpans;

    public PerSpanNameSummary(Map<Object, Integer> latencySpans, Map<Object, Integer> errorSpans) {
        if (latencySpans == null) {
            throw new NullPointerException("Null numbersOfLatencySampledSpans");
        }
        this.numbersOfLatencySampledSpans = latencySpans;
        if (errorSpans == null) {
            throw new NullPointerException("Null numbersOfErrorSampledSpans");
        }
        this.numbersOfErrorSampledSpans = errorSpans;
    }

    @Override
    public Map<Object, Integer> numbersOfErrorSampledSpans() {
        return this.numbersOfErrorSampledSpans;
    }

    @Override
    public Map<Object, Integer> numbersOfLatencySampledSpans() {
        return this.numbersOfLatencySampledSpans;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Equality accepts any SpanSummary, not only this class, and compares both maps through
        // their accessors using Map.equals.
        if (obj instanceof SpanSummaries.SpanSummary) {
            SpanSummaries.SpanSummary spanSummary = (SpanSummaries.SpanSummary) obj;
            return this.numbersOfLatencySampledSpans.equals(spanSummary.numbersOfLatencySampledSpans()) && this.numbersOfErrorSampledSpans.equals(spanSummary.numbersOfErrorSampledSpans());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes both map hashes with int arithmetic that wraps. For two empty maps, 1000003 times
        // 1000003 overflows to -721379959, and XOR with 0 leaves that value.
        return ((1000003 ^ this.numbersOfLatencySampledSpans.hashCode()) * 1000003) ^ this.numbersOfErrorSampledSpans.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PerSpanNameSummary{numbersOfLatencySampledSpans=");
        sb.append(this.numbersOfLatencySampledSpans);
        sb.append(", numbersOfErrorSampledSpans=");
        sb.append(this.numbersOfErrorSampledSpans);
        sb.append("}");
        return sb.toString();
    }
}
