/*
 * Binds the main page search bar: a Material card, a search icon, a touch-interceptor image and a
 * hint text, each held in a final field next to the root. inflate builds the layout and passes its
 * root to bind. bind finds the four children by id and throws a NullPointerException naming the
 * first one not found. The root ConstraintLayout is stored twice, once privately for getRoot and
 * once as the public constraintSearchBoxLayout field.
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
 * Binds views for the search bar shown on the main page.
 *
 * <p><b>Android layout:</b> {@code R.layout.home_search_bar_model}
 */
public final class HomeSearchBarModelBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /** The root view itself. */
    @NonNull
    public final ConstraintLayout constraintSearchBoxLayout;

    @NonNull
    public final ImageView imageSearchIcon;

    @NonNull
    public final ImageView imageSearchTouchInterceptor;

    @NonNull
    public final MaterialCardView searchBarCardView;

    @NonNull
    public final TextView textSearchBoxHint;

    /**
     * bind passes the same root view for the first two parameters, so rootView and
     * constraintSearchBoxLayout are one object.
     */
    private HomeSearchBarModelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintSearchBoxLayout,
            @NonNull ImageView imageSearchIcon,
            @NonNull ImageView imageSearchTouchInterceptor,
            @NonNull MaterialCardView searchBarCardView,
            @NonNull TextView textSearchBoxHint) {
        this.rootView = rootView;
        this.constraintSearchBoxLayout = constraintSearchBoxLayout;
        this.imageSearchIcon = imageSearchIcon;
        this.imageSearchTouchInterceptor = imageSearchTouchInterceptor;
        this.searchBarCardView = searchBarCardView;
        this.textSearchBoxHint = textSearchBoxHint;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeSearchBarModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeSearchBarModelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies only layout parameters here; attachToParent true adds the root
        // afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.home_search_bar_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeSearchBarModelBinding bind(@NonNull View rootView) {
        // Set before each lookup so that a failed lookup can be named in the exception.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
        // constraintSearchBoxLayout has no lookup of its own, because it is filled from rootView
        // itself below.
        id = R.id.image_searchIcon;
        ImageView imageSearchIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageSearchIcon == null) break missingId;
        id = R.id.image_searchTouchInterceptor;
        ImageView imageSearchTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
        if (imageSearchTouchInterceptor == null) break missingId;
        id = R.id.searchBarCardView;
        MaterialCardView searchBarCardView = ViewBindings.findChildViewById(rootView, id);
        if (searchBarCardView == null) break missingId;
        id = R.id.text_searchBoxHint;
        TextView textSearchBoxHint = ViewBindings.findChildViewById(rootView, id);
        if (textSearchBoxHint == null) break missingId;
        // The same cast root fills both the private root and constraintSearchBoxLayout; a root of
        // another type throws ClassCastException here.
        return new HomeSearchBarModelBinding(
                (ConstraintLayout) rootView,
                (ConstraintLayout) rootView,
                imageSearchIcon,
                imageSearchTouchInterceptor,
                searchBarCardView,
                textSearchBoxHint);
        }
        // Reached only through a break; the message ends with the resource name of the id assigned
        // last, for example id/text_searchBoxHint if that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
