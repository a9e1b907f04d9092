package app.callback;

import app.batch.DeleteCallback;
import app.media.MediaLibrary;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class FlutterDirProvider implements
        DeleteCallback, z0.b_2.c_2, mf.b_2.c_2 {

    public final Object owner;

    @Override
    public void accept(List list) {
        ArrayList folderMedia = MediaLibrary.getMediaDao().findAllByFolder(list);
        ((ArrayList) owner).addAll(folderMedia);
    }

    public FlutterDirProvider(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object attachCompleter(z0.b_2.a_2 completer) {
        T.M_2.h_2 state = (T.M_2.h_2) owner;
        state.a.j.a(completer, 2);
        return "TorchOn";
    }

    @Override
    public void c(Object request, mf.a_2 callback) {
        qf.b_2 host = (qf.b_2) owner;
        ArrayList<Object> payload = new ArrayList<>();
        try {
            Context context = host.a;
            File dataDir = context.getDir("flutter", 0);
            // Fall back to "app_flutter" under the data directory when getDir returns null
            String path = (dataDir == null ? new File(rf.a_2.a(context), "app_flutter") : dataDir).getPath();
            payload.add(0, path);
        } catch (Throwable e) {
            payload = qf.a_2.a(e);
        }
        callback.c(payload);
    }
}
