/*
 * Binds a recent-search row layout to its root container, a divider, an arrow image and the query
 * text. inflate builds the tree and hands it to bind. bind treats the root itself as the row
 * container and resolves the other three views by ID, failing on the first one absent.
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

public final class SearchHistoryRowModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed as a public field under a container name so callers can
   * reach the root directly.
   */
  @NonNull
  public final ConstraintLayout constraintRecentSearchRowContainer;

  @NonNull
  public final View divider15;

  @NonNull
  public final ImageView imageUpArrow;

  @NonNull
  public final TextView textSearchQuery;

  private SearchHistoryRowModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintRecentSearchRowContainer, @NonNull View divider15,
      @NonNull ImageView imageUpArrow, @NonNull TextView textSearchQuery) {
    this.rootView = rootView;
    this.constraintRecentSearchRowContainer = constraintRecentSearchRowContainer;
    this.divider15 = divider15;
    this.imageUpArrow = imageUpArrow;
    this.textSearchQuery = textSearchQuery;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHistoryRowModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHistoryRowModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the row's own root, not the parent, and
    // that root is then bound.
    View root = inflater.inflate(R.layout.search_history_row_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHistoryRowModelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID.
    int id;
    missingId: {
      // Taken by cast because findChildViewById only looks below the root; if the root is another
      // type, this throws ClassCastException rather than the missing-view exception.
      ConstraintLayout constraintRecentSearchRowContainer = (ConstraintLayout) rootView;

      id = R.id.divider15;
      View divider15 = ViewBindings.findChildViewById(rootView, id);
      if (divider15 == null) {
        break missingId;
      }

      id = R.id.image_upArrow;
      ImageView imageUpArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageUpArrow == null) {
        break missingId;
      }

      id = R.id.text_searchQuery;
      TextView textSearchQuery = ViewBindings.findChildViewById(rootView, id);
      if (textSearchQuery == null) {
        break missingId;
      }

      // The private root and the public container field receive the same root object.
      return new SearchHistoryRowModelBinding((ConstraintLayout) rootView,
          constraintRecentSearchRowContainer, divider15, imageUpArrow, textSearchQuery);
    }
    // The message names whichever of divider15, image_upArrow or text_searchQuery was checked last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
