/*
 * Abstract end-of-span options exposing a sampled flag and a Status; DEFAULT_FLAGS is set to 0.
 */
package app.trace2;

public abstract class EndSpanOptions {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new EndSpanOptionsImpl(false, null);
    }

    public abstract boolean isSampled();

    public abstract Status getStatus();
}
