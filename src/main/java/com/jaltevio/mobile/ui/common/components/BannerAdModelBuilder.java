/*
 * Lists the chainable setters for the banner ad model: ids, layout, span size and lifecycle
 * listeners. Each setter returns the builder, so calls can be strung together in one expression.
 */
package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable builder for BannerAdModel_, the banner ad row.
 */
@EpoxyBuildScope
public interface BannerAdModelBuilder {
  /**
   * These id overloads let a model be keyed by numbers or strings. Each model in one list needs a
   * distinct id.
   */
  BannerAdModelBuilder id(long id);

  BannerAdModelBuilder id(long id1, long id2);

  BannerAdModelBuilder id(CharSequence key);

  BannerAdModelBuilder id(CharSequence key, long id);

  BannerAdModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BannerAdModelBuilder id(Number... ids);

  BannerAdModelBuilder layout(int layoutRes);

  BannerAdModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * These listeners receive the model and its holder when the row is bound or unbound.
   */
  BannerAdModelBuilder onBind(OnModelBoundListener<BannerAdModel_, BannerAdModel.Holder> listener);

  BannerAdModelBuilder onUnbind(OnModelUnboundListener<BannerAdModel_, BannerAdModel.Holder> listener);

  BannerAdModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BannerAdModel_, BannerAdModel.Holder> listener);

  BannerAdModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BannerAdModel_, BannerAdModel.Holder> listener);
}
