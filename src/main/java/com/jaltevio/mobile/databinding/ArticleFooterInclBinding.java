/*
 * Binds the article footer layout, whose ConstraintLayout root holds one text view. bind finds
 * that single child by id and wraps it together with the root. ArticleFragmentBinding calls bind
 * on the included footer view, while inflate builds the layout on its own.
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
 * Binding for article_footer_incl, the footer below an article with the legal disclaimer.
 */
public final class ArticleFooterInclBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textLegalDisclaimer;

  private ArticleFooterInclBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textLegalDisclaimer) {
    this.rootView = rootView;
    this.textLegalDisclaimer = textLegalDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFooterInclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFooterInclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so the parent still provides layout params. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.article_footer_incl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFooterInclBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The only required view. If it is absent, the code below throws a NullPointerException
      // naming text_legalDisclaimer.
      TextView textLegalDisclaimer = ViewBindings.findChildViewById(rootView, R.id.text_legalDisclaimer);
      if (textLegalDisclaimer == null) {
        id = R.id.text_legalDisclaimer;
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws.
      return new ArticleFooterInclBinding((ConstraintLayout) rootView, textLegalDisclaimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
