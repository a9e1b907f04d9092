/*
 * Starts a BlankSpan against an e_2, returns the current e_2, and maps an e_2 to a Span.
 */
package app.trace2;

import A8.e_2;

public interface SpanProvider {
    e_2 startSpan(e_2 context, BlankSpan span);

    e_2 currentContext();

    Span getSpan(e_2 context);
}
