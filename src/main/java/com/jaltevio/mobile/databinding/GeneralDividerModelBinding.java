/*
 * Binds the general_divider_model view tree, whose only required child is the view with ID
 * divider13. That view is exposed as a public field beside the root returned by getRoot. inflate
 * delegates to bind, which is the only caller of the private constructor.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * GeneralDividerModelBinding class.<br>
 * This is the class that corresponds/binds to the general_divider_model layout file.
 */
public final class GeneralDividerModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider13;

    private GeneralDividerModelBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider13) {
        this.rootView = rootView;
        this.divider13 = divider13;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralDividerModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralDividerModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. Attachment happens through addView, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.general_divider_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralDividerModelBinding bind(@NonNull View rootView) {
        // With a single required view there is no labeled block: the ID is written out both in the
        // lookup and in the message.
        View divider13 = ViewBindings.findChildViewById(rootView, R.id.divider13);
        if (divider13 == null) {
            String missingId = rootView.getResources().getResourceName(R.id.divider13);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new GeneralDividerModelBinding((ConstraintLayout) rootView, divider13);
    }
}
