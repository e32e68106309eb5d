/*
 * Describes a HorizontalCarousel row for Epoxy. The controller sets props through chained setters,
 * addTo rejects the model if models was never given, and Epoxy builds the view in code through
 * buildView. On a first bind every prop is applied: within each group the member marked in the bit
 * set is used, or the group's default when none is marked. On a rebind against a previous model of
 * the same class, only the props that changed are applied again. unbind runs the listener and then
 * clears the carousel, and equals and hashCode cover every prop value plus the inner model list.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.ViewGroup;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;
import java.util.List;

/**
 * Model for a HorizontalCarousel, a view built in code rather than from a layout. It has the same
 * props as Epoxy's own Carousel model: models (required), hasFixedSize, numViewsToShowOnScreen or
 * initialPrefetchItemCount (one group, setting one clears the other), and paddingRes, paddingDp or
 * padding (one group). The bit set records which member of each group was set last.
 */
public class HorizontalCarouselModel_ extends EpoxyModel<HorizontalCarousel> implements GeneratedModel<HorizontalCarousel>, HorizontalCarouselModelBuilder {
  /**
   * Holds one bit per prop, numbered as on the fields below, so seven bits cover props 0 to 6. A
   * set bit means that member was chosen, and both bind methods read it to pick which setter to
   * call. Each group's setters clear the other bits of their group.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(7);

  /**
   * Called after each bind with this model, the carousel and the adapter position.
   */
  private OnModelBoundListener<HorizontalCarouselModel_, HorizontalCarousel> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind before the carousel is cleared.
   */
  private OnModelUnboundListener<HorizontalCarouselModel_, HorizontalCarousel> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives Epoxy's visibility state value before the parent's handler sees it.
   */
  private OnModelVisibilityStateChangedListener<HorizontalCarouselModel_, HorizontalCarousel> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes before the parent's handler sees them.
   */
  private OnModelVisibilityChangedListener<HorizontalCarouselModel_, HorizontalCarousel> onModelVisibilityChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 is kept for this prop, though setting it needs no bookkeeping: it has no group.
   */
  private boolean hasFixedSize_Boolean = false;

  /**
   * Bit 1.
   */
  private float numViewsToShowOnScreen_Float = 0f;

  /**
   * Bit 2.
   */
  private int initialPrefetchItemCount_Int = 0;

  /**
   * Bit 3.
   */
  private int paddingRes_Int = 0;

  /**
   * Bit 4. NO_VALUE_SET (-1) makes the carousel use its default padding.
   */
  private int paddingDp_Int = Carousel.NO_VALUE_SET;

  /**
   * Bit 5.
   */
  private Carousel.Padding padding_Padding = (Carousel.Padding) null;

