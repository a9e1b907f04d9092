/*
 * Handles two callbacks through one held host object. An activity result that carries a string
 * list of selected apps is passed to CustomUnlockTimeEditActivity.onAppsSelected when the list is
 * not empty. An item click in a LockSearchFragment list flips the clicked AppInfo's selected flag
 * and pushes that item to the fragment's view model. The host must match the callback in use: a
 * CustomUnlockTimeEditActivity for results and a LockSearchFragment for clicks, or the cast throws
 * ClassCastException.
 */
package app.lock.listeners;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.talvelor.applock.customlock.CustomUnlockTimeEditActivity;
import com.talvelor.applock.customlock.vm.CustomUnLockTimeViewModel;

import app.db.entity.AppInfo;
import lock.search.LockSearchFragment;
import listeners.OnItemClickListener;

import java.util.ArrayList;

public final /* synthetic */ class AppSelectResultHandler implements ActivityResultCallback<ActivityResult>, OnItemClickListener {
    public final /* synthetic */ Object host;

    public /* synthetic */ AppSelectResultHandler(Object target) {
        this.host = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        int defaultValue = CustomUnlockTimeEditActivity.DEFAULT_VALUE;
        // -1 is Activity.RESULT_OK, so any other result code, such as a cancel, is ignored.
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            ArrayList<String> selectedApps;
            // A missing Intent or a missing extra becomes an empty list, which the isEmpty check
            // below then drops.
            if (data == null || (selectedApps = data.getStringArrayListExtra("extra_selected_apps")) == null) {
                selectedApps = new ArrayList<String>();
            }

            if (!selectedApps.isEmpty()) {
                CustomUnlockTimeEditActivity activity = (CustomUnlockTimeEditActivity) this.host;
                // The loading dialog is shown before the loader is launched in the activity's scope.
                activity.onAppsSelected(selectedApps);
            }
        }
    }

    @Override
    public final void onItemClick(View view, Object item, int position) {
        AppInfo appInfo = (AppInfo) item;
        // The flag is flipped on the item itself, so redrawing that position shows the new state.
        // A null adapter or view model skips only its own step.
        appInfo.selected = !appInfo.selected;
        LockSearchFragment fragment = (LockSearchFragment) this.host;
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        CustomUnLockTimeViewModel customUnLockTimeViewModel = fragment.viewModel;
        if (customUnLockTimeViewModel != null) {
            customUnLockTimeViewModel.getCurrentLiveData().setValue(appInfo);
        }
    }
}
