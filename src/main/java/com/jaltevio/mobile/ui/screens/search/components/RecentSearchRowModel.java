/*
 * Abstract row model for a recent search: bind shows the setQuery string in the holder's text view
 * and sets rowClickListener on the container, while unbind removes only that listener and leaves
 * the text to be overwritten on the next bind.
 */
package com.jaltevio.mobile.ui.screens.search.components;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

public abstract class RecentSearchRowModel extends EpoxyModelWithHolder<RecentSearchRowModel.Holder> {
    @EpoxyAttribute
    String setQuery;

    @EpoxyAttribute
    View.OnClickListener rowClickListener;

    @Override
    public void bind(Holder holder) {
        holder.searchQueryTextView.setText(setQuery);
        holder.constraintLayout.setOnClickListener(rowClickListener);
    }

    @Override
    public void unbind(Holder holder) {
        holder.constraintLayout.setOnClickListener(null);
    }

    /**
     * Its fields are filled by RecentSearchRowModel$Holder_ViewBinding from the two bound ids.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.constraint_recentSearchRowContainer)
        ConstraintLayout constraintLayout;
        @BindView(R.id.text_searchQuery)
        TextView         searchQueryTextView;
    }
}
