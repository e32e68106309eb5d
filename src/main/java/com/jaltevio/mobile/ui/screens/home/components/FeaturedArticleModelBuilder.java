/*
 * Declares a chainable set of setters for configuring a featured-article card before it is added
 * to an Epoxy list. Every method returns the builder, so calls can be strung together. The id
 * overloads give the item its identity and layout picks its layout resource. The lifecycle methods
 * attach callbacks, and the rest mirror the fields of FeaturedArticleModel by name. Each listener
 * field has two overloads: one takes a plain Android listener, the other an Epoxy model listener
 * typed with FeaturedArticleModel_ and Holder.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface FeaturedArticleModelBuilder {
    /**
     * The id overloads accept longs, strings, or both together. Epoxy uses this id to match items
     * across list updates, so two cards in one list should not share an id.
     */
    FeaturedArticleModelBuilder id(long id);

    FeaturedArticleModelBuilder id(long id1, long id2);

    FeaturedArticleModelBuilder id(CharSequence key);

    FeaturedArticleModelBuilder id(CharSequence key, long id);

    FeaturedArticleModelBuilder id(CharSequence key, CharSequence... otherKeys);

    FeaturedArticleModelBuilder id(Number... ids);

    FeaturedArticleModelBuilder layout(int layoutRes);

    /**
     * The callback runs when Epoxy binds this model to a view; onUnbind is the matching callback
     * for detaching.
     */
    FeaturedArticleModelBuilder onBind(OnModelBoundListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener);

    FeaturedArticleModelBuilder onUnbind(OnModelUnboundListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener);

    /**
     * This one reports changes in visibility state. onVisibilityChanged below reports how much of
     * the view is visible.
     */
    FeaturedArticleModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener);

    FeaturedArticleModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener);

    /**
     * Lets a grid layout give this card a different span count from its default.
     */
    FeaturedArticleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * These setters match the FeaturedArticleModel fields of the same name.
     */
    FeaturedArticleModelBuilder articleTitle(String articleTitle);

    FeaturedArticleModelBuilder articleDescription(String articleDescription);

    FeaturedArticleModelBuilder articleImageText(String articleImageText);

    FeaturedArticleModelBuilder articleImageURL(String articleImageURL);

    FeaturedArticleModelBuilder cardBodyClickListener(View.OnClickListener cardBodyClickListener);

    /**
     * Unlike the View overload, this listener also receives the model, its Holder type and the
     * clicked view.
     */
    FeaturedArticleModelBuilder cardBodyClickListener(OnModelClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener);

    FeaturedArticleModelBuilder cardFooterClickListener(View.OnClickListener cardFooterClickListener);

    FeaturedArticleModelBuilder cardFooterClickListener(OnModelClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener);

    FeaturedArticleModelBuilder titleClickListener(View.OnClickListener titleClickListener);

    FeaturedArticleModelBuilder titleClickListener(OnModelClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener);

    FeaturedArticleModelBuilder kebabClickListener(View.OnClickListener kebabClickListener);

    FeaturedArticleModelBuilder kebabClickListener(OnModelClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener);

    FeaturedArticleModelBuilder cardBodyLongClickListener(View.OnLongClickListener cardBodyLongClickListener);

    /**
     * Same two-overload pattern for long clicks: a plain listener, or one that also receives the
     * model.
     */
    FeaturedArticleModelBuilder cardBodyLongClickListener(OnModelLongClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener);

    FeaturedArticleModelBuilder titleLongClickListener(View.OnLongClickListener titleLongClickListener);

    FeaturedArticleModelBuilder titleLongClickListener(OnModelLongClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener);
}
