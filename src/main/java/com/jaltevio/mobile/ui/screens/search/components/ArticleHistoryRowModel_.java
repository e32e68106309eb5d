/*
 * Concrete article history row model holding a title, image URL, row click listener and four
 * optional lifecycle listeners, with every setter returning the model for chaining. Each content
 * or listener setter calls onMutation before writing, and addTo, handlePreBind and handlePostBind
 * check that the model is not changed after being added to a controller or while bound. Bind,
 * unbind and visibility events are passed to the optional listeners around the base class
 * behaviour. equals and hashCode compare text fields by value but listeners only by presence, so
 * diffing treats rows rebuilt with new listener instances as unchanged.
 */
package com.jaltevio.mobile.ui.screens.search.components;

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

public class ArticleHistoryRowModel_ extends ArticleHistoryRowModel
    implements
    GeneratedModel<ArticleHistoryRowModel.Holder>,
    ArticleHistoryRowModelBuilder {
  /**
   * Optional listeners, null when unset; each is invoked only when non-null, and reset clears all
   * four.
   */
  private OnModelBoundListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ArticleHistoryRowModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Prepares the model for the later validateStateHasNotChangedSinceAdded checks; it runs once
    // super.addTo has added the model.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ArticleHistoryRowModel.Holder object, final int position) {
    // Fails with this message if any attribute changed between addTo and this bind, e.g. setTitle
    // called on a model already in the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ArticleHistoryRowModel.Holder object, int position) {
    // The bound listener runs after binding; the check that follows catches a bind or listener
    // that mutated this model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ArticleHistoryRowModel_ onBind(
      OnModelBoundListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> onModelBoundListener) {
    // onMutation comes before the write in every setter, so a change to a model already added is
    // reported before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(ArticleHistoryRowModel.Holder object) {
    // The base unbind runs before the listener, so the listener sees the holder after the row's
    // own unbind work.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ArticleHistoryRowModel_ onUnbind(
      OnModelUnboundListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ArticleHistoryRowModel.Holder object) {
    // Unlike unbind, the listener here runs before the base handler.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ArticleHistoryRowModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ArticleHistoryRowModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ArticleHistoryRowModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ setTitle(String setTitle) {
    onMutation();
    // Stored in the inherited setTitle field; the no-argument setTitle() below is its getter.
    this.setTitle = setTitle;
    return this;
  }

  public String setTitle() {
    return setTitle;
  }

  @Override
  public ArticleHistoryRowModel_ imageURL(String imageURL) {
    onMutation();
    this.imageURL = imageURL;
    return this;
  }

  public String imageURL() {
    return imageURL;
  }

  @Override
  public ArticleHistoryRowModel_ rowClickListener(
      OnModelClickListener<ArticleHistoryRowModel_, ArticleHistoryRowModel.Holder> rowClickListener) {
    onMutation();
    // Null clears the listener; otherwise the model-aware listener is wrapped so it fits the plain
    // View.OnClickListener field.
    if (rowClickListener == null) {
      this.rowClickListener = null;
    } else {
      this.rowClickListener = new WrappedEpoxyModelClickListener<>(rowClickListener);
    }
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ rowClickListener(View.OnClickListener rowClickListener) {
    onMutation();
    // Replaces any wrapped listener set through the other overload, since both write the same
    // field.
    this.rowClickListener = rowClickListener;
    return this;
  }

  public View.OnClickListener rowClickListener() {
    return rowClickListener;
  }

  @Override
  public ArticleHistoryRowModel_ id(long id) {
    // The id, layout, spanSizeOverride, show and hide overrides only delegate to the base class
    // and narrow the return type so chains keep this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ layout(int res) {
    super.layout(res);
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ArticleHistoryRowModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ArticleHistoryRowModel.Holder createNewHolder(ViewParent parent) {
    // A new holder for every view; parent is not used.
    return new ArticleHistoryRowModel.Holder();
  }

  @Override
  public ArticleHistoryRowModel_ reset() {
    // Nulls every field this class adds, then lets the base class reset its own state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    setTitle = null;
    imageURL = null;
    rowClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ArticleHistoryRowModel_)) return false;
    if (!super.equals(o)) return false;
    ArticleHistoryRowModel_ that = (ArticleHistoryRowModel_) o;
    // Listeners count only by whether they are set, e.g. two rows with the same title and URL but
    // different non-null click listeners are equal, so rebuilding with fresh lambdas is not seen
    // as a change.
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
    // Null-safe value comparison: two null titles match, null against "x" does not.
    if (setTitle != null ? !setTitle.equals(that.setTitle) : that.setTitle != null) {
      return false;
    }
    if (imageURL != null ? !imageURL.equals(that.imageURL) : that.imageURL != null) {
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
    // Mirrors equals so models it calls equal hash alike: listeners add only 1 or 0 for presence,
    // strings add their own hashCode, and each step multiplies by 31 with int overflow wrapping.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (setTitle != null ? setTitle.hashCode() : 0);
    result = 31 * result + (imageURL != null ? imageURL.hashCode() : 0);
    result = 31 * result + (rowClickListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Prints only title, URL and row click listener; the four lifecycle listeners are left out.
    return "ArticleHistoryRowModel_{" +
        "setTitle=" + setTitle +
        ", imageURL=" + imageURL +
        ", rowClickListener=" + rowClickListener +
        "}" + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout used when no layout(int) is given.
    return R.layout.search_article_history_row_model;
  }
}
