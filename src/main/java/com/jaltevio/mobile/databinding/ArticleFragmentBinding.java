/*
 * Binds the article fragment layout: a LinearLayout root with the Epoxy list and the included
 * footer. bind looks up the list, then the include's view, and hands that view to
 * ArticleFooterInclBinding.bind. The footer's text view is therefore reached as
 * includeFooter.textLegalDisclaimer, not as a field of this class.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jaltevio.mobile.R;

/**
 * Binding for article_fragment: the article list and the included footer, exposed as a nested
 * binding.
 */
public final class ArticleFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final ArticleFooterInclBinding includeFooter;

  private ArticleFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull ArticleFooterInclBinding includeFooter) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.includeFooter = includeFooter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.article_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, R.id.epoxyRecyclerView);
      if (epoxyRecyclerView == null) {
        id = R.id.epoxyRecyclerView;
        break missingId;
      }

      // Looks up the included footer by the include id. The view found here becomes the footer
      // binding's root.
      View includeFooter = ViewBindings.findChildViewById(rootView, R.id.include_footer);
      if (includeFooter == null) {
        id = R.id.include_footer;
        break missingId;
      }
      // If the footer's own child is missing, the nested bind throws its own NullPointerException.
      // That exception passes straight out of this method without going through the labeled
      // handling below.
      ArticleFooterInclBinding binding_includeFooter = ArticleFooterInclBinding.bind(includeFooter);

      // The cast requires the root to be a LinearLayout.
      return new ArticleFragmentBinding((LinearLayout) rootView, epoxyRecyclerView,
          binding_includeFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
