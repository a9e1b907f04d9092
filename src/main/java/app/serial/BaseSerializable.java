/*
 * Empty abstract base that makes every subclass Java-serializable.
 */
package app.serial;

import java.io.Serializable;

public abstract class BaseSerializable implements Serializable {
}
