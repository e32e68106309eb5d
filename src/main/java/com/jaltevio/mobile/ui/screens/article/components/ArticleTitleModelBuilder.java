package com.jaltevio.mobile.ui.screens.article.components;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A builder interface to generate {@link ArticleTitleModel_} instances.
 */
@EpoxyBuildScope
public interface ArticleTitleModelBuilder {
  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param id The id of the model.
   */
  ArticleTitleModelBuilder id(long id);

  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param id1 The first id.
   * @param id2 The second id.
   */
  ArticleTitleModelBuilder id(long id1, long id2);

  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param key The key used to generate a unique id.
   */
  ArticleTitleModelBuilder id(CharSequence key);

  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param key The key used to generate a unique id.
   */
  ArticleTitleModelBuilder id(CharSequence key, long id);

  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param key The key used to generate a unique id.
   */
  ArticleTitleModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * Add a model to be diffed by Epoxy.
   *
   * @param ids The ids used to generate a unique id.
   */
  ArticleTitleModelBuilder id(Number... ids);

  /**
   * Add a model builder listener to be notified of events in the lifecycle of the model.
   */
  ArticleTitleModelBuilder onBind(OnModelBoundListener<ArticleTitleModel_, ArticleTitleModel.Holder> listener);

  /**
   * Add a model builder listener to be notified of events in the lifecycle of the model.
   */
  ArticleTitleModelBuilder onUnbind(OnModelUnboundListener<ArticleTitleModel_, ArticleTitleModel.Holder> listener);

  /**
   * Add a model builder listener to be notified of events in the lifecycle of the model.
   */
  ArticleTitleModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ArticleTitleModel_, ArticleTitleModel.Holder> listener);

  /**
   * Add a model builder listener to be notified of events in the lifecycle of the model.
   */
  ArticleTitleModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ArticleTitleModel_, ArticleTitleModel.Holder> listener);

  /**
   * A null title is accepted. Binding then leaves the text unset and hides the namespace icon.
   */
  ArticleTitleModelBuilder setTitle(String setTitle);

  /**
   * The listener is wrapped so it receives the model and holder. Null clears it. This overload and
   * the next write the same field, so the last call wins.
   */
  ArticleTitleModelBuilder onLongClickListener(OnModelLongClickListener<ArticleTitleModel_, ArticleTitleModel.Holder> listener);

  /**
   * Stored as given, replacing any listener set through the other overload.
   */
  ArticleTitleModelBuilder onLongClickListener(View.OnLongClickListener onLongClickListener);

  /**
   * Set an override for the grid span size of the model. See EpoxyModel.spanSizeOverride for more info.
   *
   * @param spanSizeCallback The same span size callback that would be used in {@link EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)}.
   */
  ArticleTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Replaces article_title_model as the layout. Any layout used must still contain
   * image_namespaceIcon and text_articleTitle, because the holder binding requires both.
   */
  ArticleTitleModelBuilder layout(int layoutRes);
}
