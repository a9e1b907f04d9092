package app.callback;

import android.view.View;

import com.talvelor.applock.customlock.CustomUnlockTimeMainActivity;

import java.util.ArrayList;
import java.util.List;

import app.batch.DeleteCallback;

import listeners.OnItemClickListener;

import app.media.MediaLibrary;

import app.db.entity.TBox;

/**
 * captured is the result list when used for onBatch and the activity when used as an item click
 * listener; a wrong pairing fails on the cast
 */
public final class UnlockTimeItemCallback implements DeleteCallback, OnItemClickListener {

    public final Object captured;

    public UnlockTimeItemCallback(Object obj) {
        this.captured = obj;
    }

    @Override
    public void accept(final List list) {
        final ArrayList found = MediaLibrary.getMediaDao().findMediaByIds(list);
        final ArrayList arrayList = (ArrayList) this.captured;
        arrayList.addAll(found);
    }

    @Override
    public void onItemClick(final View view, final Object obj, final int position) {
        CustomUnlockTimeMainActivity.onItemClick((CustomUnlockTimeMainActivity) this.captured, view, (TBox) obj, position);
    }
}
