package app.lock.dialog;

import android.content.Context;
import android.util.JsonWriter;

import com.google.android.gms.ads.internal.util.client.zzl;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbj;
import com.google.android.gms.internal.ads.zzdkb;
import com.google.android.gms.internal.ads.zzgzl;

import app.base.BaseComponent;
import app.factory.Supplier;
import app.inject.Provider;
import app.json.JsonWritable;
import app.module.ComponentModule;

import java.io.IOException;

/**
 * The meaning of source depends on the method called: a String, a Provider, or a zzdkb. The wrong
 * type throws ClassCastException.
 */
public final class ErrorResultHolder implements JsonWritable, zzgzl, Supplier {
    public static ErrorResultHolder instance;
    public Object source;

    public ErrorResultHolder(Object source) {
        this.source = source;
    }

    /**
     * Lazily created with a null source. Synchronization ensures that concurrent first calls share
     * one instance.
     */
    public static synchronized ErrorResultHolder getInstance() {
        if (instance == null) {
            instance = new ErrorResultHolder();
        }
        return instance;
    }

    public static boolean isDarkMode(Context context) {
        // 48 is the night-mode mask of uiMode and 32 is night mode on.
        return (context.getResources().getConfiguration().uiMode & 48) == 32;
    }

    @Override
    public void writeJson(JsonWriter jsonWriter) throws IOException {
        Object holder = zzl.b;
        jsonWriter.name("params").beginObject();
        String str = (String) this.source;
        if (str != null) {
            jsonWriter.name("error_description").value(str);
        }
        jsonWriter.endObject();
    }

    @Override
    public Object get() {
        // Builds a new ComponentModule on every call around the component supplied by the
        // provider.
        BaseComponent component = (BaseComponent) ((Provider) this.source).get();
        return new ComponentModule(component);
    }

    @Override
    public void zza(Throwable th) {
        ((zzdkb) this.source).zzb(th.getMessage());
    }

    @Override
    public void zzb(Object obj) {
        ((zzdkb) this.source).zza((zzbj) obj);
    }

    public ErrorResultHolder() {
    }
}
