/*
 * Binds a preference row that pairs an image_arrow view with an included preference layout, the
 * latter wrapped as a SettingsPreferenceModelBinding. Its shape matches the arrow row binding and
 * differs only in the layout it inflates, settings_preference_model_with_open. bind resolves the
 * arrow, then the include, then leaves the include's children to the nested bind.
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

import com.jaltevio.mobile.R;

public final class SettingsPreferenceModelWithOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final SettingsPreferenceModelBinding includePreference;

  private SettingsPreferenceModelWithOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageArrow,
      @NonNull SettingsPreferenceModelBinding includePreference) {
    this.rootView = rootView;
    this.imageArrow = imageArrow;
    this.includePreference = includePreference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPreferenceModelWithOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPreferenceModelWithOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is the one thing that sets this binding apart from the arrow row; a parent, if
    // passed, lends layout params only.
    View root = inflater.inflate(R.layout.settings_preference_model_with_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPreferenceModelWithOpenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, R.id.image_arrow);
      if (imageArrow == null) {
        id = R.id.image_arrow;
        break missingId;
      }

      // include_preference must be found here before the nested bind is tried; if it is absent,
      // the message names include_preference.
      View includePreference = ViewBindings.findChildViewById(rootView, R.id.include_preference);
      if (includePreference == null) {
        id = R.id.include_preference;
        break missingId;
      }
      // The nested bind throws on its own, with its own message, if the include lacks a child or
      // its root is not a ConstraintLayout.
      SettingsPreferenceModelBinding binding_includePreference = SettingsPreferenceModelBinding.bind(includePreference);

      return new SettingsPreferenceModelWithOpenBinding((ConstraintLayout) rootView, imageArrow,
          binding_includePreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
