/*
 * Binds a layout holding an info TextView and an upload-date TextView, whose root ConstraintLayout
 * is itself exposed as constraintUploadDate. inflate inflates the layout and hands the root to
 * bind. bind looks up the two text views, reports the first absent one by resource name, and
 * otherwise builds the binding. constraintUploadDate and the private rootView end up as the same
 * object.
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
 * Bind helper for the `general_text_info_pair_model` layout, providing references to its views.
 * Contains an info text and an upload date text.
 */
public final class GeneralTextInfoPairModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  // The layout's root view
  @NonNull
  public final ConstraintLayout constraintUploadDate;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView textUploadDate;

  private GeneralTextInfoPairModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintUploadDate, @NonNull TextView textInfo,
      @NonNull TextView textUploadDate) {
    this.rootView = rootView;
    this.constraintUploadDate = constraintUploadDate;
    this.textInfo = textInfo;
    this.textUploadDate = textUploadDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralTextInfoPairModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralTextInfoPairModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the inflated root rather than the parent; parent, if given,
    // only supplies layout params until the explicit addView below.
    View root = inflater.inflate(R.layout.general_text_info_pair_model, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralTextInfoPairModelBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The root is taken by cast with no null check, since findChildViewById searches only the
      // root's descendants and would not match the root's own ID. The cast runs first, so a root
      // that is not a ConstraintLayout fails with ClassCastException before any child is checked.
      ConstraintLayout constraintUploadDate = (ConstraintLayout) rootView;

      id = R.id.text_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.text_uploadDate;
      TextView textUploadDate = ViewBindings.findChildViewById(rootView, id);
      if (textUploadDate == null) {
        break missingId;
      }

      // The same cast root is passed twice, as rootView and as constraintUploadDate.
      return new GeneralTextInfoPairModelBinding((ConstraintLayout) rootView, constraintUploadDate,
          textInfo, textUploadDate);
    }
    // Example: if text_info exists but text_uploadDate does not, id was last set to
    // R.id.text_uploadDate, so that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
