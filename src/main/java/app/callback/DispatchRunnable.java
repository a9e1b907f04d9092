package app.callback;

import P5.p0_2;

import app.lock.camera.k_2;
import app.lock.camera.n0_2;

import app.dao.HistoryDao;
import app.entity.FolderEntry;
import app.media.MediaLibrary;

import j0.b_2;
import q0.i_2;
import q0.j_2;
import q0.l_2;
import q0.n_2;
import s0.d_2;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public DispatchRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                PrivateFolderViewModel vm = (PrivateFolderViewModel) owner;
                String path = (String) payload;
                HistoryDao historyDao = MediaLibrary.getHistoryDao();
                FolderEntry folder = historyDao.findByKey(path);
                if (folder != null) {
                    vm.moveToPrivate(folder);
                } else {
                    vm.moveToPrivate(MediaLibrary.addPlayRecord(path));
                }
                return;
            case 1:
            default:
                l_2 processor = (l_2) owner;
                n0_2 request = (n0_2) payload;
                processor.i++;
                n_2 renderer = processor.a;
                d_2.d(renderer.a, true);
                d_2.c(renderer.c);
                int textureId = renderer.m;
                SurfaceTexture surfaceTexture = new SurfaceTexture(textureId);
                surfaceTexture.setDefaultBufferSize(request.b.getWidth(), request.b.getHeight());

                b_2 executor = processor.c;
                Surface surface = new Surface(surfaceTexture);
                i_2 listener = new i_2(processor, request);
                k_2 info;
                synchronized (request.a) {
                    request.m = listener;
                    request.n = executor;
                    info = request.l;
                }
                if (info != null) {
                    executor.execute(new p0_2(2, listener, info));
                }
                j_2 onResult = new j_2(processor, request, surfaceTexture, surface);
                request.a(surface, processor.c, onResult);
                surfaceTexture.setOnFrameAvailableListener(processor, processor.d);
                return;
        }
    }
}
