/*
 * Makes ImageFileHistoryInfoModel a concrete Epoxy model for one row of a file's upload history,
 * holding five texts. Each setter calls onMutation before it writes, then returns this for
 * chaining, and each text has a getter of the same name. addTo records the state and the bind
 * hooks compare against it, so any setter call after the model was added throws. equals and
 * hashCode take the texts by value and the listeners only by presence, so a new build with the
 * same texts is not treated as changed.
 */
package com.jaltevio.mobile.ui.screens.mediaview.components;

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
 * Concrete model for ImageFileHistoryInfoModel, one row of a file's upload history. All five texts
 * are compared by value.
 */
public class ImageFileHistoryInfoModel_ extends ImageFileHistoryInfoModel implements GeneratedModel<ImageFileHistoryInfoModel.Holder>, ImageFileHistoryInfoModelBuilder {
  /**
   * Called after every bind with this model, the holder and the position; when null, nothing is
   * called.
   */
  private OnModelBoundListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called after the base class unbinds the holder; when null, nothing is called.
   */
  private OnModelUnboundListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Told of visibility state changes before the base handler runs.
   */
  private OnModelVisibilityStateChangedListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Given the visible percentages and pixel sizes before the base handler runs.
   */
  private OnModelVisibilityChangedListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time; the bind-time checks below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ImageFileHistoryInfoModel.Holder object,
      final int position) {
    // Throws if a setter ran after addTo; the position only goes into the message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ImageFileHistoryInfoModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs once the base class has bound the holder.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ImageFileHistoryInfoModel_ onBind(OnModelBoundListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> listener) {
    // onMutation runs before the write, so a rejected change leaves the field as it was.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(ImageFileHistoryInfoModel.Holder object) {
    // The listener sees the holder only after the base unbind.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public ImageFileHistoryInfoModel_ onUnbind(OnModelUnboundListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final ImageFileHistoryInfoModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      // The listener first, then the base handler; onVisibilityChanged below keeps the same order.
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ImageFileHistoryInfoModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final ImageFileHistoryInfoModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public ImageFileHistoryInfoModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<ImageFileHistoryInfoModel_, ImageFileHistoryInfoModel.Holder> listener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ thumbnailURL(String thumbnailURL) {
    // Stored as given. Null is allowed, and equals and hashCode treat null as a value of its own.
    onMutation();
    this.thumbnailURL = thumbnailURL;
    return this;
  }

  /**
   * Returns the field as it is: null until it is set, and null again after reset.
   */
  public String thumbnailURL() {
    return thumbnailURL;
  }

  @Override
  public ImageFileHistoryInfoModel_ uploadTimestamp(String uploadTimestamp) {
    // Every text setter follows the same steps: guard, write, return this. A later call on the
    // same attribute replaces the earlier value.
    onMutation();
    this.uploadTimestamp = uploadTimestamp;
    return this;
  }

  public String uploadTimestamp() {
    return uploadTimestamp;
  }

  @Override
  public ImageFileHistoryInfoModel_ uploadedBy(String uploadedBy) {
    onMutation();
    this.uploadedBy = uploadedBy;
    return this;
  }

  public String uploadedBy() {
    return uploadedBy;
  }

  /**
   * Kept as one ready-made text; nothing here parses it.
   */
  @Override
  public ImageFileHistoryInfoModel_ imageDimensions(String imageDimensions) {
    onMutation();
    this.imageDimensions = imageDimensions;
    return this;
  }

  public String imageDimensions() {
    return imageDimensions;
  }

  @Override
  public ImageFileHistoryInfoModel_ comment(String comment) {
    onMutation();
    this.comment = comment;
    return this;
  }

  public String comment() {
    return comment;
  }

  @Override
  public ImageFileHistoryInfoModel_ id(long id) {
    // The id overloads defer to EpoxyModel and only narrow the return type; the id is how diffing
    // finds this row again in the next build.
    super.id(id);
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ layout(int layoutRes) {
    // Replaces the resource from getDefaultLayout.
    super.layout(layoutRes);
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ show() {
    // show(false) does the same as hide(); all three return this.
    super.show();
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public ImageFileHistoryInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected ImageFileHistoryInfoModel.Holder createNewHolder(ViewParent parent) {
    // The parent is not used; each new view gets an empty Holder.
    return new ImageFileHistoryInfoModel.Holder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used whenever layout() has not been given another resource.
    return R.layout.mediaview_file_info_row_model;
  }

  @Override
  public ImageFileHistoryInfoModel_ reset() {
    // Listeners and attributes go back to their defaults, so a reused model carries nothing over.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    // The texts are cleared too, so a reset row equals a fresh one with the same base state.
    thumbnailURL = null;
    uploadTimestamp = null;
    uploadedBy = null;
    imageDimensions = null;
    comment = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImageFileHistoryInfoModel_)) {
      return false;
    }
    // The base check covers the id and the other EpoxyModel state before any field is read.
    if (!super.equals(o)) {
      return false;
    }
    ImageFileHistoryInfoModel_ that = (ImageFileHistoryInfoModel_) o;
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
    // Each text check is null-safe: two nulls match and move on to the next check, while "a"
    // against null returns false.
    if (thumbnailURL != null ? !thumbnailURL.equals(that.thumbnailURL) : that.thumbnailURL != null) {
      return false;
    }
    if (uploadTimestamp != null ? !uploadTimestamp.equals(that.uploadTimestamp) : that.uploadTimestamp != null) {
      return false;
    }
    if (uploadedBy != null ? !uploadedBy.equals(that.uploadedBy) : that.uploadedBy != null) {
      return false;
    }
    if (imageDimensions != null ? !imageDimensions.equals(that.imageDimensions) : that.imageDimensions != null) {
      return false;
    }
    if (comment != null ? !comment.equals(that.comment) : that.comment != null) {
      return false;
    }
    // Reached only when all four listener presences and all five texts match.
    return true;
  }

  @Override
  public int hashCode() {
    // Same order as equals. A null text adds 0, and a text adds its String hash; for example,
    // comment "ab" adds 97*31+98 = 3105 in the last step.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (thumbnailURL != null ? thumbnailURL.hashCode() : 0);
    result = 31 * result + (uploadTimestamp != null ? uploadTimestamp.hashCode() : 0);
    result = 31 * result + (uploadedBy != null ? uploadedBy.hashCode() : 0);
    result = 31 * result + (imageDimensions != null ? imageDimensions.hashCode() : 0);
    result = 31 * result + (comment != null ? comment.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Each text is printed as it is, with null shown as "null", followed by the base model's
    // string.
    return "ImageFileHistoryInfoModel_{"
        + "thumbnailURL=" + thumbnailURL
        + ", uploadTimestamp=" + uploadTimestamp
        + ", uploadedBy=" + uploadedBy
        + ", imageDimensions=" + imageDimensions
        + ", comment=" + comment
        + "}"
        + super.toString();
  }
}
