/*
 * Binds the views of the home_shimmer_placeholder_layout layout to typed, final fields, so callers
 * reach them without repeated id lookups. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind looks up each required child by id, stops at the first
 * one it cannot find, and otherwise passes every view to the private constructor. The root is a
 * ShimmerFrameLayout and is exposed twice: through getRoot and through shimmerViewContainer. An
 * instance holds only these references, and none of them can change after construction.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;

/**
 * Instances are created only through bind. A caller holding one can rely on every field referring
 * to a view that was found in the tree it was bound to.
 */
public final class HomeShimmerPlaceholderLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is the same object as shimmerViewContainer,
   * because bind passes one cast reference for both.
   */
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Each public field below is filled from one child lookup in bind, keyed by its id in the
   * layout. No field is ever null, because bind throws before constructing when any lookup fails.
   */
  @NonNull
  public final CardView cardGameCoverCardView1;

  @NonNull
  public final CardView cardGameCoverCardView2;

  @NonNull
  public final CardView cardGameCoverCardView3;

  @NonNull
  public final CardView cardGameCoverCardView4;

  /**
   * cardView and materialCardView are both MaterialCardView and differ only by id, so swapping
   * their ids in the layout would silently swap these fields.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintGame1;

  @NonNull
  public final ConstraintLayout constraintGame2;

  @NonNull
  public final ConstraintLayout constraintGame3;

  @NonNull
  public final ConstraintLayout constraintGame4;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintUploadDate;

  /**
   * Both dividers are typed as plain View, so a view of any class carrying these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView imageBackgroundCircle;

  @NonNull
  public final ImageView imageBackgroundCircle2;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Same object as rootView and as the value getRoot returns. It comes from the root itself rather
   * than from a lookup by id.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView textBooksLink;

  @NonNull
  public final TextView textBulletPoint1;

  @NonNull
  public final TextView textBulletPoint2;

  @NonNull
  public final TextView textBulletPoint3;

  @NonNull
  public final TextView textGameTitle1;

  @NonNull
  public final TextView textGameTitle2;

  @NonNull
  public final TextView textGameTitle3;

  @NonNull
  public final TextView textGameTitle4;

  @NonNull
  public final TextView textGeneralLink;

  @NonNull
  public final TextView textLoreLink;

  @NonNull
  public final TextView textModLink;

  @NonNull
  public final TextView textSectionHeaderTextView;

  /**
   * Private, so bind is the only way in. It stores the references it receives without checking
   * them and leaves the non-null guarantee to bind's checks.
   */
  private HomeShimmerPlaceholderLayoutBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull CardView cardGameCoverCardView1, @NonNull CardView cardGameCoverCardView2,
      @NonNull CardView cardGameCoverCardView3, @NonNull CardView cardGameCoverCardView4,
      @NonNull MaterialCardView cardView, @NonNull ConstraintLayout constraintGame1,
      @NonNull ConstraintLayout constraintGame2, @NonNull ConstraintLayout constraintGame3,
      @NonNull ConstraintLayout constraintGame4, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintUploadDate,
      @NonNull View dividerBottom, @NonNull View dividerTop,
      @NonNull ImageView imageBackgroundCircle, @NonNull ImageView imageBackgroundCircle2,
      @NonNull MaterialCardView materialCardView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textBooksLink,
      @NonNull TextView textBulletPoint1, @NonNull TextView textBulletPoint2,
      @NonNull TextView textBulletPoint3, @NonNull TextView textGameTitle1,
      @NonNull TextView textGameTitle2, @NonNull TextView textGameTitle3,
      @NonNull TextView textGameTitle4, @NonNull TextView textGeneralLink,
      @NonNull TextView textLoreLink, @NonNull TextView textModLink,
      @NonNull TextView textSectionHeaderTextView) {
    // bind passes the same view here and to shimmerViewContainer, so the two fields never refer to
    // different objects.
    this.rootView = rootView;
    this.cardGameCoverCardView1 = cardGameCoverCardView1;
    this.cardGameCoverCardView2 = cardGameCoverCardView2;
    this.cardGameCoverCardView3 = cardGameCoverCardView3;
    this.cardGameCoverCardView4 = cardGameCoverCardView4;
    this.cardView = cardView;
    this.constraintGame1 = constraintGame1;
    this.constraintGame2 = constraintGame2;
    this.constraintGame3 = constraintGame3;
    this.constraintGame4 = constraintGame4;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.constraintUploadDate = constraintUploadDate;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.imageBackgroundCircle = imageBackgroundCircle;
    this.imageBackgroundCircle2 = imageBackgroundCircle2;
    this.materialCardView = materialCardView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.textBooksLink = textBooksLink;
    this.textBulletPoint1 = textBulletPoint1;
    this.textBulletPoint2 = textBulletPoint2;
    this.textBulletPoint3 = textBulletPoint3;
    this.textGameTitle1 = textGameTitle1;
    this.textGameTitle2 = textGameTitle2;
    this.textGameTitle3 = textGameTitle3;
    this.textGameTitle4 = textGameTitle4;
    this.textGeneralLink = textGeneralLink;
    this.textLoreLink = textLoreLink;
    this.textModLink = textModLink;
    this.textSectionHeaderTextView = textSectionHeaderTextView;
  }

  /**
   * Returns the root typed as ShimmerFrameLayout rather than View, narrowing the interface's
   * return type, so callers can use the shimmer container's methods without a cast.
   */
  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container, and the caller must place it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeShimmerPlaceholderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type without adding it yet. Attachment is done separately below, so the
    // view handed to bind is the layout root in both cases.
    View root = inflater.inflate(R.layout.home_shimmer_placeholder_layout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so if a required view is missing, the exception comes
    // after the root is already a child of parent.
    return bind(root);
  }

  @NonNull
  public static HomeShimmerPlaceholderLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id names
    // exactly that view. For example, with both card_gameCoverCardView1 and cardView absent, the
    // first check breaks and only card_gameCoverCardView1 is reported. The order of these steps
    // therefore decides which of several missing views the error names.
    missingId: {
      id = R.id.card_gameCoverCardView1;
      // findChildViewById searches the children of rootView and their descendants and casts the
      // match to the local's type. A view that has this id but a different class fails at the
      // assignment with ClassCastException, not with the missing-view error.
      CardView cardGameCoverCardView1 = ViewBindings.findChildViewById(rootView, id);
      if (cardGameCoverCardView1 == null) {
        break missingId;
      }

      id = R.id.card_gameCoverCardView2;
      CardView cardGameCoverCardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardGameCoverCardView2 == null) {
        break missingId;
      }

      id = R.id.card_gameCoverCardView3;
      CardView cardGameCoverCardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardGameCoverCardView3 == null) {
        break missingId;
      }

      id = R.id.card_gameCoverCardView4;
      CardView cardGameCoverCardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardGameCoverCardView4 == null) {
        break missingId;
      }

      // Same pattern as the cover cards: id is set first, so a missing cardView is reported by its
      // own id and not by the last id that was found.
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint_game1;
      ConstraintLayout constraintGame1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintGame1 == null) {
        break missingId;
      }

      id = R.id.constraint_game2;
      ConstraintLayout constraintGame2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintGame2 == null) {
        break missingId;
      }

      id = R.id.constraint_game3;
      ConstraintLayout constraintGame3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintGame3 == null) {
        break missingId;
      }

      id = R.id.constraint_game4;
      ConstraintLayout constraintGame4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintGame4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraint_uploadDate;
      ConstraintLayout constraintUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (constraintUploadDate == null) {
        break missingId;
      }

      // The divider lookups accept any View subclass, so only their absence, never their type, can
      // stop bind here.
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.image_backgroundCircle;
      ImageView imageBackgroundCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundCircle == null) {
        break missingId;
      }

      // The second background circle is checked separately from the first, so either one missing
      // is reported by its own id.
      id = R.id.image_backgroundCircle2;
      ImageView imageBackgroundCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBackgroundCircle2 == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // The container is the root itself, so it needs no lookup and can never take the missing-id
      // path. This cast leaves id unchanged, and a root of any other type throws
      // ClassCastException here, after the earlier lookups have passed.
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

      // The text lookups continue after the cast, so a missing text view is still reported by its
      // own id, just as the earlier views are.
      id = R.id.text_booksLink;
      TextView textBooksLink = ViewBindings.findChildViewById(rootView, id);
      if (textBooksLink == null) {
        break missingId;
      }

      id = R.id.text_bulletPoint1;
      TextView textBulletPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (textBulletPoint1 == null) {
        break missingId;
      }

      id = R.id.text_bulletPoint2;
      TextView textBulletPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (textBulletPoint2 == null) {
        break missingId;
      }

      id = R.id.text_bulletPoint3;
      TextView textBulletPoint3 = ViewBindings.findChildViewById(rootView, id);
      if (textBulletPoint3 == null) {
        break missingId;
      }

      id = R.id.text_gameTitle1;
      TextView textGameTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (textGameTitle1 == null) {
        break missingId;
      }

      id = R.id.text_gameTitle2;
      TextView textGameTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textGameTitle2 == null) {
        break missingId;
      }

      id = R.id.text_gameTitle3;
      TextView textGameTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (textGameTitle3 == null) {
        break missingId;
      }

      id = R.id.text_gameTitle4;
      TextView textGameTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (textGameTitle4 == null) {
        break missingId;
      }

      id = R.id.text_generalLink;
      TextView textGeneralLink = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralLink == null) {
        break missingId;
      }

      id = R.id.text_loreLink;
      TextView textLoreLink = ViewBindings.findChildViewById(rootView, id);
      if (textLoreLink == null) {
        break missingId;
      }

      id = R.id.text_modLink;
      TextView textModLink = ViewBindings.findChildViewById(rootView, id);
      if (textModLink == null) {
        break missingId;
      }

      // Last check. Reaching the constructor call below means all thirty-one looked-up children
      // were found.
      id = R.id.text_sectionHeaderTextView;
      TextView textSectionHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (textSectionHeaderTextView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root appears twice among the arguments:
      // first as rootView and again as shimmerViewContainer.
      return new HomeShimmerPlaceholderLayoutBinding(shimmerViewContainer,
          cardGameCoverCardView1, cardGameCoverCardView2, cardGameCoverCardView3,
          cardGameCoverCardView4, cardView, constraintGame1, constraintGame2, constraintGame3,
          constraintGame4, constraintLayout2, constraintLayout3, constraintLayout4,
          constraintLayout5, constraintUploadDate, dividerBottom, dividerTop,
          imageBackgroundCircle, imageBackgroundCircle2, materialCardView, shimmerViewContainer,
          textBooksLink, textBulletPoint1, textBulletPoint2, textBulletPoint3, textGameTitle1,
          textGameTitle2, textGameTitle3, textGameTitle4, textGeneralLink, textLoreLink,
          textModLink, textSectionHeaderTextView);
    }
    // Reached only through a break, when id holds a real resource of this layout. getResourceName
    // turns it into the package:type/entry form used in the message, so the error names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
