/*
 * Helpers for a form-style HTTP exchange, plus a single worker thread tied to a lifecycle.
 * writeParams sends URL-encoded key=value pairs into a request body, and readStream collects the
 * response text. Both print and swallow I/O errors, and both close the stream they wrap. The
 * executor exists from onCreate until onDestroy, and mainHandler is bound to the main looper.
 */
package com.talvelor.setting.security.vm;

import mail.EmailCallback;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EmailHttpConnection implements DefaultLifecycleObserver {
    public EmailCallback listener;
    public ThreadPoolExecutor executor;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Reads the whole stream line by line and ends every line with "\n", so "a\r\nb" becomes
     * "a\nb\n". On an IOException it returns the text read so far. Closing the reader also closes
     * the given stream.
     */
    public static String readStream(InputStream is) {
        String line;
        StringBuffer response = new StringBuffer();
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            while ((line = bufferedReader.readLine()) != null) {
                response.append(line);
                response.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return response.toString();
    }

    /**
     * Builds an application/x-www-form-urlencoded body with UTF-8 URL-encoded keys and values, so
     * {"a b":"1&2"} gives "a+b=1%262". Entry order follows the HashMap's iteration order, and
     * closing the writer in finally also closes os.
     */
    public static void writeParams(OutputStream os, HashMap<String, String> params) {
        BufferedWriter bufferedWriter = null;
        try {
            StringBuilder builder = new StringBuilder();
            Set<Map.Entry<String, String>> set = params.entrySet();
            for (Map.Entry<String, String> entry : set) {
                // "&" goes before every entry except the first, which is detected by the builder
                // still being empty.
                if (!TextUtils.isEmpty(builder)) {
                    builder.append("&");
                }
                String key = entry.getKey();
                String value = entry.getValue();
                builder.append(URLEncoder.encode(key, "UTF-8"));
                builder.append("=");
                builder.append(URLEncoder.encode(value, "UTF-8"));
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                bufferedWriter.write(builder.toString());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (executor == null) {
            // Zero core threads and a maximum of one run tasks one at a time on a single thread,
            // which ends after 61 idle seconds. The unbounded queue holds waiting tasks, and
            // DiscardPolicy silently drops any task rejected after shutdown.
            executor = new ThreadPoolExecutor(0, 1, 61, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new ThreadPoolExecutor.DiscardPolicy());
        }
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts the running task and drops the queued ones. The callback is
            // then cleared, so nothing here still holds it after teardown.
            executor.shutdownNow();
            listener = null;
        }
    }
}
