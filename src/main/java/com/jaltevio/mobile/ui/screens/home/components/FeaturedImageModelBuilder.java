package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * DO NOT EDIT.
 *
 * <p>Generated code from Epoxy.
 */
@EpoxyBuildScope
public interface FeaturedImageModelBuilder {
  /**
   * @param layoutRes The layout resource ID of the layout for this model, or 0 to use the default layout.
   */
  FeaturedImageModelBuilder layout(@LayoutRes int layoutRes);

  FeaturedImageModelBuilder id(long id);

  FeaturedImageModelBuilder id(long id1, long id2);

  FeaturedImageModelBuilder id(CharSequence key);

  FeaturedImageModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FeaturedImageModelBuilder id(CharSequence key, long id);

  FeaturedImageModelBuilder id(Number... ids);

  FeaturedImageModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FeaturedImageModelBuilder iconBackgroundDrawable(@DrawableRes int iconBackgroundDrawable);

  FeaturedImageModelBuilder description(String description);

  FeaturedImageModelBuilder imageURL(String imageURL);

  FeaturedImageModelBuilder kebabClickListener(View.OnClickListener kebabClickListener);

  FeaturedImageModelBuilder kebabClickListener(
      OnModelClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> kebabClickListener);

  FeaturedImageModelBuilder cardBodyClickListener(View.OnClickListener cardBodyClickListener);

  FeaturedImageModelBuilder cardBodyClickListener(
      OnModelClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> cardBodyClickListener);

  FeaturedImageModelBuilder cardBodyLongClickListener(View.OnLongClickListener cardBodyLongClickListener);

  FeaturedImageModelBuilder cardBodyLongClickListener(
      OnModelLongClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> cardBodyLongClickListener);

  FeaturedImageModelBuilder cardFooterClickListener(View.OnClickListener cardFooterClickListener);

  FeaturedImageModelBuilder cardFooterClickListener(
      OnModelClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> cardFooterClickListener);

  FeaturedImageModelBuilder titleClickListener(View.OnClickListener titleClickListener);

  FeaturedImageModelBuilder titleClickListener(
      OnModelClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> titleClickListener);

  FeaturedImageModelBuilder titleLongClickListener(View.OnLongClickListener titleLongClickListener);

  FeaturedImageModelBuilder titleLongClickListener(
      OnModelLongClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> titleLongClickListener);

  FeaturedImageModelBuilder linkClickListener(BetterLinkMovementMethod.OnLinkClickListener linkClickListener);

  FeaturedImageModelBuilder linkLongClickListener(BetterLinkMovementMethod.OnLinkLongClickListener linkLongClickListener);

  FeaturedImageModelBuilder onBind(
      OnModelBoundListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelBoundListener);

  FeaturedImageModelBuilder onUnbind(
      OnModelUnboundListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelUnboundListener);

  FeaturedImageModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelVisibilityStateChangedListener);

  FeaturedImageModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelVisibilityChangedListener);
}
