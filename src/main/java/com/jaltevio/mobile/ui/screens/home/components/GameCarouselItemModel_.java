/*
 * Extends the carousel item model with Epoxy's chained setters, four lifecycle listener slots and
 * value equality. Each setter calls onMutation before writing a field, so Epoxy can reject a
 * change made after the model was added to a controller. handlePreBind and handlePostBind then
 * check that nothing changed between adding and binding, or during the bind itself. The listener
 * fields are called around the parent's unbind and visibility callbacks and after bind. equals and
 * hashCode compare the listeners only by whether they are set, and compare the three strings by
 * value.
 */
package com.jaltevio.mobile.ui.screens.home.components;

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

public class GameCarouselItemModel_ extends GameCarouselItemModel implements GeneratedModel<GameCarouselItemModel.Holder>, GameCarouselItemModelBuilder {
  /**
   * Each listener slot stays null until its builder method sets it, and a null slot means that
   * callback is skipped.
   */
  private OnModelBoundListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public GameCarouselItemModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Sets up the baseline that the later validateStateHasNotChangedSinceAdded checks compare
    // against, so it must follow super.addTo.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GameCarouselItemModel.Holder object, final int position) {
    // This check runs before the holder is bound, so a mismatch means a setter ran between addTo
    // and binding, and the message names that window.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void handlePostBind(final GameCarouselItemModel.Holder object, int position) {
    // The bound listener runs after the bind. The state is checked after it, so a bind or listener
    // that changes the model is reported as a change during the bind call.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public GameCarouselItemModel_ onBind(
      OnModelBoundListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> listener) {
    // onMutation runs before the field write, so a model that was already added is refused before
    // its state changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void unbind(GameCarouselItemModel.Holder object) {
    // The parent's unbind work runs first, and the listener sees the holder after it.
    super.unbind(object);

    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public GameCarouselItemModel_ onUnbind(
      OnModelUnboundListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      final GameCarouselItemModel.Holder object) {
    // The listener runs before the parent's handler here, which is the opposite order to unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public GameCarouselItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final GameCarouselItemModel.Holder object) {
    // The order matches the state callback: the listener first, then the parent with the same
    // measurements.
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public GameCarouselItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<GameCarouselItemModel_, GameCarouselItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each setter writes the parent's field directly and returns this for chaining, and the matching
   * no-argument method reads the field back.
   */
  @Override
  public GameCarouselItemModel_ gameName(String gameName) {
    onMutation();
    super.gameName = gameName;
    return this;
  }

  public String gameName() {
    return super.gameName;
  }

  @Override
  public GameCarouselItemModel_ imageURL(String imageURL) {
    onMutation();
    super.imageURL = imageURL;
    return this;
  }

  public String imageURL() {
    return super.imageURL;
  }

  @Override
  public GameCarouselItemModel_ pageURL(String pageURL) {
    onMutation();
    super.pageURL = pageURL;
    return this;
  }

  public String pageURL() {
    return super.pageURL;
  }

  @Override
  public GameCarouselItemModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GameCarouselItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public GameCarouselItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public GameCarouselItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GameCarouselItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public GameCarouselItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public GameCarouselItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public GameCarouselItemModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public GameCarouselItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public GameCarouselItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public GameCarouselItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected GameCarouselItemModel.Holder createNewHolder(ViewParent parent) {
    // Each view gets a fresh holder with no arguments, and Epoxy fills it from the inflated view
    // before bind.
    return new GameCarouselItemModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This layout is used when layout(int) was never called.
    return R.layout.home_game_carousel_item_model;
  }

  @Override
  public GameCarouselItemModel_ reset() {
    // Clears every listener and string field before the parent clears its own state, so a reused
    // instance starts like a new one.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.gameName = null;
    this.imageURL = null;
    this.pageURL = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GameCarouselItemModel_)) {
      return false;
    }
    // Compares the base model fields first, so the cheaper checks below run only when those
    // already match.
    if (!super.equals(o)) return false;
    GameCarouselItemModel_ that = (GameCarouselItemModel_) o;
    // Listeners are compared only by presence, so two models holding different non-null bound
    // listeners still count as equal, and swapping one lambda for another does not make them
    // differ.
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
    // A null-safe comparison: null matches only null, so a null name and a non-null name are
    // unequal.
    if (this.gameName != null ? !this.gameName.equals(that.gameName) : that.gameName != null) {
      return false;
    }
    if (this.imageURL != null ? !this.imageURL.equals(that.imageURL) : that.imageURL != null) {
      return false;
    }
    if (this.pageURL != null ? !this.pageURL.equals(that.pageURL) : that.pageURL != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, which keeps the hash consistent with presence-only equality. For
    // example, from a base hash h with only the bound listener set, the four steps give 31h+1,
    // then 961h+31, then 29791h+961, then 923521h+29791, with int overflow wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (gameName != null ? gameName.hashCode() : 0);
    result = 31 * result + (imageURL != null ? imageURL.hashCode() : 0);
    result = 31 * result + (pageURL != null ? pageURL.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the three strings are listed, the listeners are left out, and the base model's text is
    // appended.
    return "GameCarouselItemModel_{" +
        "gameName=" + gameName +
        ", imageURL=" + imageURL +
        ", pageURL=" + pageURL +
        "}" + super.toString();
  }
}
