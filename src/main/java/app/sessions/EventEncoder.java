/*
 * Encoder that writes a SessionEvent into the encoding context passed as the second argument, as
 * three named fields.
 */
package app.sessions;

import java.io.IOException;

public final class EventEncoder implements P8.d_2 {
    public static final EventEncoder INSTANCE = new EventEncoder();
    public static final P8.c_2 EVENT_TYPE_KEY = P8.c_2.a("eventType");
    public static final P8.c_2 SESSION_DATA_KEY = P8.c_2.a("sessionData");
    public static final P8.c_2 APPLICATION_INFO_KEY = P8.c_2.a("applicationInfo");

    @Override
    public final void a(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        P8.e_2 objectEncoderContext = (P8.e_2) obj2;
        // eventType is always written as EventType.SESSION_START, whatever the event holds; only
        // the session data and application info come from the event itself.
        objectEncoderContext.g(EVENT_TYPE_KEY, EventType.SESSION_START);
        objectEncoderContext.g(SESSION_DATA_KEY, sessionEvent.sessionData);
        objectEncoderContext.g(APPLICATION_INFO_KEY, sessionEvent.applicationInfo);
    }
}
