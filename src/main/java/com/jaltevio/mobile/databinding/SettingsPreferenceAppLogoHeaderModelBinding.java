/*
 * Binds the app-logo header layout used in settings: an icon with its frame, title and summary
 * text, and an app version label, all under a ConstraintLayout root. inflate builds the layout and
 * passes the root to bind, which finds five children, three by platform android.R ids and two by
 * the app's own ids, and throws on the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class SettingsPreferenceAppLogoHeaderModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView textAppVersion;

  @NonNull
  public final TextView title;

  private SettingsPreferenceAppLogoHeaderModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull FrameLayout iconFrame, @NonNull TextView summary,
      @NonNull TextView textAppVersion, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.summary = summary;
    this.textAppVersion = textAppVersion;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPreferenceAppLogoHeaderModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPreferenceAppLogoHeaderModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater never adds the root; the branch below does it, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_preference_app_logo_header_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPreferenceAppLogoHeaderModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // icon, summary and title use framework ids, so the layout must declare them as
      // @android:id/... for these lookups to succeed.
      ImageView icon = ViewBindings.findChildViewById(rootView, android.R.id.icon);
      if (icon == null) {
        id = android.R.id.icon;
        break missingId;
      }

      // icon_frame is resolved through the app's R class, unlike icon, summary and title.
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, R.id.icon_frame);
      if (iconFrame == null) {
        id = R.id.icon_frame;
        break missingId;
      }

      TextView summary = ViewBindings.findChildViewById(rootView, android.R.id.summary);
      if (summary == null) {
        id = android.R.id.summary;
        break missingId;
      }

      TextView textAppVersion = ViewBindings.findChildViewById(rootView, R.id.text_appVersion);
      if (textAppVersion == null) {
        id = R.id.text_appVersion;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
      if (title == null) {
        id = android.R.id.title;
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a ConstraintLayout gives
      // ClassCastException only after all five children are found.
      return new SettingsPreferenceAppLogoHeaderModelBinding((ConstraintLayout) rootView, icon,
          iconFrame, summary, textAppVersion, title);
    }
    // With a framework id the name comes back in the android:id/... form, e.g. android:id/title
    // when the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
