/*
 * Instance wrapper whose two overloads of a pass their arguments unchanged to static methods of
 * f_2 and add no logic of their own.
 */
package com.iab.omid.library.bytedance2.utils;

import android.webkit.WebView;

import b3.f_2;

import java.util.Set;

public class i_2 {

    public void a(WebView webView, String sessionInjectScript) {
        f_2.f(webView, sessionInjectScript);
    }


    public void a(WebView webView, String originUrl, Set<String> verificationScriptResources, f_2.a_2 callback) {
        f_2.a(webView, originUrl, verificationScriptResources, callback);
    }
}
