/*
 * Binds the general_loading_spinner_model view tree, a root ConstraintLayout holding a single
 * required ProgressBar with ID progressBar. inflate delegates to bind. bind throws if the bar is
 * absent and otherwise builds the binding through the private constructor.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * GeneralLoadingSpinnerModelBinding class.<br>
 * This is the class that corresponds/binds to the general_loading_spinner_model layout file.
 */
public final class GeneralLoadingSpinnerModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set once in the constructor. Never null on a returned binding, because bind rejects a tree
     * without it.
     */
    @NonNull
    public final ProgressBar progressBar;

    private GeneralLoadingSpinnerModelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GeneralLoadingSpinnerModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GeneralLoadingSpinnerModelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. The addView below attaches the root, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.general_loading_spinner_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GeneralLoadingSpinnerModelBinding bind(@NonNull View rootView) {
        // findChildViewById searches the children of rootView, so a root that itself carries the
        // progressBar ID does not satisfy this check.
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.progressBar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new GeneralLoadingSpinnerModelBinding((ConstraintLayout) rootView, progressBar);
    }
}
