// A small stand-in for ClickableWebView (com.ahmadnemati.clickablewebview), which is not served
// here.
package com.ahmadnemati.clickablewebview;

/**
 * Told the url of a link the user followed in a ClickableWebView.
 */
public interface OnWebViewClicked {
    void onClick(String url);
}
