/*
 * Binds the home screen layout, whose root is a CoordinatorLayout, giving typed references to its
 * app bar, collapsing toolbar, two toolbars, swipe-refresh container, fragment container, bottom
 * navigation, two spacer frames, two dividers and banner image. inflate inflates the layout and
 * passes the root to bind. bind resolves each child once in a fixed order and throws, naming the
 * first missing ID, so a binding it returns has every field non-null. The public CoordinatorLayout
 * field and getRoot both refer to that same root object.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltevio.mobile.R;

/**
 * Bind helper for the `home_activity` layout, providing references to its views.
 */
public final class HomeActivityBinding implements ViewBinding {
  /**
   * Private root, the same instance later exposed through the public CoordinatorLayout field.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout AppBarLayout;

  @NonNull
  public final BottomNavigationView BottomNavigationView;

  @NonNull
  public final com.google.android.material.appbar.CollapsingToolbarLayout CollapsingToolbarLayout;

  /**
   * Not looked up as a child: bind casts the root and passes that one object for both this field
   * and rootView.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public final View divider5;

  @NonNull
  public final FragmentContainerView fragmentMainContentFragment;

  @NonNull
  public final FrameLayout frameNavBarSpacer;

  @NonNull
  public final FrameLayout frameStatusBarSpacer;

  @NonNull
  public final ImageView imageHomeBannerImage;

  @NonNull
  public final View statusBarDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarAppBar;

  /**
   * Private, so instances come only from bind after every view has been found.
   */
  private HomeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull com.google.android.material.appbar.AppBarLayout AppBarLayout,
      @NonNull BottomNavigationView BottomNavigationView,
      @NonNull com.google.android.material.appbar.CollapsingToolbarLayout CollapsingToolbarLayout,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull SwipeRefreshLayout SwipeRefreshLayout,
      @NonNull View divider5, @NonNull FragmentContainerView fragmentMainContentFragment,
      @NonNull FrameLayout frameNavBarSpacer, @NonNull FrameLayout frameStatusBarSpacer,
      @NonNull ImageView imageHomeBannerImage, @NonNull View statusBarDivider,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbarAppBar) {
    this.rootView = rootView;
    this.AppBarLayout = AppBarLayout;
    this.BottomNavigationView = BottomNavigationView;
    this.CollapsingToolbarLayout = CollapsingToolbarLayout;
    this.CoordinatorLayout = CoordinatorLayout;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.divider5 = divider5;
    this.fragmentMainContentFragment = fragmentMainContentFragment;
    this.frameNavBarSpacer = frameNavBarSpacer;
    this.frameStatusBarSpacer = frameStatusBarSpacer;
    this.imageHomeBannerImage = imageHomeBannerImage;
    this.statusBarDivider = statusBarDivider;
    this.toolbar = toolbar;
    this.toolbarAppBar = toolbarAppBar;
  }

  /**
   * Returns the root as a CoordinatorLayout, the same instance held in the CoordinatorLayout
   * field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a detached view tree with
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater returning the inflated root instead of the parent; a non-null
    // parent still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw at the end, leaving id set to the ID whose
    // lookup just returned null.
    missingId: {
      id = R.id.AppBarLayout;
      AppBarLayout AppBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (AppBarLayout == null) {
        break missingId;
      }

      id = R.id.BottomNavigationView;
      BottomNavigationView BottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (BottomNavigationView == null) {
        break missingId;
      }

      id = R.id.CollapsingToolbarLayout;
      CollapsingToolbarLayout CollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (CollapsingToolbarLayout == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup, because findChildViewById searches only below
      // the root. A root that is not a CoordinatorLayout fails here with ClassCastException, after
      // AppBarLayout, BottomNavigationView and CollapsingToolbarLayout were already found.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.SwipeRefreshLayout;
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.divider5;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = R.id.fragment_mainContentFragment;
      FragmentContainerView fragmentMainContentFragment = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMainContentFragment == null) {
        break missingId;
      }

      id = R.id.frame_navBarSpacer;
      FrameLayout frameNavBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (frameNavBarSpacer == null) {
        break missingId;
      }

      id = R.id.frame_statusBarSpacer;
      FrameLayout frameStatusBarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (frameStatusBarSpacer == null) {
        break missingId;
      }

      id = R.id.image_homeBannerImage;
      ImageView imageHomeBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (imageHomeBannerImage == null) {
        break missingId;
      }

      id = R.id.statusBarDivider;
      View statusBarDivider = ViewBindings.findChildViewById(rootView, id);
      if (statusBarDivider == null) {
        break missingId;
      }

      // toolbar and toolbar_appBar are separate IDs, and each must resolve to its own Toolbar for
      // bind to succeed.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_appBar;
      Toolbar toolbarAppBar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAppBar == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as the CoordinatorLayout field. The other
      // twelve arguments are the children that were looked up.
      return new HomeActivityBinding((CoordinatorLayout) rootView, AppBarLayout,
          BottomNavigationView, CollapsingToolbarLayout, CoordinatorLayout, SwipeRefreshLayout,
          divider5, fragmentMainContentFragment, frameNavBarSpacer, frameStatusBarSpacer,
          imageHomeBannerImage, statusBarDivider, toolbar, toolbarAppBar);
    }
    // Example: a layout lacking only toolbar_appBar passes every earlier check and leaves id at
    // R.id.toolbar_appBar, so the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, not as a resource error, so any caller that
    // guards bind must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
