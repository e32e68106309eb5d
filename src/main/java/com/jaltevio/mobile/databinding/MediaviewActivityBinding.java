/*
 * Binds the views of the mediaview_activity layout, whose root is a CoordinatorLayout, to typed
 * final fields. The inflate overloads build the tree and pass its root to bind. bind checks each
 * required child by id in a fixed order and throws, naming the first missing one, before any
 * binding exists. One child is an included layout: bind finds its root view and wraps it in a
 * nested MediaviewDetailSheetBinding, which the includeBottomSheet field holds instead of the bare
 * view. The root is reachable both through getRoot and through rootImageViewerLayout.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.views.PhotoView;

/**
 * Only bind creates instances, so every field is known to be non-null once a caller has one.
 */
public final class MediaviewActivityBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MotionLayout constraintAppBarLayout;

  /**
   * Both this field and constraintAppBarLayout are MotionLayout, so a layout that changes either
   * to a plain ConstraintLayout fails in bind with ClassCastException.
   */
  @NonNull
  public final MotionLayout constraintBottomSheetLayout;

  @NonNull
  public final ConstraintLayout constraintToolbarLayout;

  @NonNull
  public final FrameLayout frameProgressBarLayout;

  @NonNull
  public final FrameLayout frameStatusBarSpacer;

  @NonNull
  public final ImageView imageBubbleBackButton;

  @NonNull
  public final ImageView imagePhotoViewTouchInterceptor;

  @NonNull
  public final ImageView imageSheetShade;

  /**
   * Holds the nested binding built from the included root, not a View, so the sheet's children are
   * reached through this object rather than through id lookups on the sheet.
   */
  @NonNull
  public final MediaviewDetailSheetBinding includeBottomSheet;

  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Same object as rootView, because bind casts the root once and passes that reference for both.
   */
  @NonNull
  public final CoordinatorLayout rootImageViewerLayout;

  @NonNull
  public final Toolbar toolbar;

  private MediaviewActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MotionLayout constraintAppBarLayout, @NonNull MotionLayout constraintBottomSheetLayout,
      @NonNull ConstraintLayout constraintToolbarLayout, @NonNull FrameLayout frameProgressBarLayout,
      @NonNull FrameLayout frameStatusBarSpacer, @NonNull ImageView imageBubbleBackButton,
      @NonNull ImageView imagePhotoViewTouchInterceptor, @NonNull ImageView imageSheetShade,
      @NonNull MediaviewDetailSheetBinding includeBottomSheet, @NonNull PhotoView photoView,
      @NonNull ProgressBar progressBar, @NonNull CoordinatorLayout rootImageViewerLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.constraintAppBarLayout = constraintAppBarLayout;
    this.constraintBottomSheetLayout = constraintBottomSheetLayout;
    this.constraintToolbarLayout = constraintToolbarLayout;
    this.frameProgressBarLayout = frameProgressBarLayout;
    this.frameStatusBarSpacer = frameStatusBarSpacer;
    this.imageBubbleBackButton = imageBubbleBackButton;
    this.imagePhotoViewTouchInterceptor = imagePhotoViewTouchInterceptor;
    this.imageSheetShade = imageSheetShade;
    this.includeBottomSheet = includeBottomSheet;
    this.photoView = photoView;
    this.progressBar = progressBar;
    this.rootImageViewerLayout = rootImageViewerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout, so callers need no cast to use the root as one.
    return rootView;
  }

  @NonNull
  public static MediaviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaviewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment happens through addView below, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.mediaview_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaviewActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // As in the other bindings, id is set before each lookup, so a break leaves id naming the view
    // that was not found.
    missingId: {
      id = R.id.constraint_appBarLayout;
      MotionLayout constraintAppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintAppBarLayout == null) {
        break missingId;
      }

      id = R.id.constraint_bottomSheetLayout;
      MotionLayout constraintBottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintBottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.constraint_toolbarLayout;
      ConstraintLayout constraintToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintToolbarLayout == null) {
        break missingId;
      }

      id = R.id.frame_progressBarLayout;
      FrameLayout frameProgressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameProgressBarLayout == null) {
        break missingId;
      }

      id = R.id.frame_statusBarSpacer;
      FrameLayout frameStatusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (frameStatusBarSpacer == null) {
        break missingId;
      }

      id = R.id.image_bubbleBackButton;
      ImageView imageBubbleBackButton = ViewBindings.findChildViewById(rootView, id);
      if (imageBubbleBackButton == null) {
        break missingId;
      }

      id = R.id.image_photoViewTouchInterceptor;
      ImageView imagePhotoViewTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
      if (imagePhotoViewTouchInterceptor == null) {
        break missingId;
      }

      id = R.id.image_sheetShade;
      ImageView imageSheetShade = ViewBindings.findChildViewById(rootView, id);
      if (imageSheetShade == null) {
        break missingId;
      }

      id = R.id.include_bottom_sheet;
      // Looked up as a plain View because only the included root's presence is checked here. Its
      // own children are handled by the nested bind on the next line.
      View includeBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomSheet == null) {
        break missingId;
      }
      // Runs before photo_view and the remaining views are checked, and it does not change id.
      MediaviewDetailSheetBinding binding_includeBottomSheet = MediaviewDetailSheetBinding.bind(includeBottomSheet);

      id = R.id.photo_view;
      // PhotoView is this app's own view class, so the element with id photo_view in the layout
      // must be that class or the assignment throws ClassCastException.
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself, not looked up. The cast throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout rootImageViewerLayout = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // binding_includeBottomSheet, not the found View, is what goes into the includeBottomSheet
      // field.
      return new MediaviewActivityBinding(rootImageViewerLayout, constraintAppBarLayout,
          constraintBottomSheetLayout, constraintToolbarLayout, frameProgressBarLayout,
          frameStatusBarSpacer, imageBubbleBackButton, imagePhotoViewTouchInterceptor,
          imageSheetShade, binding_includeBottomSheet, photoView, progressBar,
          rootImageViewerLayout, toolbar);
    }
    // For example, if constraint_appBarLayout is absent, the first check breaks with that id still
    // set, and the message names constraint_appBarLayout even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
