/*
 * Binds a preference row with a trailing arrow image: the row's own root, the arrow, and an
 * included preference layout wrapped in its own SettingsPreferenceModelBinding. bind finds the
 * arrow and the include's root, then hands that root to the nested bind, so the included layout's
 * six children are checked as well.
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

public final class SettingsPreferenceModelWithArrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageArrow;

  /**
   * A nested binding, not a view; its getRoot is the included view found by
   * R.id.include_preference.
   */
  @NonNull
  public final SettingsPreferenceModelBinding includePreference;

  private SettingsPreferenceModelWithArrowBinding(@NonNull ConstraintLayout rootView,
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
  public static SettingsPreferenceModelWithArrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPreferenceModelWithArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_preference_model_with_arrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPreferenceModelWithArrowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      ImageView imageArrow = ViewBindings.findChildViewById(rootView, R.id.image_arrow);
      if (imageArrow == null) {
        id = R.id.image_arrow;
        break missingId;
      }

      // Found as a plain View first, so a missing include is reported by its own id before the
      // nested bind runs.
      View includePreference = ViewBindings.findChildViewById(rootView, R.id.include_preference);
      if (includePreference == null) {
        id = R.id.include_preference;
        break missingId;
      }
      // Runs outside the null checks, so a child missing inside the include throws from the nested
      // bind with that child's name, e.g. android:id/title, not include_preference.
      SettingsPreferenceModelBinding binding_includePreference = SettingsPreferenceModelBinding.bind(includePreference);

      return new SettingsPreferenceModelWithArrowBinding((ConstraintLayout) rootView, imageArrow,
          binding_includePreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
