package app.callback;

import media.hls.NumberFormatUtils;

import app.tool.decode.Decoder;

import com.google.android.gms.internal.measurement.zzqi;
import com.google.android.gms.measurement.internal.zzfx;

import app.batch.DeleteCallback;
import app.media.MediaLibrary;

import app.tasks3.p_2;

import java.nio.charset.StandardCharsets;
import java.util.List;

public final class PrivateHelper implements DeleteCallback, p_2 {

    public static final PrivateHelper INSTANCE = new PrivateHelper();

    public static void checkNotNullElements(int count, Object[] objArr) {
        for (int i = 0; i < count; i++) {
            if (objArr[i] == null) {
                throw new NullPointerException(NumberFormatUtils.concat(i, "at index "));
            }
        }
    }

    public static String decodeString(String str, String key) {
        byte[] bytes;
        if (!Decoder.nativeLoaded) {
            bytes = str.getBytes();
        } else {
            bytes = Decoder.decodeBytesNative(str, key);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public void onBatch(List list) {
        MediaLibrary.getMediaDao().deleteByPaths(list);
    }

    @Override
    public Object zza() {
        List list = zzfx.a;
        return zzqi.zze();
    }
}
