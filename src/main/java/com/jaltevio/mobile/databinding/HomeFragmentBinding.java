/*
 * Binds the home screen root, which holds an Epoxy recycler view and an included shimmer
 * placeholder with its own nested binding. inflate builds the tree and calls bind. bind finds the
 * placeholder view and wraps it with its binding class, then finds the recycler view. A
 * NullPointerException names the first id that was not found.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jaltevio.mobile.R;

/**
 * Root binding for the main page screen.
 *
 * <p>Android layout: {@code R.layout.home_fragment}
 */
public final class HomeFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** Binding of the included shimmer placeholder layout. */
    @NonNull
    public final HomeShimmerPlaceholderLayoutBinding includePlaceholderShimmer;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    private HomeFragmentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull HomeShimmerPlaceholderLayoutBinding includePlaceholderShimmer,
            @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.includePlaceholderShimmer = includePlaceholderShimmer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeFragmentBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attached by the inflater; attachToParent true adds the root afterwards with addView,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.home_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeFragmentBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so the throw below can name it.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
        id = R.id.include_placeholder_shimmer;
        View includePlaceholderShimmerView = ViewBindings.findChildViewById(rootView, id);
        if (includePlaceholderShimmerView == null) break missingId;
        // The view found under this id is handed to the nested binding class rather than stored
        // directly, and the field keeps that binding.
        HomeShimmerPlaceholderLayoutBinding includePlaceholderShimmer =
                HomeShimmerPlaceholderLayoutBinding.bind(includePlaceholderShimmerView);

        id = R.id.recyclerView;
        EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) break missingId;
        // The cast requires the home layout root to be a ConstraintLayout; any other root type
        // throws ClassCastException here.
        return new HomeFragmentBinding((ConstraintLayout) rootView, includePlaceholderShimmer, recyclerView);
        }
        // Only a break out of the block reaches this point, since the block otherwise returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
