/*
 * Chainable setup interface for the banner model, where every method returns the builder so calls
 * can be strung together before the model is added to a controller. It covers Epoxy ids, layout,
 * bind and unbind listeners, visibility listeners and span size, plus the banner's own text and
 * icon.
 */
package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface BannerMessageModelBuilder {
  BannerMessageModelBuilder id(long id);

  BannerMessageModelBuilder id(long id1, long id2);

  BannerMessageModelBuilder id(CharSequence key);

  BannerMessageModelBuilder id(CharSequence key, long id);

  BannerMessageModelBuilder id(CharSequence key, CharSequence... otherKeys);

  BannerMessageModelBuilder id(Number... ids);

  BannerMessageModelBuilder layout(int layoutRes);

  BannerMessageModelBuilder onBind(OnModelBoundListener<BannerMessageModel_, BannerMessageModel.Holder> listener);

  BannerMessageModelBuilder onUnbind(OnModelUnboundListener<BannerMessageModel_, BannerMessageModel.Holder> listener);

  BannerMessageModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<BannerMessageModel_, BannerMessageModel.Holder> listener);

  BannerMessageModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<BannerMessageModel_, BannerMessageModel.Holder> listener);

  /**
   * Parsed as HTML at bind time; null shows a placeholder message.
   */
  BannerMessageModelBuilder setText(String setText);

  /**
   * A drawable resource id; 0 hides the icon.
   */
  BannerMessageModelBuilder setIconDrawable(int setIconDrawable);

  BannerMessageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
