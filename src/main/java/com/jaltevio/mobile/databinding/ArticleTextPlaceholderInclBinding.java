/*
 * Keeps direct references to the ConstraintLayout root of the article_text_placeholder_incl layout
 * and to four FrameLayout children inside it, so callers can use them without further lookups. An
 * instance comes from inflate, which builds the view tree and passes it to bind, or from calling
 * bind on a tree that already exists. bind finds the four children in a fixed order and either
 * returns the filled binding or throws, naming the first ID it could not find.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class ArticleTextPlaceholderInclBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameTextFour;

  @NonNull
  public final FrameLayout frameTextOne;

  @NonNull
  public final FrameLayout frameTextThree;

  @NonNull
  public final FrameLayout frameTextTwo;

  /**
   * Private, so bind is the only way to create an instance; every field therefore refers to a view
   * that was actually found in the tree.
   */
  private ArticleTextPlaceholderInclBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameTextFour, @NonNull FrameLayout frameTextOne,
      @NonNull FrameLayout frameTextThree, @NonNull FrameLayout frameTextTwo) {
    this.rootView = rootView;
    this.frameTextFour = frameTextFour;
    this.frameTextOne = frameTextOne;
    this.frameTextThree = frameTextThree;
    this.frameTextTwo = frameTextTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleTextPlaceholderInclBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleTextPlaceholderInclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed together with false so the inflater can build the root's layout params
    // from the parent's type without attaching it. Attaching happens on the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.article_text_placeholder_incl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleTextPlaceholderInclBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before it searches, so a break leaves id holding the ID that
    // was not found. If frame_textOne is absent, the search stops there and frame_textThree and
    // frame_textTwo are never looked up.
    missingId: {
      id = R.id.frame_textFour;
      FrameLayout frameTextFour = ViewBindings.findChildViewById(rootView, id);
      if (frameTextFour == null) {
        break missingId;
      }

      id = R.id.frame_textOne;
      FrameLayout frameTextOne = ViewBindings.findChildViewById(rootView, id);
      if (frameTextOne == null) {
        break missingId;
      }

      id = R.id.frame_textThree;
      FrameLayout frameTextThree = ViewBindings.findChildViewById(rootView, id);
      if (frameTextThree == null) {
        break missingId;
      }

      id = R.id.frame_textTwo;
      FrameLayout frameTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (frameTextTwo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ArticleTextPlaceholderInclBinding((ConstraintLayout) rootView, frameTextFour,
          frameTextOne, frameTextThree, frameTextTwo);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
