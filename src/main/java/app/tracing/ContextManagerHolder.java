/*
 * Chooses the context manager once, in a static initializer. The class named below is loaded and
 * passed with k_2.class to D_2.b. Only a ClassNotFoundException makes it fall back to
 * ShimContextManager, after a FINE log entry.
 */
package app.tracing;

import java.util.logging.Level;
import java.util.logging.Logger;

import app.trace2.k_2;
import androidx.viewbinding.ViewBindings;

/** Holder that wraps the context manager implementation. */
public final class ContextManagerHolder {
  public static final Logger logger = Logger.getLogger(ContextManagerHolder.class.getName());

  public static final k_2 contextManager;

  static {
    ClassLoader classLoader = k_2.class.getClassLoader();
    k_2 actualContextManager;
    // Any other failure here, including one thrown from D_2.b, escapes the static initializer and
    // surfaces as ExceptionInInitializerError on first use of this class.
    try {
      // Uses the OpenTelemetry shim when it can be loaded.
      Class<?> shimContextManagerClass =
          Class.forName(
              "io.opentelemetry.opencensusshim.OpenTelemetryContextManager",
              true,
              classLoader);
      actualContextManager = (k_2) D_2.b(shimContextManagerClass, k_2.class);
    } catch (ClassNotFoundException e) {
      logger.log(
          Level.FINE,
          "Couldn't load full implementation for OpenTelemetry context manager, now loading original implementation.",
          e);
      actualContextManager = new ShimContextManager();
    }

    contextManager = actualContextManager;
  }
}
