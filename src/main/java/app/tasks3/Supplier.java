package app.tasks3;

/**
 * A supplier of one value. R8 merged several suppliers into app classes, and each class names
 * its supplying method differently; it overrides the name it uses, and the other names have no
 * value to supply.
 */
public interface Supplier<T> {
    default T zza() {
        throw new UnsupportedOperationException("zza");
    }

    default T get() {
        throw new UnsupportedOperationException("get");
    }

    default T create() {
        throw new UnsupportedOperationException("create");
    }

    default T createEmpty() {
        throw new UnsupportedOperationException("createEmpty");
    }

    default T getItems() {
        throw new UnsupportedOperationException("getItems");
    }

    default T getValue() {
        throw new UnsupportedOperationException("getValue");
    }

    default T provide() {
        throw new UnsupportedOperationException("provide");
    }
}
