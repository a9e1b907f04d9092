/*
 * Glide fetcher that loads an ImageUrl through the app's HttpClient. loadData copies the URL and
 * headers into a request and enqueues it; the client then calls onResponse or onFailure on this
 * object, which hands a stream or an error to the Glide callback saved by loadData. cleanup closes
 * the stream and body kept from the response, and cancel stops the call in flight.
 */
package app.network;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import app.core2.Preconditions2;
import app.http.HttpCall;
import app.http.HttpCallback;
import app.http.HttpClient;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.HttpResponse2;
import app.io.ContentLengthStream;
import app.model.ImageUrl;
import app.option.DataSource;
import app.option.StatusException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * Fetches an {@link InputStream} using the OkHttp library.
 */
public final class OkHttpStreamFetcher implements DataFetcher<InputStream>, HttpCallback {
    public final HttpClient client;
    public final ImageUrl model;

    public ContentLengthStream responseStream;
    public HttpResponse2 responseBody;

    /**
     * volatile so cancel, which may run on another thread, sees the call set by loadData.
     */
    public volatile HttpCall call;
    public DataFetcher.DataCallback<? super InputStream> callback;

    public OkHttpStreamFetcher(HttpClient client, ImageUrl model) {
        this.client = client;
        this.model = model;
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public void cleanup() {
        try {
            // The stream is closed before the body, and its IOException is swallowed so the body
            // still gets closed.
            if (responseStream != null) {
                responseStream.close();
            }
        } catch (IOException e) {
            // Ignored
        }
        if (responseBody != null) {
            responseBody.close();
        }
        callback = null;
    }

    @Override
    public void cancel() {
        // Read once into a local so the null check and the cancel use the same call.
        HttpCall local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super InputStream> callback) {
        HttpRequest.HttpRequestBuilder requestBuilder = new HttpRequest.HttpRequestBuilder();
        requestBuilder.url(model.toStringUrl());
        // Every header carried by the model is added to the request.
        for (Map.Entry<String, String> headerEntry : model.headers.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.header(key, headerEntry.getValue());
        }
        HttpRequest request = requestBuilder.build();
        // The callback is stored before enqueue, since a response can arrive as soon as the call
        // is queued.
        this.callback = callback;

        call = this.client.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        Log.isLoggable("OkHttpFetcher", Log.DEBUG);

        callback.onLoadFailed(e);
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Kept even on failure so that cleanup can close it.
        responseBody = response.body;
        if (response.isSuccessful()) {
            HttpResponse2 body = responseBody;
            Preconditions2.checkNotNullWithMessage(body, "Argument must not be null");
            long contentLength = body.contentLength();
            // The body's stream is wrapped with its reported length and kept in responseStream so
            // cleanup can close it.
            InputStream inputStream = responseBody.source().inputStream();
            responseStream = new ContentLengthStream(inputStream, contentLength);
            callback.onDataReady(responseStream);
        } else {
            // An unsuccessful response, e.g. code 404, becomes a StatusException carrying the code
            // and message.
            callback.onLoadFailed(new StatusException(response.code, null, response.message));
        }
    }
}
