/*
 * Chainable setter interface for ListItemModel_ models. It sets the news item, the search result
 * and the row click listener, along with the four lifecycle listeners, the id, the layout and the
 * span size, and each method returns the builder. @EpoxyBuildScope marks it for Epoxy's Kotlin
 * builder scope.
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
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject;

@EpoxyBuildScope
public interface ListItemModelBuilder {

  ListItemModelBuilder onBind(OnModelBoundListener<ListItemModel_, ListItemModel.Holder> listener);

  ListItemModelBuilder onUnbind(OnModelUnboundListener<ListItemModel_, ListItemModel.Holder> listener);

  ListItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ListItemModel_, ListItemModel.Holder> listener);

  ListItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ListItemModel_, ListItemModel.Holder> listener);

  /**
   * newsItem and searchResult may both be set, and ListItemModel.bind fills the card from each one
   * that is non-null.
   */
  ListItemModelBuilder newsItem(NewsItem newsItem);

  ListItemModelBuilder searchResult(SearchResponseObject.SearchResponse.SearchResult searchResult);

  ListItemModelBuilder rowClickListener(View.OnClickListener rowClickListener);

  /**
   * An alternative to the plain View.OnClickListener form, since Epoxy's OnModelClickListener also
   * receives the clicked model, its holder and its position.
   */
  ListItemModelBuilder rowClickListener(final OnModelClickListener<ListItemModel_, ListItemModel.Holder> rowClickListener);

  /**
   * Id overloads set the stable id Epoxy uses to match this row across list updates.
   */
  ListItemModelBuilder id(long id);

  ListItemModelBuilder id(java.lang.Number... ids);

  ListItemModelBuilder id(long id1, long id2);

  ListItemModelBuilder id(java.lang.CharSequence key);

  ListItemModelBuilder id(java.lang.CharSequence key, long id);

  ListItemModelBuilder id(java.lang.CharSequence key, java.lang.CharSequence... otherKeys);

  ListItemModelBuilder layout(int layoutRes);

  ListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
