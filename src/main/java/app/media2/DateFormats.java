package app.media2;

import app.tasks3.Supplier;

import com.google.android.gms.internal.measurement.zzpe;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateFormats implements Supplier {
    public static final DateFormats INSTANCE = new DateFormats();

    public static String formatDate(long j) {
        // A new formatter is built per call, so no SimpleDateFormat instance is shared between
        // threads; the date uses the default time zone.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(j));
    }

    @Override
    public Object create() {
        boolean enabled = zzpe.zza();
        return new Boolean(enabled);
    }
}
