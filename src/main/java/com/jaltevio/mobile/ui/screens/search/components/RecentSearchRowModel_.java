/*
 * Extends RecentSearchRowModel with chained setters for the query text, the row click listener and
 * four lifecycle listeners, each returning this typed as RecentSearchRowModel_. Every setter calls
 * onMutation before writing so Epoxy can detect changes made after the model was added to a
 * controller. During binding, handlePreBind and handlePostBind compare the model against its state
 * at add time, and the bound listener runs between those two checks. Unbind and visibility
 * callbacks forward to whichever listeners are set. equals and hashCode compare the query by value
 * but listeners only by whether they are set, and reset clears all of it.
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

public class RecentSearchRowModel_ extends RecentSearchRowModel implements GeneratedModel<RecentSearchRowModel.Holder>, RecentSearchRowModelBuilder {
  /**
   * Set by onBind and called from handlePostBind once the row's views are bound; null means no
   * callback.
   */
  private OnModelBoundListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Adding goes through super first, then addWithDebugValidation records the state that the
    // later validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RecentSearchRowModel.Holder object,
      final int position) {
    // Fails if a setter ran between addTo and this bind, because such a change would skip Epoxy's
    // diffing.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final RecentSearchRowModel.Holder object, int position) {
    // The listener runs before the second check, so a listener that changes the model is also
    // reported.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public RecentSearchRowModel_ onBind(
      OnModelBoundListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(RecentSearchRowModel.Holder object) {
    // Base unbind runs first, so the unbound listener sees the holder after the row's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RecentSearchRowModel_ onUnbind(
      OnModelUnboundListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final RecentSearchRowModel.Holder object) {
    // The listener is notified before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RecentSearchRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                  int visibleHeight, int visibleWidth, final RecentSearchRowModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RecentSearchRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public RecentSearchRowModel_ setQuery(String setQuery) {
    onMutation();
    this.setQuery = setQuery;
    return this;
  }

  public String setQuery() {
    return setQuery;
  }

  @Override
  public RecentSearchRowModel_ rowClickListener(
      final OnModelClickListener<RecentSearchRowModel_, RecentSearchRowModel.Holder> rowClickListener) {
    onMutation();
    // Null clears the listener; otherwise the model-aware listener is wrapped in
    // WrappedEpoxyModelClickListener so it can be stored as a plain View.OnClickListener.
    if (rowClickListener == null) {
      this.rowClickListener = null;
    } else {
      this.rowClickListener = new WrappedEpoxyModelClickListener<>(rowClickListener);
    }
    return this;
  }

  @Override
  public RecentSearchRowModel_ rowClickListener(
      View.OnClickListener rowClickListener) {
    onMutation();
    // A plain View.OnClickListener is stored as given, with no wrapping.
    this.rowClickListener = rowClickListener;
    return this;
  }

  public View.OnClickListener rowClickListener() {
    return rowClickListener;
  }

  @Override
  public RecentSearchRowModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RecentSearchRowModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RecentSearchRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RecentSearchRowModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RecentSearchRowModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RecentSearchRowModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RecentSearchRowModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RecentSearchRowModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RecentSearchRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RecentSearchRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RecentSearchRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected RecentSearchRowModel.Holder createNewHolder(ViewParent parent) {
    // A fresh Holder is created for every new view; its views are filled in when Epoxy binds it to
    // the inflated layout.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used unless layout(int) was called with another resource.
    return R.layout.search_history_row_model;
  }

  @Override
  public RecentSearchRowModel_ reset() {
    // Every listener and the query are cleared before super.reset so a reused model starts with no
    // leftover callbacks.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.setQuery = null;
    this.rowClickListener = null;
    super.reset();
    return this;
  }

  @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Only another RecentSearchRowModel_ can be equal; super.equals then compares the base model
    // state.
    if (!(o instanceof RecentSearchRowModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecentSearchRowModel_ that = (RecentSearchRowModel_) o;
    // Listeners count only by presence, so swapping one non-null listener for another leaves the
    // model equal and no rebind is triggered.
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
    // Null-safe text comparison: two null queries are equal, while "abc" and null are not.
    if (setQuery != null ? !setQuery.equals(that.setQuery) : that.setQuery != null) {
      return false;
    }
    if ((rowClickListener == null) != (that.rowClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set and 0 if not, and the query adds its own hash.
    // With only a click listener set, the last step adds 1 after multiplying by 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (setQuery != null ? setQuery.hashCode() : 0);
    result = 31 * result + (rowClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints the query and the click listener, then appends the base model's description.
    return "RecentSearchRowModel_{" +
        "setQuery=" + setQuery +
        ", rowClickListener=" + rowClickListener +
        "}" + super.toString();
  }
}
