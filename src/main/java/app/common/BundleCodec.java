/*
 * Joins two strings into a new StringBuilder; a null argument is appended as the text "null".
 */
package app.common;

public final class BundleCodec {
    public static StringBuilder concatStrings(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }
}
