package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable builder for LoadingModel_, the loading spinner row.
 */
@EpoxyBuildScope
public interface LoadingModelBuilder {
  LoadingModelBuilder id(long id);

  LoadingModelBuilder id(long id1, long id2);

  LoadingModelBuilder id(CharSequence key);

  LoadingModelBuilder id(CharSequence key, long id);

  LoadingModelBuilder id(CharSequence key, CharSequence... otherKeys);

  LoadingModelBuilder id(Number... ids);

  LoadingModelBuilder layout(int layoutRes);

  LoadingModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  LoadingModelBuilder onBind(OnModelBoundListener<LoadingModel_, LoadingModel.Holder> listener);

  LoadingModelBuilder onUnbind(OnModelUnboundListener<LoadingModel_, LoadingModel.Holder> listener);

  LoadingModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LoadingModel_, LoadingModel.Holder> listener);

  LoadingModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LoadingModel_, LoadingModel.Holder> listener);
}
