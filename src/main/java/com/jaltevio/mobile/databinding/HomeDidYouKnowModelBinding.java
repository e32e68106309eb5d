/*
 * Binds a card layout with next and previous buttons, a content text, a page-indicator text, a
 * footer container, a divider and nested constraint containers. Its root ConstraintLayout is also
 * exposed as constraintRootCardLayout. inflate inflates the layout and delegates to bind. bind
 * looks up each child once in a fixed order, stops at the first one absent and throws with its
 * resource name; otherwise it returns a binding whose fields are all non-null.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * Bind helper for the `home_did_you_know_model` layout, providing references to its views.
 */
public final class HomeDidYouKnowModelBinding implements ViewBinding {
  /**
   * Private root, the same object that constraintRootCardLayout exposes publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final Button buttonPrevious;

  @NonNull
  public final CardView cardDykContainerCardView;

  @NonNull
  public final ConstraintLayout constraintCardFooterLayout;

  @NonNull
  public final ConstraintLayout constraintCardLayout;

  // The layout's root view
  @NonNull
  public final ConstraintLayout constraintRootCardLayout;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView textDidYouKnowContent;

  @NonNull
  public final TextView textPageIndicator;

  /**
   * Private, so a binding exists only once bind has found every child.
   */
  private HomeDidYouKnowModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull Button buttonPrevious,
      @NonNull CardView cardDykContainerCardView,
      @NonNull ConstraintLayout constraintCardFooterLayout,
      @NonNull ConstraintLayout constraintCardLayout,
      @NonNull ConstraintLayout constraintRootCardLayout, @NonNull View divider3,
      @NonNull TextView textDidYouKnowContent, @NonNull TextView textPageIndicator) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.cardDykContainerCardView = cardDykContainerCardView;
    this.constraintCardFooterLayout = constraintCardFooterLayout;
    this.constraintCardLayout = constraintCardLayout;
    this.constraintRootCardLayout = constraintRootCardLayout;
    this.divider3 = divider3;
    this.textDidYouKnowContent = textDidYouKnowContent;
    this.textPageIndicator = textPageIndicator;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDidYouKnowModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, yielding a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDidYouKnowModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the inflated root rather than the parent; parent, when
    // given, only supplies layout params before the explicit addView below.
    View root = inflater.inflate(R.layout.home_did_you_know_model, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDidYouKnowModelBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break exits this block past the return, with id holding the ID of the lookup that just
    // returned null.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_previous;
      Button buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.card_dykContainerCardView;
      CardView cardDykContainerCardView = ViewBindings.findChildViewById(rootView, id);
      if (cardDykContainerCardView == null) {
        break missingId;
      }

      id = R.id.constraint_cardFooterLayout;
      ConstraintLayout constraintCardFooterLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintCardFooterLayout == null) {
        break missingId;
      }

      // The ID constraint_cardLayout is looked up only among the root's descendants, so it must be
      // a child and not the root itself.
      id = R.id.constraint_cardLayout;
      ConstraintLayout constraintCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintCardLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since findChildViewById searches only beneath the
      // root. A root that is not a ConstraintLayout throws ClassCastException here, after five
      // children have already been found.
      ConstraintLayout constraintRootCardLayout = (ConstraintLayout) rootView;

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.text_didYouKnowContent;
      TextView textDidYouKnowContent = ViewBindings.findChildViewById(rootView, id);
      if (textDidYouKnowContent == null) {
        break missingId;
      }

      id = R.id.text_pageIndicator;
      TextView textPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (textPageIndicator == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as constraintRootCardLayout.
      return new HomeDidYouKnowModelBinding((ConstraintLayout) rootView, buttonNext, buttonPrevious,
          cardDykContainerCardView, constraintCardFooterLayout, constraintCardLayout,
          constraintRootCardLayout, divider3, textDidYouKnowContent, textPageIndicator);
    }
    // Example: if divider3 and text_pageIndicator are both missing, the block stops at divider3,
    // so only that name is reported; text_pageIndicator is named only after divider3 is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
