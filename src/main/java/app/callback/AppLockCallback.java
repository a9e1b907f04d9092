/*
 * Adapts one owner object to three callback interfaces, and each callback casts it to a different
 * type. accept treats it as an ArrayList that collects media rows, onTypeSelected as a
 * PasswordFragmentBase, and onApplyWindowInsets as a NewPermissionUsageAccessGuideActivity. An
 * owner of the wrong type makes that callback throw ClassCastException.
 */
package app.callback;

import app.batch.DeleteCallback;
import app.dao.MediaDao;
import app.lock.pin.PasswordFragmentBase;
import com.talvelor.applock.startup.password.vm.LockPasswordViewModel;
import app.media.MediaLibrary;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

import com.talvelor.applock.global.permission.NewPermissionUsageAccessGuideActivity;
import com.talvelor.applock.startup.password.dialog.PasswordTypeDialog;

import java.util.ArrayList;
import java.util.List;

public final class AppLockCallback implements
        DeleteCallback, PasswordTypeDialog.OnTypeSelectedListener, OnApplyWindowInsetsListener {

    /**
     * Shared by all three callbacks and set once in the constructor, so one instance serves only
     * the role that matches the owner's type.
     */
    public final Object owner;

    /**
     * Builds an IN list of double-quoted paths, so paths a and b give ("a","b"). Then it appends
     * the private media rows found for those paths to the owner list.
     */
    @Override
    public void accept(List list) {
        MediaDao dao = MediaLibrary.getMediaDao();
        StringBuilder builder = new StringBuilder();
        builder.append("(");

        for (int i = 0; i < list.size(); ++i) {
            builder.append("\"");
            // Double embedded quotes so a path cannot break out of the SQL literal
            String path = ((String) list.get(i)).replace("\"", "\"\"");
            builder.append(path + "\"");
            // Puts no comma after the last path.
            if (i != list.size() - 1) {
                builder.append(",");
            }
        }
        builder.append(")");

        StringBuilder sqlBuilder = new StringBuilder();
        // Only rows marked isPrivate=1 whose path is in the built list are selected.
        sqlBuilder.append("SELECT path,size,originalPath,type,lastModified,takenTime,parentPath FROM media where isPrivate=1 and path in ");
        sqlBuilder.append(builder);
        String sql = sqlBuilder.toString();
        ArrayList folderMedia = dao.findFolderMedia(sql);
        ((ArrayList)this.owner).addAll(folderMedia);
    }

    public AppLockCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onTypeSelected(int time) {
        // The set-password screen shows the page of the chosen type (page keys 1 to 3 = the type codes).
        LockPasswordViewModel model = ((PasswordFragmentBase<?>) this.owner).passwordViewModel;
        // Nothing is posted while the fragment's view model is still null.
        if (model != null) {
            model.postSetupState(time);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        NewPermissionUsageAccessGuideActivity.applyNavBarPadding((NewPermissionUsageAccessGuideActivity) this.owner, insets);
        // The insets are returned unchanged after the padding is applied.
        return insets;
    }
}
