/*
 * Holds the HTML for one article web-view row in an Epoxy list and adds a fluent builder on top of
 * ArticleWebviewModel. Each setter calls onMutation before writing, which lets Epoxy reject
 * changes made after the model was added to a controller. Each setter returns this, typed as this
 * class, so calls can chain. Bind, unbind and visibility events go to four optional listeners as
 * well as to the parent's own handling. equals and hashCode cover the HTML and whether each
 * listener is set, and Epoxy's diffing uses them to decide whether a row must be rebound.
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

public class ArticleWebviewModel_ extends ArticleWebviewModel implements GeneratedModel<ArticleWebviewModel.Holder>, ArticleWebviewModelBuilder {
  /**
   * Each listener stays null until its setter is called and is cleared by reset. Equality only
   * checks whether a listener is set, not which instance it is.
   */
  private OnModelBoundListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ArticleWebviewModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the parent's add so that the model's state at add time is recorded for the later
    // validateStateHasNotChangedSinceAdded checks in the bind hooks.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ArticleWebviewModel.Holder object, final int position) {
    // Catches a change made between addTo and binding; the position is only used to describe the
    // failing row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ArticleWebviewModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound listener runs, so a listener that changes the model during binding
    // is also reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ArticleWebviewModel_ onBind(OnModelBoundListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> listener) {
    // onMutation comes before the assignment, so a model that was already added fails before its
    // state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ArticleWebviewModel.Holder object) {
    // The parent's unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ArticleWebviewModel_ onUnbind(OnModelUnboundListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ArticleWebviewModel.Holder object) {
    // Unlike unbind, the listener runs before the parent's handling, both here and in
    // onVisibilityChanged.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ArticleWebviewModel_ onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ArticleWebviewModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ArticleWebviewModel_ onVisibilityChanged(OnModelVisibilityChangedListener<ArticleWebviewModel_, ArticleWebviewModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ArticleWebviewModel_ setHTML(String setHTML) {
    onMutation();
    // Writes the parent's field directly; null is accepted, and null is also what reset restores.
    super.setHTML = setHTML;
    return this;
  }

  /**
   * This getter has the same name as the setter and returns the stored HTML without calling
   * onMutation, so it may be read after the model is added.
   */
  public String setHTML() {
    return super.setHTML;
  }

  @Override
  public ArticleWebviewModel_ id(long id) {
    // This and the id, layout, span and show/hide overloads below only delegate to the parent and
    // narrow the return type to this class so builder calls keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public ArticleWebviewModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ArticleWebviewModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ArticleWebviewModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ArticleWebviewModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ArticleWebviewModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ArticleWebviewModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ArticleWebviewModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ArticleWebviewModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ArticleWebviewModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ArticleWebviewModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ArticleWebviewModel.Holder createNewHolder(ViewParent parent) {
    // The holder is created without using the parent view.
    return new ArticleWebviewModel.Holder();
  }

  @Override
  public ArticleWebviewModel_ reset() {
    // Clears every listener and the HTML, then lets the parent reset its own fields.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.setHTML = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ArticleWebviewModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ArticleWebviewModel_ that = (ArticleWebviewModel_) o;
    // Listeners count as equal when both are set or both are null, so passing a new lambda on each
    // rebuild does not make an otherwise identical model look changed.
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
    // Null-safe comparison: two null HTML values are equal, and null never equals a string.
    if (setHTML != null ? !setHTML.equals(that.setHTML) : that.setHTML != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 per listener to match equals, which compares only presence. For example, two
    // models with the same HTML and only a bound listener set hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (setHTML != null ? setHTML.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the HTML is listed, followed by the parent's own text.
    return "ArticleWebviewModel_{" +
        "setHTML=" + setHTML +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when no layout was set through layout(int).
    return R.layout.article_webview_model;
  }
}
