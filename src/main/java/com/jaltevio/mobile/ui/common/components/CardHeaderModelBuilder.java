package com.jaltevio.mobile.ui.common.components;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A Card Header with clickable text, an optional icon, and an optional kebab menu button.
 */
@EpoxyBuildScope
public interface CardHeaderModelBuilder {
  /**
   * Every model added to a controller needs an id. These overloads build it from numbers, strings
   * or both.
   */
  CardHeaderModelBuilder id(long id);

  CardHeaderModelBuilder id(long id1, long id2);

  CardHeaderModelBuilder id(CharSequence key);

  CardHeaderModelBuilder id(CharSequence key, long id);

  CardHeaderModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CardHeaderModelBuilder id(Number... ids);

  /**
   * Replaces the default general_card_header_model layout.
   */
  CardHeaderModelBuilder layout(@LayoutRes int layoutRes);

  CardHeaderModelBuilder onBind(OnModelBoundListener<CardHeaderModel_, CardHeaderModel.Holder> listener);

  CardHeaderModelBuilder onUnbind(OnModelUnboundListener<CardHeaderModel_, CardHeaderModel.Holder> listener);

  CardHeaderModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CardHeaderModel_, CardHeaderModel.Holder> listener);

  CardHeaderModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardHeaderModel_, CardHeaderModel.Holder> listener);

  CardHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the click listener for the header title.
   */
  CardHeaderModelBuilder setHeaderClickListener(
      OnModelClickListener<CardHeaderModel_, CardHeaderModel.Holder> setHeaderClickListener);

  /**
   * Plain listener overload; unlike the model-aware overload, it receives only the view.
   */
  CardHeaderModelBuilder setHeaderClickListener(View.OnClickListener setHeaderClickListener);

  /**
   * A null title leaves the header text empty.
   */
  CardHeaderModelBuilder setTitle(String setTitle);

  /**
   * @param setHeaderLongClickListener The listener that will be triggered when the header title is long clicked.
   */
  CardHeaderModelBuilder setHeaderLongClickListener(
      OnModelLongClickListener<CardHeaderModel_, CardHeaderModel.Holder> setHeaderLongClickListener);

  /**
   * Setting either the click or the long-click listener shows the title's touch interceptor.
   */
  CardHeaderModelBuilder setHeaderLongClickListener(
      View.OnLongClickListener setHeaderLongClickListener);

  /**
   * Changes the icon that is used for the kebab button. If not specified then the default three-dot kebab icon is used.
   */
  CardHeaderModelBuilder setActionButtonDrawable(
      @DrawableRes int setActionButtonDrawable);

  /**
   * Sets the Tooltip text for the Action Button.
   */
  CardHeaderModelBuilder setActionButtonTooltipText(String setActionButtonTooltipText);

  /**
   * Changes the icon displayed in the header's circle.
   */
  CardHeaderModelBuilder setHeaderIconDrawable(
      @DrawableRes int setHeaderIconDrawable);

  /**
   * Has a visible effect only when a nonzero header icon is set.
   */
  CardHeaderModelBuilder setIsFeatured(boolean setIsFeatured);

  /**
   * When true, applies the surface color and a full-width, 56dp-high layout to the header root.
   */
  CardHeaderModelBuilder setHasViewBackground(boolean setHasViewBackground);

  /**
   * False gives a transparent card and hides the divider while keeping its space.
   */
  CardHeaderModelBuilder setHasCardBackground(boolean setHasCardBackground);

  /**
   * Sets the click listener for the kebab button.
   */
  CardHeaderModelBuilder actionButtonClickListener(
      OnModelClickListener<CardHeaderModel_, CardHeaderModel.Holder> actionButtonClickListener);

  /**
   * When this listener is null, the action button is hidden whatever drawable or tooltip is set.
   */
  CardHeaderModelBuilder actionButtonClickListener(
      View.OnClickListener actionButtonClickListener);
}
