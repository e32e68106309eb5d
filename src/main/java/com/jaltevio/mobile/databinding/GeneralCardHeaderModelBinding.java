/*
 * Binds the general_card_header_model view tree: a card, an inner layout, a divider, an image, a
 * title text and two included sub-layouts. The sub-layouts are held as their own binding objects
 * rather than raw views. inflate builds the tree and delegates to bind. bind resolves each ID in
 * order, wraps the include roots with GeneralKebabIconInclBinding.bind and
 * GeneralCircleIconLayoutInclBinding.bind, and only then calls the private constructor. The root
 * ConstraintLayout is stored twice, as rootView for getRoot and as the public
 * constraintRootHeaderLayout.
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
 * GeneralCardHeaderModelBinding class.<br>
 * This is the class that corresponds/binds to the general_card_header_model layout file. Its
 * included layouts are bound through their own binding classes (GeneralKebabIconInclBinding and
 * GeneralCircleIconLayoutInclBinding).
 */
public final class GeneralCardHeaderModelBinding implements ViewBinding {
    /**
     * Exposed through getRoot. It is the same object bind also places in
     * constraintRootHeaderLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final ConstraintLayout constraintCardLayout;

    /**
     * Same object as rootView. bind assigns it from the cast root instead of a lookup, so it can
     * never be the cause of a missing-view error.
     */
    @NonNull
    public final ConstraintLayout constraintRootHeaderLayout;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imageHeaderTitleTouchInterceptor;

    /**
     * A nested binding, not a View. Its root is the view with ID include_actionButton, and its
     * icon is reached as includeActionButton.imageKebabMenuIcon.
     */
    @NonNull
    public final GeneralKebabIconInclBinding includeActionButton;

    /**
     * A nested binding whose root is the view with ID include_circleIcon; its inner images and
     * layouts are reached through its own fields.
     */
    @NonNull
    public final GeneralCircleIconLayoutInclBinding includeCircleIcon;

    @NonNull
    public final TextView textHeaderTitle;

    private GeneralCardHeaderModelBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView cardView,
            @NonNull ConstraintLayout constraintCardLayout,
            @NonNull ConstraintLayout constraintRootHeaderLayout, @NonNull View divider,
            @NonNull ImageView imageHeaderTitleTouchInterceptor,
            @NonNull GeneralKebabIconInclBinding includeActionButton,
            @NonNull GeneralCircleIconLayoutInclBinding includeCircleIcon,
            @NonNull TextView textHeaderTitle) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.constraintCardLayout = constraintCardLayout;
        this.constraintRootHeaderLayout = constraintRootHeaderLayout;
        this.divider = divider;
        this.imageHeaderTitleTouchInterceptor = imageHeaderTitleTouchInterceptor;
        this.includeActionButton = includeActionButton;
        this.includeCircleIcon = includeCircleIcon;
        this.textHeaderTitle = textHeaderTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralCardHeaderModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralCardHeaderModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here. Attachment happens through the addView below,
        // so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.general_card_header_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralCardHeaderModelBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // id is assigned inside each lookup, so after a break it names the view that failed. For
        // example, with divider missing, cardView and constraintCardLayout were found, id equals
        // R.id.divider, and that name reaches the exception message.
        missingId:
        {
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id = R.id.cardView);
            if (cardView == null) {
                break missingId;
            }

            ConstraintLayout constraintCardLayout = ViewBindings.
                    findChildViewById(rootView, id = R.id.constraint_cardLayout);
            if (constraintCardLayout == null) {
                break missingId;
            }

            // The root itself is this layout, so it is cast rather than searched for. No ID is
            // assigned here, and a root of another type fails with ClassCastException.
            ConstraintLayout constraintRootHeaderLayout = (ConstraintLayout) rootView;

            View divider = ViewBindings.findChildViewById(rootView, id = R.id.divider);
            if (divider == null) {
                break missingId;
            }

            ImageView imageHeaderTitleTouchInterceptor = ViewBindings.
                    findChildViewById(rootView, id = R.id.image_headerTitleTouchInterceptor);
            if (imageHeaderTitleTouchInterceptor == null) {
                break missingId;
            }

            View includeActionButton = ViewBindings.findChildViewById(rootView, id = R.id.include_actionButton);
            if (includeActionButton == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup and throws its own exception if the
            // included layout lacks its icon. Such a failure therefore comes from the nested
            // class, naming the inner ID, and never reaches the labeled break.
            GeneralKebabIconInclBinding binding_includeActionButton = GeneralKebabIconInclBinding.bind(includeActionButton);

            View includeCircleIcon = ViewBindings.findChildViewById(rootView, id = R.id.include_circleIcon);
            if (includeCircleIcon == null) {
                break missingId;
            }
            // As with the action button, a missing inner view of the circle-icon layout is
            // reported by GeneralCircleIconLayoutInclBinding.bind with its own ID.
            GeneralCircleIconLayoutInclBinding binding_includeCircleIcon = GeneralCircleIconLayoutInclBinding.bind(includeCircleIcon);

            TextView textHeaderTitle = ViewBindings.
                    findChildViewById(rootView, id = R.id.text_headerTitle);
            if (textHeaderTitle == null) {
                break missingId;
            }

            // Reached only after every lookup and both nested binds have succeeded. The nested
            // binding objects, not the include root views, are passed to the constructor.
            return new GeneralCardHeaderModelBinding((ConstraintLayout) rootView, cardView,
                    constraintCardLayout, constraintRootHeaderLayout, divider, imageHeaderTitleTouchInterceptor,
                    binding_includeActionButton, binding_includeCircleIcon, textHeaderTitle);
        }
        // Resolves the last assigned id to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
