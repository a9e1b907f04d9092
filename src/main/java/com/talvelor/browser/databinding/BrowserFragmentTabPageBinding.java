/*
 * Binds the browser_fragment_tab_page layout, which has a ConstraintLayout root. Its fields are a
 * progress bar, a ScrollListenerWebView and a nested binding for the included web_main view. bind
 * resolves web_main first and hands that subtree to BrowserViewWebMainBinding.bind. It then checks
 * the progress bar and the web view, and throws a NullPointerException naming the first id it
 * cannot find. The inflate methods create the tree and always finish in bind.
 */
package com.talvelor.browser.databinding;

import bindingutil.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.supprot.design.widgit.view.ScrollListenerWebView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvelor.browser.R;

public final class BrowserFragmentTabPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A child binding rather than a view; its own fields reach into the subtree with id web_main.
   */
  @NonNull
  public final BrowserViewWebMainBinding webMain;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollListenerWebView webView;

  /**
   * The parameter names differ from the fields: webViewProgress goes to progressBar and webview
   * goes to webView.
   */
  public BrowserFragmentTabPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrowserViewWebMainBinding webMain, @NonNull ProgressBar webViewProgress,
      @NonNull ScrollListenerWebView webview) {
    this.rootView = rootView;
    this.webMain = webMain;
    this.progressBar = webViewProgress;
    this.webView = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserFragmentTabPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowserFragmentTabPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root to parent only when asked; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.browser_fragment_tab_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowserFragmentTabPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.web_main;
      View webMain = ViewBindings.findChildViewById(id, rootView);
      if (webMain == null) {
        break missingId;
      }
      // Runs the included layout's own bind before the remaining ids are checked, so any exception
      // it throws surfaces before web_view_progress or webview is looked up.
      BrowserViewWebMainBinding binding_webMain = BrowserViewWebMainBinding.bind(webMain);

      id = R.id.web_view_progress;
      ProgressBar webViewProgress = ViewBindings.findChildViewById(id, rootView);
      if (webViewProgress == null) {
        break missingId;
      }

      id = R.id.webview;
      ScrollListenerWebView webview =
          (ScrollListenerWebView) ViewBindings.findChildViewById(id, rootView);
      if (webview == null) {
        break missingId;
      }

      // Reached only after the nested bind returned and both remaining views were found; the root
      // must be a ConstraintLayout for the cast to succeed.
      return new BrowserFragmentTabPageBinding((ConstraintLayout) rootView, binding_webMain,
          webViewProgress, webview);
    }
    // id is still the last one tried, for example R.id.webview if only the web view was missing,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
