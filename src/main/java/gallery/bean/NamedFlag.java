/*
 * Pairs a final name with a checked flag that can change after construction.
 */
package gallery.bean;

public final class NamedFlag {
    public final String name;
    public boolean checked;

    public NamedFlag(String name, boolean checked) {
        this.name = name;
        this.checked = checked;
    }
}
