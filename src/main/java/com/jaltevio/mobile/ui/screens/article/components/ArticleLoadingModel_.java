/*
 * Adds listener storage, chainable setters and bind-time checks to ArticleLoadingModel so a
 * controller can place the loading row. A controller configures it through the
 * ArticleLoadingModelBuilder setters, each of which returns the same instance, then calls addTo.
 * On binding, handlePreBind checks the state against what was recorded at add time, the row binds,
 * and handlePostBind runs the bound listener and checks again. Unbind and visibility events reach
 * the matching listener when one is set, and reset clears every listener.
 */
package com.jaltevio.mobile.ui.screens.article.components;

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
 * Concrete model for ArticleLoadingModel, the placeholder text lines shown under the title while an
 * article loads.
 */
public class ArticleLoadingModel_ extends ArticleLoadingModel implements GeneratedModel<ArticleLoadingModel.Holder>, ArticleLoadingModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * callback.
   */
  private OnModelBoundListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the base unbind with this model and the holder; null means no callback.
   */
  private OnModelUnboundListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives each visibility state code passed to onVisibilityStateChanged, before the base model
   * handles it.
   */
  private OnModelVisibilityStateChangedListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives visible percentages and pixel sizes, before the base model handles them.
   */
  private OnModelVisibilityChangedListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time; the bind-time checks below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ArticleLoadingModel.Holder object,
      final int position) {
    // Runs before the row binds, so a setter called after the model was added is reported here
    // rather than passing unnoticed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ArticleLoadingModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ArticleLoadingModel_ onBind(OnModelBoundListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> listener) {
    // onMutation comes before the assignment so the base model can flag a listener set after the
    // model was already added.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ArticleLoadingModel.Holder object) {
    // The base unbind runs first, so the listener sees the holder after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ArticleLoadingModel_ onUnbind(OnModelUnboundListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ArticleLoadingModel.Holder object) {
    // The listener is told before the base model, so it sees each state change first.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ArticleLoadingModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ArticleLoadingModel.Holder object) {
    // Same order as the state callback: the listener first, then the base model.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ArticleLoadingModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ArticleLoadingModel_, ArticleLoadingModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id overload forwards to the base model and returns this model typed as
   * ArticleLoadingModel_, keeping calls chainable.
   */
  @Override
  public ArticleLoadingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ArticleLoadingModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ArticleLoadingModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ArticleLoadingModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ArticleLoadingModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ArticleLoadingModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ArticleLoadingModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ArticleLoadingModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * show, show(boolean) and hide only set whether the base model displays the row; show(false)
   * acts like hide.
   */
  @Override
  public ArticleLoadingModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ArticleLoadingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ArticleLoadingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ArticleLoadingModel.Holder createNewHolder(ViewParent parent) {
    // The parent is ignored, because Holder needs nothing at creation.
    return new ArticleLoadingModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not been given another resource.
    return R.layout.article_text_placeholder_incl;
  }

  @Override
  public ArticleLoadingModel_ reset() {
    // Listeners and attributes go back to their defaults, so a reused model carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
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
    if (!(o instanceof ArticleLoadingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ArticleLoadingModel_ that = (ArticleLoadingModel_) o;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 if set and 0 if not, matching equals. With a base hash of 0 and only
    // the bound listener set, the result goes 1, 31, 961, 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because this model has no attributes of its own; the base model's
    // description follows.
    return "ArticleLoadingModel_{"
        + "}"
        + super.toString();
  }
}
