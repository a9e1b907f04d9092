// Stand-in for Google UMP consent (not served here), under the name R8 gave it in the code: a loaded consent form (ConsentForm).
package b8;

public interface b_2 extends consent.b_2 {
}
