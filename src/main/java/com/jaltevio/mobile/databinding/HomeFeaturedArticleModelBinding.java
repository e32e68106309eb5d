/*
 * Binds a featured-article layout with a title text, a description text, two images and an inner
 * card container, all under a ConstraintLayout root. inflate inflates the layout and hands the
 * root to bind. bind resolves the five children in a fixed order and throws, naming the first
 * missing ID, so any binding it returns has every field set. getRoot then returns the root that
 * bind received.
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

/**
 * Bind helper for the `home_featured_article_model` layout, providing references to its views.
 */
public final class HomeFeaturedArticleModelBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCardLayout;

  @NonNull
  public final ImageView imageCardBodyTouchInterceptor;

  @NonNull
  public final ImageView imageFeaturedArticleImage;

  @NonNull
  public final TextView textFeaturedArticleDescription;

  @NonNull
  public final TextView textFeaturedArticleTitle;

  /**
   * Private, so instances come only from bind after all five children were found.
   */
  private HomeFeaturedArticleModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCardLayout,
      @NonNull ImageView imageCardBodyTouchInterceptor,
      @NonNull ImageView imageFeaturedArticleImage,
      @NonNull TextView textFeaturedArticleDescription, @NonNull TextView textFeaturedArticleTitle) {
    this.rootView = rootView;
    this.constraintCardLayout = constraintCardLayout;
    this.imageCardBodyTouchInterceptor = imageCardBodyTouchInterceptor;
    this.imageFeaturedArticleImage = imageFeaturedArticleImage;
    this.textFeaturedArticleDescription = textFeaturedArticleDescription;
    this.textFeaturedArticleTitle = textFeaturedArticleTitle;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeaturedArticleModelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeaturedArticleModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the inflated view rather than the parent; a non-null
    // parent still supplies layout params, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.home_featured_article_model, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeaturedArticleModelBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out skips the return and reaches the throw, with id left at the ID whose lookup
    // just failed.
    missingId: {
      id = R.id.constraint_cardLayout;
      ConstraintLayout constraintCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintCardLayout == null) {
        break missingId;
      }

      id = R.id.image_cardBodyTouchInterceptor;
      ImageView imageCardBodyTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (imageCardBodyTouchInterceptor == null) {
        break missingId;
      }

      id = R.id.image_featuredArticleImage;
      ImageView imageFeaturedArticleImage = ViewBindings.findChildViewById(rootView, id);
      if (imageFeaturedArticleImage == null) {
        break missingId;
      }

      id = R.id.text_featuredArticleDescription;
      TextView textFeaturedArticleDescription = ViewBindings.findChildViewById(rootView, id);
      if (textFeaturedArticleDescription == null) {
        break missingId;
      }

      id = R.id.text_featuredArticleTitle;
      TextView textFeaturedArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textFeaturedArticleTitle == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new HomeFeaturedArticleModelBinding((ConstraintLayout) rootView, constraintCardLayout,
          imageCardBodyTouchInterceptor, imageFeaturedArticleImage, textFeaturedArticleDescription,
          textFeaturedArticleTitle);
    }
    // Example: if image_featuredArticleImage is absent, the two earlier lookups succeed, id stays
    // at that image's ID, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, so any caller that guards bind must catch that
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