  /**
   * Bit 6. Required.
   */
  private List<? extends EpoxyModel<?>> models_List;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Bit 6 is set only by models(), which refuses null. A carousel built without a list therefore
    // fails here, during the controller's build, rather than at bind.
    if (!assignedAttributes_epoxyGeneratedModel.get(6)) {
      throw new IllegalStateException("A value is required for setModels");
    }
  }

  /**
   * Zero lets Epoxy give every model class built in code a view type of its own.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public HorizontalCarousel buildView(ViewGroup parent) {
    // Full width, as tall as its items.
    HorizontalCarousel v = new HorizontalCarousel(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final HorizontalCarousel object,
      final int position) {
    // hashCode covers models_List, so changing the contents of the list passed to models() after
    // adding fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final HorizontalCarousel object) {
    super.bind(object);
    // At most one padding member can be marked, because each padding setter clears the other two
    // bits. For example, paddingDp(8) followed by paddingRes(r) leaves only bit 3, so this binds
    // setPaddingRes(r).
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      object.setPaddingRes(paddingRes_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      object.setPaddingDp(paddingDp_Int);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      object.setPadding(padding_Padding);
    }
    else {
      // No padding set: the default paddingDp value restores the carousel's default padding.
      object.setPaddingDp(paddingDp_Int);
    }

    // hasFixedSize has no group, so it is applied on every bind; it is false unless
    // hasFixedSize(true) was called.
    object.setHasFixedSize(hasFixedSize_Boolean);

    // When neither bit 1 nor bit 2 is set, numViewsToShowOnScreen is applied with the field's
    // default of 0f.
    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
    }
    else {
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }

    // setModels receives the list the caller passed to models(); no copy is made here.
    object.setModels(models_List);
  }

  /**
   * Rebinding after a diff: only the props that differ from the previously bound model are set
   * again.
   */
  @Override
  public void bind(final HorizontalCarousel object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every prop is applied as
    // on a first bind.
    if (!(previousModel instanceof HorizontalCarouselModel_)) {
      bind(object);
      return;
    }
    HorizontalCarouselModel_ that = (HorizontalCarouselModel_) previousModel;
    // The parent's bind is called here because this path does not go through bind(object), which
    // would otherwise call it.
    super.bind(object);

    // Padding is compared only within the member this model chose. For example, paddingRes 16
    // against a previous 16 makes no call, while against a previous 12 it calls setPaddingRes(16).
    if (assignedAttributes_epoxyGeneratedModel.get(3)) {
      if (paddingRes_Int != that.paddingRes_Int) {
        object.setPaddingRes(paddingRes_Int);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(4)) {
      if (paddingDp_Int != that.paddingDp_Int) {
        object.setPaddingDp(paddingDp_Int);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(5)) {
      // A Padding object is compared with the previous one only if the previous model also chose
      // this member; otherwise it is applied outright.
      if (that.assignedAttributes_epoxyGeneratedModel.get(5)) {
        if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
          object.setPadding(padding_Padding);
        }
      }
      else {
        object.setPadding(padding_Padding);
      }
    }
    // The previous model set some padding that this one does not: go back to the default.
    else if (that.assignedAttributes_epoxyGeneratedModel.get(3) || that.assignedAttributes_epoxyGeneratedModel.get(4) || that.assignedAttributes_epoxyGeneratedModel.get(5)) {
      // No padding bit is set on this model, so paddingDp_Int still holds NO_VALUE_SET, which
      // clears padding the previous model applied. If neither model set padding, nothing is
      // called.
      object.setPaddingDp(paddingDp_Int);
    }

    // Compared by value, so the call happens only when the flag flips.
    if (hasFixedSize_Boolean != that.hasFixedSize_Boolean) {
      object.setHasFixedSize(hasFixedSize_Boolean);
    }

    if (assignedAttributes_epoxyGeneratedModel.get(1)) {
      // Float.compare matches equals, so 0f and -0f count as different and NaN counts as equal to
      // NaN.
      if (Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0) {
        object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
      }
    }
    else if (assignedAttributes_epoxyGeneratedModel.get(2)) {
      if (initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int) {
        object.setInitialPrefetchItemCount(initialPrefetchItemCount_Int);
      }
    }
    else if (that.assignedAttributes_epoxyGeneratedModel.get(1) || that.assignedAttributes_epoxyGeneratedModel.get(2)) {
      // The previous model chose a member of this group and this one chose none, so the default
      // count undoes it. If neither chose one, nothing is called.
      object.setNumViewsToShowOnScreen(numViewsToShowOnScreen_Float);
    }

    // An equal new list instance skips setModels, so the carousel keeps its current inner models.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      object.setModels(models_List);
    }
  }

  @Override
  public void handlePostBind(final HorizontalCarousel object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a change the listener makes to this model is reported too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public HorizontalCarouselModel_ onBind(
      OnModelBoundListener<HorizontalCarouselModel_, HorizontalCarousel> listener) {
    // onMutation comes first, so a change rejected after adding leaves the field as it was.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(HorizontalCarousel object) {
    super.unbind(object);
    // The listener runs before the carousel is cleared, so it still sees the inner items.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Releases the inner models and views when the carousel is recycled.
    object.clear();
  }

  @Override
  public HorizontalCarouselModel_ onUnbind(
      OnModelUnboundListener<HorizontalCarouselModel_, HorizontalCarousel> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final HorizontalCarousel object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public HorizontalCarouselModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<HorizontalCarouselModel_, HorizontalCarousel> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final HorizontalCarousel object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HorizontalCarouselModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<HorizontalCarouselModel_, HorizontalCarousel> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public HorizontalCarouselModel_ hasFixedSize(boolean hasFixedSize) {
    onMutation();
    // No bit is touched, because this prop has no group and bind always applies it.
    this.hasFixedSize_Boolean = hasFixedSize;
    return this;
  }

  public boolean hasFixedSize() {
    return hasFixedSize_Boolean;
  }

  @Override
  public HorizontalCarouselModel_ numViewsToShowOnScreen(float numViewsToShow) {
    // Choosing this member clears the other one: bit 2 goes off and the prefetch count returns to
    // 0. For example, initialPrefetchItemCount(4) followed by numViewsToShowOnScreen(2.5f) binds
    // only the 2.5f.
    assignedAttributes_epoxyGeneratedModel.set(1);
    assignedAttributes_epoxyGeneratedModel.clear(2);
    this.initialPrefetchItemCount_Int = 0;
    onMutation();
    this.numViewsToShowOnScreen_Float = numViewsToShow;
    return this;
  }

  public float numViewsToShowOnScreenFloat() {
    return numViewsToShowOnScreen_Float;
  }

  @Override
  public HorizontalCarouselModel_ initialPrefetchItemCount(int initialPrefetchItemCount) {
    // Mirrors numViewsToShowOnScreen: bit 1 goes off and the view count returns to 0f, so only
    // this count is bound.
    assignedAttributes_epoxyGeneratedModel.set(2);
    assignedAttributes_epoxyGeneratedModel.clear(1);
    this.numViewsToShowOnScreen_Float = 0f;
    onMutation();
    this.initialPrefetchItemCount_Int = initialPrefetchItemCount;
    return this;
  }

  public int initialPrefetchItemCountInt() {
    return initialPrefetchItemCount_Int;
  }

  @Override
  public HorizontalCarouselModel_ paddingRes(int paddingRes) {
    // Clears both other padding members with their values, leaving dp at NO_VALUE_SET and the
    // Padding object at null, so equals sees only the chosen value.
    assignedAttributes_epoxyGeneratedModel.set(3);
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = Carousel.NO_VALUE_SET;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = (Carousel.Padding) null;
    onMutation();
    this.paddingRes_Int = paddingRes;
    return this;
  }

  public int paddingResInt() {
    return paddingRes_Int;
  }

  @Override
  public HorizontalCarouselModel_ paddingDp(int paddingDp) {
    // Clears paddingRes to 0 and the Padding object to null, so only this dp value takes effect.
    assignedAttributes_epoxyGeneratedModel.set(4);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(5);
    this.padding_Padding = (Carousel.Padding) null;
    onMutation();
    this.paddingDp_Int = paddingDp;
    return this;
  }

  public int paddingDpInt() {
    return paddingDp_Int;
  }

  @Override
  public HorizontalCarouselModel_ padding(Carousel.Padding padding) {
    // Clears paddingRes to 0 and dp to NO_VALUE_SET; a null Padding still marks bit 5 and is
    // passed to setPadding as it is.
    assignedAttributes_epoxyGeneratedModel.set(5);
    assignedAttributes_epoxyGeneratedModel.clear(3);
    this.paddingRes_Int = 0;
    assignedAttributes_epoxyGeneratedModel.clear(4);
    this.paddingDp_Int = Carousel.NO_VALUE_SET;
    onMutation();
    this.padding_Padding = padding;
    return this;
  }

  public Carousel.Padding paddingPadding() {
    return padding_Padding;
  }

  /**
   * Required; null is rejected.
   */
  @Override
  public HorizontalCarouselModel_ models(List<? extends EpoxyModel<?>> models) {
    // The null check runs before any bit or mutation, so a refused call leaves the model
    // unchanged.
    if (models == null) {
      throw new IllegalArgumentException("models cannot be null");
    }
    // Bit 6 is what addTo checks, and an empty list passes, because only null is refused.
    assignedAttributes_epoxyGeneratedModel.set(6);
    onMutation();
    this.models_List = models;
    return this;
  }

  public List<? extends EpoxyModel<?>> models() {
    return models_List;
  }

  @Override
  public HorizontalCarouselModel_ id(long id) {
    // Each id overload stores the id in the parent and returns this so calls chain.
    super.id(id);
    return this;
  }

  @Override
  public HorizontalCarouselModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public HorizontalCarouselModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public HorizontalCarouselModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HorizontalCarouselModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public HorizontalCarouselModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  /**
   * The view is built in code, so there is no layout to replace.
   */
  @Override
  public HorizontalCarouselModel_ layout(int layoutRes) {
    throw new UnsupportedOperationException("Layout resources are unsupported with programmatic views.");
  }

  @Override
  public HorizontalCarouselModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public HorizontalCarouselModel_ show() {
    super.show();
    return this;
  }

  @Override
  public HorizontalCarouselModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public HorizontalCarouselModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // getViewType returns 0 and views come from buildView, so no layout id is taken from here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public HorizontalCarouselModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // Clearing every bit also forgets the chosen group members and that models was given, so a
    // reset model needs models() again before addTo.
    assignedAttributes_epoxyGeneratedModel.clear();
    this.hasFixedSize_Boolean = false;
    this.numViewsToShowOnScreen_Float = 0f;
    this.initialPrefetchItemCount_Int = 0;
    this.paddingRes_Int = 0;
    this.paddingDp_Int = Carousel.NO_VALUE_SET;
    this.padding_Padding = (Carousel.Padding) null;
    this.models_List = null;
    // The parent's reset runs after every prop is back to its field default.
    super.reset();
    return this;
  }

  /**
   * The carousel keeps its scroll position when it scrolls off screen and back.
   */
  @Override
  public boolean shouldSaveViewState() {
    return true;
  }

  /**
   * A carousel always spans the full width of a grid.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // For example, in a grid of 3 spans the carousel takes all 3 at every position.
    return totalSpanCount;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HorizontalCarouselModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HorizontalCarouselModel_ that = (HorizontalCarouselModel_) o;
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
    // Every prop value is compared, but the bit set is not, so the chosen group member shows only
    // through the values it left.
    if ((hasFixedSize_Boolean != that.hasFixedSize_Boolean)) {
      return false;
    }
    // Float.compare is used, as in the diffing bind, so -0f differs from 0f.
    if ((Float.compare(that.numViewsToShowOnScreen_Float, numViewsToShowOnScreen_Float) != 0)) {
      return false;
    }
    if ((initialPrefetchItemCount_Int != that.initialPrefetchItemCount_Int)) {
      return false;
    }
    if ((paddingRes_Int != that.paddingRes_Int)) {
      return false;
    }
    if ((paddingDp_Int != that.paddingDp_Int)) {
      return false;
    }
    if ((padding_Padding != null ? !padding_Padding.equals(that.padding_Padding) : that.padding_Padding != null)) {
      return false;
    }
    // The inner models are compared by value, so a carousel with changed items is rebound.
    if ((models_List != null ? !models_List.equals(that.models_List) : that.models_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (hasFixedSize_Boolean ? 1 : 0);
    // Zero hashes to 0 rather than to its bit pattern. -0f also hashes to 0 because it == +0f, so
    // equal models still get equal hashes.
    _result = 31 * _result + (numViewsToShowOnScreen_Float != +0.0f ? Float.floatToIntBits(numViewsToShowOnScreen_Float) : 0);
    _result = 31 * _result + initialPrefetchItemCount_Int;
    _result = 31 * _result + paddingRes_Int;
    _result = 31 * _result + paddingDp_Int;
    _result = 31 * _result + (padding_Padding != null ? padding_Padding.hashCode() : 0);
    // A list's hashCode combines its elements' hashCodes, so a change to any inner model changes
    // this value and the add-time check.
    _result = 31 * _result + (models_List != null ? models_List.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the prop values but neither the listeners nor the bit set.
    return "HorizontalCarouselModel_{"
        + "hasFixedSize_Boolean=" + hasFixedSize_Boolean
        + ", numViewsToShowOnScreen_Float=" + numViewsToShowOnScreen_Float
        + ", initialPrefetchItemCount_Int=" + initialPrefetchItemCount_Int
        + ", paddingRes_Int=" + paddingRes_Int
        + ", paddingDp_Int=" + paddingDp_Int
        + ", padding_Padding=" + padding_Padding
        + ", models_List=" + models_List
        + "}"
        + super.toString();
  }
}
