/*
 * Function that returns its input unchanged, null included.
 */
package app.task2;

import androidx.arch.core.util.Function;

public final class IdentityFunction implements Function<Object, Object> {
    @Override
    public Object apply(Object input) {
        return input;
    }
}
