/*
 * Tracestate backed by a list of entries, with equality and hashing delegated to that list.
 */
package app.trace2;

import java.util.List;

public final class TracestateImpl extends Tracestate {
    public final List<Object> entries;

    public TracestateImpl(List<Object> entries) {
        // Rejects a null list up front, so equals and hashCode can dereference entries without
        // checks.
        if (entries == null) {
            throw new NullPointerException("Null entries");
        } else {
            this.entries = entries;
        }
    }

    @Override
    public List<Object> entries() {
        return this.entries;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Tracestate)) {
            return false;
        } else {
            Tracestate other = (Tracestate)o;
            return this.entries.equals(other.entries());
        }
    }

    @Override
    public int hashCode() {
        // An empty list hashes to 1 under the List contract, giving 1000003 ^ 1 = 1000002.
        int result = 1;
        result *= 1000003;
        result ^= this.entries.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Tracestate{entries=" + this.entries + "}";
    }
}
