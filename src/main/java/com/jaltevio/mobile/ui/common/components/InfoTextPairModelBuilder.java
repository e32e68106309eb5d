/*
 * Declares the chainable setter surface of InfoTextPairModel_. Every method returns the builder so
 * calls can be chained, and together they cover the four lifecycle listeners, the title, info and
 * header-row attributes, the model id, the layout and the grid span size. @EpoxyBuildScope is
 * Epoxy's marker for its Kotlin builder scope.
 */
package com.jaltevio.mobile.ui.common.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface InfoTextPairModelBuilder {

  InfoTextPairModelBuilder onBind(OnModelBoundListener<InfoTextPairModel_, InfoTextPairModel.Holder> listener);

  InfoTextPairModelBuilder onUnbind(OnModelUnboundListener<InfoTextPairModel_, InfoTextPairModel.Holder> listener);

  InfoTextPairModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<InfoTextPairModel_, InfoTextPairModel.Holder> listener);

  InfoTextPairModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<InfoTextPairModel_, InfoTextPairModel.Holder> listener);

  /**
   * Each parameter shares its setter's name, and the implementing model stores the value in the
   * field of that name.
   */
  InfoTextPairModelBuilder setTitle(String setTitle);

  InfoTextPairModelBuilder setInfo(String setInfo);

  InfoTextPairModelBuilder isTableHeader(boolean isTableHeader);

  /**
   * All id overloads set the stable id that Epoxy uses to match this row across list updates.
   */
  InfoTextPairModelBuilder id(long id);

  InfoTextPairModelBuilder id(java.lang.Number... ids);

  InfoTextPairModelBuilder id(long id1, long id2);

  InfoTextPairModelBuilder id(java.lang.CharSequence key);

  InfoTextPairModelBuilder id(java.lang.CharSequence key, long id);

  InfoTextPairModelBuilder id(java.lang.CharSequence key, java.lang.CharSequence... otherKeys);

  InfoTextPairModelBuilder layout(int layoutRes);

  InfoTextPairModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
