/*
 * Abstract base for attribute values; nested subtypes expose the value as a Long or a String.
 */
package app.trace2;

public abstract class AttributeValue {
    public abstract static class LongAttributeValue extends AttributeValue {
        public abstract Long value();
    }

    public abstract static class StringAttributeValue extends AttributeValue {
        public abstract String value();
    }
}
