/*
 * Declares the chained configuration calls for a horizontal carousel model, each returning the
 * builder so that calls can follow one another. It covers ids, the child models to show, sizing,
 * prefetching and padding, the lifecycle and visibility listeners typed to
 * HorizontalCarouselModel_ and HorizontalCarousel, and span-size overrides. The interface carries
 * the library's build-scope annotation.
 */
package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.List;

@EpoxyBuildScope
public interface HorizontalCarouselModelBuilder {
  HorizontalCarouselModelBuilder id(long id);

  HorizontalCarouselModelBuilder id(long id1, long id2);

  HorizontalCarouselModelBuilder id(CharSequence id);

  HorizontalCarouselModelBuilder id(CharSequence id, long id2);

  HorizontalCarouselModelBuilder id(CharSequence id, CharSequence... otherIds);

  HorizontalCarouselModelBuilder id(Number... ids);

  /**
   * These are the child models rendered inside the carousel, in list order.
   */
  HorizontalCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

  HorizontalCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * The value is a float so a partial item can show. For example, 2.5 sizes the items so that two
   * and a half fit across the carousel.
   */
  HorizontalCarouselModelBuilder numViewsToShowOnScreen(float numViewsToShow);

  HorizontalCarouselModelBuilder initialPrefetchItemCount(int initialPrefetchItemCount);

  /**
   * Padding can be given in three forms: a resource id, a dp value, or a Carousel.Padding object.
   */
  HorizontalCarouselModelBuilder paddingRes(int paddingRes);

  HorizontalCarouselModelBuilder paddingDp(int paddingDp);

  HorizontalCarouselModelBuilder padding(Carousel.Padding padding);

  HorizontalCarouselModelBuilder onBind(OnModelBoundListener<HorizontalCarouselModel_, HorizontalCarousel> listener);

  HorizontalCarouselModelBuilder onUnbind(OnModelUnboundListener<HorizontalCarouselModel_, HorizontalCarousel> listener);

  HorizontalCarouselModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<HorizontalCarouselModel_, HorizontalCarousel> listener);

  HorizontalCarouselModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<HorizontalCarouselModel_, HorizontalCarousel> listener);

  HorizontalCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
