/*
 * Lists the chainable setters a controller may call to configure the carousel footer row. The
 * concrete GameCarouselFooterModel_ model implements each one and returns itself, so calls can be
 * strung together before the model is added.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable builder for GameCarouselFooterModel_.
 */
@EpoxyBuildScope
public interface GameCarouselFooterModelBuilder {
  /**
   * Each id overload sets the id that diffing uses to match this row across builds, so two models
   * in one build need different ids.
   */
  GameCarouselFooterModelBuilder id(long id);

  GameCarouselFooterModelBuilder id(long id1, long id2);

  GameCarouselFooterModelBuilder id(CharSequence key);

  GameCarouselFooterModelBuilder id(CharSequence key, long id);

  GameCarouselFooterModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GameCarouselFooterModelBuilder id(Number... ids);

  /**
   * Replaces the layout resource the model inflates, which otherwise comes from the class
   * annotation.
   */
  GameCarouselFooterModelBuilder layout(int layoutRes);

  GameCarouselFooterModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listener types name GameCarouselFooterModel_ and its Holder, so a callback receives the exact
   * model and holder involved.
   */
  GameCarouselFooterModelBuilder onBind(OnModelBoundListener<GameCarouselFooterModel_, GameCarouselFooterModel.Holder> listener);

  GameCarouselFooterModelBuilder onUnbind(OnModelUnboundListener<GameCarouselFooterModel_, GameCarouselFooterModel.Holder> listener);

  /**
   * Visibility listeners receive the model, the holder and the visibility details reported for the
   * row.
   */
  GameCarouselFooterModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GameCarouselFooterModel_, GameCarouselFooterModel.Holder> listener);

  GameCarouselFooterModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GameCarouselFooterModel_, GameCarouselFooterModel.Holder> listener);
}
