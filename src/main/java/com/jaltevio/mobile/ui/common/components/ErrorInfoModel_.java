/*
 * Builds the list model for an error or info block: subtitle, subtext, button text, an int icon
 * value, button and error flags, and a click listener. Each setter calls onMutation before it
 * writes and returns this model so calls can be chained, and the inherited id, layout and
 * visibility setters are re-declared only to narrow their return type. addTo registers the model
 * with debug validation, so handlePreBind and handlePostBind can check that nothing changed
 * between adding and binding, or during binding. The optional bound, unbound and visibility
 * listeners run around the base class calls. equals and hashCode compare the data fields by value
 * but the listeners only by whether they are set.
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

/**
 * A Glue class for the {@link ErrorInfoModel} class. Used to make ErrorInfoModels while ensuring
 * that setters in the super classes are overridden to return this type. This class also provides
 * optional callbacks that can be set to listen for changes and mimics some methods from EpoxyModel
 * such as bind and unbind which are also called in ViewHolders.
 */
public class ErrorInfoModel_ extends ErrorInfoModel
    implements GeneratedModel<ErrorInfoModel.Holder>, ErrorInfoModelBuilder {
  /**
   * Optional lifecycle listeners, set through the chained methods below and cleared by reset;
   * equals and hashCode only look at whether each one is set.
   */
  private OnModelBoundListener<ErrorInfoModel_, Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ErrorInfoModel_, Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ErrorInfoModel_, Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ErrorInfoModel_, Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ErrorInfoModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state as it is added, which the two validateStateHasNotChangedSinceAdded
    // calls in the bind hooks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Holder object, final int position) {
    // Runs before bind, so any change made after addTo but before binding is reported with this
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Holder object, int position) {
    // The listener runs after the view has been bound, so it gets a populated holder. The check
    // after it also catches changes made by the listener itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ErrorInfoModel_ onBind(
      OnModelBoundListener<ErrorInfoModel_, Holder> listener) {
    // onMutation comes before the assignment so the base class sees every change to a model that
    // may already be added; every setter in this class follows the same order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Holder object) {
    // The base unbind runs first, so the listener is called after the view has been released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ErrorInfoModel_ onUnbind(
      OnModelUnboundListener<ErrorInfoModel_, Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Holder object) {
    // The listener is told before the base class handles the new visibility state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ErrorInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ErrorInfoModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The listener receives the same percentages and pixel sizes that are then passed on to the
      // base class.
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ErrorInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ErrorInfoModel_, Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ErrorInfoModel_ setSubtitle(String setSubtitle) {
    onMutation();
    this.setSubtitle = setSubtitle;
    return this;
  }

  /**
   * This no-argument overload with the same name as the setter reads the field. The same pattern
   * is repeated for each property below.
   */
  public String setSubtitle() {
    return this.setSubtitle;
  }

  @Override
  public ErrorInfoModel_ setSubtext(String setSubtext) {
    onMutation();
    this.setSubtext = setSubtext;
    return this;
  }

  public String setSubtext() {
    return this.setSubtext;
  }

  @Override
  public ErrorInfoModel_ setButtonText(String setButtonText) {
    onMutation();
    this.setButtonText = setButtonText;
    return this;
  }

  public String setButtonText() {
    return this.setButtonText;
  }

  @Override
  public ErrorInfoModel_ setIconDrawable(int setIconDrawable) {
    // The int is stored exactly as given; reset sets it back to 0.
    onMutation();
    this.setIconDrawable = setIconDrawable;
    return this;
  }

  public int setIconDrawable() {
    return this.setIconDrawable;
  }

  @Override
  public ErrorInfoModel_ showButton(boolean showButton) {
    onMutation();
    this.showButton = showButton;
    return this;
  }

  public boolean showButton() {
    return this.showButton;
  }

  @Override
  public ErrorInfoModel_ isError(boolean isError) {
    onMutation();
    this.isError = isError;
    return this;
  }

  public boolean isError() {
    return this.isError;
  }

  @Override
  public ErrorInfoModel_ onButtonClicked(
      OnModelClickListener<ErrorInfoModel_, Holder> onButtonClicked) {
    onMutation();
    // Passing null clears the field. Otherwise the model-aware listener is wrapped so that it fits
    // the View.OnClickListener field, which means both overloads end up writing the same field.
    if (onButtonClicked == null) {
      this.onButtonClicked = null;
    } else {
      this.onButtonClicked = new WrappedEpoxyModelClickListener<>(onButtonClicked);
    }
    return this;
  }

  @Override
  public ErrorInfoModel_ onButtonClicked(
      View.OnClickListener onButtonClicked) {
    onMutation();
    // A plain View.OnClickListener is stored as is, with no wrapping.
    this.onButtonClicked = onButtonClicked;
    return this;
  }

  public View.OnClickListener onButtonClicked() {
    return this.onButtonClicked;
  }

  @Override
  public ErrorInfoModel_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides only delegate to the base class
    // and return this type so they stay chainable.
    super.id(id);
    return this;
  }

  @Override
  public ErrorInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ErrorInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ErrorInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ErrorInfoModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ErrorInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ErrorInfoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ErrorInfoModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ErrorInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ErrorInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ErrorInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected Holder createNewHolder(ViewParent parent) {
    // A fresh, empty Holder is created for each new view.
    return new Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout applies unless layout() sets a different one.
    return R.layout.general_error_info_model;
  }

  @Override
  public ErrorInfoModel_ reset() {
    // Every listener and property goes back to its Java default (null, 0 or false) before the base
    // class reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.setSubtitle = null;
    this.setSubtext = null;
    this.setButtonText = null;
    this.setIconDrawable = 0;
    this.showButton = false;
    this.isError = false;
    this.onButtonClicked = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ErrorInfoModel_)) return false;
    // Base class state, such as the id and layout, must match before the fields of this class are
    // compared.
    if (!super.equals(o)) return false;
    ErrorInfoModel_ that = (ErrorInfoModel_) o;
    // Listeners count only as set or unset, so two models that hold different listener instances
    // still compare equal.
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
    // The String fields are compared null-safely: a null value equals only another null.
    if (setSubtitle != null ? !setSubtitle.equals(that.setSubtitle) : that.setSubtitle != null) {
      return false;
    }
    if (setSubtext != null ? !setSubtext.equals(that.setSubtext) : that.setSubtext != null) {
      return false;
    }
    if (setButtonText != null ? !setButtonText.equals(that.setButtonText) : that.setButtonText != null) {
      return false;
    }
    if (setIconDrawable != that.setIconDrawable) {
      return false;
    }
    if (showButton != that.showButton) {
      return false;
    }
    if (isError != that.isError) {
      return false;
    }
    // The click listener is also compared only by whether it is set, which matches the hash below.
    if ((onButtonClicked == null) != (that.onButtonClicked == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field is folded in with a factor of 31. Listeners add 1 if set and 0 if not, which
    // keeps the hash consistent with equals. For example, with a base hash of 7 and only the bound
    // listener set, the first step gives 31 * 7 + 1 = 218.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (setSubtitle != null ? setSubtitle.hashCode() : 0);
    result = 31 * result + (setSubtext != null ? setSubtext.hashCode() : 0);
    result = 31 * result + (setButtonText != null ? setButtonText.hashCode() : 0);
    result = 31 * result + setIconDrawable;
    result = 31 * result + (showButton ? 1 : 0);
    result = 31 * result + (isError ? 1 : 0);
    result = 31 * result + (onButtonClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The four lifecycle listeners are left out of the text; only the click listener is printed,
    // followed by the base class description.
    return "ErrorInfoModel_{"
        + "setSubtitle=" + setSubtitle
        + ", setSubtext=" + setSubtext
        + ", setButtonText=" + setButtonText
        + ", setIconDrawable=" + setIconDrawable
        + ", showButton=" + showButton
        + ", isError=" + isError
        + ", onButtonClicked=" + onButtonClicked
        + "}"
        + super.toString();
  }
}
