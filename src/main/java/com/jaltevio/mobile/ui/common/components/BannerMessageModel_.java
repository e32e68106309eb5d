/*
 * Concrete banner model that holds the optional lifecycle listeners, implements the builder's
 * setters, and supplies the holder and default layout. Each setter calls onMutation before
 * writing, so Epoxy can reject changes made after the model was added. Binding is bracketed by
 * handlePreBind and handlePostBind, which check that the model's state is unchanged. equals and
 * hashCode compare the text, the icon and whether each listener is present, which is how Epoxy's
 * diffing decides whether a row must be rebound.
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

public class BannerMessageModel_ extends BannerMessageModel implements GeneratedModel<BannerMessageModel.Holder>, BannerMessageModelBuilder {
  /**
   * The four listener fields are optional; null means no callback is made.
   */
  private OnModelBoundListener<BannerMessageModel_, BannerMessageModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BannerMessageModel_, BannerMessageModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<BannerMessageModel_, BannerMessageModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<BannerMessageModel_, BannerMessageModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model, then records its state so the validation calls in the bind hooks have a
    // baseline to compare against.
    addWithDebugValidation(controller);
  }

  public void handlePreBind(final EpoxyViewHolder holder, final BannerMessageModel.Holder object, final int position) {
    // The two validation messages differ so an error shows whether the change happened before
    // binding or during it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void handlePostBind(final BannerMessageModel.Holder object, int position) {
    // The bound listener runs after bind, so it sees a fully set-up holder. Validation runs after
    // it, so the listener must not change the model either.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public BannerMessageModel_ onBind(
      OnModelBoundListener<BannerMessageModel_, BannerMessageModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void unbind(BannerMessageModel.Holder object) {
    // The parent unbind runs first and clears the card's tap handler, and only then is the
    // listener told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  public BannerMessageModel_ onUnbind(
      OnModelUnboundListener<BannerMessageModel_, BannerMessageModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void onVisibilityStateChanged(int visibilityState, final BannerMessageModel.Holder object) {
    // The listener is told before the parent handling runs; a null listener is simply skipped.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public BannerMessageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<BannerMessageModel_, BannerMessageModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final BannerMessageModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public BannerMessageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<BannerMessageModel_, BannerMessageModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The name doubles as the setter; the no-argument overload below is the getter for the same
   * field.
   */
  public BannerMessageModel_ setText(String setText) {
    onMutation();
    this.setText = setText;
    return this;
  }

  public String setText() {
    return this.setText;
  }

  public BannerMessageModel_ setIconDrawable(int setIconDrawable) {
    onMutation();
    this.setIconDrawable = setIconDrawable;
    return this;
  }

  public int setIconDrawable() {
    return this.setIconDrawable;
  }

  /**
   * The id overloads delegate to the parent and return this with the concrete type, so chained
   * calls keep access to the banner setters.
   */
  public BannerMessageModel_ id(long id) {
    super.id(id);
    return this;
  }

  public BannerMessageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  public BannerMessageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  public BannerMessageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  public BannerMessageModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public BannerMessageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  public BannerMessageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  public BannerMessageModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public BannerMessageModel_ show() {
    super.show();
    return this;
  }

  public BannerMessageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public BannerMessageModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Returns a new holder with no views attached yet.
   */
  protected BannerMessageModel.Holder createNewHolder(ViewParent parent) {
    return new BannerMessageModel.Holder();
  }

  /**
   * Used unless layout() sets a different layout resource.
   */
  protected int getDefaultLayout() {
    return R.layout.general_banner_message_model;
  }

  /**
   * Returns every field to its default: no listeners, null text (the placeholder at bind) and icon
   * 0 (hidden).
   */
  public BannerMessageModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.setText = null;
    this.setIconDrawable = 0;
    super.reset();
    return this;
  }

  public boolean equals(Object o) {
    if(o == this) {
      return true;
    } else if(!(o instanceof BannerMessageModel_)) {
      return false;
    } else if(!super.equals(o)) {
      return false;
    } else {
      BannerMessageModel_ that = (BannerMessageModel_)o;
      // Listeners are compared only by whether they are present, so swapping one lambda for
      // another does not count as a change.
      if(this.onModelBoundListener_epoxyGeneratedModel == null != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
        return false;
      } else if(this.onModelUnboundListener_epoxyGeneratedModel == null != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
        return false;
      } else if(this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
        return false;
      } else if(this.onModelVisibilityChangedListener_epoxyGeneratedModel == null != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
        return false;
      } else {
        // Null-safe text comparison: two nulls are equal, and a null against a non-null is not.
        if(this.setText != null) {
          if(!this.setText.equals(that.setText)) {
            return false;
          }
        } else if(that.setText != null) {
          return false;
        }

        if(this.setIconDrawable != that.setIconDrawable) {
          return false;
        } else {
          return true;
        }
      }
    }
  }

  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals. Each listener adds 1 or 0, so models that are equal also hash equally; for
    // example, with no listeners, null text and icon 0, every step adds 0 and the result is
    // super.hashCode() times 31 six times.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (setText != null ? setText.hashCode() : 0);
    result = 31 * result + setIconDrawable;
    return result;
  }

  /**
   * Shows only the banner's own fields before the parent's description; the listeners are left
   * out.
   */
  public String toString() {
    return "BannerMessageModel_{" +
        "setText=" + setText +
        ", setIconDrawable=" + setIconDrawable +
        "}" + super.toString();
  }
}
