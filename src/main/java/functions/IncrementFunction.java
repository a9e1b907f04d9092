/*
 * Returns count plus one and ignores element; count must be a non-null Integer.
 */
package functions;

import lambdas.BinaryFunction;

public final class IncrementFunction implements BinaryFunction {
    @Override
    public Object invoke(Object count, Object element) {
        return (Integer) count + 1;
    }
}
