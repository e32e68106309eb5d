/*
 * Concrete feed row model that stores the row's values and callbacks, checks that they are not
 * changed at the wrong time, and defines equality for list diffing. Every setter calls onMutation
 * before writing, so the base model can detect changes made after the model was added to a
 * controller. addTo and the pre-bind and post-bind hooks run the matching checks. The four
 * optional callbacks are stored here and called from the bind, unbind and visibility hooks. equals
 * and hashCode cover the same fields, and they count listeners only by whether they are set.
 */
package com.jaltevio.mobile.ui.screens.home.components;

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

public class FeedItemRowModel_ extends FeedItemRowModel implements GeneratedModel<FeedItemRowModel.Holder>, FeedItemRowModelBuilder {
  /**
   * Optional callbacks, each null until set through its on... method and cleared again by reset.
   */
  private OnModelBoundListener<FeedItemRowModel_, FeedItemRowModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FeedItemRowModel_, FeedItemRowModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<FeedItemRowModel_, FeedItemRowModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<FeedItemRowModel_, FeedItemRowModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the debug check starts from the state the model had when it
    // joined the controller.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FeedItemRowModel.Holder object, final int position) {
    // Checks the model against the state saved when it was added; the message names the window in
    // which a change would have happened.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FeedItemRowModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The bound callback runs after bind has filled the holder, and the check that follows also
      // catches a callback that changed the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeedItemRowModel_ onBind(
      OnModelBoundListener<FeedItemRowModel_, FeedItemRowModel.Holder> listener) {
    // Setting a callback counts as a mutation like any field, since whether it is present takes
    // part in equals.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FeedItemRowModel.Holder object) {
    // The base unbind clears the click listeners before the unbound callback sees the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FeedItemRowModel_ onUnbind(
      OnModelUnboundListener<FeedItemRowModel_, FeedItemRowModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FeedItemRowModel.Holder object) {
    // The callback runs before the base handler, which is the reverse of the order used in unbind.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FeedItemRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FeedItemRowModel_, FeedItemRowModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FeedItemRowModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FeedItemRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FeedItemRowModel_, FeedItemRowModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FeedItemRowModel_ title(String title) {
    // Setters write straight into the inherited fields that bind reads; nothing is copied or
    // checked, so a null is stored as given.
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public FeedItemRowModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public String description() {
    return description;
  }

  @Override
  public FeedItemRowModel_ checked(boolean checked) {
    onMutation();
    this.checked = checked;
    return this;
  }

  public boolean checked() {
    return checked;
  }

  @Override
  public FeedItemRowModel_ enabled(boolean enabled) {
    onMutation();
    this.enabled = enabled;
    return this;
  }

  public boolean enabled() {
    return enabled;
  }

  @Override
  public FeedItemRowModel_ cardClickListener(
      OnModelClickListener<FeedItemRowModel_, FeedItemRowModel.Holder> cardClickListener) {
    onMutation();
    // A null listener stays null so bind clears the card's listener; otherwise the wrapper turns
    // the typed callback into a View.OnClickListener that bind can pass to the card.
    if (cardClickListener == null) {
      this.cardClickListener = null;
    } else {
      this.cardClickListener = new WrappedEpoxyModelClickListener<>(cardClickListener);
    }
    return this;
  }

  @Override
  public FeedItemRowModel_ cardClickListener(View.OnClickListener cardClickListener) {
    onMutation();
    // Replaces whatever was set before, including a wrapped OnModelClickListener, since both
    // overloads share one field.
    this.cardClickListener = cardClickListener;
    return this;
  }

  public View.OnClickListener cardClickListener() {
    return cardClickListener;
  }

  @Override
  public FeedItemRowModel_ switchClickListener(
      OnModelClickListener<FeedItemRowModel_, FeedItemRowModel.Holder> switchClickListener) {
    onMutation();
    // Same null-or-wrap rule as the card listener; the result is used for both the switch and the
    // overlay.
    if (switchClickListener == null) {
      this.switchClickListener = null;
    } else {
      this.switchClickListener = new WrappedEpoxyModelClickListener<>(switchClickListener);
    }
    return this;
  }

  @Override
  public FeedItemRowModel_ switchClickListener(View.OnClickListener switchClickListener) {
    onMutation();
    this.switchClickListener = switchClickListener;
    return this;
  }

  public View.OnClickListener switchClickListener() {
    return switchClickListener;
  }

  @Override
  public FeedItemRowModel_ id(long id) {
    // Each id method returns this after the base call so that chaining keeps the FeedItemRowModel_
    // type.
    super.id(id);
    return this;
  }

  @Override
  public FeedItemRowModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeedItemRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeedItemRowModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeedItemRowModel_ id(CharSequence key, CharSequence... other) {
    super.id(key, other);
    return this;
  }

  @Override
  public FeedItemRowModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeedItemRowModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeedItemRowModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  public FeedItemRowModel_ show() {
    // show and hide are not part of the builder interface, but they also keep the concrete return
    // type for chaining.
    super.show();
    return this;
  }

  public FeedItemRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public FeedItemRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FeedItemRowModel.Holder createNewHolder(ViewParent parent) {
    // A new holder starts with every view field null until its views are bound.
    return new FeedItemRowModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // This is the layout inflated for the row unless layout(int) sets another; that layout must
    // contain the six ids the view binding looks up.
    return R.layout.settings_edit_home_row_model;
  }

  @Override
  public FeedItemRowModel_ reset() {
    // Returns the model to its just-created state: callbacks and listeners null, strings null,
    // both flags false, then the base state is reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    title = null;
    description = null;
    checked = false;
    enabled = false;
    cardClickListener = null;
    switchClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FeedItemRowModel_)) return false;
    // The base comparison runs first, so models that differ in base fields are unequal before any
    // field here is examined.
    if (!super.equals(o)) return false;
    FeedItemRowModel_ that = (FeedItemRowModel_) o;
    // Callbacks compare only by whether they are set. Two models holding different non-null
    // listeners are equal, so swapping one listener for another does not by itself count as a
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
    // Strings compare by content, and two nulls count as equal.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (checked != that.checked) {
      return false;
    }
    if (enabled != that.enabled) {
      return false;
    }
    if ((cardClickListener == null) != (that.cardClickListener == null)) {
      return false;
    }
    if ((switchClickListener == null) != (that.switchClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each field folds in as result = 31 * result + value, and listeners add 1 if set or 0 if not,
    // matching equals. For example, with a base hash of 0, only checked true and everything else
    // null or false, result stays 0 until checked makes it 1, then becomes 31, 961 and 29791 over
    // the last three fields.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (checked ? 1 : 0);
    result = 31 * result + (enabled ? 1 : 0);
    result = 31 * result + (cardClickListener != null ? 1 : 0);
    result = 31 * result + (switchClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields and both click listener objects, then appends the base model's own
    // text; the four callbacks are left out.
    return "FeedItemRowModel_{"
        + "title=" + title
        + ", description=" + description
        + ", checked=" + checked
        + ", enabled=" + enabled
        + ", cardClickListener=" + cardClickListener
        + ", switchClickListener=" + switchClickListener
        + "}"
        + super.toString();
  }
}
