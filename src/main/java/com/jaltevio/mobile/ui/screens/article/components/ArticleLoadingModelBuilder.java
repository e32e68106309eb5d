/*
 * Lists the chainable setters a controller may call to configure the loading row.
 * ArticleLoadingModel_ implements each one and returns itself, so calls can be strung together in
 * any order before the model is added.
 */
package com.jaltevio.mobile.ui.screens.article.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable builder for ArticleLoadingModel_.
 */
@EpoxyBuildScope
public interface ArticleLoadingModelBuilder {
  /**
   * Each id overload sets the id that diffing uses to match this row across builds, so two models
   * in one build need different ids.
   */
  ArticleLoadingModelBuilder id(long id);

  ArticleLoadingModelBuilder id(long id1, long id2);

  ArticleLoadingModelBuilder id(CharSequence key);

  ArticleLoadingModelBuilder id(CharSequence key, long id);

  ArticleLoadingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ArticleLoadingModelBuilder id(Number... ids);

  /**
   * Replaces the layout resource the model inflates, which otherwise comes from the class
   * annotation.
   */
  ArticleLoadingModelBuilder layout(int layoutRes);

  ArticleLoadingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener types name the concrete ArticleLoadingModel_ and its Holder, so a callback receives
   * the exact model and holder involved.
   */
  ArticleLoadingModelBuilder onBind(OnModelBoundListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> listener);

  ArticleLoadingModelBuilder onUnbind(OnModelUnboundListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> listener);

  ArticleLoadingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> listener);

  ArticleLoadingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> listener);
}
