/*
 * Lists the chainable calls a controller uses to set up one carousel cover before adding it. Every
 * call returns the builder, so the settings can be chained in one expression, and
 * GameCarouselItemModel_ is the type that carries them out. The three attribute calls at the end
 * supply the values that GameCarouselItemModel.bind reads.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable builder for GameCarouselItemModel_, one cover in the home screen's game carousel.
 */
@EpoxyBuildScope
public interface GameCarouselItemModelBuilder {
  /**
   * Each id overload sets the identity that Epoxy uses to match this cover across builds; two
   * models in one build should not share an id.
   */
  GameCarouselItemModelBuilder id(long id);

  GameCarouselItemModelBuilder id(long id1, long id2);

  GameCarouselItemModelBuilder id(CharSequence key);

  GameCarouselItemModelBuilder id(CharSequence key, long id);

  GameCarouselItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GameCarouselItemModelBuilder id(Number... ids);

  /**
   * Replaces the layout named in the model's annotation.
   */
  GameCarouselItemModelBuilder layout(int layoutRes);

  GameCarouselItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listeners receive the concrete model and its Holder.
   */
  GameCarouselItemModelBuilder onBind(OnModelBoundListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> listener);

  GameCarouselItemModelBuilder onUnbind(OnModelUnboundListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> listener);

  GameCarouselItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> listener);

  GameCarouselItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> listener);

  /**
   * Title shown under the cover.
   */
  GameCarouselItemModelBuilder gameName(String gameName);

  /**
   * Cover image, loaded through GlideImageLoader.
   */
  GameCarouselItemModelBuilder imageURL(String imageURL);

  /**
   * Full URL of the game's page, opened when the cover is tapped.
   */
  GameCarouselItemModelBuilder pageURL(String pageURL);
}
