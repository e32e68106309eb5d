/*
 * Builds one card-footer row for an Epoxy list as a chainable model. It stores the footer's text,
 * icon resource, divider flag and click listener on fields inherited from CardFooterModel, plus
 * four optional lifecycle listeners. Every setter calls onMutation() before writing, and the bind
 * hooks check that nothing changed between adding the model to a controller and binding it. equals
 * and hashCode compare attribute values but only the null-ness of listeners, so diffing sees
 * content changes and ignores a swapped listener instance. reset() returns every field here to its
 * default before the parent resets its own state.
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
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.jaltevio.mobile.R;

public class CardFooterModel_ extends CardFooterModel implements GeneratedModel<CardFooterModel.Holder>, CardFooterModelBuilder {
  /**
   * Each of the four listener fields is null until its setter is called and is invoked only when
   * non-null; the bound listener receives this model, the holder and the adapter position after
   * each bind.
   */
  private OnModelBoundListener<CardFooterModel_, CardFooterModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<CardFooterModel_, CardFooterModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<CardFooterModel_, CardFooterModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<CardFooterModel_, CardFooterModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo runs first, then addWithDebugValidation lets Epoxy remember this model's
    // state at add time, which the bind-time checks below compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final CardFooterModel.Holder object,
      final int position) {
    // Fails with this message if the model's state differs from when it was added to the
    // controller, catching changes made after building; the position is included in the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CardFooterModel.Holder object, int position) {
    // The bound listener runs before the second check, so a listener that changes this model
    // during bind is caught by the validation below.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CardFooterModel_ onBind(
      OnModelBoundListener<CardFooterModel_, CardFooterModel.Holder> listener) {
    // onMutation() comes before every write so Epoxy can flag changes to a model already added to
    // a controller; the other listener setters follow the same pattern.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(CardFooterModel.Holder object) {
    // The parent's unbind runs first, so the unbound listener sees the holder only after that
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public CardFooterModel_ onUnbind(
      OnModelUnboundListener<CardFooterModel_, CardFooterModel.Holder> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final CardFooterModel.Holder object) {
    // The model-level listener is told first, then the base implementation; the same order holds
    // for onVisibilityChanged below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public CardFooterModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardFooterModel_, CardFooterModel.Holder> listener) {
    onMutation();
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final CardFooterModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public CardFooterModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<CardFooterModel_, CardFooterModel.Holder> listener) {
    onMutation();
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public CardFooterModel_ setText(String setText) {
    // Attribute setters notify through onMutation, store the value and return this for chaining;
    // nothing is validated, so null text or a 0 icon id is stored as given.
    onMutation();
    this.setText = setText;
    return this;
  }

  /**
   * Getter shares the attribute's name and differs from the setter only by taking no argument.
   */
  public String setText() {
    return this.setText;
  }

  @Override
  public CardFooterModel_ setIconDrawable(int setIconDrawable) {
    onMutation();
    this.setIconDrawable = setIconDrawable;
    return this;
  }

  public int setIconDrawable() {
    return this.setIconDrawable;
  }

  @Override
  public CardFooterModel_ setDividerEnabled(boolean setDividerEnabled) {
    onMutation();
    this.setDividerEnabled = setDividerEnabled;
    return this;
  }

  public boolean setDividerEnabled() {
    return this.setDividerEnabled;
  }

  @Override
  public CardFooterModel_ cardFooterClickListener(final OnModelClickListener<CardFooterModel_, CardFooterModel.Holder> cardFooterClickListener) {
    onMutation();
    // A model-aware listener is wrapped in WrappedEpoxyModelClickListener so it can be stored as a
    // plain View.OnClickListener; null is stored as null instead of being wrapped, which keeps the
    // null-ness checks in equals and hashCode accurate.
    if (cardFooterClickListener == null) {
      this.cardFooterClickListener = null;
    }
    else {
      this.cardFooterClickListener = new WrappedEpoxyModelClickListener<>(cardFooterClickListener);
    }
    return this;
  }

  @Override
  public CardFooterModel_ cardFooterClickListener(View.OnClickListener cardFooterClickListener) {
    onMutation();
    // A plain view listener is stored as given, null included.
    this.cardFooterClickListener = cardFooterClickListener;
    return this;
  }

  public View.OnClickListener cardFooterClickListener() {
    return this.cardFooterClickListener;
  }

  /**
   * The id, layout, span, show and hide overrides only delegate to the parent and narrow the
   * return type to CardFooterModel_, so chained calls keep the footer setters available.
   */
  @Override
  public CardFooterModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public CardFooterModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public CardFooterModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public CardFooterModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardFooterModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public CardFooterModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public CardFooterModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public CardFooterModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public CardFooterModel_ show() {
    super.show();
    return this;
  }

  @Override
  public CardFooterModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public CardFooterModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected CardFooterModel.Holder createNewHolder(ViewParent parent) {
    // Each new view gets an empty Holder; the parent argument is not used.
    return new CardFooterModel.Holder();
  }

  @Override
  public CardFooterModel_ reset() {
    // Defaults match Java field defaults: null references, 0 for the icon and false for the
    // divider; super.reset() then lets the parent clear its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.setText = null;
    this.setIconDrawable = 0;
    this.setDividerEnabled = false;
    this.cardFooterClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof CardFooterModel_)) return false;
    if (!super.equals(o)) return false;
    CardFooterModel_ that = (CardFooterModel_) o;
    // Listeners are compared only by whether each side has one: two models with different non-null
    // listeners are equal, so replacing a listener alone does not make the diff rebind the row.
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
    // Null-safe text comparison: both null counts as equal, one null as different.
    if (setText != null ? !setText.equals(that.setText) : that.setText != null) {
      return false;
    }
    if (setIconDrawable != that.setIconDrawable) {
      return false;
    }
    if (setDividerEnabled != that.setDividerEnabled) {
      return false;
    }
    if ((cardFooterClickListener == null) != (that.cardFooterClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term mirrors a check in equals, folding into the parent hash with the multiply-by-31
    // step, where a listener adds 1 if present and 0 if not; for example, icon id 5 at its step
    // turns a running value r into 31·r + 5, and an enabled divider then gives 31 times that plus
    // 1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (setText != null ? setText.hashCode() : 0);
    result = 31 * result + setIconDrawable;
    result = 31 * result + (setDividerEnabled ? 1 : 0);
    result = 31 * result + (cardFooterClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the four attributes, printing the click listener through its own toString, then
    // appends the parent's description.
    return "CardFooterModel_{"
        + "setText=" + setText
        + ", setIconDrawable=" + setIconDrawable
        + ", setDividerEnabled=" + setDividerEnabled
        + ", cardFooterClickListener=" + cardFooterClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) is never called on this model.
    return R.layout.general_card_footer_model;
  }
}
