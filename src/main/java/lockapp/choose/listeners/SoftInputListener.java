/*
 * Reacts to the soft keyboard opening and closing on the lock-app chooser. When it opens, the
 * close-search button is shown, a search analytics event is sent and the lock button is lifted
 * above the keyboard. When it closes, the button drops back and search focus is cleared if the
 * main list is showing. The navigation bar is then updated from a flag read from the local store
 * or from remote config.
 */
package lockapp.choose.listeners;

import app.util6.KeyboardUtils;
import app.util6.NavBarUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.talvelor.applock.databinding.LockActivityMultiLockAppBinding;
import com.talvelor.applock.startup.password.ChooseLockAppActivity;
import com.tencent.mmkv.MMKV;

import app.analytics2.LockReporter;
import app.MainApplication;
import app.text.crypto.RemoteConfig;
import app.util.ProtoFactory;
import drawable.DrawableLoader;

public final class SoftInputListener implements KeyboardUtils.OnSoftInputChangedListener {
    public final ChooseLockAppActivity activity;

    public SoftInputListener(ChooseLockAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSoftInputChanged(int height) {
        ChooseLockAppActivity activity = this.activity;
        // A positive height means the keyboard is showing; for example, a height of 800 sets the
        // lock button's translationY to -800f.
        if (height > 0) {
            ImageView clearButton = activity.closeSearchButton;
            if (clearButton != null) {
                clearButton.setVisibility(View.VISIBLE);
            }
            LockReporter.sendEvent("lock_guide", "guide_lock_search");
            ((LockActivityMultiLockAppBinding) ChooseLockAppActivity.getBindingFirst(activity)).lockButton.setTranslationY(-(float) height);
        } else {
            // Focus is cleared and the close button removed (GONE) only while the main list is
            // visible, so an open result list keeps its search state.
            if (((LockActivityMultiLockAppBinding) ChooseLockAppActivity.getBindingSecond(activity)).firstRecyclerView.getVisibility() == View.VISIBLE) {
                View searchInput = activity.searchInput;
                if (searchInput != null) {
                    searchInput.clearFocus();
                }
                ImageView clearButton = activity.closeSearchButton;
                if (clearButton != null) {
                    clearButton.setVisibility(View.GONE);
                }
            }

            ((LockActivityMultiLockAppBinding) ChooseLockAppActivity.getBindingThird(activity)).lockButton.setTranslationY(0.0f);
            Window window = activity.thisActivity().getWindow();

            // The flag defaults to "1"; only the exact value "0" passes true to
            // updateNavigationBar.
            String value = "1";
            if (DrawableLoader.isDebug()) {
                MMKV mmkv = ProtoFactory.store;
                if (mmkv != null) {
                    // When DrawableLoader.isDebug() is true, a true result here maps to "1" and
                    // false to "0"; with no store the default "1" stays.
                    value = mmkv.a("debug_new_user_nav_gone", true) ? "1" : "0";
                } else {
                    value = "1";
                }
            } else {
                Context context = MainApplication.appContext;
                // Otherwise the remote value for "new_user_nav_gone" is used, with "1" as its
                // fallback.
                value = RemoteConfig.getString("new_user_nav_gone", "1");
            }
            // An empty value from either source is treated as "1".
            if (TextUtils.isEmpty(value)) {
                value = "1";
            }
            boolean equals = value.equals("0");
            NavBarUtils.updateNavigationBar(window, equals);
        }
    }
}
