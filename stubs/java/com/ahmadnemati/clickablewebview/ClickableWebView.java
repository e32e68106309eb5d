// A small stand-in for ClickableWebView (com.ahmadnemati.clickablewebview), which is not served
// here.
package com.ahmadnemati.clickablewebview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView that reports link clicks to a listener instead of following them.
 */
public class ClickableWebView extends WebView {

    public ClickableWebView(Context context) {
        super(context);
    }

    public ClickableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Installs a WebViewClient that hands each top-level navigation (a followed link) to the
     * listener and keeps the page where it is. A later setWebViewClient replaces it.
     */
    public void setOnWebViewClickListener(final OnWebViewClicked listener) {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                if (listener == null || !request.isForMainFrame()) {
                    return false;
                }
                listener.onClick(request.getUrl().toString());
                return true;
            }
        });
    }
}
