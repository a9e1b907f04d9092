/*
 * Handles a search-engine choice made on the browser settings screen. The integer choice is saved
 * under "browser_search_choice" and mapped to an engine name and an icon resource. Both are
 * written into the settings item and the activity, and the row at the stored position is redrawn.
 * It then posts a change flag on the "browser_search_engine_changed" bus channel and sends an
 * analytics event whose name encodes the engine.
 */
package app.browsersetting;

import androidx.recyclerview.widget.RecyclerView;

import app.analytics2.LockReporter;
import app.util.ProtoFactory;

import browser.setting.BrowserSettingItem;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.talvelor.browser.setting.BrowserSettingActivity;

import java.util.HashMap;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SearchEngineChoiceListener implements Function1 {
    public final BrowserSettingActivity activity;
    public final BrowserSettingItem item;
    public final int position;

    public SearchEngineChoiceListener(BrowserSettingActivity activity, BrowserSettingItem item, int position) {
        this.activity = activity;
        this.item = item;
        this.position = position;
    }

    @Override
    public final Object invoke(Object obj) {
        int choice = ((Integer) obj).intValue();
        int pos = BrowserSettingActivity.defaultFlag;
        ProtoFactory.putInt(choice, "browser_search_choice");
        String engineName;
        // Choice 1 maps to Bing and 2 to Duck Duck Go. Any other value, including 0 or an
        // out-of-range number, falls back to Google, and the two switches below use the same
        // mapping.
        switch (choice) {
            case 1:
                engineName = "Bing";
                break;
            case 2:
                engineName = "Duck Duck Go";
                break;
            default:
                engineName = "Google";
                break;
        }
        this.activity.searchEngine = engineName;
        BrowserSettingItem item = this.item;
        item.content = engineName;
        int resId;
        switch (choice) {
            case 1:
                resId = 2131362334;
                break;
            case 2:
                resId = 2131362335;
                break;
            default:
                resId = 2131362336;
                break;
        }
        item.resId = resId;
        BrowserSettingActivity activity = this.activity;
        RecyclerView.Adapter adapter = activity.adapter;
        // When the adapter is not set yet, the item data still changes but the row is not redrawn.
        if (adapter != null) {
            adapter.notifyItemChanged(this.position);
        }
        LiveEventBus.get("browser_search_engine_changed").post(Boolean.TRUE);
        HashMap<String, Boolean> reportedFlags = LockReporter.reportedFlags;
        StringBuilder result = new StringBuilder("set_engine");
        // For example, choice 2 gives "set_engine_duck" and the fallback gives
        // "set_engine_google".
        result.append(choice != 1 ? (choice != 2 ? "_google" : "_duck") : "_bing");
        LockReporter.sendEvent("browser_set", result.toString());
        return Unit.INSTANCE;
    }
}
