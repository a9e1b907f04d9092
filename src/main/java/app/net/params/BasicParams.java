/*
 * Parameter store backed by a ConcurrentHashMap keyed by name. Put stores a value, removes the
 * name when the value is null, and ignores a null name. Clone gives the copy its own map, and
 * toString shows the map's entries.
 */
package app.net.params;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

@Deprecated
public final class BasicParams extends AbstractParams implements Serializable, Cloneable {

    /**
     * ConcurrentHashMap rejects null keys and values, which is why put filters both before
     * touching the map.
     */
    public ConcurrentHashMap map = new ConcurrentHashMap();

    public BasicParams() {
        super();
    }

    @Override
    public final BasicParams put(final Object obj, final String str) {
        // A null name leaves the map unchanged and still returns this for chaining.
        if (str == null) {
            return this;
        }
        if (obj != null) {
            this.map.put(str, obj);
        } else {
            this.map.remove(str);
        }
        return this;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        BasicParams params = (BasicParams) super.clone();
        // Object.clone copies the field by reference, so without a fresh map the copy and the
        // original would share one map; the values themselves are still shared.
        params.map = new ConcurrentHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) this.map.entrySet()) {
            String str = (String) entry.getKey();
            Object value = entry.getValue();
            params.put(value, str);
        }
        return params;
    }

    @Override
    public final String toString() {
        return "[parameters=" + this.map + "]";
    }
}
