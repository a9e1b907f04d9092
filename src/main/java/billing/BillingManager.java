package billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;

import ads2.PurchaseHelper;
import billing.callback.PurchaseCallback;

/**
 * The app's one connection to Google Play Billing. Tasks given to execute wait until the
 * connection is up; purchase updates go to purchaseCallback. Without the Play Store the
 * connection never comes up, so nothing is bought or restored.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    private static final String TAG = "BillingManager";
    private static final BillingManager instance = new BillingManager();

    public BillingClient client;
    public PurchaseCallback purchaseCallback;
    private final List<Runnable> pending = new ArrayList<>();

    public static BillingManager getInstance() {
        return instance;
    }

    /** Builds the client once and starts connecting it when it is not ready. */
    public static void prepare(Context context, String tag) {
        BillingManager manager = getInstance();
        synchronized (manager) {
            if (manager.client == null) {
                manager.client = BillingClient.newBuilder(context.getApplicationContext())
                        .setListener(manager)
                        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                        .build();
            }
            if (!manager.client.isReady()) {
                Log.d(TAG, tag + ": connecting");
                manager.client.startConnection(manager);
            }
        }
    }

    /** Runs the task now if connected, else once the connection is set up. */
    public synchronized void execute(Context context, Runnable task) {
        if (client != null && client.isReady()) {
            task.run();
        } else {
            pending.add(task);
            prepare(context, "execute");
        }
    }

    /** Asks Play for the owned one-time products; the answer goes to listener. */
    public void query(Context context, BillingQueryListener listener) {
        execute(context, () -> client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                listener));
    }

    public void log(Object entry) {
        Log.d(TAG, String.valueOf(entry));
    }

    public static String responseCodeName(int code) {
        switch (code) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            case 12: return "NETWORK_ERROR";
            default: return "UNKNOWN_" + code;
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        List<Runnable> tasks;
        synchronized (this) {
            log("setup: " + responseCodeName(result.getResponseCode()));
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                boolean waiting = !pending.isEmpty();
                pending.clear();
                // A purchase that waited for the connection ends with the failure dialog.
                Activity activity = PurchaseHelper.INSTANCE.getCurrentActivity() == null ? null : PurchaseHelper.INSTANCE.getCurrentActivity().get();
                if (waiting && activity != null) {
                    PurchaseHelper.INSTANCE.showLockScreenIfNeeded(activity, "billing setup error:" + responseCodeName(result.getResponseCode()));
                }
                return;
            }
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        log("disconnected");
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        PurchaseCallback callback = purchaseCallback;
        if (callback == null) {
            return;
        }
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            callback.onPurchaseSuccess(purchases);
        } else {
            callback.onReset();
        }
    }
}
