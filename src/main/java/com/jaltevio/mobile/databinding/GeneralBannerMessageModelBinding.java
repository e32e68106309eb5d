/*
 * Binds the general_banner_message_model layout: a card, an inner ConstraintLayout, a banner icon,
 * an expander arrow and an EllipsizingTextView for the banner text. inflate creates the tree and
 * passes it to bind, or bind is called on an existing tree. bind checks cardView,
 * constraint_cardViewLayout, image_bannerIcon, image_expanderArrow and text_bannerText in that
 * order and throws on the first one it cannot find. The root appears twice in the binding: once as
 * the rootView returned by getRoot and once as constraintBannerLayout.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.views.EllipsizingTextView;

public final class GeneralBannerMessageModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than through
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintBannerLayout;

  @NonNull
  public final ConstraintLayout constraintCardViewLayout;

  @NonNull
  public final ImageView imageBannerIcon;

  @NonNull
  public final ImageView imageExpanderArrow;

  @NonNull
  public final EllipsizingTextView textBannerText;

  /**
   * Private, so a binding exists only after bind has found all five looked-up children.
   */
  private GeneralBannerMessageModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout constraintBannerLayout,
      @NonNull ConstraintLayout constraintCardViewLayout, @NonNull ImageView imageBannerIcon,
      @NonNull ImageView imageExpanderArrow, @NonNull EllipsizingTextView textBannerText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.constraintBannerLayout = constraintBannerLayout;
    this.constraintCardViewLayout = constraintCardViewLayout;
    this.imageBannerIcon = imageBannerIcon;
    this.imageExpanderArrow = imageExpanderArrow;
    this.textBannerText = textBannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralBannerMessageModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralBannerMessageModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is left to addView below, which runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.general_banner_message_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralBannerMessageModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves the missing view's ID there. If both
    // image_bannerIcon and text_bannerText are absent, the message names image_bannerIcon, because
    // it is checked first.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup or null check is needed here, since the root is the view being bound; the cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout constraintBannerLayout = (ConstraintLayout) rootView;

      id = R.id.constraint_cardViewLayout;
      ConstraintLayout constraintCardViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintCardViewLayout == null) {
        break missingId;
      }

      id = R.id.image_bannerIcon;
      ImageView imageBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageBannerIcon == null) {
        break missingId;
      }

      id = R.id.image_expanderArrow;
      ImageView imageExpanderArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageExpanderArrow == null) {
        break missingId;
      }

      id = R.id.text_bannerText;
      EllipsizingTextView textBannerText = ViewBindings.findChildViewById(rootView, id);
      if (textBannerText == null) {
        break missingId;
      }

      // rootView is passed in two positions: as the root itself and as the already-cast
      // constraintBannerLayout.
      return new GeneralBannerMessageModelBinding((ConstraintLayout) rootView, cardView,
          constraintBannerLayout, constraintCardViewLayout, imageBannerIcon, imageExpanderArrow,
          textBannerText);
    }
    // Reached only through a break, so id always holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
