/*
 * Long-valued attribute holding a boxed Long, equal to any LongAttributeValue with an equal value.
 */
package app.trace2;

public final class LongAttributeValueImpl extends AttributeValue.LongAttributeValue {
    public final Long longValue;

    public LongAttributeValueImpl(Long longValue) {
        this.longValue = longValue;
    }

    @Override
    public Long value() {
        return this.longValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AttributeValue.LongAttributeValue)) {
            return false;
        } else {
            AttributeValue.LongAttributeValue other = (AttributeValue.LongAttributeValue)o;
            // A null longValue makes equals and hashCode throw NullPointerException, since both
            // dereference it.
            return this.longValue.equals(other.value());
        }
    }

    @Override
    public int hashCode() {
        // For value 0, Long.hashCode gives 0, so the result is 1000003.
        int result = 1;
        result *= 1000003;
        result ^= this.longValue.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "AttributeValueLong{longValue=" + this.longValue + "}";
    }
}
