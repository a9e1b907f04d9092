package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.m3u8.CostStrategy;
import app.m3u8.UserAgentProvider;
import app.video2.VideoUrlParser;
import app.callback.ResultCallback;

public final class WebVideoParser {

  public static WebVideoParser instance;

  public WebView webView;
  /**
   * A non-null value means a page is in progress, and loadPage then only queues.
   */
  public ResultCallback currentTask;
  /**
   * Still holds the current task until finishCurrent removes it.
   */
  public ArrayList<ResultCallback> queue;
  public Handler timeoutHandler;
  /**
   * Time of the last injection triggered by progress, used to throttle injections.
   */
  public long lastProgressTime;

  public static WebVideoParser getInstance() {
    if (instance == null) {
      instance = new WebVideoParser();
      instance.queue = new ArrayList();
    }
    return instance;
  }

  public final void finishCurrent(Context context) {
    if (currentTask != null) {
      if (queue == null) {
        queue = new ArrayList();
      }
      int i = 0;
      while (true) {
        if (i < queue.size()) {
          // Tasks match on both url and type, and only the first match is removed.
          if (((ResultCallback) queue.get(i)).url.equals(currentTask.url) && ((ResultCallback) queue.get(i)).type == currentTask.type) {
            queue.remove(i);
            break;
          }
          i++;
        } else {
          break;
        }
      }
    }
    currentTask = null;
    Handler handler = timeoutHandler;
    // Cancels the pending timeout so it cannot end the next task early.
    if (handler != null && handler.hasMessages(1)) {
      timeoutHandler.removeMessages(1);
    }
    if (queue.size() > 0) {
      // The head is already queued, so loadPage will not add it a second time.
      loadPage(context, (ResultCallback) queue.get(0));
      return;
    }
    // After teardown webView is null, so the next loadPage builds a new WebView with new clients.
    webView.onPause();
    webView.setVisibility(View.GONE);
    webView.removeAllViews();
    webView.destroyDrawingCache();
    webView.destroy();
    webView = null;
    timeoutHandler = null;
  }

