package plugin;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** The UTF-8 string codec of the platform's plain-text channels, such as flutter/isolate. */
public final class PlatformMessages {

    public static final PlatformMessages INSTANCE = new PlatformMessages();

    /** The text in the message's remaining bytes; null for a null message. */
    public static String decode(ByteBuffer message) {
        if (message == null) {
            return null;
        }
        byte[] bytes = new byte[message.remaining()];
        message.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
