/*
 * Binds the general_circle_icon_layout_incl view tree: a root ConstraintLayout holding a
 * background circle, an icon, and a nested layout with a star icon and its own circle background.
 * It can be inflated on its own, and GeneralCardHeaderModelBinding.bind also calls bind directly
 * on an included instance. In that case a missing inner view throws from here. bind checks every
 * required child before the private constructor runs, so all public fields of a returned object
 * are non-null.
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
 * GeneralCircleIconLayoutInclBinding class.<br>
 * This is the class that corresponds/binds to the general_circle_icon_layout_incl layout file.
 */
public final class GeneralCircleIconLayoutInclBinding implements ViewBinding {
    /**
     * Exposed through getRoot. It is the same object bind stores in constraintIconLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintFeaturedStarLayout;

    /**
     * Same object as rootView. bind casts the root into this field instead of looking it up by ID.
     */
    @NonNull
    public final ConstraintLayout constraintIconLayout;

    @NonNull
    public final ImageView imageBackgroundCircle;

    @NonNull
    public final ImageView imageFeaturedIconCircleBackground;

    @NonNull
    public final ImageView imageFeaturedStarIcon;

    @NonNull
    public final ImageView imageIcon;

    private GeneralCircleIconLayoutInclBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintFeaturedStarLayout,
            @NonNull ConstraintLayout constraintIconLayout,
            @NonNull ImageView imageBackgroundCircle,
            @NonNull ImageView imageFeaturedIconCircleBackground,
            @NonNull ImageView imageFeaturedStarIcon, @NonNull ImageView imageIcon) {
        this.rootView = rootView;
        this.constraintFeaturedStarLayout = constraintFeaturedStarLayout;
        this.constraintIconLayout = constraintIconLayout;
        this.imageBackgroundCircle = imageBackgroundCircle;
        this.imageFeaturedIconCircleBackground = imageFeaturedIconCircleBackground;
        this.imageFeaturedStarIcon = imageFeaturedStarIcon;
        this.imageIcon = imageIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralCircleIconLayoutInclBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralCircleIconLayoutInclBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The addView below does the attaching, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.general_circle_icon_layout_incl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralCircleIconLayoutInclBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // For example, if image_featuredStarIcon is absent, the first three checks have passed, id
        // was last set to R.id.image_featuredStarIcon, and the break carries that ID to the
        // message.
        missingId:
        {
            ConstraintLayout constraintFeaturedStarLayout = ViewBindings.
                    findChildViewById(rootView, id = R.id.constraint_featuredStarLayout);
            if (constraintFeaturedStarLayout == null) {
                break missingId;
            }

            // Cast rather than searched, so no ID is assigned. A root of another type throws
            // ClassCastException here, before the remaining lookups.
            ConstraintLayout constraintIconLayout = (ConstraintLayout) rootView;

            ImageView imageBackgroundCircle = ViewBindings.
                    findChildViewById(rootView, id = R.id.image_backgroundCircle);
            if (imageBackgroundCircle == null) {
                break missingId;
            }

            ImageView imageFeaturedIconCircleBackground = ViewBindings.
                    findChildViewById(rootView, id = R.id.image_featuredIconCircleBackground);
            if (imageFeaturedIconCircleBackground == null) {
                break missingId;
            }

            ImageView imageFeaturedStarIcon = ViewBindings.
                    findChildViewById(rootView, id = R.id.image_featuredStarIcon);
            if (imageFeaturedStarIcon == null) {
                break missingId;
            }

            // Checked last, so image_icon is reported only when every earlier view exists.
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id = R.id.image_icon);
            if (imageIcon == null) {
                break missingId;
            }

            // rootView is cast again here, so the first argument and constraintIconLayout refer to
            // the same object.
            return new GeneralCircleIconLayoutInclBinding((ConstraintLayout) rootView,
                    constraintFeaturedStarLayout, constraintIconLayout, imageBackgroundCircle,
                    imageFeaturedIconCircleBackground, imageFeaturedStarIcon, imageIcon);
        }
        // Converts the failed int ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
