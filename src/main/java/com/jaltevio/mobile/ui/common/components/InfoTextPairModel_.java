/*
 * Concrete Epoxy model behind InfoTextPairModel, holding the title, info text and header flag plus
 * four optional lifecycle listeners. Every setter calls onMutation() before writing, which Epoxy
 * uses to reject changes to a model already added to a controller. addTo registers the model with
 * debug validation, and the pre- and post-bind hooks then check that its state has not changed
 * since it was added. equals and hashCode drive Epoxy's diffing: they compare the attributes by
 * value but the listeners only by whether they are set.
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

/**
 * Each builder method is overridden with an InfoTextPairModel_ return type, which satisfies the
 * builder interface and keeps the concrete type through a chain.
 */
public class InfoTextPairModel_ extends InfoTextPairModel implements GeneratedModel<InfoTextPairModel.Holder>, InfoTextPairModelBuilder {
  /**
   * Listener fields stay null until set, and null means no callback. equals and hashCode look only
   * at whether each one is null.
   */
  private OnModelBoundListener<InfoTextPairModel_, InfoTextPairModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<InfoTextPairModel_, InfoTextPairModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<InfoTextPairModel_, InfoTextPairModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<InfoTextPairModel_, InfoTextPairModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo puts the model into the controller first, then addWithDebugValidation records
    // the state that later validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final InfoTextPairModel.Holder object,
      final int position) {
    // Throws Epoxy's validation error if the model's hash differs from the one recorded when it
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final InfoTextPairModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener has run, so a listener that alters the model during bind is
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public InfoTextPairModel_ onBind(
      OnModelBoundListener<InfoTextPairModel_, InfoTextPairModel.Holder> listener) {
    // onMutation runs before the field is written, so a rejected change leaves the model
    // untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(InfoTextPairModel.Holder object) {
    // Base unbind runs before the unbound listener, while the visibility hooks below call their
    // listener before super.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public InfoTextPairModel_ onUnbind(
      OnModelUnboundListener<InfoTextPairModel_, InfoTextPairModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final InfoTextPairModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public InfoTextPairModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<InfoTextPairModel_, InfoTextPairModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, final InfoTextPairModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public InfoTextPairModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<InfoTextPairModel_, InfoTextPairModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public InfoTextPairModel_ setTitle(String setTitle) {
    onMutation();
    this.setTitle = setTitle;
    return this;
  }

  /**
   * Getter overloaded on the setter's name; the no-argument form returns the stored title, which
   * is null after reset.
   */
  public String setTitle() {
    return this.setTitle;
  }

  @Override
  public InfoTextPairModel_ setInfo(String setInfo) {
    onMutation();
    this.setInfo = setInfo;
    return this;
  }

  public String setInfo() {
    return this.setInfo;
  }

  @Override
  public InfoTextPairModel_ isTableHeader(boolean isTableHeader) {
    onMutation();
    this.isTableHeader = isTableHeader;
    return this;
  }

  public boolean isTableHeader() {
    return this.isTableHeader;
  }

  @Override
  public InfoTextPairModel_ id(long id) {
    // The id, layout, span and show/hide overrides only delegate to EpoxyModel and return this as
    // InfoTextPairModel_, so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public InfoTextPairModel_ id(java.lang.Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public InfoTextPairModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public InfoTextPairModel_ id(java.lang.CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public InfoTextPairModel_ id(java.lang.CharSequence key,
      java.lang.CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public InfoTextPairModel_ id(java.lang.CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public InfoTextPairModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public InfoTextPairModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public InfoTextPairModel_ show() {
    super.show();
    return this;
  }

  @Override
  public InfoTextPairModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public InfoTextPairModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected InfoTextPairModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each new view gets a fresh, empty holder.
    return new InfoTextPairModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout inflated for the model unless layout() sets another resource.
    return R.layout.general_text_info_pair_model;
  }

  @Override
  public InfoTextPairModel_ reset() {
    // Restores every attribute and listener to its default before super.reset, so a reused model
    // carries nothing over from its previous setup.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setTitle = null;
    setInfo = null;
    isTableHeader = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof InfoTextPairModel_)) return false;
    if (!super.equals(o)) return false;
    InfoTextPairModel_ that = (InfoTextPairModel_) o;
    // Listeners are compared only by presence, so two models holding different non-null bound
    // listeners are still equal. Swapping a listener alone therefore does not make Epoxy rebind
    // the row.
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
    // Null-safe comparison: two null titles match, but null never matches a string.
    if (setTitle != null ? !setTitle.equals(that.setTitle) : that.setTitle != null) {
      return false;
    }
    if (setInfo != null ? !setInfo.equals(that.setInfo) : that.setInfo != null) {
      return false;
    }
    if (isTableHeader != that.isTableHeader) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals by folding each field in with the 31 multiplier, and listeners add 1 when set
    // and 0 when null. Example: from a super hash h, with no listeners, a null title and info, and
    // isTableHeader true, the result is 31^7·h + 1, with int overflow wrapping.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (setTitle != null ? setTitle.hashCode() : 0);
    result = 31 * result + (setInfo != null ? setInfo.hashCode() : 0);
    result = 31 * result + (isTableHeader ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the three attributes but not the listeners, then appends the base model's string.
    return "InfoTextPairModel_{"
        + "setTitle=" + setTitle
        + ", setInfo=" + setInfo
        + ", isTableHeader=" + isTableHeader
        + "}"
        + super.toString();
  }
}
