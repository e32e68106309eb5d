/*
 * Lists the chainable setters a caller uses to configure a SimpleTextViewModel_, which implements
 * this interface. Each setter returns the builder so calls can chain, and @EpoxyBuildScope marks
 * it for use in Epoxy's Kotlin model-building DSL.
 */
package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SimpleTextViewModelBuilder {
  /**
   * Epoxy uses the id to match this model across builds when diffing.
   */
  SimpleTextViewModelBuilder id(long id);

  SimpleTextViewModelBuilder id(Number... ids);

  SimpleTextViewModelBuilder id(long id1, long id2);

  SimpleTextViewModelBuilder id(CharSequence key);

  SimpleTextViewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  SimpleTextViewModelBuilder id(CharSequence key, long id);

  /**
   * The text the model shows; bind reads it as HTML.
   */
  SimpleTextViewModelBuilder setText(String setText);

  /**
   * Boxed, so null is allowed and is treated as false.
   */
  SimpleTextViewModelBuilder isBulletItem(Boolean isBulletItem);

  /**
   * When true, this overrides isBulletItem and shows the text as a wiki link.
   */
  SimpleTextViewModelBuilder isFileUsage(boolean isFileUsage);

  SimpleTextViewModelBuilder layout(int layoutRes);

  SimpleTextViewModelBuilder onBind(
      OnModelBoundListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelBoundListener);

  SimpleTextViewModelBuilder onUnbind(
      OnModelUnboundListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelUnboundListener);

  SimpleTextViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelVisibilityStateChangedListener);

  SimpleTextViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelVisibilityChangedListener);

  SimpleTextViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
