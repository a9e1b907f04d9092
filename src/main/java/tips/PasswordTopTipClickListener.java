package tips;

import android.view.View;

import app.storage.model.SettingItem;
import app.util.ProtoFactory;

import com.talvelor.setting.settings.adapter.SettingsPasswordRvAdapter;
import com.tencent.mmkv.MMKV;

/**
 * The "fingerprint not supported" tip on the password settings list: a tap dismisses it for good
 * (setting_tip_fingerprint) and takes the row away.
 */
public final class PasswordTopTipClickListener implements View.OnClickListener {
    public final SettingsPasswordRvAdapter adapter;

    public PasswordTopTipClickListener(SettingsPasswordRvAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        MMKV store = ProtoFactory.store;
        if (store != null) {
            store.encode("setting_tip_fingerprint", true);
        }
        for (Object item : adapter.getBaseList()) {
            if (((SettingItem) item).type == 5) {
                adapter.deletedItem(item);
                return;
            }
        }
    }
}
