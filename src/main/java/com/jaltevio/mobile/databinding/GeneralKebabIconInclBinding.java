/*
 * Binds the general_kebab_icon_incl view tree, whose single required child is the image with ID
 * image_kebabMenuIcon. Besides inflate, GeneralCardHeaderModelBinding.bind calls bind directly
 * with the root of the included action button. A missing icon there surfaces as this class's
 * exception, naming image_kebabMenuIcon.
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
 * GeneralKebabIconInclBinding class.<br>
 * This is the class that corresponds/binds to the general_kebab_icon_incl layout file.
 */
public final class GeneralKebabIconInclBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageKebabMenuIcon;

    private GeneralKebabIconInclBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageKebabMenuIcon) {
        this.rootView = rootView;
        this.imageKebabMenuIcon = imageKebabMenuIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralKebabIconInclBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralKebabIconInclBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The addView below attaches the root, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.general_kebab_icon_incl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralKebabIconInclBinding bind(@NonNull View rootView) {
        // Only one lookup, so the ID is written out in both the lookup and the message instead of
        // going through a labeled block.
        ImageView imageKebabMenuIcon = ViewBindings.findChildViewById(rootView, R.id.image_kebabMenuIcon);
        if (imageKebabMenuIcon == null) {
            String missingId = rootView.getResources().getResourceName(R.id.image_kebabMenuIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the included layout's root to be a ConstraintLayout; any other root
        // throws ClassCastException.
        return new GeneralKebabIconInclBinding((ConstraintLayout) rootView, imageKebabMenuIcon);
    }
}
