/*
 * An empty final class that is cloneable and serializable.
 */
package net.renvatec;

import java.io.Serializable;

public final class Marker implements Cloneable, Serializable {
}
