/*
 * Holds typed references to the views of the settings_activity layout so callers need no repeated
 * lookups. Either inflate overload builds the layout and hands its root to bind, which finds the
 * two required children, settings and toolbar, and throws, naming the first one absent. The root
 * is stored twice, as rootView and as constraintUploadDate, so both point at the same
 * ConstraintLayout.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class SettingsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintUploadDate;

  @NonNull
  public final FrameLayout settings;

  @NonNull
  public final Toolbar toolbar;

  private SettingsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintUploadDate, @NonNull FrameLayout settings,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.constraintUploadDate = constraintUploadDate;
    this.settings = settings;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false, so a non-null parent only lends its layout params; attaching is
    // done by hand below, so the root is added at most once.
    View root = inflater.inflate(R.layout.settings_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself fills this field, so this throws ClassCastException if the layout's root
      // is not a ConstraintLayout.
      ConstraintLayout constraintUploadDate = (ConstraintLayout) rootView;

      // id is set before each lookup so that, on a break, it already names the view that was not
      // found.
      id = R.id.settings;
      FrameLayout settings = ViewBindings.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingsActivityBinding((ConstraintLayout) rootView, constraintUploadDate,
          settings, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
