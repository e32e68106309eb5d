/*
 * Shows one run of article HTML inside a ClickableWebView row. bind loads the HTML against the
 * site's base address and installs a tap listener and a long-press listener, and unbind removes
 * the long-press one. Holder reaches the web view through the layout's view binding, which it
 * creates once per inflated row.
 */
package com.jaltevio.mobile.ui.screens.article.components;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.databinding.ArticleWebviewModelBinding;

/**
 * Renders one run of article HTML in a web view. Tapped links go to LinkHandler instead of being
 * followed inside the web view, and a long press on a link opens the context menu for it.
 */
@EpoxyModelClass(layout = R.layout.article_webview_model)
public abstract class ArticleWebviewModel extends EpoxyModelWithHolder<ArticleWebviewModel.Holder> {

    /**
     * HTML to set to webview.
     */
    @EpoxyAttribute
    String setHTML;

    /**
     * Runs each time the row is bound, so a recycled web view is reloaded with this model's HTML
     * and given fresh listeners.
     */
    @Override
    public void bind(@NonNull Holder holder) {
        final ClickableWebView webView = holder.binding.webView;

        // The site's address is the base, so relative links and image sources in the HTML resolve
        // to the site.
        webView.loadDataWithBaseURL(App.getBaseURL(), setHTML, "text/html", "UTF-8", null);

        // No activity is passed: the web view is not an ImageView, so LinkHandler starts what it
        // opens from the application context.
        webView.setOnWebViewClickListener(url -> LinkHandler.handleLinkClicked(webView, url, null, null));

        webView.setOnLongClickListener(v -> {
            // getHitTestResult describes what lies under the last touch; for a link the type is
            // SRC_ANCHOR_TYPE and getExtra holds its address.
            WebView.HitTestResult result = webView.getHitTestResult();
            // Only a pressed link opens the menu; any other long press keeps the web view's own
            // handling, such as text selection.
            if (result.getType() == WebView.HitTestResult.SRC_ANCHOR_TYPE && result.getExtra() != null) {
                App.createContextMenu(result.getExtra());
                // Returning true consumes the long press, so the web view takes no further action
                // for it.
                return true;
            }
            return false;
        });
    }

    @Override
    public void unbind(@NonNull Holder holder) {
        // Stops a recycled web view from opening a menu for links of the model it showed before.
        holder.binding.webView.setOnLongClickListener(null);
    }

    /**
     * Binds the row's views through the layout's view binding.
     */
    static class Holder extends EpoxyHolder {
        /**
         * Null until bindView runs; bind reads the web view through it.
         */
        ArticleWebviewModelBinding binding;

        /**
         * Called with the inflated row before any bind, so binding is ready when bind reads it.
         */
        @Override
        protected void bindView(@NonNull View itemView) {
            binding = ArticleWebviewModelBinding.bind(itemView);
        }
    }
}
