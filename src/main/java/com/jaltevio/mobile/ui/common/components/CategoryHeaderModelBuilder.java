/*
 * Declares the chainable calls for building a category header model: the title, the id overloads,
 * a layout resource, bind, unbind and visibility callbacks, and a span size override.
 */
package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Each method returns the builder so that calls can be chained. The listener types are tied to
 * CategoryHeaderModel_ and CategoryHeaderModel.Holder, so each callback receives that concrete
 * model and holder.
 */
@EpoxyBuildScope
public interface CategoryHeaderModelBuilder {
  CategoryHeaderModelBuilder title(String title);

  /**
   * The id overloads let one id be built from a single number, two numbers, string keys, or a key
   * combined with a number.
   */
  CategoryHeaderModelBuilder id(long id);

  CategoryHeaderModelBuilder id(long id1, long id2);

  CategoryHeaderModelBuilder id(CharSequence key);

  CategoryHeaderModelBuilder id(CharSequence key, long id);

  CategoryHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CategoryHeaderModelBuilder id(Number... ids);

  CategoryHeaderModelBuilder layout(int layoutRes);

  CategoryHeaderModelBuilder onBind(OnModelBoundListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> listener);

  CategoryHeaderModelBuilder onUnbind(OnModelUnboundListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> listener);

  CategoryHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> listener);

  CategoryHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> listener);

  CategoryHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
