/*
 * Binds the mediaview_category_header_model layout, a ConstraintLayout root with one required
 * TextView, to typed fields. inflate builds the tree and passes its root to bind, which looks up
 * text_categoryTitle and either builds the binding or throws NullPointerException naming that id.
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

public final class MediaviewCategoryHeaderModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textCategoryTitle;

  private MediaviewCategoryHeaderModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textCategoryTitle) {
    this.rootView = rootView;
    this.textCategoryTitle = textCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaviewCategoryHeaderModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaviewCategoryHeaderModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attachment, when requested, happens through addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.mediaview_category_header_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaviewCategoryHeaderModelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text_categoryTitle;
      // The search covers the root's children and their descendants; a view with this id but not a
      // TextView fails here with ClassCastException.
      TextView textCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryTitle == null) {
        break missingId;
      }

      // The root is cast inline. A root that is not a ConstraintLayout throws ClassCastException
      // here, after the title has been found.
      return new MediaviewCategoryHeaderModelBinding((ConstraintLayout) rootView,
          textCategoryTitle);
    }
    // Only the title lookup can break, so id is always text_categoryTitle when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
