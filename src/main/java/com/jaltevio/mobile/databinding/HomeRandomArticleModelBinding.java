/*
 * Binds the random-article card: its title, description and see-more texts, a progress bar,
 * dividers, touch-interceptor images, a dice icon, and two included layouts that get their own
 * nested bindings. inflate builds the card layout and passes the root to bind, or bind is called
 * on an existing tree. bind finds each child by id in a fixed order. For include3 and include4, it
 * passes the found view to HomeRandomArticleCircleIconInclBinding.bind and
 * GeneralKebabIconInclBinding.bind and stores the bindings they return. A missing view ends the
 * lookup with a NullPointerException naming its id, so any returned binding has all twelve public
 * fields set.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * Binds views for the random-article section item.
 *
 * <p><b>Android layout:</b> {@code R.layout.home_random_article_model}
 */
public final class HomeRandomArticleModelBinding implements ViewBinding {
    /**
     * Exposed through getRoot; it is the view under which every lookup in bind searches.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintCardFooterLayout;

    @NonNull
    public final View divider3;

    @NonNull
    public final View divider4;

    @NonNull
    public final ImageView imageCardBodyTouchInterceptor;

    @NonNull
    public final ImageView imageCardFooterTouchInterceptor;

    @NonNull
    public final ImageView imageDiceIcon;

    /** Binding of the included circular dice icon. */
    @NonNull
    public final HomeRandomArticleCircleIconInclBinding include3;

    /** Binding of the included kebab icon. */
    @NonNull
    public final GeneralKebabIconInclBinding include4;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textRandomArticleDescription;

    @NonNull
    public final TextView textRandomArticleTitle;

    @NonNull
    public final TextView textSeeMore;

    /**
     * Private; bind is the only caller, and it supplies the nested bindings already built rather
     * than the raw included views.
     */
    private HomeRandomArticleModelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintCardFooterLayout,
            @NonNull View divider3,
            @NonNull View divider4,
            @NonNull ImageView imageCardBodyTouchInterceptor,
            @NonNull ImageView imageCardFooterTouchInterceptor,
            @NonNull ImageView imageDiceIcon,
            @NonNull HomeRandomArticleCircleIconInclBinding include3,
            @NonNull GeneralKebabIconInclBinding include4,
            @NonNull ProgressBar progressBar,
            @NonNull TextView textRandomArticleDescription,
            @NonNull TextView textRandomArticleTitle,
            @NonNull TextView textSeeMore) {
        this.rootView = rootView;
        this.constraintCardFooterLayout = constraintCardFooterLayout;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.imageCardBodyTouchInterceptor = imageCardBodyTouchInterceptor;
        this.imageCardFooterTouchInterceptor = imageCardFooterTouchInterceptor;
        this.imageDiceIcon = imageDiceIcon;
        this.include3 = include3;
        this.include4 = include4;
        this.progressBar = progressBar;
        this.textRandomArticleDescription = textRandomArticleDescription;
        this.textRandomArticleTitle = textRandomArticleTitle;
        this.textSeeMore = textSeeMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeRandomArticleModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the card root gets no container layout parameters until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeRandomArticleModelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned view is the card root that bind needs;
        // attachToParent true adds it afterwards and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.home_random_article_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeRandomArticleModelBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; after a break it identifies the missing view for the
        // message below.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
        // The order of these lookups fixes which id is reported when several views are missing:
        // the first one that fails in this sequence is named.
        id = R.id.constraint_cardFooterLayout;
        ConstraintLayout constraintCardFooterLayout = ViewBindings.findChildViewById(rootView, id);
        if (constraintCardFooterLayout == null) break missingId;
        id = R.id.divider3;
        View divider3 = ViewBindings.findChildViewById(rootView, id);
        if (divider3 == null) break missingId;
        id = R.id.divider4;
        View divider4 = ViewBindings.findChildViewById(rootView, id);
        if (divider4 == null) break missingId;
        id = R.id.image_cardBodyTouchInterceptor;
        ImageView imageCardBodyTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
        if (imageCardBodyTouchInterceptor == null) break missingId;
        id = R.id.image_cardFooterTouchInterceptor;
        ImageView imageCardFooterTouchInterceptor = ViewBindings.findChildViewById(rootView, id);
        if (imageCardFooterTouchInterceptor == null) break missingId;
        id = R.id.image_diceIcon;
        ImageView imageDiceIcon = ViewBindings.findChildViewById(rootView, id);
        if (imageDiceIcon == null) break missingId;
        id = R.id.include3;
        View include3 = ViewBindings.findChildViewById(rootView, id);
        if (include3 == null) break missingId;
        // The circle icon's bind runs before the next lookup; if one of its own three images is
        // missing it throws with that image's id, and it casts the included view to
        // ConstraintLayout, so this card's include3 must have that root type.
        HomeRandomArticleCircleIconInclBinding binding_include3 = HomeRandomArticleCircleIconInclBinding.bind(include3);

        // Reassigned only after the nested bind has returned; a failure inside that bind throws
        // from there and never reaches the message below.
        id = R.id.include4;
        View include4 = ViewBindings.findChildViewById(rootView, id);
        if (include4 == null) break missingId;
        // The found view goes to GeneralKebabIconInclBinding.bind, and the field keeps the binding
        // it returns rather than the raw view.
        GeneralKebabIconInclBinding binding_include4 = GeneralKebabIconInclBinding.bind(include4);

        id = R.id.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) break missingId;
        id = R.id.text_randomArticleDescription;
        TextView textRandomArticleDescription = ViewBindings.findChildViewById(rootView, id);
        if (textRandomArticleDescription == null) break missingId;
        id = R.id.text_randomArticleTitle;
        TextView textRandomArticleTitle = ViewBindings.findChildViewById(rootView, id);
        if (textRandomArticleTitle == null) break missingId;
        id = R.id.text_seeMore;
        TextView textSeeMore = ViewBindings.findChildViewById(rootView, id);
        if (textSeeMore == null) break missingId;
        // All twelve children were found; the cast requires the card root to be a ConstraintLayout
        // and throws ClassCastException otherwise.
        return new HomeRandomArticleModelBinding(
                (ConstraintLayout) rootView,
                constraintCardFooterLayout,
                divider3,
                divider4,
                imageCardBodyTouchInterceptor,
                imageCardFooterTouchInterceptor,
                imageDiceIcon,
                binding_include3,
                binding_include4,
                progressBar,
                textRandomArticleDescription,
                textRandomArticleTitle,
                textSeeMore);
        }
        // Only a break reaches this line; a missing text_seeMore, for example, yields a message
        // ending in id/text_seeMore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
