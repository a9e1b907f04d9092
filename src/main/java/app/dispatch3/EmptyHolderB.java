/*
 * Final class with no members beyond Java's implicit no-argument constructor.
 */
package app.dispatch3;

public final class EmptyHolderB {
}
