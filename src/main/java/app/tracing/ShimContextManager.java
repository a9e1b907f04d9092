/*
 * Implements k_2 by keeping the span in sf.a_2 context values under ContextKeys.SPAN_KEY: a()
 * returns a handle on a new context holding the span, b() wraps the current context, and c() reads
 * the span back.
 */
package app.tracing;

import A8.e_2;

import java.util.logging.Logger;

import sf.d_2;

import app.trace2.j_2;
import app.trace2.k_2;
import app.trace2.o_2;

/** Context manager that keeps the span in the context. */
public final class ShimContextManager implements k_2 {

  @Override
  public final e_2 a(e_2 handle, j_2 span) {
    sf.a_2 context = (sf.a_2) handle.a;
    uf.a_2.a(context, "context");
    sf.a_2.b_2 key = ContextKeys.SPAN_KEY;
    sf.e_2 values = context.b;
    // Without existing values, a fresh d_2 holding only this key and span is created; otherwise
    // the values' a() gets the key, the span, the key's hash code and 0.
    sf.e_2 newValues = values == null ? new d_2<>(key, span) : values.a(key, span, key.hashCode(), 0);
    sf.a_2 newContext = new sf.a_2(context, newValues);
    return new e_2(newContext);
  }

  @Override
  public final e_2 b() {
    // Reading the logger makes sure the context class is initialized.
    Logger logger = sf.a_2.d;
    sf.a_2 current = sf.a_2.c_2.a.a();
    // A null current context is replaced by sf.a_2.e.
    sf.a_2 context = current == null ? sf.a_2.e : current;
    return new e_2(context);
  }

  @Override
  public final o_2 c(e_2 handle) {
    sf.a_2 context = (sf.a_2) handle.a;
    uf.a_2.a(context, "context");
    sf.a_2.b_2<o_2> key = ContextKeys.SPAN_KEY;
    sf.e_2 values = context.b;
    Object value;
    if (values == null) {
      value = null;
    } else {
      value = values.b(key, key.hashCode(), 0);
    }
    o_2 span = (o_2) value;
    // When no span is stored, j_2.c is returned instead of null.
    return span == null ? j_2.c : span;
  }
}
