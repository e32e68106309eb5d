/*
 * Gives typed, direct references to the views of the mediaview_detail_sheet layout, so calling
 * code needs no lookups of its own. A binding comes from inflate, which inflates the layout and
 * passes the new root to bind, or from bind called on a view tree that already exists. bind
 * resolves each required child by ID in a fixed order and throws on the first one absent, so any
 * instance it returns has every field filled. The root view is exposed twice, through getRoot and
 * through bottomSheet.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;

public final class MediaviewDetailSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by ID: bind casts the root itself and stores it here, so this is the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout constraintGestureBarBackground;

  @NonNull
  public final ConstraintLayout constraintPeekTextLayout;

  @NonNull
  public final ConstraintLayout constraintPeekViewLayout;

  @NonNull
  public final ConstraintLayout constraintSheetLayout;

  @NonNull
  public final ImageView imageGestureBarBackground;

  @NonNull
  public final ImageView imageGestureBarPill;

  @NonNull
  public final ImageView imageGestureBarShade;

  /**
   * Typed as Epoxy's recycler view, so the layout must declare that class or a subclass under this
   * ID; a plain RecyclerView would fail the typed assignment in bind.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final TextView textImageDescription;

  @NonNull
  public final TextView textImageFileName;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private MediaviewDetailSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull MaterialCardView cardView,
      @NonNull ConstraintLayout constraintGestureBarBackground,
      @NonNull ConstraintLayout constraintPeekTextLayout,
      @NonNull ConstraintLayout constraintPeekViewLayout,
      @NonNull ConstraintLayout constraintSheetLayout,
      @NonNull ImageView imageGestureBarBackground, @NonNull ImageView imageGestureBarPill,
      @NonNull ImageView imageGestureBarShade, @NonNull EpoxyRecyclerView recyclerView,
      @NonNull TextView textImageDescription, @NonNull TextView textImageFileName) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.cardView = cardView;
    this.constraintGestureBarBackground = constraintGestureBarBackground;
    this.constraintPeekTextLayout = constraintPeekTextLayout;
    this.constraintPeekViewLayout = constraintPeekViewLayout;
    this.constraintSheetLayout = constraintSheetLayout;
    this.imageGestureBarBackground = imageGestureBarBackground;
    this.imageGestureBarPill = imageGestureBarPill;
    this.imageGestureBarShade = imageGestureBarShade;
    this.recyclerView = recyclerView;
    this.textImageDescription = textImageDescription;
    this.textImageFileName = textImageFileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaviewDetailSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaviewDetailSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so it returns the layout root rather than parent,
    // which is what bind needs; parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.mediaview_detail_sheet, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaviewDetailSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, while
    // success returns from inside, so that code runs only when a view is missing.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout bottomSheet = (ConstraintLayout) rootView;

      id = R.id.cardView;
      // findChildViewById searches below the root, not the root itself. Only the first absent ID
      // is reported: if cardView is found but constraint_gestureBarBackground is not, id equals
      // R.id.constraint_gestureBarBackground at the break and later IDs are never checked.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.constraint_gestureBarBackground;
      ConstraintLayout constraintGestureBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (constraintGestureBarBackground == null) {
        break missingId;
      }

      id = R.id.constraint_peekTextLayout;
      ConstraintLayout constraintPeekTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintPeekTextLayout == null) {
        break missingId;
      }

      id = R.id.constraint_peekViewLayout;
      ConstraintLayout constraintPeekViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintPeekViewLayout == null) {
        break missingId;
      }

      id = R.id.constraint_sheetLayout;
      ConstraintLayout constraintSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintSheetLayout == null) {
        break missingId;
      }

      id = R.id.image_gestureBarBackground;
      ImageView imageGestureBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageGestureBarBackground == null) {
        break missingId;
      }

      id = R.id.image_gestureBarPill;
      ImageView imageGestureBarPill = ViewBindings.findChildViewById(rootView, id);
      if (imageGestureBarPill == null) {
        break missingId;
      }

      id = R.id.image_gestureBarShade;
      ImageView imageGestureBarShade = ViewBindings.findChildViewById(rootView, id);
      if (imageGestureBarShade == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_imageDescription;
      TextView textImageDescription = ViewBindings.findChildViewById(rootView, id);
      if (textImageDescription == null) {
        break missingId;
      }

      id = R.id.text_imageFileName;
      TextView textImageFileName = ViewBindings.findChildViewById(rootView, id);
      if (textImageFileName == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed.
      return new MediaviewDetailSheetBinding((ConstraintLayout) rootView, bottomSheet, cardView,
          constraintGestureBarBackground, constraintPeekTextLayout, constraintPeekViewLayout,
          constraintSheetLayout, imageGestureBarBackground, imageGestureBarPill,
          imageGestureBarShade, recyclerView, textImageDescription, textImageFileName);
    }
    // getResourceName yields the package:type/entry form, for instance ending in id/cardView, and
    // throws Resources.NotFoundException if the resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
