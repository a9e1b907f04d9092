/*
 * Deprecated empty abstract type with no members or state.
 */
package app.trace2;

@Deprecated
public abstract class LegacyTraceHolder {
}
