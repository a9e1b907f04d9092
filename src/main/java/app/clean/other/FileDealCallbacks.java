package app.clean.other;

import android.view.View;

import com.talvelor.applock.startup.password.dialog.PasswordTypeDialog;
import com.talvelor.clean.other.OtherFileDealActivity;
import gallery.bean.ImageBean;
import listeners.OnItemClickListener;
import password.KeyboardController;

import java.io.File;
import java.util.ArrayList;

/**
 * One object serves three callback interfaces. The owner's type depends on which callback runs,
 * and a mismatched owner throws ClassCastException.
 */
public final class FileDealCallbacks implements OnItemClickListener, PasswordTypeDialog.OnTypeSelectedListener, mf.b_2.c_2 {
    public final Object owner;

    public FileDealCallbacks(Object obj) {
        this.owner = obj;
    }

    @Override
    public void c(Object obj, mf.a_2 reply) {
        qf.b_2 cacheDirProvider = (qf.b_2) this.owner;
        ArrayList<Object> arrayList = new ArrayList<>();
        try {
            ArrayList arrayList2 = new ArrayList();
            for (File file : cacheDirProvider.a.getExternalCacheDirs()) {
                // Entries for unavailable storage can be null and are skipped.
                if (file != null) {
                    arrayList2.add(file.getAbsolutePath());
                }
            }
            // On success the reply gets a one-element list that holds the path list. On any
            // failure it gets the list built from the throwable instead.
            arrayList.add(0, arrayList2);
        } catch (Throwable th) {
            arrayList = qf.a_2.a(th);
        }
        reply.c(arrayList);
    }

    @Override
    public void onTypeSelected(int i) {
        ((KeyboardController.Listener) this.owner).this$0.passwordTypeCallback.onTypeChanged(i);
    }

    @Override
    public void onItemClick(View view, Object obj, int i) {
        ImageBean imageBean = (ImageBean) obj;
        OtherFileDealActivity.openDetail((OtherFileDealActivity) this.owner, imageBean);
    }
}
