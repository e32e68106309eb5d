/*
 * Binds the general_error_info_model view tree: an icon graphic, a subtitle, a sub text and an
 * action button inside a root ConstraintLayout. inflate builds the tree and hands it to bind. bind
 * checks each required child in order and is the only caller of the private constructor, so every
 * field of a returned instance is non-null. The root is exposed twice, through getRoot and the
 * public constraintLayout field.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * GeneralErrorInfoModelBinding class.<br>
 * This is the class that corresponds/binds to the general_error_info_model layout file.
 */
public final class GeneralErrorInfoModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonActionButton;

    /**
     * Not looked up. bind assigns the cast root, so this is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView imageIconGraphic;

    @NonNull
    public final TextView textSubText;

    @NonNull
    public final TextView textSubtitle;

    private GeneralErrorInfoModelBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonActionButton, @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView imageIconGraphic, @NonNull TextView textSubText,
            @NonNull TextView textSubtitle) {
        this.rootView = rootView;
        this.buttonActionButton = buttonActionButton;
        this.constraintLayout = constraintLayout;
        this.imageIconGraphic = imageIconGraphic;
        this.textSubText = textSubText;
        this.textSubtitle = textSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralErrorInfoModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralErrorInfoModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The addView below attaches the root, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.general_error_info_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralErrorInfoModelBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its ID.
        int id;
        // For example, if text_subText is missing, button_actionButton and image_iconGraphic were
        // found, id was last set to R.id.text_subText, and the break carries that ID to the
        // message below.
        missingId:
        {
            Button buttonActionButton = ViewBindings.
                    findChildViewById(rootView, id = R.id.button_actionButton);
            if (buttonActionButton == null) {
                break missingId;
            }

            // No lookup and no id assignment here. The next lookup overwrites id before any later
            // break, so the reported ID always matches the failing view.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            ImageView imageIconGraphic = ViewBindings.
                    findChildViewById(rootView, id = R.id.image_iconGraphic);
            if (imageIconGraphic == null) {
                break missingId;
            }

            TextView textSubText = ViewBindings.
                    findChildViewById(rootView, id = R.id.text_subText);
            if (textSubText == null) {
                break missingId;
            }

            TextView textSubtitle = ViewBindings.
                    findChildViewById(rootView, id = R.id.text_subtitle);
            if (textSubtitle == null) {
                break missingId;
            }

            // Reached only when the button, image and both texts were all found.
            return new GeneralErrorInfoModelBinding((ConstraintLayout) rootView, buttonActionButton,
                    constraintLayout, imageIconGraphic, textSubText, textSubtitle);
        }
        // Resolves the failed int ID to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