  public final void loadPage(Context context, ResultCallback taskItem) {
    VideoEventReporter.logSampledEvent(context, "js_retry", "start");
    boolean contains = false;
    if (taskItem != null) {
      if (queue == null) {
        queue = new ArrayList();
      }
      int i = 0;
      while (true) {
        if (i >= queue.size()) {
          break;
        }
        // Matching on url and type keeps a page from being queued twice.
        if (((ResultCallback) queue.get(i)).url.equals(taskItem.url) && ((ResultCallback) queue.get(i)).type == taskItem.type) {
          contains = true;
          break;
        }
        i++;
      }
    }
    if (!contains) {
      queue.add(taskItem);
    }
    // While busy, the new task waits in the queue until finishCurrent reaches it.
    if (currentTask != null) {
      return;
    }
    if (webView == null) {
      WebView webView2 = new WebView(context);
      webView = webView2;
      android.webkit.WebSettings settings = webView2.getSettings();
      settings.setJavaScriptEnabled(true);
      webView.getSettings().setDomStorageEnabled(true);
      webView.getSettings().setUserAgentString(UserAgentProvider.getUserAgent());
      CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
      webView.setWebViewClient(new WebViewClient() {
        public final void onPageFinished(WebView webView2, String str) {
          super.onPageFinished(webView2, str);
          VideoEventReporter.logSampledEvent(context, "js_retry", "onPageFinished_inject");
          VideoUrlParser.parseVideo2(webView2, str);
        }

        // Any load error ends the current task and moves on to the next one.
        public final void onReceivedError(WebView webView2, int i, String str, String str2) {
          VideoEventReporter.logSampledEvent(context, "js_retry", "received_error_interrupt");
          finishCurrent(context);
        }

        
        public boolean shouldOverrideUrlLoading(WebView webView2, WebResourceRequest webResourceRequest) {
          String obj = webResourceRequest.getUrl().toString();
          // An interstitial redirect sends the WebView back to the task's own URL.
          if (obj.contains("/interstitial?")) {
            webView2.loadUrl(currentTask.url);
            return true;
          }

          try {
            // Links that use the intent scheme are parsed here. A non-http link that no installed
            // activity resolves and that names no package is blocked.
            Intent parseUri = Intent.parseUri(obj, Intent.URI_INTENT_SCHEME);

            // Swallow non-http links that no installed app can handle
            if (webView2.getContext().getPackageManager()
              .resolveActivity(parseUri, 0) == null &&  parseUri.getPackage() == null) {
              if (!obj.startsWith("http")) return true;
            }
          } catch (Exception e2) {
            e2.printStackTrace();
          }


          // The off-screen WebView cannot load other schemes, so they are swallowed too.
          if (!obj.startsWith("http")) return true;
          // False lets the WebView load http and https links itself.
          return false;
        }
      });
      webView.setWebChromeClient(new WebChromeClient() {
        
        public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
          if (consoleMessage != null) {
            String message = consoleMessage.message();
            if (!TextUtils.isEmpty(message) && message.startsWith("video://web?")) {
              VideoEventReporter.logSampledEvent(context, "js_retry", "get_message");
              String queryParameter = Uri.parse(message).getQueryParameter("method");

              if (!TextUtils.isEmpty(queryParameter) && queryParameter.equals("parseVideo")) {
                int indexOf = message.indexOf('#');
                if (indexOf > 0) {
                  int i = indexOf + 1;
                  message = message.substring(i);
                  WebVideoParser webVideoParser = WebVideoParser.this;
                  
                  if (context != null && !TextUtils.isEmpty(message) && currentTask != null) {
                    try {
                      JSONObject jSONObject = new JSONObject(message);
                      String decode = URLDecoder.decode(jSONObject.optString("fatherUrl"));
                      // A result whose decoded fatherUrl names a different page, such as a late
                      // reply from an earlier task, is ignored.
                      if (TextUtils.equals(currentTask.url, decode)) {
                        JSONArray optJSONArray = jSONObject.optJSONArray("videoArray");
                        JSONArray optJSONArray2 = jSONObject.optJSONArray("m3u8Array");
                        // When both arrays are empty, the task ends only once the page is fully
                        // loaded. Until then, later injections or the timeout can still finish it.
                        if ((optJSONArray == null || optJSONArray.length() <= 0) && (optJSONArray2 == null || optJSONArray2.length() <= 0)) {
                          if (webVideoParser.webView != null && webVideoParser.webView.getProgress() == 100) {
                            webVideoParser.finishCurrent(context);
                          }
                          
                        } else {
                          // Passes the full payload and the current task on, then moves to the
                          // next task.
                          VideoUrlParser.handleParseResult(context, message, currentTask);
                          webVideoParser.finishCurrent(context);
                        }
                        
                      }
                    } catch (Exception e2) {
                      e2.printStackTrace();
                    }
                  }
                }
              }
            }
          }
          return super.onConsoleMessage(consoleMessage);
        }

        public final void onProgressChanged(WebView webView2, int i) {
          // Injects at most once every 300 ms and only at progress 75 or higher. For example,
          // updates at 0 ms (80) and 200 ms (95) inject only at the first.
          if (System.currentTimeMillis() - lastProgressTime > 300) {
            lastProgressTime = System.currentTimeMillis();
            if (i >= 75) {
              VideoEventReporter.logSampledEvent(context, "js_retry", "progressChange_inject");
              VideoUrlParser.parseVideo2(webView2, webView2.getUrl());
            }
          }
          super.onProgressChanged(webView2, i);
        }
      });
    }
    // Set before loadUrl so that the callbacks check results against this task.
    currentTask = taskItem;
    // Resumes JavaScript timers, which are shared by all WebViews in the process.
    webView.resumeTimers();
    webView.loadUrl(taskItem.url);
    if (timeoutHandler == null) {
      timeoutHandler = new Handler() {
        public final void handleMessage(Message message) {
          if (message.what == 1) {
            VideoEventReporter.logSampledEvent(context, "js_retry", "timeout");
            finishCurrent(CostStrategy.context);
          }
        }
      };
    }
    // Each load schedules its own 60000 ms timeout, and finishCurrent removes it.
    timeoutHandler.sendEmptyMessageDelayed(1, 60000);
  }
}
