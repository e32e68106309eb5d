/*
 * Concrete Epoxy model for SimpleTextViewModel that holds the listener fields, implements the
 * builder's setters and getters, and supplies equality, hashing, reset and the default layout. The
 * controller calls addTo, which records the model's hash, and handlePreBind and handlePostBind
 * compare against that hash. Every setter calls onMutation before writing, so a change made after
 * adding is reported. equals and hashCode compare setText, isBulletItem and isFileUsage by value
 * but listeners only by presence. Epoxy therefore rebinds when the text or flags change, but not
 * when a fresh listener lambda is passed on each build.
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

public class SimpleTextViewModel_ extends SimpleTextViewModel
    implements GeneratedModel<SimpleTextViewModel.Holder>, SimpleTextViewModelBuilder {
  /**
   * Invoked from handlePostBind once bind has filled the TextView.
   */
  private OnModelBoundListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelBoundListener;

  private OnModelUnboundListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after registration, so the hash it records includes every setter call made so far.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SimpleTextViewModel.Holder object,
      final int position) {
    // Detects changes between addTo and this bind by comparing the current hash with the stored
    // one.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SimpleTextViewModel.Holder object, int position) {
    // The hook runs after bind has set the text and link handlers, and the check that follows
    // catches any change it makes to the model.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SimpleTextViewModel_ onBind(
      OnModelBoundListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(SimpleTextViewModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public SimpleTextViewModel_ onUnbind(
      OnModelUnboundListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final SimpleTextViewModel.Holder object) {
    // Forwards Epoxy's visibility state code to the listener before the superclass handles it.
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public SimpleTextViewModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final SimpleTextViewModel.Holder object) {
    // Gives the listener the visible percentages and pixel sizes before the superclass sees them.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public SimpleTextViewModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<SimpleTextViewModel_, SimpleTextViewModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public SimpleTextViewModel_ setText(String setText) {
    // The mutation check comes before the write, so an illegal change is reported while the old
    // value is still in place.
    onMutation();
    this.setText = setText;
    return this;
  }

  /**
   * Returns the raw text, not the prefixed or linked form that bind builds.
   */
  public String setText() {
    return setText;
  }

  @Override
  public SimpleTextViewModel_ isBulletItem(Boolean isBulletItem) {
    onMutation();
    this.isBulletItem = isBulletItem;
    return this;
  }

  /**
   * May return null, since the field is boxed and reset sets it to null.
   */
  public Boolean isBulletItem() {
    return isBulletItem;
  }

  @Override
  public SimpleTextViewModel_ isFileUsage(boolean isFileUsage) {
    // The flag is primitive, so unlike isBulletItem it is never null.
    onMutation();
    this.isFileUsage = isFileUsage;
    return this;
  }

  public boolean isFileUsage() {
    return isFileUsage;
  }

  @Override
  public SimpleTextViewModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimpleTextViewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimpleTextViewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimpleTextViewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public SimpleTextViewModel_ id(CharSequence key1, CharSequence... otherKeys) {
    super.id(key1, otherKeys);
    return this;
  }

  @Override
  public SimpleTextViewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public SimpleTextViewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimpleTextViewModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SimpleTextViewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimpleTextViewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimpleTextViewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SimpleTextViewModel.Holder createNewHolder(ViewParent parent) {
    // Epoxy attaches this holder to the inflated view after it is returned.
    return new SimpleTextViewModel.Holder();
  }

  @Override
  public SimpleTextViewModel_ reset() {
    onModelBoundListener = null;
    onModelUnboundListener = null;
    onModelVisibilityStateChangedListener = null;
    onModelVisibilityChangedListener = null;
    // Data fields return to their defaults: null text, a null bullet flag that shows as no bullet,
    // and file usage off.
    setText = null;
    isBulletItem = null;
    isFileUsage = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof SimpleTextViewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SimpleTextViewModel_ that = (SimpleTextViewModel_) o;
    // Only whether each listener is present matters here; which listener it is does not.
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
    // Null-safe value comparison: two null texts are equal, while a null and a non-null text are
    // not.
    if (setText != null ? !setText.equals(that.setText) : that.setText != null) {
      return false;
    }
    if (isBulletItem != null ? !isBulletItem.equals(that.isBulletItem) : that.isBulletItem != null) {
      return false;
    }
    if (isFileUsage != that.isFileUsage) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // Uses the same fields as equals, so equal models hash alike; for setText "Hi" this step gives
    // 31*result + 2337.
    result = 31 * result + (setText != null ? setText.hashCode() : 0);
    result = 31 * result + (isBulletItem != null ? isBulletItem.hashCode() : 0);
    result = 31 * result + (isFileUsage ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three data fields before the superclass text; listeners are left out.
    return "SimpleTextViewModel_{"
        + "setText=" + setText
        + ", isBulletItem=" + isBulletItem
        + ", isFileUsage=" + isFileUsage
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // The layout used unless layout(int) was called.
    return R.layout.general_simple_textview_model;
  }
}
