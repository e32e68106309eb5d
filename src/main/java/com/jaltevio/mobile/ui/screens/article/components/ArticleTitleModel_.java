/*
 * Row model for Epoxy: chainable setters store the title, a long-click listener and four lifecycle
 * listeners, and each setter calls onMutation first. Epoxy then calls addTo, handlePreBind, bind
 * and handlePostBind, and later unbind and the visibility callbacks, each of which forwards to its
 * listener when one is set. equals and hashCode cover the title and only whether each listener is
 * set. The add-time and bind-time checks rely on them to detect a model that changed after it was
 * added.
 */
package com.jaltevio.mobile.ui.screens.article.components;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.jaltevio.mobile.R;

public class ArticleTitleModel_ extends ArticleTitleModel implements GeneratedModel<ArticleTitleModel.Holder>, ArticleTitleModelBuilder {
  /**
   * Each of these lifecycle listeners stays null until its builder method sets it, and reset
   * clears it again.
   */
  private OnModelBoundListener<ArticleTitleModel_, ArticleTitleModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ArticleTitleModel_, ArticleTitleModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ArticleTitleModel_, ArticleTitleModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ArticleTitleModel_, ArticleTitleModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ArticleTitleModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Lets Epoxy record this model's state at add time; validateStateHasNotChangedSinceAdded later
    // compares the current hash with it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ArticleTitleModel.Holder object,
      final int position) {
    // Runs before bind, so a model whose hash changed after addTo is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ArticleTitleModel.Holder object, int position) {
    // The bound listener runs after bind, so it sees views that already hold the title and icon.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked again after the listener, so changes made during bind or by the listener are also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ArticleTitleModel_ onBind(
      OnModelBoundListener<ArticleTitleModel_, ArticleTitleModel.Holder> listener) {
    // onMutation comes before the assignment so Epoxy can reject a change to a model already added
    // to a controller before any field is touched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ArticleTitleModel.Holder object) {
    // The base unbind clears the title's long-click listener before the unbound listener is
    // notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ArticleTitleModel_ onUnbind(
      OnModelUnboundListener<ArticleTitleModel_, ArticleTitleModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ArticleTitleModel.Holder object) {
    // The listener is notified before the base method runs.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ArticleTitleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArticleTitleModel_, ArticleTitleModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ArticleTitleModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ArticleTitleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ArticleTitleModel_, ArticleTitleModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ArticleTitleModel_ setTitle(String setTitle) {
    // A null title is accepted; bind then hides the icon and does not set the text.
    onMutation();
    this.setTitle = setTitle;
    return this;
  }

  public String setTitle() {
    return setTitle;
  }

  @Override
  public ArticleTitleModel_ onLongClickListener(final OnModelLongClickListener<ArticleTitleModel_, ArticleTitleModel.Holder> onLongClickListener) {
    onMutation();
    // A null argument clears the field, so bind attaches no long-click handler to the title.
    if (onLongClickListener == null) {
      this.onLongClickListener = null;
    } else {
      // The wrapper adapts the model-aware listener to the View.OnLongClickListener type that bind
      // attaches to the title view.
      this.onLongClickListener = new WrappedEpoxyModelClickListener<>(onLongClickListener);
    }
    return this;
  }

  @Override
  public ArticleTitleModel_ onLongClickListener(
      View.OnLongClickListener onLongClickListener) {
    // Stored as given, replacing any listener set through the other overload.
    onMutation();
    this.onLongClickListener = onLongClickListener;
    return this;
  }

  public View.OnLongClickListener onLongClickListener() {
    return onLongClickListener;
  }

  /**
   * Each id overload delegates to the base and returns this typed as ArticleTitleModel_ so calls
   * chain.
   */
  @Override
  public ArticleTitleModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ArticleTitleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ArticleTitleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ArticleTitleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ArticleTitleModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ArticleTitleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ArticleTitleModel_ layout(int layoutRes) {
    // Replaces the layout from getDefaultLayout for this model.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ArticleTitleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  /**
   * The show and hide variants only narrow the return type so calls can chain.
   */
  @Override
  public ArticleTitleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ArticleTitleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ArticleTitleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ArticleTitleModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each call returns a fresh Holder.
    return new ArticleTitleModel.Holder();
  }

  @Override
  public ArticleTitleModel_ reset() {
    // Clears every field this class adds, then lets the base reset its own state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.setTitle = null;
    this.onLongClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ArticleTitleModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ArticleTitleModel_ that = (ArticleTitleModel_) o;
    // Listeners are compared only by whether they are set, so swapping one listener for another
    // keeps the models equal and Epoxy's diff does not rebind for that change.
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
    // Titles compare by value, and two null titles count as equal.
    if (setTitle != null ? !setTitle.equals(that.setTitle) : that.setTitle != null) {
      return false;
    }
    if ((onLongClickListener == null) != (that.onLongClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listeners add only 1 or 0, which matches equals. For example, if super.hashCode() is h and
    // nothing is set, the result is h*31^6; setting only the bound listener adds 31^5 = 28629151,
    // with int overflow wrapping the sum.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (setTitle != null ? setTitle.hashCode() : 0);
    result = 31 * result + (onLongClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints only the title and the long-click listener; the four lifecycle listeners are left
    // out.
    return "ArticleTitleModel_{" +
        "setTitle=" + setTitle +
        ", onLongClickListener=" + onLongClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when layout(int) was not called.
    return R.layout.article_title_model;
  }
}
