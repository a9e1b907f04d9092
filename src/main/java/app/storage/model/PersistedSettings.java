/*
 * Serializable plain data for saved settings; the constructor only sets v to 0, already the int
 * default.
 */
package app.storage.model;

import java.io.Serializable;

public final class PersistedSettings implements Serializable {

    public String title;

    public int v;

    public String description;

    public boolean enabled;

    public int timeout;

    public int interval;

    public PersistedSettings() {
        super();
        v = 0;
    }

}
