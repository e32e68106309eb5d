/*
 * Declares the chained setters for a search suggestion row: ids, layout, span size, the suggestion
 * text, its click listener and four lifecycle listeners. Each method returns the builder, so calls
 * can be written one after another while the model is being configured. The id overloads let a row
 * be keyed by a number, a pair of numbers, one or more strings, or a string with a number. The
 * click listener can be given either as a plain View.OnClickListener or as an
 * OnModelClickListener, which also receives the model and its Holder.
 */
package com.jaltevio.mobile.ui.screens.search.components;

import android.view.View;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

@EpoxyBuildScope
public interface SearchSuggestionModelBuilder {
  /**
   * Two rows with the same id are treated by Epoxy as the same item when a list is diffed.
   */
  SearchSuggestionModelBuilder id(long id);

  SearchSuggestionModelBuilder id(long id1, long id2);

  SearchSuggestionModelBuilder id(CharSequence key);

  SearchSuggestionModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SearchSuggestionModelBuilder id(CharSequence key, long id);

  SearchSuggestionModelBuilder id(Number... ids);

  /**
   * Overrides the row's default layout resource.
   */
  SearchSuggestionModelBuilder layout(int layoutRes);

  SearchSuggestionModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The text passed here is rendered as HTML when the row binds.
   */
  SearchSuggestionModelBuilder suggestion(String suggestion);

  /**
   * Receives the SearchSuggestionModel_ and its Holder along with the click, in place of just the
   * view.
   */
  SearchSuggestionModelBuilder searchSuggestionClickListener(
      OnModelClickListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> searchSuggestionClickListener);

  SearchSuggestionModelBuilder searchSuggestionClickListener(
      View.OnClickListener searchSuggestionClickListener);

  /**
   * Called after the row's views are bound; onUnbind is its counterpart once they are released.
   */
  SearchSuggestionModelBuilder onBind(
      OnModelBoundListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> onModelBoundListener);

  SearchSuggestionModelBuilder onUnbind(
      OnModelUnboundListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> onModelUnboundListener);

  /**
   * The state form reports visibility changes as an int state; onVisibilityChanged reports visible
   * fractions and pixel sizes.
   */
  SearchSuggestionModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> onModelVisibilityStateChangedListener);

  SearchSuggestionModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> onModelVisibilityChangedListener);
}
