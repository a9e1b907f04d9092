// Stand-in for the dev.drojian.rate rating-dialog library (not served): a plain dialog showing the tip, whose rate button opens the market page.
package dev.drojian.rate;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dev.drojian.rate.listeners.RateListener;

public final class RateManager {
    public static final int MARKET_HUAWEI = 1;

    private final boolean openMarket;
    private final boolean newTheme;
    private String marketUrl;
    private String rateDialogTip;

    public RateManager(Context context, boolean openMarket, boolean newTheme) {
        this.openMarket = openMarket;
        this.newTheme = newTheme;
    }

    public void setMarketUrl(String url, int market, int versionCode, int flags) {
        this.marketUrl = url;
    }

    public void setRateDialogTip(String tip) {
        this.rateDialogTip = tip;
    }

    public void showRate(Context context, RateListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, newTheme
                ? android.R.style.Theme_DeviceDefault_Light_Dialog_Alert
                : android.R.style.Theme_DeviceDefault_Dialog_Alert);
        if (rateDialogTip != null) {
            builder.setMessage(rateDialogTip);
        }
        builder.setNegativeButton(android.R.string.cancel, null);
        if (openMarket && marketUrl != null) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            });
        }
        builder.show();
    }
}
