/*
 * Chainable setup interface for the footer model, where every method returns the builder so calls
 * can be strung together. It covers Epoxy ids, layout, bind and unbind listeners, visibility
 * listeners and span size, plus the footer's text, icon, divider flag and click handler.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface CardFooterModelBuilder {
  CardFooterModelBuilder id(long id);

  CardFooterModelBuilder id(long id1, long id2);

  CardFooterModelBuilder id(CharSequence key);

  CardFooterModelBuilder id(CharSequence key, long id);

  CardFooterModelBuilder id(CharSequence key, CharSequence... otherKeys);

  CardFooterModelBuilder id(Number... ids);

  CardFooterModelBuilder layout(int layoutRes);

  CardFooterModelBuilder onBind(OnModelBoundListener<CardFooterModel_, CardFooterModel.Holder> listener);

  CardFooterModelBuilder onUnbind(OnModelUnboundListener<CardFooterModel_, CardFooterModel.Holder> listener);

  CardFooterModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CardFooterModel_, CardFooterModel.Holder> listener);

  CardFooterModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CardFooterModel_, CardFooterModel.Holder> listener);

  CardFooterModelBuilder setText(String setText);

  /**
   * A drawable resource id, passed straight to the icon view.
   */
  CardFooterModelBuilder setIconDrawable(int setIconDrawable);

  /**
   * True shows the divider and false removes it from the layout.
   */
  CardFooterModelBuilder setDividerEnabled(boolean setDividerEnabled);

  /**
   * Takes a plain view click listener, which bind attaches to the card.
   */
  CardFooterModelBuilder cardFooterClickListener(View.OnClickListener cardFooterClickListener);

  /**
   * Overload taking an Epoxy model click listener, which also receives the clicked model and its
   * position.
   */
  CardFooterModelBuilder cardFooterClickListener(OnModelClickListener<CardFooterModel_, CardFooterModel.Holder> cardFooterClickListener);

  CardFooterModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
