/*
 * Declares the chained setup calls for building a random-article card in an Epoxy controller: the
 * id overloads, the lifecycle listeners, the four click attributes, the layout and the span size.
 * Each method returns the builder, so calls can chain. @EpoxyBuildScope limits which builder
 * receivers can be used implicitly inside nested Kotlin build lambdas. Every click attribute has
 * two forms: a plain View listener, and a model-aware listener that also receives the model, the
 * clicked view and the position.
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
public interface RandomArticleModelBuilder {
  /**
   * Every id form is reduced to one long id, and keeping it stable for a card lets diffing match
   * the card across builds.
   */
  RandomArticleModelBuilder id(long id);

  RandomArticleModelBuilder id(long id1, long id2);

  RandomArticleModelBuilder id(CharSequence key);

  RandomArticleModelBuilder id(CharSequence key, long id);

  RandomArticleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  RandomArticleModelBuilder id(Number... ids);

  /**
   * The lifecycle listeners are typed to RandomArticleModel_ and its Holder, so their callbacks
   * can reach the model and the bound views.
   */
  RandomArticleModelBuilder onBind(
      OnModelBoundListener<RandomArticleModel_, RandomArticleModel.Holder> listener);

  RandomArticleModelBuilder onUnbind(
      OnModelUnboundListener<RandomArticleModel_, RandomArticleModel.Holder> listener);

  RandomArticleModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RandomArticleModel_, RandomArticleModel.Holder> listener);

  RandomArticleModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<RandomArticleModel_, RandomArticleModel.Holder> listener);

  RandomArticleModelBuilder cardBodyLongClickListener(View.OnLongClickListener cardBodyLongClickListener);

  RandomArticleModelBuilder cardBodyLongClickListener(
      OnModelLongClickListener<RandomArticleModel_, RandomArticleModel.Holder> cardBodyLongClickListener);

  RandomArticleModelBuilder cardBodyClickListener(View.OnClickListener cardBodyClickListener);

  RandomArticleModelBuilder cardBodyClickListener(
      OnModelClickListener<RandomArticleModel_, RandomArticleModel.Holder> cardBodyClickListener);

  RandomArticleModelBuilder cardFooterClickListener(View.OnClickListener cardFooterClickListener);

  RandomArticleModelBuilder cardFooterClickListener(
      OnModelClickListener<RandomArticleModel_, RandomArticleModel.Holder> cardFooterClickListener);

  RandomArticleModelBuilder kebabClickListener(View.OnClickListener kebabClickListener);

  RandomArticleModelBuilder kebabClickListener(
      OnModelClickListener<RandomArticleModel_, RandomArticleModel.Holder> kebabClickListener);

  /**
   * layout replaces the default card layout for one instance, and spanSizeOverride decides the
   * grid span from a callback.
   */
  RandomArticleModelBuilder layout(int layoutRes);

  RandomArticleModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
