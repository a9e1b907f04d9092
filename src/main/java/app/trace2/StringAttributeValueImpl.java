/*
 * String-valued attribute, equal to any StringAttributeValue holding an equal string, with its
 * text built through ObjectStringFormatter.
 */
package app.trace2;

import strings.ObjectStringFormatter;

public final class StringAttributeValueImpl extends AttributeValue.StringAttributeValue {
    public final String stringValue;

    public StringAttributeValueImpl(String stringValue) {
        this.stringValue = stringValue;
    }

    @Override
    public String value() {
        return this.stringValue;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof AttributeValue.StringAttributeValue)) {
            return false;
        } else {
            AttributeValue.StringAttributeValue other = (AttributeValue.StringAttributeValue)o;
            // A null stringValue makes equals and hashCode throw NullPointerException; a null
            // value on the other side just makes String.equals return false.
            return this.stringValue.equals(other.value());
        }
    }

    @Override
    public int hashCode() {
        // For "a", String.hashCode gives 97, so the result is 1000003 ^ 97 = 999970.
        int result = 1;
        result *= 1000003;
        result ^= this.stringValue.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return ObjectStringFormatter.appendAndBuild(new StringBuilder("AttributeValueString{stringValue="), stringValue, "}");
    }
}
