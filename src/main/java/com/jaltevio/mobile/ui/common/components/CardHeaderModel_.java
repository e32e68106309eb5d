/*
 * Extends CardHeaderModel with chainable setters for its display fields and click listeners, plus
 * optional bound, unbound and visibility callbacks, so that a controller can build, diff and bind
 * the header card. Every setter first calls onMutation, which lets Epoxy reject a change once the
 * model is in a controller, then stores the value and returns this. addTo records the model's
 * state, and the pre-bind and post-bind hooks check that the state has not changed, so equals and
 * hashCode decide what counts as a change. Listeners count only by whether they are set. reset
 * returns every field to its default.
 */
package com.jaltevio.mobile.ui.common.components;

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
public class CardHeaderModel_ extends CardHeaderModel implements GeneratedModel<CardHeaderModel.Holder>, CardHeaderModelBuilder {
  /**
   * This optional callback is run after each bind from handlePostBind, and null means there is
   * none. Only whether it is set, not which listener it is, enters equals and hashCode.
   */
  private OnModelBoundListener<CardHeaderModel_, Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * This optional callback is run from unbind after the superclass's unbind has finished.
   */
  private OnModelUnboundListener<CardHeaderModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * This optional callback receives each visibility state change before the superclass handles it.
   */
  private OnModelVisibilityStateChangedListener<CardHeaderModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * This optional callback receives the visible fractions and pixel sizes of the view before the
   * superclass handler runs.
   */
  private OnModelVisibilityChangedListener<CardHeaderModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Adds the model to the controller, then registers it for debug validation so that the bind
   * hooks below can detect later changes to its state.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CardHeaderModel.Holder object, final int position) {
    // Compares the model with the state recorded when it was added, so a setter called after
    // adding shows up here as a changed hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardHeaderModel.Holder object, int position) {
    // The bound listener runs before the second check. A listener that changes any field compared
    // in equals therefore makes this bind fail validation.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardHeaderModel_ onBind(
      OnModelBoundListener<CardHeaderModel_, Holder> listener) {
    // Like every setter here, this calls onMutation before writing, so a model already added to a
    // controller is not silently changed. It returns this so that calls can be chained.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CardHeaderModel.Holder object) {
    // The superclass unbind runs first, so the listener is called only after that work is done.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardHeaderModel_ onUnbind(
      OnModelUnboundListener<CardHeaderModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CardHeaderModel.Holder object) {
    // The listener is told about the change first, with the same state value the superclass then
    // gets.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardHeaderModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardHeaderModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CardHeaderModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CardHeaderModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardHeaderModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Null is allowed for the title and is compared null-safely in equals.
   */
  @Override
  public CardHeaderModel_ setTitle(String setTitle) {
    onMutation();
    this.setTitle = setTitle;
    return this;
  }

  /**
   * No-argument overloads named like setters are getters that return the current field value.
   */
  public String setTitle() {
    return setTitle;
  }

  /**
   * Stores a drawable resource id as a plain int, and 0 is the value reset puts back.
   */
  @Override
  public CardHeaderModel_ setHeaderIconDrawable(int setHeaderIconDrawable) {
    onMutation();
    this.setHeaderIconDrawable = setHeaderIconDrawable;
    return this;
  }

  public int setHeaderIconDrawable() {
    return setHeaderIconDrawable;
  }

  @Override
  public CardHeaderModel_ setActionButtonDrawable(int setActionButtonDrawable) {
    onMutation();
    this.setActionButtonDrawable = setActionButtonDrawable;
    return this;
  }

  public int setActionButtonDrawable() {
    return setActionButtonDrawable;
  }

  @Override
  public CardHeaderModel_ setActionButtonTooltipText(String setActionButtonTooltipText) {
    onMutation();
    this.setActionButtonTooltipText = setActionButtonTooltipText;
    return this;
  }

  public String setActionButtonTooltipText() {
    return setActionButtonTooltipText;
  }

  /**
   * The three boolean flags follow the same pattern, and each one is compared by value in equals
   * and adds 1 or 0 to hashCode.
   */
  @Override
  public CardHeaderModel_ setHasCardBackground(boolean setHasCardBackground) {
    onMutation();
    this.setHasCardBackground = setHasCardBackground;
    return this;
  }

  public boolean setHasCardBackground() {
    return setHasCardBackground;
  }

  @Override
  public CardHeaderModel_ setHasViewBackground(boolean setHasViewBackground) {
    onMutation();
    this.setHasViewBackground = setHasViewBackground;
    return this;
  }

  public boolean setHasViewBackground() {
    return setHasViewBackground;
  }

  @Override
  public CardHeaderModel_ setIsFeatured(boolean setIsFeatured) {
    onMutation();
    this.setIsFeatured = setIsFeatured;
    return this;
  }

  public boolean setIsFeatured() {
    return setIsFeatured;
  }

  @Override
  public CardHeaderModel_ actionButtonClickListener(
      OnModelClickListener<CardHeaderModel_, Holder> actionButtonClickListener) {
    onMutation();
    // A null listener clears the field. Otherwise the model-aware listener is wrapped into a
    // View.OnClickListener, so both overloads write the same field and the last call wins.
    if (actionButtonClickListener == null) {
      this.actionButtonClickListener = null;
    } else {
      this.actionButtonClickListener = new WrappedEpoxyModelClickListener<>(actionButtonClickListener);
    }
    return this;
  }

  @Override
  public CardHeaderModel_ actionButtonClickListener(
      View.OnClickListener actionButtonClickListener) {
    onMutation();
    // Stores a plain View listener directly, replacing any wrapped listener set earlier.
    this.actionButtonClickListener = actionButtonClickListener;
    return this;
  }

  public View.OnClickListener actionButtonClickListener() {
    return actionButtonClickListener;
  }

  @Override
  public CardHeaderModel_ setHeaderClickListener(
      OnModelClickListener<CardHeaderModel_, Holder> setHeaderClickListener) {
    onMutation();
    if (setHeaderClickListener == null) {
      this.setHeaderClickListener = null;
    } else {
      this.setHeaderClickListener = new WrappedEpoxyModelClickListener<>(setHeaderClickListener);
    }
    return this;
  }

  @Override
  public CardHeaderModel_ setHeaderClickListener(View.OnClickListener setHeaderClickListener) {
    onMutation();
    this.setHeaderClickListener = setHeaderClickListener;
    return this;
  }

  public View.OnClickListener setHeaderClickListener() {
    return setHeaderClickListener;
  }

  @Override
  public CardHeaderModel_ setHeaderLongClickListener(
      OnModelLongClickListener<CardHeaderModel_, Holder> setHeaderLongClickListener) {
    onMutation();
    // The long-click listener is wrapped the same way, so the field holds a
    // View.OnLongClickListener whichever overload set it.
    if (setHeaderLongClickListener == null) {
      this.setHeaderLongClickListener = null;
    } else {
      this.setHeaderLongClickListener = new WrappedEpoxyModelClickListener<>(setHeaderLongClickListener);
    }
    return this;
  }

  @Override
  public CardHeaderModel_ setHeaderLongClickListener(
      View.OnLongClickListener setHeaderLongClickListener) {
    onMutation();
    this.setHeaderLongClickListener = setHeaderLongClickListener;
    return this;
  }

  public View.OnLongClickListener setHeaderLongClickListener() {
    return setHeaderLongClickListener;
  }

  /**
   * Each id overload only narrows the return type to this class so that calls can be chained, and
   * the superclass does the work.
   */
  @Override
  public CardHeaderModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardHeaderModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardHeaderModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardHeaderModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardHeaderModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardHeaderModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * layout, spanSizeOverride, show and hide likewise delegate to the superclass and return this.
   */
  @Override
  public CardHeaderModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CardHeaderModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public CardHeaderModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardHeaderModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardHeaderModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CardHeaderModel.Holder createNewHolder(ViewParent parent) {
    // Returns a fresh Holder each time a new view holder is needed for this model.
    return new CardHeaderModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when no other resource has been given through layout().
    return R.layout.general_card_header_model;
  }

  @Override
  public CardHeaderModel_ reset() {
    // Listeners and fields go back to null, 0 or false before the superclass reset, so a reused
    // model compares equal to a newly built one with the same superclass state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setTitle = null;
    setHeaderIconDrawable = 0;
    setActionButtonDrawable = 0;
    setActionButtonTooltipText = null;
    setHasCardBackground = false;
    setHasViewBackground = false;
    setIsFeatured = false;
    actionButtonClickListener = null;
    setHeaderClickListener = null;
    setHeaderLongClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CardHeaderModel_)) {
      return false;
    }
    // Superclass equality is checked before any of the fields declared for the header.
    if (!super.equals(o)) {
      return false;
    }
    CardHeaderModel_ that = (CardHeaderModel_) o;
    // Listeners are compared only by being set or not. Two models holding different non-null
    // listeners are therefore equal, and a diff does not treat a new listener instance as a
    // change.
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
    // Strings are compared null-safely: two null titles are equal, but a null title and a non-null
    // title are not.
    if (setTitle != null ? !setTitle.equals(that.setTitle) : that.setTitle != null) {
      return false;
    }
    if (setHeaderIconDrawable != that.setHeaderIconDrawable) {
      return false;
    }
    if (setActionButtonDrawable != that.setActionButtonDrawable) {
      return false;
    }
    if (setActionButtonTooltipText != null ? !setActionButtonTooltipText.equals(that.setActionButtonTooltipText) : that.setActionButtonTooltipText != null) {
      return false;
    }
    if (setHasCardBackground != that.setHasCardBackground) {
      return false;
    }
    if (setHasViewBackground != that.setHasViewBackground) {
      return false;
    }
    if (setIsFeatured != that.setIsFeatured) {
      return false;
    }
    if ((actionButtonClickListener == null) != (that.actionButtonClickListener == null)) {
      return false;
    }
    if ((setHeaderClickListener == null) != (that.setHeaderClickListener == null)) {
      return false;
    }
    if ((setHeaderLongClickListener == null) != (that.setHeaderLongClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field with the multiply-by-31 scheme, so equal models hash equally,
    // and each listener adds 1 if set and 0 if not. For example, two models that differ only in
    // setIsFeatured end with hashes differing by 31^3 = 29791, because three more fields are
    // folded in after that flag.
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (setTitle != null ? setTitle.hashCode() : 0);
    _result = 31 * _result + setHeaderIconDrawable;
    _result = 31 * _result + setActionButtonDrawable;
    _result = 31 * _result + (setActionButtonTooltipText != null ? setActionButtonTooltipText.hashCode() : 0);
    _result = 31 * _result + (setHasCardBackground ? 1 : 0);
    _result = 31 * _result + (setHasViewBackground ? 1 : 0);
    _result = 31 * _result + (setIsFeatured ? 1 : 0);
    _result = 31 * _result + (actionButtonClickListener != null ? 1 : 0);
    _result = 31 * _result + (setHeaderClickListener != null ? 1 : 0);
    _result = 31 * _result + (setHeaderLongClickListener != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the display fields and listeners, then appends the superclass's string.
    return "CardHeaderModel_{"
        + "setTitle=" + setTitle
        + ", setHeaderIconDrawable=" + setHeaderIconDrawable
        + ", setActionButtonDrawable=" + setActionButtonDrawable
        + ", setActionButtonTooltipText=" + setActionButtonTooltipText
        + ", setHasCardBackground=" + setHasCardBackground
        + ", setHasViewBackground=" + setHasViewBackground
        + ", setIsFeatured=" + setIsFeatured
        + ", actionButtonClickListener=" + actionButtonClickListener
        + ", setHeaderClickListener=" + setHeaderClickListener
        + ", setHeaderLongClickListener=" + setHeaderLongClickListener
        + "}"
        + super.toString();
  }
}
