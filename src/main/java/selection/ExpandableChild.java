package selection;

/**
 * The group side of an expandable list: what a selectable row is told to report to.
 */
public interface ExpandableChild {
}
