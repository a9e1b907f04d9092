/*
 * Serializable holder for two mutable path strings, both null until set.
 */
package gallery.bean;

import java.io.Serializable;

public final class PathPair implements Serializable {
    public String first;
    public String second;
}
