package app.clean.other;

import android.view.View;

import com.talvelor.applock.startup.password.dialog.PasswordTypeDialog;
import com.talvelor.clean.other.OtherFileDealActivity;
import gallery.bean.ImageBean;
import listeners.OnItemClickListener;
import app.lock.pin.PasswordFragmentBase;

/**
 * One object serves two callback interfaces. The owner's type depends on which callback runs,
 * and a mismatched owner throws ClassCastException.
 */
public final class FileDealCallbacks implements OnItemClickListener, PasswordTypeDialog.OnTypeSelectedListener {
    public final Object owner;

    public FileDealCallbacks(Object obj) {
        this.owner = obj;
    }

    @Override
    public void onTypeSelected(int i) {
        // the set-password screen shows the page of the chosen type (page keys 1 to 3 = the type codes)
        ((PasswordFragmentBase<?>) this.owner).passwordViewModel.postSetupState(i);
    }

    @Override
    public void onItemClick(View view, Object obj, int i) {
        ImageBean imageBean = (ImageBean) obj;
        OtherFileDealActivity.openDetail((OtherFileDealActivity) this.owner, imageBean);
    }
}
