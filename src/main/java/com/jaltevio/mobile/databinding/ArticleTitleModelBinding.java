/*
 * Binds the article_title_model layout: it holds the ConstraintLayout root, a divider view, an
 * icon ImageView and a title TextView. inflate builds the tree and then calls bind. bind looks up
 * the three children in the order divider14, image_namespaceIcon, text_articleTitle and throws on
 * the first one it cannot find.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class ArticleTitleModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider14;

  @NonNull
  public final ImageView imageNamespaceIcon;

  @NonNull
  public final TextView textArticleTitle;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so none of the
   * fields can hold null.
   */
  private ArticleTitleModelBinding(@NonNull ConstraintLayout rootView, @NonNull View divider14,
      @NonNull ImageView imageNamespaceIcon, @NonNull TextView textArticleTitle) {
    this.rootView = rootView;
    this.divider14 = divider14;
    this.imageNamespaceIcon = imageNamespaceIcon;
    this.textArticleTitle = textArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTitleModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTitleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies the parent's layout params to the
    // root. The manual addView that follows is the only attach step, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.article_title_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTitleModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the return and falls through to the exception, with id still
    // set to the ID that failed. For example, if image_namespaceIcon is absent, divider14 has
    // already been found, but the message names image_namespaceIcon.
    missingId: {
      id = R.id.divider14;
      View divider14 = ViewBindings.findChildViewById(rootView, id);
      if (divider14 == null) {
        break missingId;
      }

      id = R.id.image_namespaceIcon;
      ImageView imageNamespaceIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageNamespaceIcon == null) {
        break missingId;
      }

      id = R.id.text_articleTitle;
      TextView textArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textArticleTitle == null) {
        break missingId;
      }

      // rootView itself is not checked by ID; it must be a ConstraintLayout, or the cast throws.
      return new ArticleTitleModelBinding((ConstraintLayout) rootView, divider14,
          imageNamespaceIcon, textArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
