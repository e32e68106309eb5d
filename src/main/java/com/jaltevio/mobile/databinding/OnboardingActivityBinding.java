/*
 * Gives typed references to the views of the onboarding_activity layout: a button, two images, a
 * progress bar, a scroll view and two texts. inflate creates the tree and passes its root to bind.
 * bind checks seven IDs in a fixed order and throws on the first one missing, so a returned
 * binding has every field set.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class OnboardingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as android.widget.Button; a view with this ID must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final Button buttonGetStarted;

  @NonNull
  public final ImageView imageCircle;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textOnboardingDesc;

  @NonNull
  public final TextView textOnboardingTitle;

  /**
   * Only bind calls this, after the null checks; it stores references without further checks.
   */
  private OnboardingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGetStarted, @NonNull ImageView imageCircle,
      @NonNull ImageView imageLogo, @NonNull ProgressBar progressBar,
      @NonNull ScrollView scrollView, @NonNull TextView textOnboardingDesc,
      @NonNull TextView textOnboardingTitle) {
    this.rootView = rootView;
    this.buttonGetStarted = buttonGetStarted;
    this.imageCircle = imageCircle;
    this.imageLogo = imageLogo;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.textOnboardingDesc = textOnboardingDesc;
    this.textOnboardingTitle = textOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root carries no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root that bind needs; parent, when
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID, so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.button_get_started;
      // Lookups search below the root only; with image_logo absent, id is R.id.image_logo at the
      // break and the last four checks are skipped.
      Button buttonGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetStarted == null) {
        break missingId;
      }

      id = R.id.image_circle;
      ImageView imageCircle = ViewBindings.findChildViewById(rootView, id);
      if (imageCircle == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_onboarding_desc;
      TextView textOnboardingDesc = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingDesc == null) {
        break missingId;
      }

      id = R.id.text_onboarding_title;
      TextView textOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textOnboardingTitle == null) {
        break missingId;
      }

      // The root is cast here, after all seven lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException only at this point.
      return new OnboardingActivityBinding((ConstraintLayout) rootView, buttonGetStarted,
          imageCircle, imageLogo, progressBar, scrollView, textOnboardingDesc,
          textOnboardingTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
