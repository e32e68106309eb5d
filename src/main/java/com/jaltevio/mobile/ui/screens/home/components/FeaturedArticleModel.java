/*
 * Describes one featured-article card in an Epoxy list. The model's package-private fields hold
 * text, an image URL and listeners. bind copies them onto the Holder's views and starts the image
 * load. unbind takes the listeners off again, so a view reused for another item does not keep this
 * model's callbacks.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.GlideImageLoader;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

public abstract class FeaturedArticleModel extends EpoxyModelWithHolder<FeaturedArticleModel.Holder> {

    String articleTitle;
    String articleDescription;
    String articleImageText;
    String articleImageURL;
    View.OnClickListener cardBodyClickListener;
    View.OnClickListener cardFooterClickListener;
    View.OnClickListener titleClickListener;
    View.OnClickListener kebabClickListener;

    View.OnLongClickListener cardBodyLongClickListener;
    View.OnLongClickListener titleLongClickListener;

    @Override
    public void bind(Holder holder) {
        holder.articleTitle.setText(articleTitle);
        holder.articleDescription.setText(articleDescription);

        new GlideImageLoader(holder.articleImage)
                .load(articleImageURL, null);

        // The handlers go only on the card-body interceptor view. A null listener leaves that
        // gesture with no handler.
        holder.cardBodyClickInterceptor.setOnClickListener(this.cardBodyClickListener);
        holder.cardBodyClickInterceptor.setOnLongClickListener(this.cardBodyLongClickListener);
    }

    @Override
    public void unbind (Holder holder) {
        // Setting null drops this model's listeners from the view. A recycled view bound to a
        // different model then cannot call them.
        holder.cardBodyClickInterceptor.setOnClickListener(null);
        holder.cardBodyClickInterceptor.setOnLongClickListener(null);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    /**
     * FeaturedArticleModel$Holder_ViewBinding assigns these fields by name from the same package.
     * Renaming them or making them private breaks that class.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.text_featuredArticleTitle)
        TextView articleTitle;

        @BindView(R.id.text_featuredArticleDescription)
        TextView articleDescription;

        @BindView(R.id.image_featuredArticleImage)
        ImageView articleImage;

        @BindView(R.id.image_cardBodyTouchInterceptor)
        ImageView cardBodyClickInterceptor;
    }
}
