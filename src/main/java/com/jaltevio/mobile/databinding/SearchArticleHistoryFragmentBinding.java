/*
 * Binds the article-history screen layout to a toolbar card, a list view and two included
 * sub-layouts. inflate builds the tree and hands its root to bind. bind checks each child by ID in
 * order. For the two includes, it passes the found view to the sub-layout's own binding class, so
 * the result exposes nested bindings rather than raw views for those parts.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jaltevio.mobile.R;

public final class SearchArticleHistoryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewToolbar;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  /**
   * Holds the object built by GeneralCardHeaderModelBinding.bind from the included header view,
   * not the header view itself.
   */
  @NonNull
  public final GeneralCardHeaderModelBinding includeHeader;

  @NonNull
  public final HomeSearchBarModelBinding includeSearch;

  private SearchArticleHistoryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewToolbar, @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull GeneralCardHeaderModelBinding includeHeader,
      @NonNull HomeSearchBarModelBinding includeSearch) {
    this.rootView = rootView;
    this.cardViewToolbar = cardViewToolbar;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.includeHeader = includeHeader;
    this.includeSearch = includeSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchArticleHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchArticleHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, which is what bind
    // expects; a non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.search_article_history_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchArticleHistoryFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID.
    int id;
    missingId: {
      id = R.id.cardView_toolbar;
      CardView cardViewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cardViewToolbar == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.include_header;
      // The included view is read as a plain View; its own children are resolved by the nested
      // bind on the next step.
      View includeHeader = ViewBindings.findChildViewById(rootView, id);
      if (includeHeader == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of this method before
      // include_search is looked up, so the search include is never checked in that case.
      GeneralCardHeaderModelBinding binding_includeHeader = GeneralCardHeaderModelBinding.bind(includeHeader);

      id = R.id.include_search;
      View includeSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeSearch == null) {
        break missingId;
      }
      HomeSearchBarModelBinding binding_includeSearch = HomeSearchBarModelBinding.bind(includeSearch);

      // The root must be a ConstraintLayout; the two include fields receive binding objects, not
      // views.
      return new SearchArticleHistoryFragmentBinding((ConstraintLayout) rootView, cardViewToolbar,
          epoxyRecyclerView, binding_includeHeader, binding_includeSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
