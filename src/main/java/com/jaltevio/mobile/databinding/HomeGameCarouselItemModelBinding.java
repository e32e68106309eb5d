/*
 * Binds the three views of one cover tile in the game carousel: a card, the cover image and the
 * title text. inflate builds the tile layout and delegates to bind. bind finds the card, the image
 * and the title by id in that order. It either returns a binding holding all three or throws a
 * NullPointerException naming the first id not found.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * Binds views for a single game cover item inside the game carousel.
 *
 * <p><b>Android layout:</b> {@code R.layout.home_game_carousel_item_model}
 */
public final class HomeGameCarouselItemModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardGameCoverCardView;

    @NonNull
    public final ImageView imageGameAlbumArt;

    @NonNull
    public final TextView textGameTitle;

    /**
     * Private, so the only route to an instance is bind, which has already checked each view for
     * null.
     */
    private HomeGameCarouselItemModelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CardView cardGameCoverCardView,
            @NonNull ImageView imageGameAlbumArt,
            @NonNull TextView textGameTitle) {
        this.rootView = rootView;
        this.cardGameCoverCardView = cardGameCoverCardView;
        this.imageGameAlbumArt = imageGameAlbumArt;
        this.textGameTitle = textGameTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGameCarouselItemModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating a tile with no parent; the root then has no layout parameters
        // from a container until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeGameCarouselItemModelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent, if given, supplies layout parameters, and
        // attachToParent true adds the root afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.home_game_carousel_item_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeGameCarouselItemModelBinding bind(@NonNull View rootView) {
        // Tracks the id of the lookup in progress for the error message.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
        id = R.id.card_gameCoverCardView;
        CardView cardGameCoverCardView = ViewBindings.findChildViewById(rootView, id);
        if (cardGameCoverCardView == null) break missingId;
        id = R.id.image_gameAlbumArt;
        ImageView imageGameAlbumArt = ViewBindings.findChildViewById(rootView, id);
        if (imageGameAlbumArt == null) break missingId;
        id = R.id.text_gameTitle;
        TextView textGameTitle = ViewBindings.findChildViewById(rootView, id);
        if (textGameTitle == null) break missingId;
        // The tile root is cast to ConstraintLayout, so a layout with another root type fails with
        // ClassCastException here.
        return new HomeGameCarouselItemModelBinding(
                (ConstraintLayout) rootView, cardGameCoverCardView, imageGameAlbumArt, textGameTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
