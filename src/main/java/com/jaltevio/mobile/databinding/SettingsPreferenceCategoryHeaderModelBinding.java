/*
 * Binds the category header layout of the settings list: the same icon, frame, title, summary and
 * widget frame set as the plain preference row, plus a RelativeLayout and a divider view, under a
 * ConstraintLayout root. inflate creates the layout and hands it to bind, which checks the seven
 * children in field order and throws NullPointerException naming the first one absent. All fields
 * are final, so a binding reflects one inflated view tree for its whole life.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

public final class SettingsPreferenceCategoryHeaderModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider6;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout widgetFrame;

  private SettingsPreferenceCategoryHeaderModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider6, @NonNull ImageView icon, @NonNull FrameLayout iconFrame,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView summary, @NonNull TextView title,
      @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.divider6 = divider6;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.relativeLayout = relativeLayout;
    this.summary = summary;
    this.title = title;
    this.widgetFrame = widgetFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPreferenceCategoryHeaderModelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPreferenceCategoryHeaderModelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent, if any, only lends layout params; the branch below
    // attaches, and needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_preference_category_header_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsPreferenceCategoryHeaderModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // divider6 is checked first, so if it and any later view are missing, the message names
      // divider6.
      View divider6 = ViewBindings.findChildViewById(rootView, R.id.divider6);
      if (divider6 == null) {
        id = R.id.divider6;
        break missingId;
      }

      ImageView icon = ViewBindings.findChildViewById(rootView, android.R.id.icon);
      if (icon == null) {
        id = android.R.id.icon;
        break missingId;
      }

      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, R.id.icon_frame);
      if (iconFrame == null) {
        id = R.id.icon_frame;
        break missingId;
      }

      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      if (relativeLayout == null) {
        id = R.id.relativeLayout;
        break missingId;
      }

      TextView summary = ViewBindings.findChildViewById(rootView, android.R.id.summary);
      if (summary == null) {
        id = android.R.id.summary;
        break missingId;
      }

      TextView title = ViewBindings.findChildViewById(rootView, android.R.id.title);
      if (title == null) {
        id = android.R.id.title;
        break missingId;
      }

      // widget_frame is a framework id and must be a LinearLayout here; a view of another class
      // with this id fails the typed assignment with ClassCastException.
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, android.R.id.widget_frame);
      if (widgetFrame == null) {
        id = android.R.id.widget_frame;
        break missingId;
      }

      // The root is cast last, after all seven lookups succeed.
      return new SettingsPreferenceCategoryHeaderModelBinding((ConstraintLayout) rootView, divider6,
          icon, iconFrame, relativeLayout, summary, title, widgetFrame);
    }
    // Resolves the id to a readable name, such as android:id/widget_frame for a framework id or
    // the app's package followed by :id/divider6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
