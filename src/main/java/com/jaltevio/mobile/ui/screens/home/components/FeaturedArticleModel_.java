/*
 * Extends FeaturedArticleModel with chainable setters, getters and lifecycle hooks so an
 * EpoxyController can build a featured-article row with one chain of calls. Each setter calls
 * onMutation before it stores its value, so Epoxy can reject a change made after the model was
 * added to a controller. Binding runs through handlePreBind, then the bind call, then
 * handlePostBind, where the optional bound listener fires and the state is checked again. unbind
 * and the two visibility callbacks likewise forward to optional listeners. equals and hashCode
 * compare text by value but listeners only by whether they are set, so two rows that differ only
 * in their handlers count as equal when Epoxy diffs them.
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
import com.airbnb.epoxy.OnModelLongClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.jaltevio.mobile.R;

public class FeaturedArticleModel_ extends FeaturedArticleModel implements GeneratedModel<FeaturedArticleModel.Holder>, FeaturedArticleModelBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; null means none. Like the other
   * three lifecycle listener fields below, it is cleared by reset and counts only by presence in
   * equals and hashCode.
   */
  private OnModelBoundListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo registers the model with the controller first; addWithDebugValidation then
    // lets Epoxy record the model's state at this point, which the validate calls in handlePreBind
    // and handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FeaturedArticleModel.Holder object,
      final int position) {
    // Runs before the view is bound: if any attribute was set after addTo, the recorded state no
    // longer matches and Epoxy fails with this message and the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FeaturedArticleModel.Holder object, int position) {
    // The listener gets the holder after bind has filled the views, so it can adjust what the
    // model already set.
    if (onModelBoundListener_epoxyGeneratedModel != null)  {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }

    // Checked after the listener as well, so an attribute changed by bind or by the listener
    // itself is caught here and not only on the next bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeaturedArticleModel_ onBind(
      OnModelBoundListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener) {
    // onMutation comes before the assignment so that a model already added to a controller is
    // rejected before its state changes; each setter in this class keeps this order.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FeaturedArticleModel.Holder object) {
    // The base class unbinds its views first, and only then is the listener told, so the listener
    // sees a holder that has already been released by FeaturedArticleModel.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null)  {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FeaturedArticleModel_ onUnbind(
      OnModelUnboundListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FeaturedArticleModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null)  {
      // The listener fires before the base handling, so it sees the new visibilityState before
      // FeaturedArticleModel reacts to it.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel .onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FeaturedArticleModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FeaturedArticleModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null)  {
      // Same order as the state callback: listener first, then FeaturedArticleModel gets the
      // visible percentages and pixel sizes.
      onModelVisibilityChangedListener_epoxyGeneratedModel .onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FeaturedArticleModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FeaturedArticleModel_ articleTitle(String articleTitle) {
    // Text attributes take part in equals and hashCode by value, so changing the title makes the
    // controller's diff treat this as a changed row.
    onMutation();
    this.articleTitle = articleTitle;
    return this;
  }

  public String articleTitle() {
    return articleTitle;
  }

  @Override
  public FeaturedArticleModel_ articleDescription(String articleDescription) {
    onMutation();
    this.articleDescription = articleDescription;
    return this;
  }

  public String articleDescription() {
    return articleDescription;
  }

  @Override
  public FeaturedArticleModel_ articleImageText(String articleImageText) {
    onMutation();
    this.articleImageText = articleImageText;
    return this;
  }

  public String articleImageText() {
    return articleImageText;
  }

  @Override
  public FeaturedArticleModel_ articleImageURL(String articleImageURL) {
    onMutation();
    this.articleImageURL = articleImageURL;
    return this;
  }

  public String articleImageURL() {
    return articleImageURL;
  }

  @Override
  public FeaturedArticleModel_ kebabClickListener(
      final OnModelClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> kebabClickListener) {
    onMutation();
    if (kebabClickListener == null) {
      this.kebabClickListener = null;
    } else {
      this.kebabClickListener = new WrappedEpoxyModelClickListener<>(kebabClickListener);
    }
    return this;
  }

  @Override
  public FeaturedArticleModel_ kebabClickListener(View.OnClickListener kebabClickListener) {
    // Stores a plain listener as is; this field holds the value of whichever overload was called
    // last.
    onMutation();
    this.kebabClickListener = kebabClickListener;
    return this;
  }

  public View.OnClickListener kebabClickListener() {
    return kebabClickListener;
  }

  @Override
  public FeaturedArticleModel_ cardBodyClickListener(
      final OnModelClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> cardBodyClickListener) {
    onMutation();
    if (cardBodyClickListener == null) {
      this.cardBodyClickListener = null;
    } else {
      this.cardBodyClickListener = new WrappedEpoxyModelClickListener<>(cardBodyClickListener);
    }
    return this;
  }

  @Override
  public FeaturedArticleModel_ cardBodyClickListener(View.OnClickListener cardBodyClickListener) {
    onMutation();
    this.cardBodyClickListener = cardBodyClickListener;
    return this;
  }

  public View.OnClickListener cardBodyClickListener() {
    return cardBodyClickListener;
  }

  @Override
  public FeaturedArticleModel_ cardBodyLongClickListener(
      final OnModelLongClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> cardBodyLongClickListener) {
    onMutation();
    if (cardBodyLongClickListener == null) {
      this.cardBodyLongClickListener = null;
    } else {
      this.cardBodyLongClickListener = new WrappedEpoxyModelClickListener<>(cardBodyLongClickListener);
    }
    return this;
  }

  @Override
  public FeaturedArticleModel_ cardBodyLongClickListener(
      View.OnLongClickListener cardBodyLongClickListener) {
    onMutation();
    this.cardBodyLongClickListener = cardBodyLongClickListener;
    return this;
  }

  public View.OnLongClickListener cardBodyLongClickListener() {
    return cardBodyLongClickListener;
  }

  @Override
  public FeaturedArticleModel_ cardFooterClickListener(
      final OnModelClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> cardFooterClickListener) {
    onMutation();
    if (cardFooterClickListener == null) {
      this.cardFooterClickListener = null;
    } else {
      this.cardFooterClickListener = new WrappedEpoxyModelClickListener<>(cardFooterClickListener);
    }
    return this;
  }

  @Override
  public FeaturedArticleModel_ cardFooterClickListener(View.OnClickListener cardFooterClickListener) {
    onMutation();
    this.cardFooterClickListener = cardFooterClickListener;
    return this;
  }

  public View.OnClickListener cardFooterClickListener() {
    return cardFooterClickListener;
  }

  @Override
  public FeaturedArticleModel_ titleClickListener(
      final OnModelClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> titleClickListener) {
    onMutation();
    if (titleClickListener == null) {
      this.titleClickListener = null;
    } else {
      this.titleClickListener = new WrappedEpoxyModelClickListener<>(titleClickListener);
    }
    return this;
  }

  @Override
  public FeaturedArticleModel_ titleClickListener(View.OnClickListener titleClickListener) {
    onMutation();
    this.titleClickListener = titleClickListener;
    return this;
  }

  public View.OnClickListener titleClickListener() {
    return titleClickListener;
  }

  @Override
  public FeaturedArticleModel_ titleLongClickListener(
      final OnModelLongClickListener<FeaturedArticleModel_, FeaturedArticleModel.Holder> titleLongClickListener) {
    onMutation();
    if (titleLongClickListener == null) {
      this.titleLongClickListener = null;
    } else {
      this.titleLongClickListener = new WrappedEpoxyModelClickListener<>(titleLongClickListener);
    }
    return this;
  }

  @Override
  public FeaturedArticleModel_ titleLongClickListener(View.OnLongClickListener titleLongClickListener) {
    onMutation();
    this.titleLongClickListener = titleLongClickListener;
    return this;
  }

  public View.OnLongClickListener titleLongClickListener() {
    return titleLongClickListener;
  }

  @Override
  public FeaturedArticleModel_ id(long id) {
    // The id overloads, layout, spanSizeOverride, show and hide only delegate to EpoxyModel and
    // narrow the return type to FeaturedArticleModel_, so a chain can keep calling this class's
    // setters afterwards.
    super.id(id);
    return this;
  }

  @Override
  public FeaturedArticleModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeaturedArticleModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeaturedArticleModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeaturedArticleModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeaturedArticleModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeaturedArticleModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeaturedArticleModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FeaturedArticleModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeaturedArticleModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeaturedArticleModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FeaturedArticleModel.Holder createNewHolder(ViewParent parent) {
    // A new, empty Holder for each created view; parent is not used.
    return new FeaturedArticleModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout inflated when no layout(int) call chose another one.
    return R.layout.home_featured_article_model;
  }

  @Override
  public FeaturedArticleModel_ reset() {
    // Returns the model to a blank state: every listener and attribute here becomes null before
    // EpoxyModel's own reset runs.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.articleTitle = null;
    this.articleDescription = null;
    this.articleImageText = null;
    this.articleImageURL = null;
    this.kebabClickListener = null;
    this.cardBodyClickListener = null;
    this.cardBodyLongClickListener = null;
    this.cardFooterClickListener = null;
    this.titleClickListener = null;
    this.titleLongClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FeaturedArticleModel_)) return false;
    // The base comparison runs first, so models that already differ in what EpoxyModel compares
    // are rejected before any field here is read.
    if (!super.equals(o)) return false;
    FeaturedArticleModel_ that = (FeaturedArticleModel_) o;
    // Listeners are compared only by presence: two models with different non-null handlers are
    // equal, so swapping one handler for another does not by itself make the diff rebind the row.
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
    // Null-safe string comparison: both null counts as equal, one null and one set does not.
    if (articleTitle != null ? !articleTitle.equals(that.articleTitle) : that.articleTitle != null) {
      return false;
    }
    if (articleDescription != null ? !articleDescription.equals(that.articleDescription) : that.articleDescription != null) {
      return false;
    }
    if (articleImageText != null ? !articleImageText.equals(that.articleImageText) : that.articleImageText != null) {
      return false;
    }
    if (articleImageURL != null ? !articleImageURL.equals(that.articleImageURL) : that.articleImageURL != null) {
      return false;
    }
    if ((kebabClickListener == null) != (that.kebabClickListener == null)) {
      return false;
    }
    if ((cardBodyClickListener == null) != (that.cardBodyClickListener == null)) {
      return false;
    }
    if ((cardBodyLongClickListener == null) != (that.cardBodyLongClickListener == null)) {
      return false;
    }
    if ((cardFooterClickListener == null) != (that.cardFooterClickListener == null)) {
      return false;
    }
    if ((titleClickListener == null) != (that.titleClickListener == null)) {
      return false;
    }
    if ((titleLongClickListener == null) != (that.titleLongClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals, field for field: strings add their hashCode, listeners add 1 if set and 0 if
    // not, each step first multiplying by 31. Example: with base hash h and only the bound
    // listener set, the first step gives 31*h + 1, and each later step multiplies by 31 and adds
    // 0.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (articleTitle != null ? articleTitle.hashCode() : 0);
    result = 31 * result + (articleDescription != null ? articleDescription.hashCode() : 0);
    result = 31 * result + (articleImageText != null ? articleImageText.hashCode() : 0);
    result = 31 * result + (articleImageURL != null ? articleImageURL.hashCode() : 0);
    result = 31 * result + (kebabClickListener != null ? 1 : 0);
    result = 31 * result + (cardBodyClickListener != null ? 1 : 0);
    result = 31 * result + (cardBodyLongClickListener != null ? 1 : 0);
    result = 31 * result + (cardFooterClickListener != null ? 1 : 0);
    result = 31 * result + (titleClickListener != null ? 1 : 0);
    result = 31 * result + (titleLongClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the attributes and the six click listeners but not the four lifecycle listeners, then
    // appends the base model's own text.
    return "FeaturedArticleModel_{" +
        "articleTitle=" + articleTitle +
        ", articleDescription=" + articleDescription +
        ", articleImageText=" + articleImageText +
        ", articleImageURL=" + articleImageURL +
        ", kebabClickListener=" + kebabClickListener +
        ", cardBodyClickListener=" + cardBodyClickListener +
        ", cardBodyLongClickListener=" + cardBodyLongClickListener +
        ", cardFooterClickListener=" + cardFooterClickListener +
        ", titleClickListener=" + titleClickListener +
        ", titleLongClickListener=" + titleLongClickListener +
        "}" + super.toString();
  }
}
