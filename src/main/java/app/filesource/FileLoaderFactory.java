/*
 * Implements k_2 by accepting every object and wrapping it, cast to File, in a FileResource; the
 * int arguments and the options are ignored.
 */
package app.filesource;

import X3.i_2;
import X3.k_2;

import Z3.v_2;

import java.io.File;

public final class FileLoaderFactory implements k_2 {
    @Override
    public final v_2 a(Object obj, int i, int j, i_2 options) {
        // An object that is not a File fails here with ClassCastException.
        File file = (File) obj;
        return new FileResource(file);
    }

    @Override
    public final boolean b(Object obj, i_2 options) {
        File file = (File) obj;
        return true;
    }
}
