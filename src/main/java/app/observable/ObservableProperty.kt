package app.observable

import reflect.h_2

/**
 * Delegate that notify if state of property has been changed.
 *
 * @param initialValue initial value of property
 */
abstract class ObservableProperty<V> constructor(
        initialValue: V) {

    /**
     * Holds the current value. It changes only through setValue, and only when beforeChange allows
     * it.
     */
    private var value: V = initialValue

    /**
     * Called if the state of property is about to change.
     *
     * @param property the property
     * @param oldValue the previous value of the property
     * @param newValue the proposed new value of the property
     * @return `true` if the change is allowed to proceed, and `false` if the change is vetoed
     */
    open fun beforeChange(
            property: h_2<*>, oldValue: V, newValue: V): Boolean {

        return true
    }

    /**
     * Called if the state of property has been changed.
     *
     * @param property the property
     * @param oldValue the previous value of the property
     * @param newValue the proposed new value of the property
     */
    open fun afterChange(
            property: h_2<*>, oldValue: V, newValue: V) {

    }

    public open fun getValue(thisRef: Any?, property: h_2<*>): V {
        return value
    }

    public open fun setValue(thisRef: Any?, property: h_2<*>, newValue: V) {
        val oldValue = value
        // A veto leaves value unchanged and skips afterChange, so afterChange only ever sees
        // accepted changes.
        if (!beforeChange(property, oldValue, newValue)) {
            return
        }
        value = newValue
        // Runs after the assignment, so getValue called from inside afterChange already returns
        // newValue.
        afterChange(property, oldValue, newValue)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
