/*
 * Shows a permission guide page in a WebView, loaded from the "url" extra, and lets the page's
 * JavaScript open the settings screen carried in the "permissionIntent" extra. onCreate checks
 * both extras and closes early if either is unusable. Otherwise it wires up the WebView, its two
 * clients and a bridge object that scripts see as "Permission". The bridge reports the outcome of
 * opening settings through PermissionManager's shared resultLiveData. The lifecycle methods
 * forward pause, resume and destroy to the WebView, and Back walks the page history before
 * closing.
 */
package androidx.appcompat.widget.a;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import applock.lockapps.fingerprint.password.applocker.R;

import app.lifecycle.ContextColors;
import permissions.PermissionManager;
import com.talvelor.permission.view.AnimatedProgressBar;
import m.GuideWebChromeClient;
import m.GuideWebViewClient;
import zi.PermissionIntent;

public class PermissionGuideActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public WebView webView;

    public AnimatedProgressBar progressBar;

    public PermissionIntent permissionIntent;

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The translucent flag is cleared and bar-background drawing is enabled so that the colors
        // set on the next two lines are actually painted behind the status and navigation bars.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(ContextColors.getColor(this, R.color.permission_guide_bg));
        getWindow().setNavigationBarColor(ContextColors.getColor(this, R.color.permission_guide_bg));
        getWindow().getDecorView().setSystemUiVisibility(
                getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        setContentView(R.layout.activity_permission_guide);

        String url = getIntent().getStringExtra("url");
        permissionIntent = getIntent().getParcelableExtra("permissionIntent");
        // Without a page to load or a settings intent to launch the guide is useless, so it closes
        // here. webView then stays null, which the null checks in the lifecycle and key methods
        // allow for.
        if (  TextUtils.isEmpty(url) || permissionIntent == null
                || permissionIntent.settingsIntent == null) {
            finish();
            return;
        }

        progressBar =  findViewById(R.id.progress_view);
        webView =  findViewById(R.id.webview);
        // A transparent background lets the layout's own background show through until the page
        // paints.
        webView.setBackgroundColor(0);

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // Scripts call the bridge's @JavascriptInterface methods as window.Permission, which works
        // only because JavaScript was enabled just above.
        webView.addJavascriptInterface(new PermissionJsBridge(), "Permission");
        webView.setWebViewClient(new GuideWebViewClient(this));
        webView.setWebChromeClient(new GuideWebChromeClient(this));
        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        // Child views are removed before destroy, and the field is cleared so later callbacks skip
        // it. Failures are only printed, so super.onDestroy still runs.
        try {
            if (webView != null) {
                webView.removeAllViews();
                webView.destroy();
                webView = null;
            }
        } catch (  Exception e) {
            e.printStackTrace();
        } catch (  Error e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page history and closes the guide only from the first page.
        // Returning true consumes the key in both cases.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView != null && webView.canGoBack()) {
                webView.stopLoading();
                webView.goBack();
            } else {
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        try {
            if (webView != null) {
                webView.onPause();
            }
        } catch (  Exception e) {
            e.printStackTrace();
        } catch (  Error e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        try {
            if (webView != null) {
                webView.onResume();
            }
        } catch (  Exception e) {
            e.printStackTrace();
        } catch (  Error e) {
            e.printStackTrace();
        }
    }

    public final class PermissionJsBridge {
        @JavascriptInterface
        public void watchVideo( String url) {
        }

        @JavascriptInterface
        public void goToSetting() {
            PermissionManager permissionManager = PermissionManager.getInstance();
            try {
                // Result codes are 1 when the settings intent starts and 2 when it throws but
                // PermissionManager.resolveIntent succeeds. When neither works the code is -1 and
                // the guide closes. postValue is used because JavaScript interface calls arrive
                // off the main thread.
                startActivity(permissionIntent.settingsIntent);
                permissionManager.resultLiveData.postValue(1);
            } catch (  Exception e) {
                e.printStackTrace();
                boolean resolved = PermissionManager.resolveIntent(PermissionGuideActivity.this,
                        permissionIntent);
                if (!resolved) {
                    permissionManager.resultLiveData.postValue(-1);
                    finish();
                } else {
                    permissionManager.resultLiveData.postValue(2);
                }
            }
        }

        @JavascriptInterface
        public void closeGuide() {
            finish();
        }
    }
}
