/*
 * Wraps a File for the v_2 interface: get returns the same File instance, h returns 1, b does
 * nothing, and i returns the file's runtime class.
 */
package app.filesource;

import Z3.v_2;

import java.io.File;

public final class FileResource implements v_2 {
    public final File file;

    public FileResource(File file) {
        Y3.a_2.c(file, "Argument must not be null");
        this.file = file;
    }

    @Override
    public final void b() {
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int h() {
        return 1;
    }

    @Override
    public final Class<File> i() {
        // The class comes from the instance, so a File subclass reports its own class rather than
        // File.
        return (Class<File>) this.file.getClass();
    }
}
