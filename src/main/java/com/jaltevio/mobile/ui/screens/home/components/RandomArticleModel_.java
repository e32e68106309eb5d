/*
 * Adds the Epoxy model-builder layer on top of RandomArticleModel, the home screen's
 * random-article card. Chained setters store lifecycle and click listeners in fields, and each
 * setter calls onMutation() before writing. The bind hooks call those listeners while Epoxy
 * validates that the model's state has not changed between being added to a controller and being
 * bound. Equality and hashing look only at whether each listener is set, not at which listener it
 * is, and the superclass supplies the remaining state for Epoxy's diffing.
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
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.jaltevio.mobile.R;

/**
 * Generated file. Do not modify!
 */
public class RandomArticleModel_ extends RandomArticleModel implements GeneratedModel<RandomArticleModel.Holder>, RandomArticleModelBuilder {
  /**
   * Lifecycle listener set through onBind; handlePostBind calls it after each bind, and reset
   * clears it.
   */
  private OnModelBoundListener<RandomArticleModel_, RandomArticleModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<RandomArticleModel_, RandomArticleModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * Receives visibility-state changes through onVisibilityStateChanged, which calls it before the
   * superclass handler.
   */
  private OnModelVisibilityStateChangedListener<RandomArticleModel_, RandomArticleModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<RandomArticleModel_, RandomArticleModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * The superclass adds the model first, and addWithDebugValidation then records its state so
   * later bind checks have a baseline to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the holder is filled, so a setter called after addTo but before binding is caught
   * here; position is passed only for the error message.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final RandomArticleModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the second validation, so a listener that changes the model
   * during binding is also caught by that check.
   */
  @Override
  public void handlePostBind(final RandomArticleModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Each listener setter follows the same order: onMutation() runs before the field is written, so
   * Epoxy can reject or record the change before the model's state moves.
   */
  @Override
  public RandomArticleModel_ onBind(
      OnModelBoundListener<RandomArticleModel_, RandomArticleModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The superclass unbinds the holder first, and the unbound listener is notified only afterwards.
   */
  @Override
  public void unbind(RandomArticleModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public RandomArticleModel_ onUnbind(
      OnModelUnboundListener<RandomArticleModel_, RandomArticleModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The user listener sees the new state before the superclass's own onVisibilityStateChanged
   * runs.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, final RandomArticleModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RandomArticleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<RandomArticleModel_, RandomArticleModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Forwards both the percentage and the pixel extents unchanged to the listener, then to the
   * superclass in the same argument order.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final RandomArticleModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public RandomArticleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<RandomArticleModel_, RandomArticleModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Takes a model-aware listener and stores it in the superclass's plain View.OnClickListener
   * field.
   */
  @Override
  public RandomArticleModel_ kebabClickListener(
      final OnModelClickListener<RandomArticleModel_, RandomArticleModel.Holder> kebabClickListener) {
    onMutation();
    // Null clears the field rather than wrapping null, so equals and hashCode treat the kebab
    // click as unset.
    if (kebabClickListener == null) {
      this.kebabClickListener = null;
    } else {
      // The wrapper adapts the model-aware callback to a plain View click listener, so the holder
      // can attach it directly to a view.
      this.kebabClickListener = new WrappedEpoxyModelClickListener<>(kebabClickListener);
    }
    return this;
  }

  /**
   * Stores a plain View listener as given, with no wrapping; a later call with either overload
   * replaces the stored listener.
   */
  @Override
  public RandomArticleModel_ kebabClickListener(View.OnClickListener kebabClickListener) {
    onMutation();
    this.kebabClickListener = kebabClickListener;
    return this;
  }

  /**
   * Returns whatever is stored, which is a wrapper when the model-aware overload was used last.
   */
  public View.OnClickListener kebabClickListener() {
    return kebabClickListener;
  }

  @Override
  public RandomArticleModel_ cardBodyClickListener(
      final OnModelClickListener<RandomArticleModel_, RandomArticleModel.Holder> cardBodyClickListener) {
    onMutation();
    if (cardBodyClickListener == null) {
      this.cardBodyClickListener = null;
    } else {
      this.cardBodyClickListener = new WrappedEpoxyModelClickListener<>(cardBodyClickListener);
    }
    return this;
  }

  @Override
  public RandomArticleModel_ cardBodyClickListener(View.OnClickListener cardBodyClickListener) {
    onMutation();
    this.cardBodyClickListener = cardBodyClickListener;
    return this;
  }

  public View.OnClickListener cardBodyClickListener() {
    return cardBodyClickListener;
  }

  /**
   * Long clicks use the same wrapper type as clicks; it adapts the model-aware callback to
   * View.OnLongClickListener.
   */
  @Override
  public RandomArticleModel_ cardBodyLongClickListener(
      final OnModelLongClickListener<RandomArticleModel_, RandomArticleModel.Holder> cardBodyLongClickListener) {
    onMutation();
    if (cardBodyLongClickListener == null) {
      this.cardBodyLongClickListener = null;
    } else {
      this.cardBodyLongClickListener = new WrappedEpoxyModelClickListener<>(cardBodyLongClickListener);
    }
    return this;
  }

  /**
   * Replaces any wrapped long-click listener with this plain one; null leaves no long-click
   * handler.
   */
  @Override
  public RandomArticleModel_ cardBodyLongClickListener(View.OnLongClickListener cardBodyLongClickListener) {
    onMutation();
    this.cardBodyLongClickListener = cardBodyLongClickListener;
    return this;
  }

  public View.OnLongClickListener cardBodyLongClickListener() {
    return cardBodyLongClickListener;
  }

  @Override
  public RandomArticleModel_ cardFooterClickListener(
      final OnModelClickListener<RandomArticleModel_, RandomArticleModel.Holder> cardFooterClickListener) {
    onMutation();
    if (cardFooterClickListener == null) {
      this.cardFooterClickListener = null;
    } else {
      this.cardFooterClickListener = new WrappedEpoxyModelClickListener<>(cardFooterClickListener);
    }
    return this;
  }

  @Override
  public RandomArticleModel_ cardFooterClickListener(
      View.OnClickListener cardFooterClickListener) {
    onMutation();
    this.cardFooterClickListener = cardFooterClickListener;
    return this;
  }

  public View.OnClickListener cardFooterClickListener() {
    return cardFooterClickListener;
  }

  /**
   * Each id overload passes its arguments to EpoxyModel unchanged and only narrows the return
   * type, so calls on this model stay chainable.
   */
  @Override
  public RandomArticleModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Varargs form: all numbers are combined into a single id by the superclass.
   */
  @Override
  public RandomArticleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public RandomArticleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public RandomArticleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RandomArticleModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public RandomArticleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public RandomArticleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public RandomArticleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public RandomArticleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public RandomArticleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public RandomArticleModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each call returns a new, empty Holder, which Epoxy fills from the inflated view.
   */
  @Override
  protected RandomArticleModel.Holder createNewHolder(ViewParent parent) {
    return new RandomArticleModel.Holder();
  }

  /**
   * Layout used when layout(int) has not set another one.
   */
  @Override
  protected int getDefaultLayout() {
    return R.layout.home_random_article_model;
  }

  /**
   * Clears all four lifecycle listeners and all four click listeners, then lets the superclass
   * reset its own state, so a reused model starts without stale callbacks.
   */
  @Override
  public RandomArticleModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    kebabClickListener = null;
    cardBodyClickListener = null;
    cardBodyLongClickListener = null;
    cardFooterClickListener = null;
    // Runs last so the superclass sees the listener fields already cleared.
    super.reset();
    return this;
  }

  /**
   * Two models with different click handlers compare equal as long as the same handlers are set or
   * unset, so replacing one listener with another does not trigger a rebind through Epoxy's
   * diffing.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RandomArticleModel_)) {
      return false;
    }
    // All superclass state must match before the listener checks below are worth making.
    if (!super.equals(o)) {
      return false;
    }
    RandomArticleModel_ that = (RandomArticleModel_) o;
    // Compares only whether each side is null, never the listener objects themselves.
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
    if ((kebabClickListener == null) != (that.kebabClickListener == null)) {
      return false;
    }
    if ((cardBodyClickListener == null) != (that.cardBodyClickListener == null)) {
      return false;
    }
    if ((cardBodyLongClickListener == null) != (that.cardBodyLongClickListener == null)) {
      return false;
    }
    if ((cardFooterClickListener == null) != (that.cardFooterClickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Adds one bit per listener, 1 if set and 0 if null, consistent with equals. Worked example:
   * when the superclass hash is h and only cardFooterClickListener is set, the result is h·31^8 +
   * 1. With every listener null, it is h·31^8.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The 31-multiplier chain keeps the fields in order, so setting the bound listener gives a
    // different hash from setting only the footer listener.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (kebabClickListener != null ? 1 : 0);
    result = 31 * result + (cardBodyClickListener != null ? 1 : 0);
    result = 31 * result + (cardBodyLongClickListener != null ? 1 : 0);
    result = 31 * result + (cardFooterClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Prints the four click listeners followed by the superclass's string; the four lifecycle
   * listeners are left out.
   */
  @Override
  public String toString() {
    return "RandomArticleModel_{" +
        "kebabClickListener=" + kebabClickListener +
        ", cardBodyClickListener=" + cardBodyClickListener +
        ", cardBodyLongClickListener=" + cardBodyLongClickListener +
        ", cardFooterClickListener=" + cardFooterClickListener +
        "}" + super.toString();
  }
}
