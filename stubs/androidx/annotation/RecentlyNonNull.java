// Stand-in for the Android SDK's androidx.annotation.RecentlyNonNull (only in the SDK's android.jar): a marker annotation.
package androidx.annotation;

public @interface RecentlyNonNull {}
