/*
 * Immutable EndSpanOptions holding a sampled flag and a Status that may be null, with value
 * equality against any EndSpanOptions.
 */
package app.trace2;

public final class EndSpanOptionsImpl extends EndSpanOptions {
    public final boolean sampleToLocalSpanStore;
    public final Status status;

    public EndSpanOptionsImpl(boolean sampleToLocalSpanStore, Status status) {
        this.sampleToLocalSpanStore = sampleToLocalSpanStore;
        this.status = status;
    }

    @Override
    public boolean isSampled() {
        return this.sampleToLocalSpanStore;
    }

    @Override
    public Status getStatus() {
        return this.status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof EndSpanOptions)) {
            return false;
        } else {
            EndSpanOptions other = (EndSpanOptions)o;
            // Compares through the other object's accessors, so any EndSpanOptions subclass can
            // match; a null status equals only another null status.
            return this.sampleToLocalSpanStore == other.isSampled() && (this.status == null ? other.getStatus() == null : this.status.equals(other.getStatus()));
        }
    }

    @Override
    public int hashCode() {
        // Mixes the flag in as 1231 or 1237 and a null status as 0; for a sampled flag the first
        // step gives 1000003 ^ 1231 = 1001100, and the second multiply then wraps in int.
        int result = 1;
        result *= 1000003;
        result ^= this.sampleToLocalSpanStore ? 1231 : 1237;
        result *= 1000003;
        result ^= this.status == null ? 0 : this.status.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "EndSpanOptions{sampleToLocalSpanStore=" + this.sampleToLocalSpanStore + ", status=" + this.status + "}";
    }
}
