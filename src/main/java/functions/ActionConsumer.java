package functions;

/**
 * Turns one value into another.
 */
public interface ActionConsumer {
    Object apply(Object value);
}
