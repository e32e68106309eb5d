/*
 * Gives typed access to the ten child views of the game-carousel footer: a constraint layout, two
 * dividers, three bullet-point texts and four link texts. Instances come from inflate, which
 * builds the footer layout and passes the root to bind, or from bind on a tree built elsewhere.
 * bind looks up the children by id in a fixed order and stores them in public final fields. Once
 * constructed, every field is non-null and fixed for the life of the binding. A missing id ends
 * the lookup with a NullPointerException that names it.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * Binds views for the game-carousel footer model.
 *
 * <p><b>Android layout:</b> {@code R.layout.home_game_carousel_footer_model}
 */
public final class HomeGameCarouselFooterModelBinding implements ViewBinding {
    /**
     * Returned by getRoot; also the view whose descendants bind searches.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintUploadDate;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final TextView textBooksLink;

    @NonNull
    public final TextView textBulletPoint1;

    @NonNull
    public final TextView textBulletPoint2;

    @NonNull
    public final TextView textBulletPoint3;

    @NonNull
    public final TextView textGeneralLink;

    @NonNull
    public final TextView textLoreLink;

    @NonNull
    public final TextView textModLink;

    /**
     * Private; bind is the only caller and passes the arguments in the same order as the fields
     * are declared.
     */
    private HomeGameCarouselFooterModelBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintUploadDate,
            @NonNull View dividerBottom,
            @NonNull View dividerTop,
            @NonNull TextView textBooksLink,
            @NonNull TextView textBulletPoint1,
            @NonNull TextView textBulletPoint2,
            @NonNull TextView textBulletPoint3,
            @NonNull TextView textGeneralLink,
            @NonNull TextView textLoreLink,
            @NonNull TextView textModLink) {
        this.rootView = rootView;
        this.constraintUploadDate = constraintUploadDate;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.textBooksLink = textBooksLink;
        this.textBulletPoint1 = textBulletPoint1;
        this.textBulletPoint2 = textBulletPoint2;
        this.textBulletPoint3 = textBulletPoint3;
        this.textGeneralLink = textGeneralLink;
        this.textLoreLink = textLoreLink;
        this.textModLink = textModLink;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeGameCarouselFooterModelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching; the caller decides
        // later where the footer root goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeGameCarouselFooterModelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always receives the footer root itself; with
        // attachToRoot true and a parent, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.home_game_carousel_footer_model, parent, false);
        if (attachToParent) {
            // Attaching after inflation gives the same tree as inflating with attachment, but
            // parent must be non-null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeGameCarouselFooterModelBinding bind(@NonNull View rootView) {
        // Updated before every lookup so the throw below can report which id failed.
        int id;
        // Leaving the block early means the view with the current id is missing.
        missingId: {
        // The lookups run in this order, so when several views are missing only the first one in
        // this sequence is named, here constraint_uploadDate if it is absent.
        id = R.id.constraint_uploadDate;
        ConstraintLayout constraintUploadDate = ViewBindings.findChildViewById(rootView, id);
        if (constraintUploadDate == null) break missingId;
        id = R.id.divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(rootView, id);
        if (dividerBottom == null) break missingId;
        id = R.id.divider_top;
        View dividerTop = ViewBindings.findChildViewById(rootView, id);
        if (dividerTop == null) break missingId;
        id = R.id.text_booksLink;
        TextView textBooksLink = ViewBindings.findChildViewById(rootView, id);
        if (textBooksLink == null) break missingId;
        id = R.id.text_bulletPoint1;
        TextView textBulletPoint1 = ViewBindings.findChildViewById(rootView, id);
        if (textBulletPoint1 == null) break missingId;
        id = R.id.text_bulletPoint2;
        TextView textBulletPoint2 = ViewBindings.findChildViewById(rootView, id);
        if (textBulletPoint2 == null) break missingId;
        id = R.id.text_bulletPoint3;
        TextView textBulletPoint3 = ViewBindings.findChildViewById(rootView, id);
        if (textBulletPoint3 == null) break missingId;
        id = R.id.text_generalLink;
        TextView textGeneralLink = ViewBindings.findChildViewById(rootView, id);
        if (textGeneralLink == null) break missingId;
        id = R.id.text_loreLink;
        TextView textLoreLink = ViewBindings.findChildViewById(rootView, id);
        if (textLoreLink == null) break missingId;
        id = R.id.text_modLink;
        TextView textModLink = ViewBindings.findChildViewById(rootView, id);
        if (textModLink == null) break missingId;
        // Reached only when all ten lookups succeeded; the cast assumes the footer root is a
        // ConstraintLayout and throws ClassCastException otherwise.
        return new HomeGameCarouselFooterModelBinding(
                (ConstraintLayout) rootView,
                constraintUploadDate,
                dividerBottom,
                dividerTop,
                textBooksLink,
                textBulletPoint1,
                textBulletPoint2,
                textBulletPoint3,
                textGeneralLink,
                textLoreLink,
                textModLink);
        }
        // getResourceName maps the numeric id back to its resource name, for example one ending in
        // id/text_modLink when the last lookup failed; it throws Resources.NotFoundException if
        // these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
