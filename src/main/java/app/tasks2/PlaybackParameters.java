/*
 * Immutable pair of playback speed and pitch, both checked to be positive, with value equality and
 * the speed rounded to thousandths in speedMillis. DEFAULT uses a speed of 1 and a pitch of 1.
 */
package app.tasks2;

import util.Checks;
import util.PlayerUtil;

import java.util.Locale;

@Deprecated
public final class PlaybackParameters implements Bundleable {
    @Override
    public int hashCode() {
        // Combines the raw float bits of speed and then pitch with the usual 31 multiplier, using
        // the same two fields that equals compares.
        return (Float.floatToRawIntBits(speed) + 527) * 31 + Float.floatToRawIntBits(pitch);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PlaybackParameters other = (PlaybackParameters) obj;
        return speed == other.speed && pitch == other.pitch;
    }

    @Override
    public String toString() {
        Object[] arrObject = {speed, pitch};
        int sdkInt = PlayerUtil.sdkInt;
        // Locale.US keeps a dot as the decimal separator; for example, a speed of 1.5 prints as
        // "speed=1.50".
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", arrObject);
    }

    public static final PlaybackParameters DEFAULT = new PlaybackParameters(/* speed= */ 1f, /* pitch= */ 1f);

    public final float speed;

    public final float pitch;

    public final int speedMillis;

    public PlaybackParameters(float speed, float pitch) {
        Checks.checkArgument(speed > 0);
        Checks.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        // For example, a speed of 0.25 gives 250.
        this.speedMillis = Math.round(speed * 1000f);
    }

    private static String keyForField(int field) {
        // Keys are written in base 36: field 0 gives "0", 35 gives "z" and 36 gives "10".
        return Integer.toString(field, 36);
    }

    static {
        int sdkInt = PlayerUtil.sdkInt;
        String FIELD_SPEED = keyForField(0);
        String FIELD_PITCH = keyForField(1);
    }
}
