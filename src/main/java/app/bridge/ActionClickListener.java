/*
 * Routes one click handler to one of two behaviours, chosen by an integer type fixed at
 * construction. Type 0 treats the target as a BrowserTabFragment, sets its view model's
 * canGoForward value to true and logs a browser search event. Any other type treats the target as
 * a RateDialog. With no rating the click does nothing. A five-star rating opens the app's store
 * page, reports the rating and saves a rated flag. One to four stars report the rating and open
 * the FAQ screen.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ActivityStackManager;
import app.analytics2.LockReporter;
import app.dialog.RateUsDialogs;
import app.rate.ui.RateDialog;
import app.util.ProtoFactory;
import com.talvelor.browser.home.vm.PrivacyBrowserViewModel;
import com.talvelor.setting.faq.FaqActivity;
import com.tencent.mmkv.MMKV;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. The target must be of the class that branch casts to, or the
     * click throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                int i = BrowserTabFragment.DEFAULT_REFRESH_OFFSET;
                ((PrivacyBrowserViewModel) ((BrowserTabFragment) obj).viewModel).getCanGoForward().setValue(Boolean.TRUE);
                LockReporter.sendEvent("browser_home", "browser_search");
                return;
            default:
                RateDialog rateDialog = (RateDialog) obj;
                // A rating of zero or less means no star was picked, so the click is ignored and
                // the dialog stays open.
                if (rateDialog.rating > 0) {
                    rateDialog.dismiss();
                    int i2 = rateDialog.rating;
                    RateUsDialogs.ShareCallback shareCallback = (RateUsDialogs.ShareCallback) rateDialog.callback;
                    // Only exactly 5 takes the store path. A rating of 4, for example, skips to
                    // the FAQ branch below.
                    if (i2 == 5) {
                        Context activityContext = rateDialog.act;
                        // The store link is the details URL followed by this app's package name,
                        // so it points at the running app's own listing.
                        String concat = "https://play.google.com/store/apps/details?id=".concat(activityContext.getPackageName());
                        try {
                            // The first attempt pins the intent to the store app's package. If
                            // starting it throws, the catch retries the same URL with no package,
                            // so any app that handles the link can open it. A second failure is
                            // only printed.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(concat));
                            intent.setPackage("com.android.vending");
                            activityContext.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            try {
                                Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(concat));
                                intent2.setFlags(268435456);
                                activityContext.startActivity(intent2);
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        // getClass() is called only for its side effect: it throws
                        // NullPointerException if the callback is null.
                        shareCallback.getClass();
                        LockReporter.reportRateDone(5, shareCallback.getSource());
                        // These static flags are set only in the five-star path, after the rating
                        // has been reported.
                        RateUsDialogs.shareDialogShowing = true;
                        ActivityStackManager.instance.getLockLiveData().skipNextCheck = true;
                        MMKV mmkv = ProtoFactory.store;
                        // The key-value store may be uninitialised; when it is null, the five-star
                        // flag is not saved.
                        if (mmkv != null) {
                            mmkv.m("has_rate_five_starts", true);
                        }
                        Context callbackContext = shareCallback.getContext();
                        String concat2 = "https://play.google.com/store/apps/details?id=".concat(callbackContext.getPackageName());
                        try {
                            Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(concat2));
                            intent3.setPackage("com.android.vending");
                            callbackContext.startActivity(intent3);
                        } catch (Exception e3) {
                            e3.printStackTrace();
                            try {
                                Intent intent4 = new Intent("android.intent.action.VIEW", Uri.parse(concat2));
                                intent4.addFlags(268435456);
                                callbackContext.startActivity(intent4);
                            } catch (Exception e4) {
                                e4.printStackTrace();
                            }
                        }
                        shareCallback.getClass();
                        return;
                    }
                    shareCallback.getClass();
                    // Ratings from 1 to 4 are reported with their actual value, then the FAQ
                    // screen is opened with come_from_params set to 1001.
                    LockReporter.reportRateDone(i2, shareCallback.getSource());
                    int code = FaqActivity.defaultCode;
                    Context context = shareCallback.getContext();
                    Intent intent5 = new Intent(context, FaqActivity.class);
                    intent5.putExtra("come_from_params", 1001);
                    // The extra flag is added only when the callback's context is not an Activity.
                    if (!(context instanceof Activity)) {
                        intent5.addFlags(268435456);
                    }
                    context.startActivity(intent5);
                    shareCallback.getClass();
                    return;
                }
                return;
        }
    }
}
