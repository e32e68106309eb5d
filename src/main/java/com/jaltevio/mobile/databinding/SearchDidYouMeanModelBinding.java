/*
 * Binds the did-you-mean suggestion layout to its root container, an arrow image and two text
 * views. inflate produces the tree and calls bind. bind reuses the root itself as the suggestion
 * container and looks up only the three children, failing on the first one absent.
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

public final class SearchDidYouMeanModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView; both names point at the layout's root.
   */
  @NonNull
  public final ConstraintLayout constraintSearchSuggestionLayout;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView textDidYouMean;

  @NonNull
  public final TextView textSuggestion;

  private SearchDidYouMeanModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintSearchSuggestionLayout, @NonNull ImageView imageArrow,
      @NonNull TextView textDidYouMean, @NonNull TextView textSuggestion) {
    this.rootView = rootView;
    this.constraintSearchSuggestionLayout = constraintSearchSuggestionLayout;
    this.imageArrow = imageArrow;
    this.textDidYouMean = textDidYouMean;
    this.textSuggestion = textSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchDidYouMeanModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchDidYouMeanModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A false attach flag keeps the inflater returning the layout root; if requested, attaching
    // happens through addView afterwards.
    View root = inflater.inflate(R.layout.search_did_you_mean_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchDidYouMeanModelBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID.
    int id;
    missingId: {
      // The suggestion container is the root, so it is taken by cast instead of a lookup;
      // findChildViewById searches below the root and would not match the root's own ID. Because
      // no ID has been recorded yet, a reported missing view can only be one of the three below.
      ConstraintLayout constraintSearchSuggestionLayout = (ConstraintLayout) rootView;

      id = R.id.image_arrow;
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.text_didYouMean;
      TextView textDidYouMean = ViewBindings.findChildViewById(rootView, id);
      if (textDidYouMean == null) {
        break missingId;
      }

      id = R.id.text_suggestion;
      TextView textSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (textSuggestion == null) {
        break missingId;
      }

      // rootView fills two slots: the private root and the public suggestion container field.
      return new SearchDidYouMeanModelBinding((ConstraintLayout) rootView,
          constraintSearchSuggestionLayout, imageArrow, textDidYouMean, textSuggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
