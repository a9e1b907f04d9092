/*
 * Builds a DelegateLastClassLoader over the given search path with the given parent, so classes on
 * that path are preferred over the parent's.
 */
package app.plugin;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory {
    public static DelegateLastClassLoader create(ClassLoader classLoader, String searchDirs) {
        return new DelegateLastClassLoader(searchDirs, classLoader);
    }
}
