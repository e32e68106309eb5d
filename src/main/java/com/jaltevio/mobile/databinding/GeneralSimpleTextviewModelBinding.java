/*
 * Gives typed access to the single body TextView of a layout whose root is a ConstraintLayout.
 * inflate inflates the layout and passes the root to bind. bind looks the text view up once and
 * throws, naming the missing ID, if it is absent.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * Bind helper for the `general_simple_textview_model` layout, providing references to its views.
 * Contains a single body text view.
 */
public final class GeneralSimpleTextviewModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textBodyText;

  private GeneralSimpleTextviewModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textBodyText) {
    this.rootView = rootView;
    this.textBodyText = textBodyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralSimpleTextviewModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralSimpleTextviewModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated view itself and still takes
    // layout params from parent; attaching happens below, and only on request.
    View root = inflater.inflate(R.layout.general_simple_textview_model, parent, false);
    // A true flag with a null parent calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralSimpleTextviewModelBinding bind(@NonNull View rootView) {
    // With only one child to check, the failure path is written inline instead of with a labeled
    // block; id is kept so the message can name it.
    int id = R.id.text_bodyText;
    TextView textBodyText = ViewBindings.findChildViewById(rootView, id);
    if (textBodyText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new GeneralSimpleTextviewModelBinding((ConstraintLayout) rootView, textBodyText);
  }
}
