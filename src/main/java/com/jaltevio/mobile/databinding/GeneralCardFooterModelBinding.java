/*
 * Wraps an inflated general_card_footer_model view tree and exposes its card, inner layout,
 * divider, two images and footer text as typed final fields, so callers avoid repeated
 * findViewById calls. Both inflate overloads end in bind, and bind is the only caller of the
 * private constructor. bind either finds all six required views or throws, so every public field
 * of a returned instance is non-null. getRoot returns the root that bind cast to ConstraintLayout.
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

import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;

/**
 * GeneralCardFooterModelBinding class.<br>
 * This is the class that corresponds/binds to the general_card_footer_model layout file.
 */
public final class GeneralCardFooterModelBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the root to this type, so a layout whose root is
     * another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardFooterCardView;

    @NonNull
    public final ConstraintLayout constraintCardFooterLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageActionArrow;

    @NonNull
    public final ImageView imageImageIcon;

    @NonNull
    public final TextView textFooterText;

    private GeneralCardFooterModelBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardFooterCardView,
            @NonNull ConstraintLayout constraintCardFooterLayout, @NonNull View divider,
            @NonNull ImageView imageActionArrow, @NonNull ImageView imageImageIcon,
            @NonNull TextView textFooterText) {
        this.rootView = rootView;
        this.cardFooterCardView = cardFooterCardView;
        this.constraintCardFooterLayout = constraintCardFooterLayout;
        this.divider = divider;
        this.imageActionArrow = imageActionArrow;
        this.imageImageIcon = imageImageIcon;
        this.textFooterText = textFooterText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralCardFooterModelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater derives no layout params from one and nothing is attached,
        // so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralCardFooterModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params for the
        // parent's type without attaching. The addView below then does the attaching, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.general_card_footer_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralCardFooterModelBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // Each lookup assigns id inside its call, so when a check breaks out of this block, id
        // still holds the ID that failed. For example, if image_actionArrow is absent, the first
        // three views were found, id equals R.id.image_actionArrow, and those found views are
        // discarded.
        missingId:
        {
            MaterialCardView cardFooterCardView = ViewBindings.
                    findChildViewById(rootView, id = R.id.card_footerCardView);
            if (cardFooterCardView == null) {
                break missingId;
            }

            ConstraintLayout constraintCardFooterLayout = ViewBindings.
                    findChildViewById(rootView, id = R.id.constraint_cardFooterLayout);
            if (constraintCardFooterLayout == null) {
                break missingId;
            }

            View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
            if (divider == null) {
                break missingId;
            }

            ImageView imageActionArrow = ViewBindings.
                    findChildViewById(rootView, id = R.id.image_actionArrow);
            if (imageActionArrow == null) {
                break missingId;
            }

            ImageView imageImageIcon = ViewBindings.
                    findChildViewById(rootView, id = R.id.image_imageIcon);
            if (imageImageIcon == null) {
                break missingId;
            }

            TextView textFooterText = ViewBindings.
                    findChildViewById(rootView, id = R.id.text_footerText);
            if (textFooterText == null) {
                break missingId;
            }

            // Reached only when all six lookups returned a view.
            return new GeneralCardFooterModelBinding((ConstraintLayout) rootView, cardFooterCardView,
                    constraintCardFooterLayout, divider, imageActionArrow, imageImageIcon, textFooterText);
        }
        // getResourceName turns the int ID into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
