// Stand-in for the InMobi ads SDK (not served here): the activity its full-screen ads show in; with no ad to show it closes at once.
package com.inmobi.ads.rendering;

import android.app.Activity;
import android.os.Bundle;

public final class InMobiAdActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
