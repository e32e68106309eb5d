/*
 * Describes one featured-image card in an Epoxy list: its annotated fields hold the description,
 * the image address and the click handlers, and bind pushes them into the views its Holder finds
 * in home_featured_image_model. The description is parsed as HTML and given clickable links
 * through BetterLinkMovementMethod, while GlideImageLoader loads the image. unbind detaches only
 * the card-body handlers.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.GlideImageLoader;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

@EpoxyModelClass(layout = R.layout.home_featured_image_model)
public abstract class FeaturedImageModel extends EpoxyModelWithHolder<FeaturedImageModel.Holder> {

    @EpoxyAttribute
    String description;

    @EpoxyAttribute
    String imageURL;

    @EpoxyAttribute
    int iconBackgroundDrawable;

    @EpoxyAttribute
    View.OnClickListener kebabClickListener;

    @EpoxyAttribute
    View.OnClickListener cardBodyClickListener;

    @EpoxyAttribute
    View.OnLongClickListener cardBodyLongClickListener;

    @EpoxyAttribute
    View.OnClickListener cardFooterClickListener;

    @EpoxyAttribute
    View.OnClickListener titleClickListener;

    @EpoxyAttribute
    View.OnLongClickListener titleLongClickListener;

    @EpoxyAttribute
    BetterLinkMovementMethod.OnLinkClickListener linkClickListener;

    @EpoxyAttribute
    BetterLinkMovementMethod.OnLinkLongClickListener linkLongClickListener;

    @Override
    public void bind(Holder holder) {
        // Html.fromHtml turns the description's markup into styled text before it is shown.
        holder.featuredImageDescriptionTextView.setText(Html.fromHtml(this.description));
        // A new movement method for each bind; the link handlers set at the end of bind go to this
        // same instance, already attached to the TextView.
        BetterLinkMovementMethod movementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL);
        holder.featuredImageDescriptionTextView.setMovementMethod(movementMethod);
        new GlideImageLoader(holder.featuredImageContentImageView).load(imageURL, null);
        // The interceptor view takes the card-body taps and long-presses; a null listener clears
        // any set by an earlier bind.
        holder.cardBodyClickInterceptor.setOnClickListener(cardBodyClickListener);
        holder.cardBodyClickInterceptor.setOnLongClickListener(cardBodyLongClickListener);
        movementMethod.setOnLinkClickListener(linkClickListener);
        movementMethod.setOnLinkLongClickListener(linkLongClickListener);
    }

    @Override
    public void unbind(Holder holder) {
        // Clears the card-body handlers so a recycled view keeps no listener from this model.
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
     * Fields are filled by FeaturedImageModel$Holder_ViewBinding, using the ids given in the
     * BindView annotations.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.image_cardBodyTouchInterceptor)
        ImageView cardBodyClickInterceptor;

        @BindView(R.id.image_featuredImageContent)
        ImageView featuredImageContentImageView;

        @BindView(R.id.text_featuredImageDescription)
        TextView featuredImageDescriptionTextView;
    }

}
