/*
 * Contract for a chainable parameter store keyed by name, value first.
 */
package app.net.params;

@Deprecated
public interface Params {

    BasicParams put(Object obj, String str);

    BasicParams putFalse(String str);

    BasicParams putInt(int i, String str);

}
