package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Chainable builder for NullModel_, the empty row that stands in for page items without content.
 */
@EpoxyBuildScope
public interface NullModelBuilder {
  NullModelBuilder id(long id);

  NullModelBuilder id(long id1, long id2);

  NullModelBuilder id(CharSequence key);

  NullModelBuilder id(CharSequence key, long id);

  NullModelBuilder id(CharSequence key, CharSequence... otherKeys);

  NullModelBuilder id(Number... ids);

  NullModelBuilder layout(int layoutRes);

  NullModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  NullModelBuilder onBind(OnModelBoundListener<NullModel_, NullModel.Holder> listener);

  NullModelBuilder onUnbind(OnModelUnboundListener<NullModel_, NullModel.Holder> listener);

  NullModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<NullModel_, NullModel.Holder> listener);

  NullModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<NullModel_, NullModel.Holder> listener);
}
