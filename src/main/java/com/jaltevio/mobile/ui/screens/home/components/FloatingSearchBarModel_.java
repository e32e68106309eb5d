/*
 * Adds listener storage, chainable setters and bind-time checks to FloatingSearchBarModel,
 * including its search bar click listener. A controller sets listeners through the
 * FloatingSearchBarModelBuilder setters, each returning the same instance, and then calls addTo.
 * Binding runs handlePreBind, the row's own bind, then handlePostBind with the bound listener and
 * a second check. Unbind and visibility events go to the matching listener when one is set, and
 * reset clears all listeners, including the click listener.
 */
package com.jaltevio.mobile.ui.screens.home.components;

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
 * Concrete model for FloatingSearchBarModel. The click listener counts in equals and hashCode only
 * by whether it is set.
 */
public class FloatingSearchBarModel_ extends FloatingSearchBarModel implements GeneratedModel<FloatingSearchBarModel.Holder>, FloatingSearchBarModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * callback.
   */
  private OnModelBoundListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the base unbind with this model and the holder; null means no callback.
   */
  private OnModelUnboundListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives each visibility state code before the base model handles it.
   */
  private OnModelVisibilityStateChangedListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible percentages and pixel sizes before the base model handles them.
   */
  private OnModelVisibilityChangedListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time; the bind-time checks below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FloatingSearchBarModel.Holder object,
      final int position) {
    // Runs before the row binds, so a setter called after the model was added is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FloatingSearchBarModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FloatingSearchBarModel_ onBind(OnModelBoundListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> listener) {
    // onMutation comes before the assignment so the base model can flag a listener set after the
    // model was added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FloatingSearchBarModel.Holder object) {
    // The base unbind runs first, so the listener sees the holder after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FloatingSearchBarModel_ onUnbind(OnModelUnboundListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FloatingSearchBarModel.Holder object) {
    // The listener is told before the base model, so it sees each state change first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FloatingSearchBarModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FloatingSearchBarModel.Holder object) {
    // Same order as the state callback: the listener first, then the base model.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FloatingSearchBarModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FloatingSearchBarModel_ searchBarClickListener(OnModelClickListener<FloatingSearchBarModel_, FloatingSearchBarModel.Holder> searchBarClickListener) {
    // Flags the change before it is made, as the other setters do.
    onMutation();
    // A null argument clears the listener; any other is wrapped so it receives the model, holder,
    // clicked view and position.
    if (searchBarClickListener == null) {
      this.searchBarClickListener = null;
    } else {
      this.searchBarClickListener = new WrappedEpoxyModelClickListener<>(searchBarClickListener);
    }
    return this;
  }

  @Override
  public FloatingSearchBarModel_ searchBarClickListener(View.OnClickListener searchBarClickListener) {
    // A plain listener is stored as it is and receives only the clicked view. Both overloads write
    // the same field, so whichever runs last wins.
    onMutation();
    this.searchBarClickListener = searchBarClickListener;
    return this;
  }

  /**
   * Returns what was stored, which is the wrapper when the model-aware overload was used.
   */
  public View.OnClickListener searchBarClickListener() {
    return searchBarClickListener;
  }

  /**
   * Each id overload forwards to the base model and returns this model typed as
   * FloatingSearchBarModel_, keeping calls chainable.
   */
  @Override
  public FloatingSearchBarModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FloatingSearchBarModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FloatingSearchBarModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FloatingSearchBarModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FloatingSearchBarModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FloatingSearchBarModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FloatingSearchBarModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FloatingSearchBarModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide only set whether the base model displays the row; show(false)
   * acts like hide.
   */
  @Override
  public FloatingSearchBarModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FloatingSearchBarModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FloatingSearchBarModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FloatingSearchBarModel.Holder createNewHolder(ViewParent parent) {
    // The parent is ignored, because Holder needs nothing at creation.
    return new FloatingSearchBarModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not been given another resource.
    return R.layout.home_search_bar_model;
  }

  @Override
  public FloatingSearchBarModel_ reset() {
    // Listeners and attributes go back to their defaults, so a reused model carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The click listener is cleared along with the lifecycle listeners, so a reused model does not
    // keep a tap handler.
    searchBarClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Equality decides whether diffing treats the row as changed: another class or differing base
    // state counts as a change.
    if (o == this) {
      return true;
    }
    if (!(o instanceof FloatingSearchBarModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FloatingSearchBarModel_ that = (FloatingSearchBarModel_) o;
    // Listeners count only by whether they are set, so a fresh lambda on every build does not make
    // the model look changed.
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
    // Swapping one click listener for another therefore leaves the model equal, while adding or
    // removing one does not.
    if ((searchBarClickListener == null) != (that.searchBarClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, in the same order as equals. With a base hash of
    // 0, only the click listener set gives 1, and only the bound listener set gives 923521, since
    // 31 to the fourth power is 923521.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (searchBarClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Includes the click listener's own toString, unlike the other listeners, which are left out.
    return "FloatingSearchBarModel_{"
        + "searchBarClickListener=" + searchBarClickListener
        + "}"
        + super.toString();
  }
}
