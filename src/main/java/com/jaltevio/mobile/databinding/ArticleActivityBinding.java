/*
 * Binds the views of the article screen layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind looks up each required child by id in a fixed order, then either
 * returns a binding holding all of them or throws on the first one missing. Callers reach views
 * through the public final fields and put the root on screen through getRoot().
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.views.BubbleButtonView;

/**
 * Binding for article_activity: the collapsing app bar with its hero image, the toolbar and its
 * bubble buttons, the status bar spacer and the scroll view that holds the article fragment.
 */
public final class ArticleActivityBinding implements ViewBinding {
  /**
   * The layout's root, also returned by getRoot(). bind casts the view it receives to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView appBarImage;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final BubbleButtonView buttonBack;

  @NonNull
  public final BubbleButtonView buttonKebab;

  @NonNull
  public final BubbleButtonView buttonSearch;

  /**
   * Holds the toolbar views; its children tagged "bubble_icon" are BubbleButtonViews.
   */
  @NonNull
  public final ConstraintLayout constraintToolbarLayout;

  @NonNull
  public final FrameLayout frameStatusBarSpacer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  private ArticleActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView appBarImage, @NonNull AppBarLayout appbar,
      @NonNull BubbleButtonView buttonBack, @NonNull BubbleButtonView buttonKebab,
      @NonNull BubbleButtonView buttonSearch, @NonNull ConstraintLayout constraintToolbarLayout,
      @NonNull FrameLayout frameStatusBarSpacer, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarImage = appBarImage;
    this.appbar = appbar;
    this.buttonBack = buttonBack;
    this.buttonKebab = buttonKebab;
    this.buttonSearch = buttonSearch;
    this.constraintToolbarLayout = constraintToolbarLayout;
    this.frameStatusBarSpacer = frameStatusBarSpacer;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and then adds the root by hand. The parent still
    // supplies layout params, and inflate returns the layout's own root, which bind needs. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.article_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup record its id and jump past the return to the
    // throw below, so one exit handles every missing view.
    missingId: {
      // findChildViewById searches below the root. Views are looked up in this order, and the
      // first null ends the search, so later views are not checked.
      ImageView appBarImage = ViewBindings.findChildViewById(rootView, R.id.appBarImage);
      if (appBarImage == null) {
        id = R.id.appBarImage;
        break missingId;
      }

      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        id = R.id.appbar;
        break missingId;
      }

      BubbleButtonView buttonBack = ViewBindings.findChildViewById(rootView, R.id.button_back);
      if (buttonBack == null) {
        id = R.id.button_back;
        break missingId;
      }

      BubbleButtonView buttonKebab = ViewBindings.findChildViewById(rootView, R.id.button_kebab);
      if (buttonKebab == null) {
        id = R.id.button_kebab;
        break missingId;
      }

      BubbleButtonView buttonSearch = ViewBindings.findChildViewById(rootView, R.id.button_search);
      if (buttonSearch == null) {
        id = R.id.button_search;
        break missingId;
      }

      ConstraintLayout constraintToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.constraint_toolbarLayout);
      if (constraintToolbarLayout == null) {
        id = R.id.constraint_toolbarLayout;
        break missingId;
      }

      FrameLayout frameStatusBarSpacer = ViewBindings.findChildViewById(rootView, R.id.frame_statusBarSpacer);
      if (frameStatusBarSpacer == null) {
        id = R.id.frame_statusBarSpacer;
        break missingId;
      }

      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.scrollView);
      if (scrollView == null) {
        id = R.id.scrollView;
        break missingId;
      }

      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_title);
      if (toolbarTitle == null) {
        id = R.id.toolbar_title;
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a CoordinatorLayout fails
      // here with ClassCastException.
      return new ArticleActivityBinding((CoordinatorLayout) rootView, appBarImage, appbar,
          buttonBack, buttonKebab, buttonSearch, constraintToolbarLayout, frameStatusBarSpacer,
          scrollView, toolbar, toolbarTitle);
    }
    // Turns the numeric id into its full resource name. For example, a missing toolbar yields a
    // message ending in id/toolbar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
