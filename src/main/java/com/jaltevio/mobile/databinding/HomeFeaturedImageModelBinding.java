/*
 * Holds direct references to the views of one featured-image card, so callers reach them without
 * repeated lookups. An instance comes either from inflate, which builds the view tree from the
 * layout and hands its root to bind, or from bind alone on a tree built elsewhere. bind finds each
 * of the five required children by id. Either all five are found and stored in final fields, or a
 * NullPointerException names the first one that was not found. The root must be a ConstraintLayout
 * because bind casts it.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * Binds views for the featured image item.
 *
 * <p><b>Android layout:</b> {@code R.layout.home_featured_image_model}
 */
public final class HomeFeaturedImageModelBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintCardLayout;

    @NonNull
    public final View divider2;

    @NonNull
    public final ImageView imageCardBodyTouchInterceptor;

    @NonNull
    public final ImageView imageFeaturedImageContent;

    @NonNull
    public final TextView textFeaturedImageDescription;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private HomeFeaturedImageModelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintCardLayout,
            @NonNull View divider2,
            @NonNull ImageView imageCardBodyTouchInterceptor,
            @NonNull ImageView imageFeaturedImageContent,
            @NonNull TextView textFeaturedImageDescription) {
        this.rootView = rootView;
        this.constraintCardLayout = constraintCardLayout;
        this.divider2 = divider2;
        this.imageCardBodyTouchInterceptor = imageCardBodyTouchInterceptor;
        this.imageFeaturedImageContent = imageFeaturedImageContent;
        this.textFeaturedImageDescription = textFeaturedImageDescription;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFeaturedImageModelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container; use the
        // three-argument form when they are needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFeaturedImageModelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, so parent, when given, only supplies
        // layout parameters for the root; attaching happens below with addView, so attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.home_featured_image_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFeaturedImageModelBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, when a lookup fails, id still holds the resource id of
        // the view that was not found.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
        id = R.id.constraint_cardLayout;
        // A null result means no view carries this id; the checks run in this fixed order, so only
        // the first missing view is reported.
        ConstraintLayout constraintCardLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintCardLayout == null) break missingId;
        id = R.id.divider2;
        View divider2 = ViewBindings.findChildViewById(rootView, id);
        if (divider2 == null) break missingId;
        id = R.id.image_cardBodyTouchInterceptor;
        ImageView imageCardBodyTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
        if (imageCardBodyTouchInterceptor == null) break missingId;
        id = R.id.image_featuredImageContent;
        ImageView imageFeaturedImageContent = ViewBindings.findChildViewById(rootView, id);
        if (imageFeaturedImageContent == null) break missingId;
        id = R.id.text_featuredImageDescription;
        TextView textFeaturedImageDescription = ViewBindings.findChildViewById(rootView, id);
        if (textFeaturedImageDescription == null) break missingId;
        return new HomeFeaturedImageModelBinding(
                (ConstraintLayout) rootView,
                constraintCardLayout,
                divider2,
                imageCardBodyTouchInterceptor,
                imageFeaturedImageContent,
                textFeaturedImageDescription);
        }
        // Reached only through a break, since the block otherwise returns; turns the failing id
        // into its resource name, for example one ending in id/divider2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
