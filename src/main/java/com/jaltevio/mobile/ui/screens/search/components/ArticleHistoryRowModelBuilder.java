/*
 * Declares the chainable setup calls that ArticleHistoryRowModel_ implements: each method returns
 * the builder, so id, layout, title, image URL, click handling and the bound, unbound and
 * visibility listeners can all be set in one expression before the model is added to a controller.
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
public interface ArticleHistoryRowModelBuilder {
    /**
     * Every id overload identifies the row for diffing; use one form and keep it stable for the
     * same article across builds.
     */
    ArticleHistoryRowModelBuilder id(long id);

    ArticleHistoryRowModelBuilder id(long id1, long id2);

    ArticleHistoryRowModelBuilder id(CharSequence key);

    ArticleHistoryRowModelBuilder id(CharSequence key1, long id1);

    ArticleHistoryRowModelBuilder id(CharSequence key1, CharSequence... key2);

    ArticleHistoryRowModelBuilder id(Number... id);

    ArticleHistoryRowModelBuilder layout(int res);

    ArticleHistoryRowModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    ArticleHistoryRowModelBuilder setTitle(String title);

    ArticleHistoryRowModelBuilder imageURL(String imageURL);

    /**
     * Two click forms: a plain View listener, or an OnModelClickListener that also receives the
     * model and holder; ArticleHistoryRowModel_ wraps the latter and clears the field on null.
     */
    ArticleHistoryRowModelBuilder rowClickListener(View.OnClickListener rowClickListener);

    ArticleHistoryRowModelBuilder rowClickListener(
            OnModelClickListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> clickListener);

    ArticleHistoryRowModelBuilder onBind(
            OnModelBoundListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> listener);

    ArticleHistoryRowModelBuilder onUnbind(
            OnModelUnboundListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> listener);

    ArticleHistoryRowModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> listener);

    ArticleHistoryRowModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> listener);
}
