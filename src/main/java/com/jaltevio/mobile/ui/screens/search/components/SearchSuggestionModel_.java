/*
 * Epoxy model for one search suggestion row, inflated from the search_did_you_mean_model layout,
 * holding the suggestion text and a click listener. Its chained setters each call onMutation
 * before writing a field. Bind, unbind and visibility events are passed to optional listeners
 * around the base model's own handling. addTo records the model's state, so the pre-bind and
 * post-bind hooks can check that nothing changed after it was added or while it was binding.
 * equals and hashCode compare the text by value but the listeners only by whether they are set,
 * and that is what Epoxy's diffing sees.
 */
package com.jaltevio.mobile.ui.screens.search.components;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.jaltevio.mobile.R;

/**
 * Beyond the base model's suggestion and click listener, its only extra state is the four
 * lifecycle listeners below; a listener left null means that event is not forwarded.
 */
public class SearchSuggestionModel_ extends SearchSuggestionModel
    implements GeneratedModel<SearchSuggestionModel.Holder>, SearchSuggestionModelBuilder {
  /**
   * Called after the base model has bound the holder; null skips the call.
   */
  private OnModelBoundListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo      (EpoxyController controller ) {
    // super.addTo attaches the model first, then addWithDebugValidation records its state at that
    // moment, which is the baseline for both validateStateHasNotChangedSinceAdded checks.
    super.addTo             (controller);
    addWithDebugValidation  (controller);
  }

  @Override
  public void handlePreBind(
      final EpoxyViewHolder holder, final SearchSuggestionModel.Holder object, final int position) {
    // Fails with this message when a setter ran between addTo and binding, so the view cannot show
    // state the controller's diff never saw.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(
      final SearchSuggestionModel.Holder object,
      int position) {
    // The bound listener runs before the second check, so a listener that changes the model during
    // bind is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SearchSuggestionModel_ onBind(OnModelBoundListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> listener ) {
    // onMutation runs before the field is written, so the base model's mutation check also sees
    // setters that only swap a listener.
    onMutation();

    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind     (SearchSuggestionModel.Holder object ) {
    // The base unbind runs before the listener, so the listener sees the holder after the model's
    // own cleanup.
    super.unbind           (object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SearchSuggestionModel_ onUnbind(OnModelUnboundListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> listener) {
    onMutation();

    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(
      int visibilityState, final SearchSuggestionModel.Holder object) {
    // Here the listener runs before the base handling, the reverse of the order in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged( visibilityState, object);
  }

  @Override
  public SearchSuggestionModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> listener ) {
    onMutation();

    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      final SearchSuggestionModel.Holder object) {
    // Same order as the state callback: the listener gets all four visibility measures first, then
    // the base model gets them unchanged.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged( percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SearchSuggestionModel_ onVisibilityChanged(OnModelVisibilityChangedListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> listener ) {
    onMutation();

    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SearchSuggestionModel_ suggestion  (String suggestion ) {
    // Null is accepted; equals treats two null suggestions as equal.
    onMutation();
    this.suggestion = suggestion;
    return this;
  }

  public String suggestion () {
    return this.suggestion;
  }

  @Override
  public SearchSuggestionModel_ searchSuggestionClickListener(
      OnModelClickListener<SearchSuggestionModel_, SearchSuggestionModel.Holder> searchSuggestionClickListener ) {
    onMutation();
    // A model-aware listener is wrapped into a View.OnClickListener because the field holds only
    // that type; passing null clears the field instead of wrapping.
    if (searchSuggestionClickListener == null) {
      this.searchSuggestionClickListener = null;
    } else {
      this.searchSuggestionClickListener = new WrappedEpoxyModelClickListener<>(searchSuggestionClickListener);
    }
    return this;
  }

  @Override
  public SearchSuggestionModel_ searchSuggestionClickListener(
      View.OnClickListener searchSuggestionClickListener ) {
    onMutation();
    // Stores the plain listener as given; calling either overload replaces whatever the other one
    // set.
    this.searchSuggestionClickListener = searchSuggestionClickListener;
    return this;
  }

  public View.OnClickListener searchSuggestionClickListener () {
    return this.searchSuggestionClickListener;
  }

  @Override
  public SearchSuggestionModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SearchSuggestionModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SearchSuggestionModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SearchSuggestionModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SearchSuggestionModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SearchSuggestionModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SearchSuggestionModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SearchSuggestionModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SearchSuggestionModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SearchSuggestionModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SearchSuggestionModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SearchSuggestionModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a new, empty Holder.
    return new SearchSuggestionModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was set through layout(int).
    return R.layout.search_did_you_mean_model;
  }

  @Override
  public SearchSuggestionModel_ reset() {
    // Clears the listeners, text and click listener, then lets super.reset clear the base model's
    // state, so the instance can be reused as if new.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    suggestion = null;
    searchSuggestionClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SearchSuggestionModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchSuggestionModel_ that = (SearchSuggestionModel_) o;
    // Listeners count as equal whenever both are set, even if they are different lambdas, so
    // replacing only a listener does not make Epoxy's diff rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // The suggestion text is the only field compared by value.
    if (suggestion != null ? !suggestion.equals(that.suggestion) : that.suggestion != null) {
      return false;
    }
    if ((searchSuggestionClickListener == null) != (that.searchSuggestionClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, where each listener folds in 1 if set and 0 if not; a model with only the
    // bound listener set adds 1 and then three 0s, so equal models get equal hashes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (suggestion != null ? suggestion.hashCode() : 0);
    result = 31 * result + (searchSuggestionClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The click listener prints through its own toString, and the base model's description follows
    // the closing brace.
    return "SearchSuggestionModel_{" +
        "suggestion=" + suggestion +
        ", searchSuggestionClickListener=" + searchSuggestionClickListener +
        "}" + super.toString();
  }
}
