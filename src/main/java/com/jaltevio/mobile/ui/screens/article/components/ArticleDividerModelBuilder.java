package com.jaltevio.mobile.ui.screens.article.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable builder for ArticleDividerModel_.
 */
@EpoxyBuildScope
public interface ArticleDividerModelBuilder {
  ArticleDividerModelBuilder id(long id);

  ArticleDividerModelBuilder id(long id1, long id2);

  ArticleDividerModelBuilder id(CharSequence key);

  ArticleDividerModelBuilder id(CharSequence key, long id);

  ArticleDividerModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ArticleDividerModelBuilder id(Number... ids);

  ArticleDividerModelBuilder layout(int layoutRes);

  ArticleDividerModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ArticleDividerModelBuilder onBind(OnModelBoundListener<ArticleDividerModel_, ArticleDividerModel.Holder> listener);

  ArticleDividerModelBuilder onUnbind(OnModelUnboundListener<ArticleDividerModel_, ArticleDividerModel.Holder> listener);

  ArticleDividerModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ArticleDividerModel_, ArticleDividerModel.Holder> listener);

  ArticleDividerModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ArticleDividerModel_, ArticleDividerModel.Holder> listener);
}
