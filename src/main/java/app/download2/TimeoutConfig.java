/*
 * Mutable holder for an interval setting, which starts at 8.
 */
package app.download2;

public final class TimeoutConfig {
  public long interval = 8L;
}
