/*
 * Shows one game in the home carousel. bind sets the title, starts loading the cover through
 * GlideImageLoader and makes the card open pageURL when tapped; unbind removes that click listener
 * again. The three attributes arrive through the builder, and Holder supplies the views that bind
 * and unbind use.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.GlideImageLoader;
import com.jaltevio.mobile.ui.common.epoxy.BaseEpoxyHolder;

/**
 * One game in the home screen's game carousel: its cover and title. Tapping the cover opens the
 * game's page.
 */
@EpoxyModelClass(layout = R.layout.home_game_carousel_item_model)
public abstract class GameCarouselItemModel extends EpoxyModelWithHolder<GameCarouselItemModel.Holder> {

    @EpoxyAttribute
    String gameName;

    @EpoxyAttribute
    String imageURL;

    @EpoxyAttribute
    String pageURL;

    @Override
    public void bind(@NonNull Holder holder) {
        holder.gameTitle.setText(gameName);

        // A new loader wraps this holder's ImageView on every bind, so a recycled holder loads the
        // current model's cover.
        new GlideImageLoader(holder.gameCover).load(imageURL, null);

        // The page URL is read when tapped, so the listener opens what this model holds.
        holder.cardView.setOnClickListener(v -> App.openLink(pageURL));
    }

    @Override
    public void unbind(@NonNull Holder holder) {
        // Cleared so a recycled cover does not open the previous game's page.
        holder.cardView.setOnClickListener(null);
    }

    /**
     * These views are looked up by the ids below through GameCarouselItemModel$Holder_ViewBinding,
     * which throws if any view is missing or of another type.
     */
    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.card_gameCoverCardView)
        CardView cardView;

        @BindView(R.id.image_gameAlbumArt)
        ImageView gameCover;

        @BindView(R.id.text_gameTitle)
        TextView gameTitle;
    }
}
