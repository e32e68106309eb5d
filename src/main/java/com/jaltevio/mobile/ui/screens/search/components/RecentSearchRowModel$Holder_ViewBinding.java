/*
 * Fills a RecentSearchRowModel.Holder's two view fields from a row's view tree and empties them
 * again on unbind.
 */
package com.jaltevio.mobile.ui.screens.search.components;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class RecentSearchRowModel$Holder_ViewBinding implements Unbinder {
  private RecentSearchRowModel.Holder target;

  public RecentSearchRowModel$Holder_ViewBinding(RecentSearchRowModel.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that message.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_recentSearchRowContainer, "field 'constraintLayout'", ConstraintLayout.class);
    target.searchQueryTextView = Utils.findRequiredViewAsType(source, R.id.text_searchQuery, "field 'searchQueryTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    RecentSearchRowModel.Holder target = this.target;
    // A second unbind throws; target is nulled before the fields, so the bindings count as cleared
    // from here on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.searchQueryTextView = null;
  }
}
