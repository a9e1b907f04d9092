/*
 * Encoder that writes a process description, typed here as BuildConfig, into the encoding context
 * as four named fields: name, pid, importance and default-process flag.
 */
package app.sessions;

import java.io.IOException;

public final class ProcessInfoEncoder implements P8.d_2 {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final P8.c_2 PROCESS_NAME_KEY = P8.c_2.a("processName");
    public static final P8.c_2 PID_KEY = P8.c_2.a("pid");
    public static final P8.c_2 IMPORTANCE_KEY = P8.c_2.a("importance");
    public static final P8.c_2 DEFAULT_PROCESS_KEY = P8.c_2.a("defaultProcess");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        BuildConfig processInfo = (BuildConfig) obj;
        P8.e_2 objectEncoderContext = (P8.e_2) obj2;
        objectEncoderContext.g(PROCESS_NAME_KEY, processInfo.processName);
        // The name goes through g, the two numbers through b and the flag through a; if a field's
        // type changes, its context method must change with it.
        objectEncoderContext.b(PID_KEY, processInfo.pid);
        objectEncoderContext.b(IMPORTANCE_KEY, processInfo.importance);
        objectEncoderContext.a(DEFAULT_PROCESS_KEY, processInfo.defaultProcess);
    }
}
