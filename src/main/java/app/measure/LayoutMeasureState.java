/*
 * Adds nothing to BaseItem; its constructor only passes the owner up.
 */
package app.measure;

public final class LayoutMeasureState extends BaseItem {
  public LayoutMeasureState(ItemOwner owner) {
    super(owner);
  }
}
