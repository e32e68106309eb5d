/*
 * Wraps NullModel in an Epoxy model that adds bound, unbound and visibility listeners, plus
 * chainable setters for id, layout, span size and visibility. A controller calls addTo, which
 * registers the model and records its state through addWithDebugValidation. handlePreBind and
 * handlePostBind then check that this state has not changed. Each listener setter calls onMutation
 * before writing, so a change made after adding is reported. equals and hashCode look only at
 * whether each listener is set, so passing a new listener instance on each build does not force a
 * rebind.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.jaltevio.mobile.R;

public class NullModel_ extends NullModel
    implements GeneratedModel<NullModel.Holder>, NullModelBuilder {
  /**
   * Called from handlePostBind after the model is bound; null means no callback.
   */
  private OnModelBoundListener<NullModel_, NullModel.Holder> onModelBoundListener;

  private OnModelUnboundListener<NullModel_, NullModel.Holder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<NullModel_, NullModel.Holder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<NullModel_, NullModel.Holder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NullModel.Holder object,
      final int position) {
    // Throws through Epoxy if the hash differs from the one recorded in addTo, meaning a setter
    // ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final NullModel.Holder object, int position) {
    // The listener runs before the second check, so a listener that changes this model is caught
    // by that check.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NullModel_ onBind(
      OnModelBoundListener<NullModel_, NullModel.Holder> onModelBoundListener) {
    // Reports a change made after the model was added to a controller, before the field is
    // replaced.
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(NullModel.Holder object) {
    // The superclass unbind runs first, so the listener is told only after the base cleanup.
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public NullModel_ onUnbind(
      OnModelUnboundListener<NullModel_, NullModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final NullModel.Holder object) {
    // Listener first, then the superclass, so the base handling of the state change follows the
    // caller's hook.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NullModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<NullModel_, NullModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final NullModel.Holder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NullModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<NullModel_, NullModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public NullModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NullModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NullModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NullModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NullModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public NullModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public NullModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public NullModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public NullModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NullModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NullModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected NullModel.Holder createNewHolder(ViewParent parent) {
    // A fresh holder for each created view; Epoxy attaches it to that view afterwards.
    return new NullModel.Holder();
  }

  @Override
  public NullModel_ reset() {
    // Listeners are cleared before super.reset so the model ends up in the same state a new
    // instance has.
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NullModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NullModel_ that = (NullModel_) o;
    // Listeners are compared only by presence: two models with different non-null bound listeners
    // are still equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each flag is folded in with the factor 31; with only the bound listener set and
    // super.hashCode() = h, the result is 923521*h + 29791, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // There are no data fields of its own, so the braces stay empty before the superclass text.
    return "NullModel_{"
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout(int) was never called on this model.
    return R.layout.article_null_model;
  }
}
