/*
 * Declares the chainable setup calls for a recent search row model, typed to RecentSearchRowModel_
 * and its Holder: every method returns the builder, so id, layout, query text, click handling and
 * the bound, unbound and visibility listeners can be set in one expression.
 */
package com.jaltevio.mobile.ui.screens.search.components;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface RecentSearchRowModelBuilder {
    /**
     * Each id overload identifies the row; the same search should get the same id across rebuilds
     * so the list can match it.
     */
    RecentSearchRowModelBuilder id(long id);

    RecentSearchRowModelBuilder id(long id1, long id2);

    RecentSearchRowModelBuilder id(CharSequence key);

    RecentSearchRowModelBuilder id(CharSequence key1, long id1);

    RecentSearchRowModelBuilder id(CharSequence key1, CharSequence... key2);

    RecentSearchRowModelBuilder id(Number... id);

    RecentSearchRowModelBuilder layout(int res);

    RecentSearchRowModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Takes the query string for the row; RecentSearchRowModel.bind shows its setQuery attribute
     * in the query text view.
     */
    RecentSearchRowModelBuilder setQuery(String searchQuery);

    RecentSearchRowModelBuilder rowClickListener(View.OnClickListener rowClickListener);

    /**
     * Model-aware alternative to the plain View listener above, receiving the model and holder on
     * click.
     */
    RecentSearchRowModelBuilder rowClickListener(
            OnModelClickListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> clickListener);

    RecentSearchRowModelBuilder onBind(
            OnModelBoundListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> listener);

    RecentSearchRowModelBuilder onUnbind(
            OnModelUnboundListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> listener);

    RecentSearchRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> listener);

    RecentSearchRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> listener);
}
