package app.referrer;

import android.content.Context;

import app.functions.Function0;
import app.lang.LazyValue;
import app.lang.Unit;
import app.util4.SourceClassifier;

import java.util.LinkedHashMap;

public final class ReferrerInitializer implements Function0 {
    public final Context context;

    public ReferrerInitializer(Context context) {
        this.context = context;
    }

    /**
     * A null referrer is stored as "", so the preference and classifier always get a string.
     */
    @Override
    public final Object invoke() {
        String str = LocationHolder.referrerKey;
        Context context = this.context;
        String installReferrer = ReferrerSource.getInstallReferrer(context, str);
        if (installReferrer == null) {
            installReferrer = "";
        }
        LazyValue lazyValue = LocationHolder.lazy;
        LocationHolder.referrer = installReferrer;
        LocationHolder.preferences(context).putString("fl_meta_referrer", installReferrer).apply();
        // Only an organic source is reported and sets flag 3, which is persisted under "bu_flag".
        // Dispatch below runs in both cases, after the referrer is saved.
        if (SourceClassifier.isOrganicSource(LocationHolder.referrer)) {
            AttributionReporter.report((AttributionReporter) LocationHolder.lazy.getValue(), 3, LocationHolder.referrer, 1, 24);
            LocationHolder.flag = 3;
            LocationHolder.preferences(context).putInt("bu_flag", 3).apply();
        }
        LinkedHashMap linkedHashMap = ReferrerDispatcher.entries;
        ReferrerDispatcher.dispatch(LocationHolder.target, LocationHolder.referrer);
        return Unit.INSTANCE;
    }
}
