package app.consent;

import app.analytics2.SessionCleaner;

import consent.g_2;

import com.google.android.gms.measurement.internal.zzpf;

import java.io.IOException;
import java.util.Map;

import app.tasks3.B_2;

/**
 * Each method casts target, so only the method matching the constructor used may be called. Any
 * other call throws ClassCastException.
 */
public final class ConsentListenerAdapter implements g_2, B_2 {
    // Either a zzpf or a ConsentManager, depending on the constructor used.
    public final Object target;

    public ConsentListenerAdapter(zzpf zzpfVar) {
        this.target = zzpfVar;
    }

    /**
     * This is valid only for instances built from zzpf.
     */
    @Override
    public void a(String str, int i, IOException iOException, byte[] bArr, Map map) {
        ((zzpf) this.target).z(str, i, iOException, bArr, map);
    }

    /**
     * This is valid only for the ConsentManager constructor. It stores the loaded form for
     * showConsentForm.
     */
    @Override
    public void onConsentFormLoadSuccess(b8.b_2 consentForm) {
        ((ConsentManager) this.target).consentForm = consentForm;
    }

    public ConsentListenerAdapter(ConsentManager consentManager, SessionCleaner sessionCleaner) {
        this.target = consentManager;
    }
}
