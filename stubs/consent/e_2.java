// Stand-in for Google UMP consent (not served here), under the name R8 gave it in the code: a consent error (FormError); a = its message.
package consent;

public final class e_2 {
    public final String a;

    public e_2(String message) {
        this.a = message;
    }
}
