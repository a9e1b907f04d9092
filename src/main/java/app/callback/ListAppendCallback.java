package app.callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.batch.DeleteCallback;

import request.RequestHandler;

import loader.Loader;

import dispatch.Request;

import dispatch.Response;

import app.media.MediaLibrary;

/**
 * captured is either a list for onBatch or a response for invoke; the constructor used decides
 * which method can work, and the other one fails on its cast
 */
public final class ListAppendCallback implements DeleteCallback, RequestHandler.Callback {

    public final Object captured;

    /**
     * only the response is kept; the other arguments are ignored
     */
    public ListAppendCallback(Loader.Info info, Request request, Response response, IOException error, boolean cancelled) {
        this.captured = response;
    }

    @Override
    public void accept(final List list) {
        final ArrayList found = MediaLibrary.getMediaDao().findMediaByNames(list);
        final ArrayList arrayList = (ArrayList) this.captured;
        arrayList.addAll(found);
    }

    @Override
    public void invoke(final Object obj) {
        ((Loader) obj).complete((Response) this.captured);
    }

    public ListAppendCallback(ArrayList arrayList) {
        this.captured = arrayList;
    }
}
