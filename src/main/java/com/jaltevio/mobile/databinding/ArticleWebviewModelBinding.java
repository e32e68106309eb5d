/*
 * Binds the article_webview_model layout: a ConstraintLayout root that holds a single
 * ClickableWebView. inflate creates the tree and passes it to bind, which finds the web view by ID
 * and throws with that ID's resource name if it is missing.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.jaltevio.mobile.R;

public final class ArticleWebviewModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClickableWebView webView;

  private ArticleWebviewModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClickableWebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleWebviewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleWebviewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.article_webview_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleWebviewModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one required child, the single break path can only report webView as the missing
    // ID.
    missingId: {
      id = R.id.webView;
      ClickableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root has a different type fails
      // here with ClassCastException.
      return new ArticleWebviewModelBinding((ConstraintLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
