package app.callback;

import app.batch.DeleteCallback;
import app.media.MediaLibrary;

import T.K0_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class CacheDirProvider implements DeleteCallback, k0.a_2, mf.b_2.c_2 {

    public final Object owner;

    @Override
    public void accept(List list) {
        // Media is looked up by exact path here, not by folder.
        ArrayList pathMedia = MediaLibrary.getMediaDao().findByPaths(list);
        ((ArrayList) this.owner).addAll(pathMedia);
    }

    public CacheDirProvider(Object owner) {
        this.owner = owner;
    }

    @Override
    public i8.n_2 apply(Object arg) {
        Void input = (Void) arg;
        T.M_2.h_2 state = (T.M_2.h_2) this.owner;

        // When f is false, the preset k0.l_2.c_2.b is returned and the setup is not queried.
        if (state.f) {
            K0_2 setup = state.a.h;

            i8.n_2 queryFuture = z0.b_2.a(new Ic.f_2(setup, 3));
            return queryFuture;
        } else {
            return k0.l_2.c_2.b;
        }
    }

    @Override
    public void c(Object request, mf.a_2 callback) {
        qf.b_2 host = (qf.b_2) owner;
        ArrayList<Object> payload = new ArrayList<>();
        try {
            File cacheDir = host.a
                    .getCacheDir();
            String path = cacheDir.getPath();
            payload.add(0, path);
        } catch (Throwable e) {
            payload = qf.a_2.a(e);
        }
        callback.c(payload);
    }
}
