/*
 * Fills the two view fields of a SearchSuggestionModel.Holder from the row's view by id, and
 * clears them again on unbind.
 */
package com.jaltevio.mobile.ui.screens.search.components;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class SearchSuggestionModel$Holder_ViewBinding implements Unbinder {
  private SearchSuggestionModel.Holder target;

  public SearchSuggestionModel$Holder_ViewBinding(SearchSuggestionModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type.
    target.searchSuggestion = Utils.findRequiredViewAsType(source, R.id.text_suggestion, "field 'searchSuggestion'", TextView.class);
    target.searchSuggestionLayout = Utils.findRequiredViewAsType(source, R.id.constraint_searchSuggestionLayout, "field 'searchSuggestionLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SearchSuggestionModel.Holder target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchSuggestion = null;
    target.searchSuggestionLayout = null;
  }
}
