/*
 * Static argument checks: checkArgument throws IllegalArgumentException when a condition is false,
 * and the null checks throw NullPointerException, with checkNotNull supplying a default message.
 */
package app.core2;

public final class Preconditions2 {
    public static final Preconditions2 INSTANCE = new Preconditions2();

    public static void checkArgument(String str, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNotNull(Object obj) {
        checkNotNullWithMessage(obj, "Argument must not be null");
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }
}
