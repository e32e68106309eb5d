/*
 * Wraps a news-row layout so callers get typed references to its card, three nested constraint
 * containers, divider, four images and three text views without repeated lookups. An instance
 * comes either from inflate, which inflates the layout and then delegates to bind, or from bind on
 * a view already inflated elsewhere. bind resolves each child once and fails at the first one
 * absent. Once built, every field is final and non-null, and getRoot hands back the root so it can
 * be placed into a hierarchy.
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

/**
 * Bind helper for the `general_row_item_model` layout, providing references to its views.
 */
public final class GeneralRowItemModelBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind requires it
   * to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardNewsArticleCardView;

  @NonNull
  public final ConstraintLayout constraintCardLayout;

  @NonNull
  public final ConstraintLayout constraintNewsStoryOneLayout;

  @NonNull
  public final ConstraintLayout constraintSmallIconContainer;

  @NonNull
  public final View divider2;

  @NonNull
  public final ImageView imageNewsStoryThumbnail;

  @NonNull
  public final ImageView imageNewsStoryTouchInterceptor;

  @NonNull
  public final ImageView imageSmallIcon;

  @NonNull
  public final ImageView imageSmallIconBackground;

  @NonNull
  public final TextView textNewsContentSnippet;

  @NonNull
  public final TextView textNewsDate;

  @NonNull
  public final TextView textNewsHeadline;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private GeneralRowItemModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardNewsArticleCardView, @NonNull ConstraintLayout constraintCardLayout,
      @NonNull ConstraintLayout constraintNewsStoryOneLayout,
      @NonNull ConstraintLayout constraintSmallIconContainer, @NonNull View divider2,
      @NonNull ImageView imageNewsStoryThumbnail,
      @NonNull ImageView imageNewsStoryTouchInterceptor, @NonNull ImageView imageSmallIcon,
      @NonNull ImageView imageSmallIconBackground, @NonNull TextView textNewsContentSnippet,
      @NonNull TextView textNewsDate, @NonNull TextView textNewsHeadline) {
    this.rootView = rootView;
    this.cardNewsArticleCardView = cardNewsArticleCardView;
    this.constraintCardLayout = constraintCardLayout;
    this.constraintNewsStoryOneLayout = constraintNewsStoryOneLayout;
    this.constraintSmallIconContainer = constraintSmallIconContainer;
    this.divider2 = divider2;
    this.imageNewsStoryThumbnail = imageNewsStoryThumbnail;
    this.imageNewsStoryTouchInterceptor = imageNewsStoryTouchInterceptor;
    this.imageSmallIcon = imageSmallIcon;
    this.imageSmallIconBackground = imageSmallIconBackground;
    this.textNewsContentSnippet = textNewsContentSnippet;
    this.textNewsDate = textNewsDate;
    this.textNewsHeadline = textNewsHeadline;
  }

  /**
   * Returns the same root that bind received; the ConstraintLayout return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralRowItemModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralRowItemModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater returning the inflated view rather than the parent, while
    // a non-null parent still supplies the root's layout params; attachment is done explicitly
    // below.
    View root = inflater.inflate(R.layout.general_row_item_model, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralRowItemModelBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // break missingId jumps past the return to the throw below, with id still holding the resource
    // ID of the view that was just not found.
    missingId: {
      // Views are checked in this fixed order, so when several are absent only the first in the
      // order is named, and the next one shows up only after that one is restored.
      id = R.id.card_newsArticleCardView;
      CardView cardNewsArticleCardView = ViewBindings.findChildViewById(rootView, id);
      if (cardNewsArticleCardView == null) {
        break missingId;
      }

      id = R.id.constraint_cardLayout;
      ConstraintLayout constraintCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintCardLayout == null) {
        break missingId;
      }

      id = R.id.constraint_newsStoryOneLayout;
      ConstraintLayout constraintNewsStoryOneLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintNewsStoryOneLayout == null) {
        break missingId;
      }

      id = R.id.constraint_smallIconContainer;
      ConstraintLayout constraintSmallIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintSmallIconContainer == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.image_newsStoryThumbnail;
      ImageView imageNewsStoryThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageNewsStoryThumbnail == null) {
        break missingId;
      }

      id = R.id.image_newsStoryTouchInterceptor;
      ImageView imageNewsStoryTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (imageNewsStoryTouchInterceptor == null) {
        break missingId;
      }

      id = R.id.image_smallIcon;
      ImageView imageSmallIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageSmallIcon == null) {
        break missingId;
      }

      id = R.id.image_smallIconBackground;
      ImageView imageSmallIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageSmallIconBackground == null) {
        break missingId;
      }

      id = R.id.text_newsContentSnippet;
      TextView textNewsContentSnippet = ViewBindings.findChildViewById(rootView, id);
      if (textNewsContentSnippet == null) {
        break missingId;
      }

      id = R.id.text_newsDate;
      TextView textNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (textNewsDate == null) {
        break missingId;
      }

      id = R.id.text_newsHeadline;
      TextView textNewsHeadline = ViewBindings.findChildViewById(rootView, id);
      if (textNewsHeadline == null) {
        break missingId;
      }

      // Reached only after all twelve children were found; the cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new GeneralRowItemModelBinding((ConstraintLayout) rootView, cardNewsArticleCardView,
          constraintCardLayout, constraintNewsStoryOneLayout, constraintSmallIconContainer, divider2,
          imageNewsStoryThumbnail, imageNewsStoryTouchInterceptor, imageSmallIcon,
          imageSmallIconBackground, textNewsContentSnippet, textNewsDate, textNewsHeadline);
    }
    // getResourceName turns the numeric ID into its package:type/entry form; for example a missing
    // text_newsDate gives a message ending in id/text_newsDate.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as NullPointerException, so any caller guarding bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
