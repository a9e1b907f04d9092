/*
 * Logging contract with and without a throwable, plus a console implementation that prints to
 * standard output.
 */
package app.eventbus;

import java.io.PrintStream;
import java.util.logging.Level;

public interface Logger2 {
    void log(Level level, String str);

    void log(Level level, String str, Throwable th);

    final class ConsoleLogger implements Logger2 {
        @Override
        public final void log(Level level, String str) {
            // Lines take the form "[LEVEL] message", e.g. "[WARNING] worker was interrupted".
            System.out.println("[" + level + "] " + str);
        }

        @Override
        public final void log(Level level, String str, Throwable th) {
            PrintStream printStream = System.out;
            printStream.println("[" + level + "] " + str);
            // The stack trace also goes to standard output, right after the message line, not to
            // the error stream.
            th.printStackTrace(printStream);
        }
    }
}
