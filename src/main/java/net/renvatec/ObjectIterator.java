/*
 * An Iterator over Object elements that adds no methods of its own.
 */
package net.renvatec;

import java.util.Iterator;

public interface ObjectIterator extends Iterator<Object> {
}
