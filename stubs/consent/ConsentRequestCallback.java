// Stand-in for Google UMP consent (not served here), under the name R8 gave it in the code: the parameters of a consent information update (ConsentRequestParameters); the code uses the defaults.
package consent;

public final class ConsentRequestCallback {
}
