package com.jaltevio.mobile.ui.screens.article.components;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ArticleWebviewModel_} instances.
 */
@EpoxyBuildScope
public interface ArticleWebviewModelBuilder {
  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param id The id of the model.
   */
  ArticleWebviewModelBuilder id(long id);

  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param id1 The first id.
   * @param id2 The second id.
   */
  ArticleWebviewModelBuilder id(long id1, long id2);

  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param key The key used to generate a unique id.
   */
  ArticleWebviewModelBuilder id(CharSequence key);

  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param key The key used to generate a unique id.
   */
  ArticleWebviewModelBuilder id(CharSequence key, long id);

  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param key The key used to generate a unique id.
   */
  ArticleWebviewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param ids The ids used to generate a unique id.
   */
  ArticleWebviewModelBuilder id(Number... ids);

  /**
   * Add a model builder listener to be notified of events in the lifecycle of the model.
   */
  ArticleWebviewModelBuilder onBind(OnModelBoundListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> listener);

  /**
   * Add a model builder listener to be notified of events in the lifecycle of the model.
   */
  ArticleWebviewModelBuilder onUnbind(OnModelUnboundListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> listener);

  /**
   * Add a model builder listener to be notified of events in the lifecycle of the model.
   */
  ArticleWebviewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> listener);

  /**
   * Add a model builder listener to be notified of events in the lifecycle of the model.
   */
  ArticleWebviewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> listener);

  /**
   * @param setHTML HTML to set to webview.
   */
  ArticleWebviewModelBuilder setHTML(String setHTML);

  /**
   * Set an override for the grid span size of the model. See EpoxyModel.spanSizeOverride for more info.
   *
   * @param spanSizeCallback The same span size callback that would be used in {@link EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}.
   */
  ArticleWebviewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Replaces the default layout resource. The id overloads above give the id Epoxy uses when
   * diffing, so models sharing an id are treated as the same item.
   */
  ArticleWebviewModelBuilder layout(int layoutRes);
}
