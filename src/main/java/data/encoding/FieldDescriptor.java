package data.encoding;

import java.util.Collections;
import java.util.Map;

/**
 * Mô tả cho một trường trong khi mã hóa một đối tượng, bao gồm tên của nó
 * và các thuộc tính của nó.
 */
public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Has an empty property map, so two descriptors made this way are equal exactly when their
     * names are equal.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FieldDescriptor)) {
            return false;
        }
        FieldDescriptor that = (FieldDescriptor) o;
        // A null name or null properties here throws NullPointerException.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal descriptors always hash alike.
        return name.hashCode() * 31 + properties.hashCode();
    }

    @Override
    public String toString() {
        // Prints only the property values, not their class keys.
        return "FieldDescriptor{"
                + "name=" + name + ", properties="
                + properties.values()
                + "}";
    }
}
