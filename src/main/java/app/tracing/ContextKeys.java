package app.tracing;

import java.util.logging.Logger;

import app.trace2.o_2;

/** Key under which the span is stored in a context. */
@Deprecated
public final class ContextKeys {
  public static final sf.a_2.b_2<o_2> SPAN_KEY;

  static {
    // Reading the logger makes sure the context class is initialized first.
    Logger logger = sf.a_2.d;
    // Shared by every write and read of the span in ShimContextManager.
    SPAN_KEY = new sf.a_2.b_2<>();
  }
}
