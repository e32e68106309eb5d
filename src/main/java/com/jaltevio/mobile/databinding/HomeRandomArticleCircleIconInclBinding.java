/*
 * Binds the three images of the circular dice icon: a background circle, a dice background and a
 * dice outline. The random-article binding embeds this layout as a nested include. A binding can
 * be created standalone through inflate, or through bind on an existing view, which is how the
 * random-article binding uses it. bind looks up each image by id and throws a NullPointerException
 * naming the first id not found.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * Binds views for the circular dice icon of the random-article card.
 *
 * <p><b>Android layout:</b> {@code R.layout.home_random_article_circle_icon_incl}
 *
 * <p>Used by {@link HomeRandomArticleModelBinding} via {@code R.id.include3}.
 */
public final class HomeRandomArticleCircleIconInclBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageBackgroundCircle;

    @NonNull
    public final ImageView imageDiceIconBackground;

    @NonNull
    public final ImageView imageDiceIconOutline;

    /**
     * Only bind calls this, after each view has been found.
     */
    private HomeRandomArticleCircleIconInclBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageBackgroundCircle,
            @NonNull ImageView imageDiceIconBackground,
            @NonNull ImageView imageDiceIconOutline) {
        this.rootView = rootView;
        this.imageBackgroundCircle = imageBackgroundCircle;
        this.imageDiceIconBackground = imageDiceIconBackground;
        this.imageDiceIconOutline = imageDiceIconOutline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRandomArticleCircleIconInclBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRandomArticleCircleIconInclBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters here; any attaching is done below, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.home_random_article_circle_icon_incl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRandomArticleCircleIconInclBinding bind(@NonNull View rootView) {
        // Set before each lookup so that a failed lookup can be named.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
        id = R.id.image_backgroundCircle;
        ImageView imageBackgroundCircle = ViewBindings.findChildViewById(rootView, id);
        if (imageBackgroundCircle == null) break missingId;
        id = R.id.image_diceIconBackground;
        ImageView imageDiceIconBackground = ViewBindings.findChildViewById(rootView, id);
        if (imageDiceIconBackground == null) break missingId;
        id = R.id.image_diceIconOutline;
        ImageView imageDiceIconOutline = ViewBindings.findChildViewById(rootView, id);
        if (imageDiceIconOutline == null) break missingId;
        // Because of the cast, the view passed in must be a ConstraintLayout, including the one
        // the random-article binding finds under include3.
        return new HomeRandomArticleCircleIconInclBinding(
                (ConstraintLayout) rootView,
                imageBackgroundCircle,
                imageDiceIconBackground,
                imageDiceIconOutline);
        }
        // Reached only when a lookup failed; the message holds the resource name of the id that
        // was assigned last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
