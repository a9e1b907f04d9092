package app.common;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Layout;
import android.util.JsonReader;

import java.io.IOException;

import util.StringHelper;

/**
 * Reads one JSON object into F8.C_2 and restores a u6.a_2 builder from a Bundle.
 */
public final class BundleCodec
        implements G8.d_2.a_2, P5.g_2.a_2 {
    /**
     * StringBuilder.append turns a null argument into "null".
     */
    public static StringBuilder concatStrings(String s1, String s2) {
        return new StringBuilder().append(s1).append(s2);
    }

    @Override
    public Object c(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String arch = null;
        String libraryName = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "libraryName": {
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                }
                case "arch": {
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                }
                case "buildId": {
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                }
                default: {
                    jsonReader.skipValue();
                    break;
                }
            }
        }
        jsonReader.endObject();
        // The constructor order is arch, libraryName, buildId, which differs from the JSON read
        // order.
        if (arch != null && libraryName != null && buildId != null) {
            return new F8.C_2(arch, libraryName, buildId);
        }
        // The message lists every missing field, always in the order arch, libraryName, buildId.
        StringBuilder stringBuilder = new StringBuilder();
        if (arch == null) {
            stringBuilder.append(" arch");
        }
        if (libraryName == null) {
            stringBuilder.append(" libraryName");
        }
        if (buildId == null) {
            stringBuilder.append(" buildId");
        }
        throw new IllegalStateException(StringHelper.concat("Missing required properties:", stringBuilder));
    }

    @Override
    public P5.g_2 d(Bundle bundle) {
        u6.a_2.a_3 localBuilder = new u6.a_2.a_3();
        CharSequence localCharSequence = bundle.getCharSequence(u6.a_2.s);
        if (localCharSequence != null) {
            localBuilder.a = localCharSequence;
        }
        Layout.Alignment localAlignment = (Layout.Alignment) bundle.getSerializable(u6.a_2.t);
        if (localAlignment != null) {
            localBuilder.c = localAlignment;
        }
        localAlignment = (Layout.Alignment) bundle.getSerializable(u6.a_2.u);
        if (localAlignment != null) {
            localBuilder.d = localAlignment;
        }
        Bitmap localBitmap = (Bitmap) bundle.getParcelable(u6.a_2.v);
        if (localBitmap != null) {
            localBuilder.b = localBitmap;
        }
         // These two values are restored only as a pair. If either key is missing, both keep their
         // defaults.
         if( bundle.containsKey(u6.a_2.w)
            && bundle.containsKey(u6.a_2.x)) {
            localBuilder.e = bundle.getFloat(u6.a_2.w);
            localBuilder.f = bundle.getInt(u6.a_2.x);
        }
         if (bundle.containsKey(u6.a_2.y)) {
            localBuilder.g = bundle.getInt(u6.a_2.y);
        }
         if (bundle.containsKey(u6.a_2.z)) {
            localBuilder.h = bundle.getFloat(u6.a_2.z);
        }
         if (bundle.containsKey(u6.a_2.A)) {
            localBuilder.i = bundle.getInt(u6.a_2.A);
        }
         // Same rule as above: C and B are restored together or not at all.
         if( bundle.containsKey(u6.a_2.C)
            && bundle.containsKey(u6.a_2.B)) {
            localBuilder.k = bundle.getFloat(u6.a_2.C);
            localBuilder.j = bundle.getInt(u6.a_2.B);
        }
         if (bundle.containsKey(u6.a_2.D)) {
            localBuilder.l = bundle.getFloat(u6.a_2.D);
        }
         if (bundle.containsKey(u6.a_2.E)) {
            localBuilder.m = bundle.getFloat(u6.a_2.E);
        }
         if (bundle.containsKey(u6.a_2.F)) {
            localBuilder.o = bundle.getInt(u6.a_2.F);
            localBuilder.n = true;
        }
         // n ends true only when F is present and G is stored as true. A missing G clears the flag
         // set just above.
         if (!bundle.getBoolean(u6.a_2.G, false)) {
            localBuilder.n = false;
        }
         if (bundle.containsKey(u6.a_2.H)) {
            localBuilder.p = bundle.getInt(u6.a_2.H);
        }
         if (bundle.containsKey(u6.a_2.I)) {
            localBuilder.q = bundle.getFloat(u6.a_2.I);
        }
        return localBuilder.a();
    }
}
