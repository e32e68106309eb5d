/*
 * Describes one image row of an article list for Epoxy. Its attributes hold the caption HTML, the
 * image URL, the gallery flag and the click handlers, and bind applies them to the Holder's views
 * each time the row is shown. Gallery images get a fixed row height; other images get side margins
 * on their card. The caption row is shown only when its HTML has visible text, and links in it go
 * to App. unbind drops the image click handlers, so a recycled holder keeps none of this model's
 * listeners.
 */
package com.jaltevio.mobile.ui.screens.article.components;

import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.GlideImageLoader;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.jsoup.Jsoup;

@EpoxyModelClass
public abstract class ArticleBodyImageModel extends EpoxyModelWithHolder<ArticleBodyImageModel.Holder> {

    @EpoxyAttribute
    String captionHTML;

    @EpoxyAttribute
    String imageURL;

    @EpoxyAttribute
    String imagePageURL;

    @EpoxyAttribute
    boolean isGalleryImage;

    /**
     * Only whether this listener is null counts in equals and hashCode, so passing a new lambda
     * alone does not make the model differ.
     */
    @EpoxyAttribute (hash = false)
    View.OnClickListener imageClickListener;

    @EpoxyAttribute(hash = false)
    View.OnLongClickListener imageLongClickListener;

    private boolean hasCaption;


    static class Holder extends BaseEpoxyHolder {

        @BindView(R.id.image_imageView)
        ImageView imageView;

        @BindView(R.id.text_imageCaption)
        TextView imageCaptionTextView;

        @BindView(R.id.constraint_captionLayout)
        ConstraintLayout captionLayout;

        @BindView(R.id.constraintLayout)
        ConstraintLayout rootLayout;

        @BindView(R.id.image_touchInterceptor)
        ImageView touchInterceptor;

        @BindView(R.id.cardView)
        CardView cardView;

    }

    @Override
    public void bind(@NonNull Holder holder) {

        ImageView imageView = holder.imageView;
        //detect gallery image
        if(isGalleryImage){
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The root height becomes gallery_carousel_height in pixels. setSize casts the root's
            // layout params to RecyclerView.LayoutParams, so the root must sit directly in a
            // RecyclerView.
            setSize(holder.rootLayout, imageView.getResources().getDimensionPixelOffset(R.dimen.gallery_carousel_height));
        }else{
            //set left/right margins
            ConstraintLayout.LayoutParams cardParams = (ConstraintLayout.LayoutParams) holder.cardView.getLayoutParams();

            // The cast above requires cardView to sit directly in a ConstraintLayout.
            // setLayoutParams is what makes the new margins take effect.
            cardParams.leftMargin = imageView.getResources().getDimensionPixelOffset(R.dimen.article_image_padding);
            cardParams.rightMargin = imageView.getResources().getDimensionPixelOffset(R.dimen.article_image_padding);

            holder.cardView.setLayoutParams(cardParams);
        }


        //check caption if empty
        if(captionHTML != null ){
            // Strips the tags to test for visible text: "<b></b>" gives "" and hides the row,
            // while "<b>Hi</b>" gives "Hi" and shows it.
            String noHtmlCaption = Jsoup.parse(captionHTML).text();
            if(noHtmlCaption.equals("")){
                holder.captionLayout.setVisibility(View.GONE);
            }else{
                // A recycled holder may have hidden the row for an earlier image.
                holder.captionLayout.setVisibility(View.VISIBLE);
            }
        }


        //html link autodection handling
        BetterLinkMovementMethod linkMovementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL);

        //load caption
        if(captionHTML != null && !captionHTML.equals("")){
            holder.imageCaptionTextView.setText(HtmlCompat.fromHtml(captionHTML, HtmlCompat.FROM_HTML_MODE_COMPACT));
            holder.imageCaptionTextView.setMovementMethod(linkMovementMethod);
        }else{
            // Reached for null or "" caption HTML, so the row is hidden for null, "" and tag-only
            // HTML alike.
            holder.captionLayout.setVisibility(View.GONE);
        }


        new GlideImageLoader(holder.imageView).load(imageURL, null);         //load images

        // Clicks are taken by touchInterceptor, not by imageView. Null handlers clear earlier
        // ones.
        holder.touchInterceptor.setOnClickListener(imageClickListener);         //image click listeners
        holder.touchInterceptor.setOnLongClickListener(imageLongClickListener);


        //caption link listeners
        linkMovementMethod.setOnLinkClickListener((textView, url) -> {
            App.openLink(url);
            return true;
        });

        linkMovementMethod.setOnLinkLongClickListener((textView, url) -> {

            App.createContextMenu(url);
            return true;
        });
    }

    private void setSize(final ConstraintLayout v, final int h) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) v.getLayoutParams();
        params.height = h;
        v.setLayoutParams(params);
        // Requests a redraw and a new layout pass so the changed height is measured.
        v.invalidate();
        v.requestLayout();
    }

    @Override
    public void unbind(@NonNull Holder holder) {

        // Clears only the two handlers bind set. Caption links, margins and height stay as they
        // are.
        holder.touchInterceptor.setOnClickListener(null);
        holder.touchInterceptor.setOnLongClickListener(null);
    }

}
