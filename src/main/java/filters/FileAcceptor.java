/*
 * Single-method filter that decides whether a given File is accepted.
 */
package filters;

import java.io.File;

public interface FileAcceptor {
    boolean accept(File file);
}
