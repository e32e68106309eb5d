/*
 * Concrete Epoxy model for an article image row. It adds chained setters and getters for each
 * attribute, optional bound, unbound and visibility listeners, the equality and hashing used to
 * diff lists, and creation of the Holder. Every setter first calls onMutation, which Epoxy uses to
 * reject changes once the model is in a controller. addTo and the pre- and post-bind hooks then
 * check that the state still matches what was added. The calls come in order: setters, addTo,
 * handlePreBind, bind, handlePostBind, and later unbind.
 */
package com.jaltevio.mobile.ui.screens.article.components;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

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

public class ArticleBodyImageModel_ extends ArticleBodyImageModel implements GeneratedModel<ArticleBodyImageModel.Holder>, ArticleBodyImageModelBuilder {
  /**
   * Optional callbacks for bind, unbind and visibility events. Each is set only through its setter
   * and cleared by reset, and only its null-ness counts in equals and hashCode.
   */
  private OnModelBoundListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public ArticleBodyImageModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the controller's checks that it is not changed after being added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ArticleBodyImageModel.Holder object,
      final int position) {
    // Fails with this message if an attribute counted in hashCode changed after addTo, for example
    // captionHTML set again before the row is bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ArticleBodyImageModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after bind has filled the views. The check after it catches a bind or
      // listener that changed the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ArticleBodyImageModel_ onBind(
      OnModelBoundListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ArticleBodyImageModel.Holder object) {
    // The parent unbind clears the image click handlers before the unbound listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ArticleBodyImageModel_ onUnbind(
      OnModelUnboundListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ArticleBodyImageModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The custom listener runs before the base class handling, and both get the same visibility
      // state.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ArticleBodyImageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ArticleBodyImageModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ArticleBodyImageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ArticleBodyImageModel_ captionHTML(String captionHTML) {
    // onMutation comes before the write, so setting an attribute on a model already added to a
    // controller fails instead of changing a row that is on screen.
    onMutation();
    this.captionHTML = captionHTML;
    return this;
  }

  public String captionHTML() {
    return captionHTML;
  }

  @Override
  public ArticleBodyImageModel_ imageURL(String imageURL) {
    onMutation();
    this.imageURL = imageURL;
    return this;
  }

  public String imageURL() {
    return imageURL;
  }

  @Override
  public ArticleBodyImageModel_ imagePageURL(String imagePageURL) {
    onMutation();
    this.imagePageURL = imagePageURL;
    return this;
  }

  public String imagePageURL() {
    return imagePageURL;
  }

  @Override
  public ArticleBodyImageModel_ isGalleryImage(boolean isGalleryImage) {
    onMutation();
    this.isGalleryImage = isGalleryImage;
    return this;
  }

  public boolean isGalleryImage() {
    return isGalleryImage;
  }

  @Override
  public ArticleBodyImageModel_ imageClickListener(
      OnModelClickListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> imageClickListener) {
    onMutation();
    // Null clears the field. Otherwise the listener is wrapped so the View.OnClickListener field
    // can hold it, and clicks reach the model-aware listener.
    if (imageClickListener == null) {
      this.imageClickListener = null;
    } else {
      this.imageClickListener = new WrappedEpoxyModelClickListener<>(imageClickListener);
    }
    return this;
  }

  @Override
  public ArticleBodyImageModel_ imageClickListener(View.OnClickListener imageClickListener) {
    onMutation();
    // Stored as given. Whichever of the two overloads is called last decides the handler.
    this.imageClickListener = imageClickListener;
    return this;
  }

  public View.OnClickListener imageClickListener() {
    return imageClickListener;
  }

  @Override
  public ArticleBodyImageModel_ imageLongClickListener(
      OnModelLongClickListener<ArticleBodyImageModel_, ArticleBodyImageModel.Holder> imageLongClickListener) {
    onMutation();
    if (imageLongClickListener == null) {
      this.imageLongClickListener = null;
    } else {
      // The long-click overload uses the same wrapper class as the click overload.
      this.imageLongClickListener = new WrappedEpoxyModelClickListener<>(imageLongClickListener);
    }
    return this;
  }

  @Override
  public ArticleBodyImageModel_ imageLongClickListener(View.OnLongClickListener imageLongClickListener) {
    onMutation();
    this.imageLongClickListener = imageLongClickListener;
    return this;
  }

  public View.OnLongClickListener imageLongClickListener() {
    return imageLongClickListener;
  }

  @Override
  public ArticleBodyImageModel_ id(long id) {
    // Each id overload passes through to EpoxyModel and returns this, so it can be chained with
    // the typed setters.
    super.id(id);
    return this;
  }

  @Override
  public ArticleBodyImageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ArticleBodyImageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ArticleBodyImageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ArticleBodyImageModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ArticleBodyImageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ArticleBodyImageModel_ layout(@LayoutRes int layoutRes) {
    // The layout set here replaces getDefaultLayout. It must still contain every view ID the
    // Holder binding looks up.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ArticleBodyImageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public ArticleBodyImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public ArticleBodyImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ArticleBodyImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ArticleBodyImageModel.Holder createNewHolder(ViewParent parent) {
    // The new Holder's view fields stay null until it is bound to an inflated item view.
    return new ArticleBodyImageModel.Holder();
  }

  @Override
  public ArticleBodyImageModel_ reset() {
    // Returns every attribute and listener to null or false before the base reset, so a reused
    // model starts empty.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    this.captionHTML = null;
    this.imageURL = null;
    this.imagePageURL = null;
    this.isGalleryImage = false;
    this.imageClickListener = null;
    this.imageLongClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ArticleBodyImageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ArticleBodyImageModel_ that = (ArticleBodyImageModel_) o;
    // A model with a listener never equals one without, but two different non-null listeners
    // compare equal.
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
    // Strings are compared by value, and null matches only null.
    if (captionHTML != null ? !captionHTML.equals(that.captionHTML) : that.captionHTML != null) {
      return false;
    }
    if (imageURL != null ? !imageURL.equals(that.imageURL) : that.imageURL != null) {
      return false;
    }
    if (imagePageURL != null ? !imagePageURL.equals(that.imagePageURL) : that.imagePageURL != null) {
      return false;
    }
    if (isGalleryImage != that.isGalleryImage) {
      return false;
    }
    if ((imageClickListener == null) != (that.imageClickListener == null)) {
      return false;
    }
    if ((imageLongClickListener == null) != (that.imageLongClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes fields in the same order as equals, with multiplier 31. From a running value r,
    // isGalleryImage true gives 31r+1, and two null click listeners then give 961r+31 and
    // 29791r+961.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (captionHTML != null ? captionHTML.hashCode() : 0);
    result = 31 * result + (imageURL != null ? imageURL.hashCode() : 0);
    result = 31 * result + (imagePageURL != null ? imagePageURL.hashCode() : 0);
    result = 31 * result + (isGalleryImage ? 1 : 0);
    result = 31 * result + (imageClickListener != null ? 1 : 0);
    result = 31 * result + (imageLongClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the attributes but not the four event listeners, then appends the base model's text.
    return "ArticleBodyImageModel_{"
        + "captionHTML=" + captionHTML
        + ", imageURL=" + imageURL
        + ", imagePageURL=" + imagePageURL
        + ", isGalleryImage=" + isGalleryImage
        + ", imageClickListener=" + imageClickListener
        + ", imageLongClickListener=" + imageLongClickListener
        + "}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    // Used when layout() was never called.
    return R.layout.article_image_model;
  }
}
