/*
 * Row model showing one search suggestion: bind renders the suggestion text as HTML and attaches
 * the click listener to the whole row layout, and unbind removes that listener. Holder gets its
 * views through the @BindView ids.
 */
package com.jaltevio.mobile.ui.screens.search.components;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

public abstract class SearchSuggestionModel extends EpoxyModelWithHolder<SearchSuggestionModel.Holder> {
    String suggestion;
    View.OnClickListener searchSuggestionClickListener;

    @Override
    public void bind(Holder holder) {
        // The suggestion is parsed as HTML in compact mode, so markup in it is rendered as styled
        // text rather than shown literally.
        holder.searchSuggestion.setText(HtmlCompat.fromHtml(suggestion, HtmlCompat.FROM_HTML_MODE_COMPACT));
        holder.searchSuggestionLayout.setOnClickListener(searchSuggestionClickListener);
    }

    @Override
    public void unbind(Holder holder) {
        // Removing the listener keeps a recycled row from firing a click handler that belongs to
        // an earlier suggestion.
        holder.searchSuggestionLayout.setOnClickListener(null);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.text_suggestion) TextView searchSuggestion;
        @BindView(R.id.constraint_searchSuggestionLayout) ConstraintLayout searchSuggestionLayout;
    }
}
