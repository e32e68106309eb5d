/*
 * Makes ListItemModel a concrete Epoxy row that carries a news item, a search result and a row
 * click listener, plus four optional lifecycle listeners. The controller sets these with chained
 * setters that call onMutation first, then adds the row with addTo. Epoxy binds it through
 * handlePreBind, the parent's bind and handlePostBind, and forwards unbind and visibility events
 * to whichever listeners are set. equals and hashCode drive Epoxy's diffing and its add-time
 * check, and they see every field only as set or unset.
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
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject;

/**
 * Concrete model for ListItemModel. Its three attributes are DoNotHash: equals and hashCode see
 * only whether each one is set, so replacing a news item or search result under the same id does
 * not by itself make Epoxy rebind the row.
 */
public class ListItemModel_ extends ListItemModel implements GeneratedModel<ListItemModel.Holder>, ListItemModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * callback.
   */
  private OnModelBoundListener<ListItemModel_, ListItemModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the parent's unbind has finished.
   */
  private OnModelUnboundListener<ListItemModel_, ListItemModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Receives Epoxy's visibility state value before the parent's handler sees it.
   */
  private OnModelVisibilityStateChangedListener<ListItemModel_, ListItemModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Receives the visible percentages and pixel sizes before the parent's handler sees them.
   */
  private OnModelVisibilityChangedListener<ListItemModel_, ListItemModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time; the bind-time checks below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListItemModel.Holder object,
      final int position) {
    // hashCode sees only presence, so an edit to newsItem or searchResult after adding fails this
    // check only if it switches the field between null and set.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ListItemModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener gets the concrete model, so it can read newsItem() or searchResult() for the
      // bound row.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ListItemModel_ onBind(OnModelBoundListener<ListItemModel_, ListItemModel.Holder> listener) {
    // onMutation comes first, so a change rejected after adding leaves the field as it was.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ListItemModel.Holder object) {
    // The parent's unbind runs first, and then the listener sees the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ListItemModel_ onUnbind(OnModelUnboundListener<ListItemModel_, ListItemModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ListItemModel.Holder object) {
    // The listener is told before the parent's handler runs; onVisibilityChanged below keeps the
    // same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListItemModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ListItemModel_, ListItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ListItemModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ListItemModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ListItemModel_, ListItemModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ListItemModel_ newsItem(NewsItem newsItem) {
    // Replacing one non-null news item with another keeps the same hashCode. For example,
    // newsItem(a) followed by newsItem(b) passes the add-time check unnoticed.
    onMutation();
    this.newsItem = newsItem;
    return this;
  }

  public NewsItem newsItem() {
    return newsItem;
  }

  @Override
  public ListItemModel_ searchResult(SearchResponseObject.SearchResponse.SearchResult searchResult) {
    // Independent of newsItem: setting one does not clear the other, so a row can hold both.
    onMutation();
    this.searchResult = searchResult;
    return this;
  }

  public SearchResponseObject.SearchResponse.SearchResult searchResult() {
    return searchResult;
  }

  @Override
  public ListItemModel_ rowClickListener(OnModelClickListener<ListItemModel_, ListItemModel.Holder> rowClickListener) {
    onMutation();
    // A null argument clears the listener; any other is wrapped so it receives the model, holder,
    // clicked view and position.
    if (rowClickListener == null) {
      this.rowClickListener = null;
    } else {
      // A new wrapper is made on every call, and equals counts it only as non-null, so rebuilding
      // with a fresh listener does not mark the row changed.
      this.rowClickListener = new WrappedEpoxyModelClickListener<>(rowClickListener);
    }
    return this;
  }

  @Override
  public ListItemModel_ rowClickListener(View.OnClickListener rowClickListener) {
    onMutation();
    // This overload stores the plain listener as given, null included, with no wrapping.
    this.rowClickListener = rowClickListener;
    return this;
  }

  public View.OnClickListener rowClickListener() {
    // When the model-aware overload was used, this returns the wrapper rather than the listener
    // passed in.
    return rowClickListener;
  }

  @Override
  public ListItemModel_ id(long id) {
    // Each id overload stores the id in the parent and returns this so calls chain.
    super.id(id);
    return this;
  }

  @Override
  public ListItemModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ListItemModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ListItemModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ListItemModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ListItemModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ListItemModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ListItemModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ListItemModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ListItemModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ListItemModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ListItemModel.Holder createNewHolder(ViewParent parent) {
    // A new, empty holder is made for each created view, so rows share no holder state.
    return new ListItemModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not been given another resource.
    return R.layout.general_row_item_model;
  }

  @Override
  public ListItemModel_ reset() {
    // Listeners and attributes go back to their defaults, so a reused model carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    newsItem = null;
    searchResult = null;
    rowClickListener = null;
    // The parent's reset runs after this model's own fields are cleared.
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any other model class, even with the same id, is never equal.
    if (!(o instanceof ListItemModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ListItemModel_ that = (ListItemModel_) o;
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
    // The news item, search result and click listener are compared only by presence. Two rows with
    // the same id whose items differ but are both set compare equal.
    if ((newsItem == null) != (that.newsItem == null)) {
      return false;
    }
    if ((searchResult == null) != (that.searchResult == null)) {
      return false;
    }
    if ((rowClickListener == null) != (that.rowClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // With no lifecycle listener set and all three attributes set, the last three steps give
    // super.hashCode() * 31^7 + 993, which is 961 + 31 + 1, in int arithmetic that may wrap.
    result = 31 * result + (newsItem != null ? 1 : 0);
    result = 31 * result + (searchResult != null ? 1 : 0);
    result = 31 * result + (rowClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each field is printed through its own toString, and the parent's text follows.
    return "ListItemModel_{"
        + "newsItem=" + newsItem
        + ", searchResult=" + searchResult
        + ", rowClickListener=" + rowClickListener
        + "}"
        + super.toString();
  }
}
