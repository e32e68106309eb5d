/*
 * Describes one article-history row in an Epoxy list. When Epoxy binds a row, the model's
 * attributes are written into the holder's views, and when the row is unbound, the click listener
 * is removed again. The holder's views come from its BindView fields, so those ids must match the
 * row layout.
 */
package com.jaltevio.mobile.ui.screens.search.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.GlideImageLoader;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

/**
 * A row of the article history: the article's thumbnail and title. Tapping the row calls
 * rowClickListener, which opens the article.
 */
@EpoxyModelClass(layout = R.layout.search_article_history_row_model)
public abstract class ArticleHistoryRowModel extends EpoxyModelWithHolder<ArticleHistoryRowModel.Holder> {

    @EpoxyAttribute
    String setTitle;

    @EpoxyAttribute
    String imageURL;

    /**
     * This field is left out of the model's hash, so a new listener instance by itself does not
     * count as a change when Epoxy diffs the list.
     */
    @EpoxyAttribute(hash = false)
    View.OnClickListener rowClickListener;

    @Override
    public void bind(@NonNull Holder holder) {
        holder.articleTitle.setText(setTitle);

        // A null URL, for an article without a thumbnail, shows the loader's fallback image.
        new GlideImageLoader(holder.articleThumbnail).load(imageURL, null);

        // The listener is set again on every bind because unbind clears it.
        holder.cardView.setOnClickListener(rowClickListener);
    }

    @Override
    public void unbind(@NonNull Holder holder) {
        // Cleared so a recycled row does not call the previous model's listener.
        holder.cardView.setOnClickListener(null);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.cardView)
        CardView cardView;

        @BindView(R.id.image_articleThumbnail)
        ImageView articleThumbnail;

        @BindView(R.id.text_articleTitle)
        TextView articleTitle;
    }
}
