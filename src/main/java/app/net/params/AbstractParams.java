/*
 * Gives Params implementations putFalse and putInt, which box the value and delegate to put,
 * returning the same object for chaining. Both cast this to BasicParams, so a subclass of another
 * type throws ClassCastException.
 */
package app.net.params;

@Deprecated
public abstract class AbstractParams implements Params {

    @Override
    public final BasicParams putFalse(final String name) {
        final BasicParams params = (BasicParams) this;
        params.put(Boolean.FALSE, name);
        return params;
    }

    @Override
    public final BasicParams putInt(final int value, final String name) {
        final BasicParams params = (BasicParams) this;
        params.put(Integer.valueOf(value), name);
        return params;
    }

}
