/*
 * Epoxy model for one card row that shows either a news item or a search result. bind first hides
 * the small-icon container, then fills the card from newsItem if it is set, and then from
 * searchResult if that is set; when both are set, the search result's title and snippet overwrite
 * the news ones. The three attributes are marked DoNotHash, which leaves them out of the model's
 * equality and hash, so changing one alone does not make Epoxy's diffing rebind the row. unbind
 * only detaches the row click listener.
 */
package com.jaltevio.mobile.ui.common.components;

import android.content.res.ColorStateList;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.google.android.material.color.MaterialColors;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.GlideImageLoader;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public abstract class ListItemModel extends EpoxyModelWithHolder<ListItemModel.Holder> {
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    NewsItem newsItem;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    SearchResponseObject.SearchResponse.SearchResult searchResult;

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener rowClickListener;

    @Override
    public void bind(Holder holder) {
        // Clicks are taken by the interceptor image over the row, and a null listener leaves the
        // row without a click handler.
        holder.rowClickInterceptor.setOnClickListener(rowClickListener);

        // The pattern gives the full month name, a two-digit day and a four-digit year, in the
        // default locale.
        final DateFormat df = new SimpleDateFormat("MMMM dd, yyyy");
        // Hidden up front so a reused view shows no small icon for a news row.
        holder.smallIconContainer.setVisibility(View.GONE);
        if (newsItem != null) {
            // An id of 42 gives the name newsStory42, which is stored on the card as both its
            // transition name and its tag.
            final String transitionName = "newsStory" + newsItem.getId();
            holder.cardView.setTransitionName(transitionName);
            holder.cardView.setTag(transitionName);

            final GlideImageLoader imageLoader = new GlideImageLoader(holder.articleThumbnail);

            holder.articleTitle.setText(newsItem.getHeadline());
            holder.articleSnippet.setText(Html.fromHtml((newsItem.getNewsTextSnippet())));
            // A missing date clears the text so a reused view does not keep showing an old one.
            if (newsItem.getDate() != null)
                holder.articleDate.setText(df.format(newsItem.getDate()));
            else
                holder.articleDate.setText(null);
            imageLoader.load(newsItem.getImageURL(), null);
        }

        if (searchResult != null) {
            // Thumbnails are shown unless the show_images preference has been turned off.
            final boolean showImages = App.getPrefs().getBoolean("show_images", true);
            holder.smallIconContainer.setVisibility(View.VISIBLE);
            holder.smallIconBackground.setVisibility(View.GONE);
            // INVISIBLE keeps the divider's space in the layout, unlike GONE.
            holder.divider.setVisibility(View.INVISIBLE);
            holder.smallIcon.setVisibility(View.GONE);
            holder.articleTitle.setText(searchResult.getPageTitle());
            final Spanned htmlParser = HtmlCompat.fromHtml(searchResult.getArticleSnippet(), HtmlCompat.FROM_HTML_MODE_COMPACT);
            holder.articleSnippet.setText(htmlParser);
            holder.cardView.setCardElevation(0);
            final ViewGroup.MarginLayoutParams lpc = (ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams();
            // Margins are in raw pixels: 8 on top and bottom, none on the sides.
            lpc.setMargins(0, 8, 0, 8);

            // Needed so the changed layout params take effect.
            holder.cardView.requestLayout();

            holder.articleDate.setVisibility(View.GONE);
            // Zero means the title has no namespace icon.
            int namespaceIcon = Utils.getNamespaceIconDrawable(searchResult.getPageTitle());

            // There are three cases. A thumbnail URL with images enabled is loaded; failing that,
            // a namespace icon gives a title-based thumbnail; otherwise the loader is called with
            // no URL.
            if (searchResult.getThumbnailURL() != null && showImages) {
                final int onSecondaryColor = MaterialColors.getColor(holder.smallIcon.getContext(), R.attr.colorLogoTitleText, App.getContext().getColor(R.color.on_secondary));
                holder.smallIcon.setImageTintList(ColorStateList.valueOf(onSecondaryColor));
                if (namespaceIcon != 0) {
                    holder.smallIconBackground.setVisibility(View.VISIBLE);
                    holder.smallIcon.setVisibility(View.VISIBLE);
                    // contains is case-sensitive and the checks run in order, so a title holding
                    // both " Mod:" and " Talk:" gets the construction icon.
                    if (searchResult.getPageTitle().contains(" Mod:")) {
                        holder.smallIcon.setVisibility(View.VISIBLE);
                        holder.smallIcon.setImageDrawable(holder.smallIcon.getContext().getDrawable(R.drawable.ic_construction));
                    } else if (searchResult.getPageTitle().contains(" Talk:")) {
                        holder.smallIcon.setVisibility(View.VISIBLE);
                        holder.smallIcon.setImageDrawable(holder.smallIcon.getContext().getDrawable(R.drawable.ic_message));
                    } else {
                        holder.smallIcon.setImageDrawable(holder.smallIcon.getContext().getDrawable(namespaceIcon));
                    }
                    // A title-based icon is set first, and the Glide load below then targets the
                    // same view.
                    holder.articleThumbnail.setImageDrawable(Utils.generateThumbnailIconFromTitle(searchResult.getPageTitle(),
                            holder.articleThumbnail.getContext()));
                }
                final GlideImageLoader imageLoader = new GlideImageLoader(holder.articleThumbnail);
                imageLoader.load(searchResult.getThumbnailURL(), null);
            } else if (namespaceIcon != 0) {
                // In this branch the icon background stays hidden, and the small icon is shown
                // only for titles containing " Mod:" or lowercase " talk:". When both match, the
                // message icon wins because it is set second.
                if (searchResult.getPageTitle().contains(" Mod:")) {
                    holder.smallIcon.setVisibility(View.VISIBLE);
                    holder.smallIcon.setImageDrawable(holder.smallIcon.getContext().getDrawable(R.drawable.ic_construction));
                }
                if (searchResult.getPageTitle().contains(" talk:")) {
                    holder.smallIcon.setVisibility(View.VISIBLE);
                    holder.smallIcon.setImageDrawable(holder.smallIcon.getContext().getDrawable(R.drawable.ic_message));
                }
                holder.articleThumbnail.setImageDrawable(Utils.generateThumbnailIconFromTitle(searchResult.getPageTitle(),
                        holder.articleThumbnail.getContext()));
            } else {
                final GlideImageLoader imageLoader = new GlideImageLoader(holder.articleThumbnail);
                imageLoader.load(null, null);
            }
        }
    }

    @Override
    public void unbind(Holder holder) {
        // Drops the listener so a recycled view keeps no reference to this model's click handler.
        holder.rowClickInterceptor.setOnClickListener(null);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.image_newsStoryTouchInterceptor)
        ImageView rowClickInterceptor;

        @BindView(R.id.image_newsStoryThumbnail)
        ImageView articleThumbnail;

        @BindView(R.id.text_newsContentSnippet)
        TextView articleSnippet;

        @BindView(R.id.text_newsHeadline)
        TextView articleTitle;

        @BindView(R.id.text_newsDate)
        TextView articleDate;

        @BindView(R.id.card_newsArticleCardView)
        CardView cardView;

        @BindView(R.id.divider2)
        View divider;

        @BindView(R.id.image_smallIcon)
        ImageView smallIcon;

        @BindView(R.id.image_smallIconBackground)
        ImageView smallIconBackground;

        @BindView(R.id.constraint_smallIconContainer)
        ConstraintLayout smallIconContainer;
    }
}
