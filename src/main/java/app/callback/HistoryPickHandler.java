package app.callback;

import app.batch.DeleteCallback;
import app.history.adapter.HistoryAdapter;
import model.HistoryItem;
import app.media.MediaLibrary;
import app.tasks2.FutureListenerTask;
import listeners.OnItemClickListener;

import android.content.Intent;
import android.view.View;

import com.talvelor.browser.history.HistoryActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The target is cast to a different type in each interface method, so each entry point works only
 * with the owner type it expects.
 */
public final class HistoryPickHandler implements
        DeleteCallback, k0.a_2, OnItemClickListener, mf.b_2.c_2 {

    public final Object target;

    @Override
    public void accept(List list) {
        // The target must be an ArrayList. Media found for the given folders is appended to it.
        ArrayList folderMedia = MediaLibrary.getMediaDao().findAllByFolder(list);
        ((ArrayList) target).addAll(folderMedia);
    }

    public HistoryPickHandler(Object owner) {
        target = owner;
    }

    @Override
    public i8.n_2 apply(Object arg) {
        Void input = (Void) arg;
        A1.e_2 recorder = new A1.e_2();
        T.M_2.g_2 capturePipeline = (T.M_2.g_2) target;
        j0.b_2 executor = capturePipeline.c;
        // The nanosecond constant f is converted to milliseconds for the bounded future created
        // below.
        long timeoutMs = TimeUnit.NANOSECONDS.toMillis(T.M_2.g_2.f);

        T.M_2.f_2 timedOutCallback =
                new T.M_2.f_2(recorder);
        T.s_2 cameraSession = capturePipeline.a;

        cameraSession.j(timedOutCallback);

        FutureListenerTask listener =
                new FutureListenerTask(1, cameraSession, timedOutCallback);
        z0.b_2.d_2 future = timedOutCallback.b;
        // The listener runs on the session's executor c once the callback's future completes.
        future.b.addListener(listener, cameraSession.c);

        return z0.b_2.a(new e9.f_2(future, executor, timeoutMs));
    }

    @Override
    public void c(Object request, mf.a_2 callback) {
        qf.b_2 hostImpl = (qf.b_2) target;
        ArrayList<Object> result = new ArrayList<>();
        try {
            File cacheDir = hostImpl.a.getCacheDir();
            String path = cacheDir.getPath();
            result.add(0, path);
        } catch (Throwable e) {
            result = qf.a_2.a(e);
        }
        callback.c(result);
    }

    // Returns the clicked history entry's URL to the calling activity
    @Override
    public void onItemClick(View view, Object item, int position) {
        HistoryItem clicked = (HistoryItem) item;
        HistoryActivity activity = (HistoryActivity) target;
        HistoryAdapter adapter = activity.adapter;
        if (adapter != null) {
            ArrayList baseList = adapter.getBaseList();
            if (baseList != null) {
                Intent intent = new Intent();
                // Out-of-range positions are ignored, leaving the activity open with no result.
                // The URL comes from the base list at position, not from the clicked item.
                if (baseList.size() > position && 0 <= position) {
                    intent.putExtra("p_open_type", 33);
                    intent.putExtra("p_open_url", ((HistoryItem) baseList.get(position)).url);
                    // -1 is Activity.RESULT_OK. The caller reads p_open_type and p_open_url from
                    // this intent.
                    activity.setResult(-1, intent);
                    activity.finish();
                }
            }
        }
    }
}
