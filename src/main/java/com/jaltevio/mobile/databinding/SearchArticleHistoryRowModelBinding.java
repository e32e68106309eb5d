/*
 * Binds an article-history row layout, rooted in a ConstraintLayout, to a card, a thumbnail image
 * and a title text. inflate produces the tree and delegates to bind, which resolves the three
 * children by ID in order and fails on the first one missing.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class SearchArticleHistoryRowModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageArticleThumbnail;

  @NonNull
  public final TextView textArticleTitle;

  private SearchArticleHistoryRowModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ImageView imageArticleThumbnail,
      @NonNull TextView textArticleTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageArticleThumbnail = imageArticleThumbnail;
    this.textArticleTitle = textArticleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchArticleHistoryRowModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchArticleHistoryRowModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the row's own root, which bind expects. A non-null
    // parent is still passed so the root gets layout parameters that match that parent.
    View root = inflater.inflate(R.layout.search_article_history_row_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchArticleHistoryRowModelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID.
    int id;
    missingId: {
      // Lookup order decides the reported ID: if both cardView and text_articleTitle are missing,
      // the message names cardView because the first break wins.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_articleThumbnail;
      ImageView imageArticleThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageArticleThumbnail == null) {
        break missingId;
      }

      id = R.id.text_articleTitle;
      TextView textArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textArticleTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException, not the missing-view NullPointerException.
      return new SearchArticleHistoryRowModelBinding((ConstraintLayout) rootView, cardView,
          imageArticleThumbnail, textArticleTitle);
    }
    // Converts the last ID tried into its resource name, so the message reads like
    // package:id/text_articleTitle rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
