/*
 * Describes a list header that shows a title and builds it through chained calls: the title and
 * listener setters call onMutation() before they store a value, and every setter returns this. Up
 * to four optional listeners are held here and called from the bind, unbind and visibility hooks.
 * Listeners run after the superclass on unbind and before it on visibility events. equals and
 * hashCode combine the superclass result with the title and with whether each listener is set, and
 * the add and bind hooks compare that state to catch changes made after the model was added.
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

public class CategoryHeaderModel_ extends CategoryHeaderModel
    implements GeneratedModel<CategoryHeaderModel.Holder>, CategoryHeaderModelBuilder {
  /**
   * These optional callbacks stay null until set; equals and hashCode look only at whether each
   * one is set, never at which instance it is.
   */
  private OnModelBoundListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After super.addTo places the model in the controller, this records the model's state so the
    // pre-bind and post-bind checks have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CategoryHeaderModel.Holder object, final int position) {
    // Fails when the model's state no longer matches what was recorded at add time; the message
    // names the window between adding and binding so the fault is easy to place.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CategoryHeaderModel.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that changes the model is
    // reported with the during-bind message.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CategoryHeaderModel_ onBind(OnModelBoundListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> listener) {
    // onMutation() comes before the assignment so a change to a model that is already added is
    // caught before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CategoryHeaderModel.Holder object) {
    // The superclass unbinds first, so the unbound listener sees the holder after that work is
    // done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CategoryHeaderModel_ onUnbind(
      OnModelUnboundListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CategoryHeaderModel.Holder object) {
    // The listener hears the new state before the superclass handles it; the same order is used
    // for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CategoryHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CategoryHeaderModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CategoryHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CategoryHeaderModel_, CategoryHeaderModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CategoryHeaderModel_ title(String title) {
    // The title is part of equals and hashCode, so changing it after the model is added fails the
    // bind checks.
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public CategoryHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CategoryHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CategoryHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CategoryHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CategoryHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CategoryHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CategoryHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CategoryHeaderModel.Holder createNewHolder(ViewParent parent) {
    // Returns a fresh holder for each new view.
    return new CategoryHeaderModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this layout for the header unless layout() was given another one.
    return R.layout.mediaview_category_header_model;
  }

  @Override
  public CategoryHeaderModel_ reset() {
    // Clears the title and all four listeners here before super.reset() clears the state the
    // superclass holds.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    title = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CategoryHeaderModel_)) return false;
    if (!super.equals(o)) return false;
    CategoryHeaderModel_ that = (CategoryHeaderModel_) o;
    // Two models with different listener instances still count as equal, but a model with a bound
    // listener never equals one without.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) return false;
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 before the next multiply by 31, so a model whose
    // super hash is h, with only the bound listener set and a null title, gives ((((31h + 1) * 31)
    // * 31) * 31) * 31.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the title is printed here; the superclass output is appended after the closing brace.
    return "CategoryHeaderModel_{" +
        "title=" + title +
        "}" + super.toString();
  }
}
