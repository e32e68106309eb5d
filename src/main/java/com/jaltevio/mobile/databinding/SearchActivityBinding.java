/*
 * Binds the search screen's layout, whose root is a MotionLayout, to typed references for its
 * thirteen required child views. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up every
 * required child by ID and builds the holder. After construction the object only holds references
 * and does no further lookups, so the views it exposes are the ones found at bind time.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.views.IconMorphView;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MaterialCardView cardViewToolbarContainer;

  @NonNull
  public final ConstraintLayout constraintContentContainer;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final FloatingActionButton fabJumpToTop;

  @NonNull
  public final FrameLayout frameProgressBarLayout;

  @NonNull
  public final FrameLayout frameStatusBarSpacer;

  @NonNull
  public final FrameLayout frameToolbarSpacer;

  @NonNull
  public final IconMorphView icBack;

  @NonNull
  public final IconMorphView icFilter;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Chip searchFilterChip;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView textSearchBoxHint;

  private SearchActivityBinding(@NonNull MotionLayout rootView,
      @NonNull MaterialCardView cardViewToolbarContainer,
      @NonNull ConstraintLayout constraintContentContainer,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull FloatingActionButton fabJumpToTop,
      @NonNull FrameLayout frameProgressBarLayout, @NonNull FrameLayout frameStatusBarSpacer,
      @NonNull FrameLayout frameToolbarSpacer, @NonNull IconMorphView icBack,
      @NonNull IconMorphView icFilter, @NonNull ProgressBar progressBar,
      @NonNull Chip searchFilterChip, @NonNull SearchView searchView,
      @NonNull TextView textSearchBoxHint) {
    this.rootView = rootView;
    this.cardViewToolbarContainer = cardViewToolbarContainer;
    this.constraintContentContainer = constraintContentContainer;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.fabJumpToTop = fabJumpToTop;
    this.frameProgressBarLayout = frameProgressBarLayout;
    this.frameStatusBarSpacer = frameStatusBarSpacer;
    this.frameToolbarSpacer = frameToolbarSpacer;
    this.icBack = icBack;
    this.icFilter = icFilter;
    this.progressBar = progressBar;
    this.searchFilterChip = searchFilterChip;
    this.searchView = searchView;
    this.textSearchBoxHint = textSearchBoxHint;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters and the inflater returns this layout's own root rather than the parent. Any
    // attaching happens through the explicit addView below.
    View root = inflater.inflate(R.layout.search_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws here,
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID.
    int id;
    // id is declared before the labeled block, so it still holds the last ID tried after a break.
    // The checks run in a fixed order, so when several views are missing, the first one in this
    // sequence is the one reported.
    missingId: {
      // findChildViewById searches the root's descendants, so each ID here must belong to a view
      // inside the MotionLayout. A view with the right ID but the wrong class fails the assignment
      // with ClassCastException rather than breaking out.
      id = R.id.cardView_toolbarContainer;
      MaterialCardView cardViewToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToolbarContainer == null) {
        break missingId;
      }

      id = R.id.constraint_contentContainer;
      ConstraintLayout constraintContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContentContainer == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.fab_jumpToTop;
      FloatingActionButton fabJumpToTop = ViewBindings.findChildViewById(rootView, id);
      if (fabJumpToTop == null) {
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

      id = R.id.frame_toolbarSpacer;
      FrameLayout frameToolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (frameToolbarSpacer == null) {
        break missingId;
      }

      // For example, if ic_back is absent while the seven views above it exist, the break leaves
      // id equal to R.id.ic_back and the exception names that ID.
      id = R.id.ic_back;
      IconMorphView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ic_filter;
      IconMorphView icFilter = ViewBindings.findChildViewById(rootView, id);
      if (icFilter == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchFilterChip;
      Chip searchFilterChip = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterChip == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.text_searchBoxHint;
      TextView textSearchBoxHint = ViewBindings.findChildViewById(rootView, id);
      if (textSearchBoxHint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a MotionLayout; any other root type throws
      // ClassCastException instead of the missing-view exception.
      return new SearchActivityBinding((MotionLayout) rootView, cardViewToolbarContainer,
          constraintContentContainer, epoxyRecyclerView, fabJumpToTop, frameProgressBarLayout,
          frameStatusBarSpacer, frameToolbarSpacer, icBack, icFilter, progressBar, searchFilterChip,
          searchView, textSearchBoxHint);
    }
    // Turns the numeric ID into a readable resource name of the form package:id/entry, for example
    // package:id/searchView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance ever exists with a null field, so a broken layout fails here rather than at the
    // first use of a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
