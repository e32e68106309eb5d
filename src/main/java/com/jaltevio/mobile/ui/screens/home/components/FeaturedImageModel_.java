package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.DrawableRes;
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

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

/**
 * DO NOT EDIT.
 *
 * <p>Generated code from Epoxy.
 */
public class FeaturedImageModel_ extends FeaturedImageModel implements GeneratedModel<FeaturedImageModel.Holder>, FeaturedImageModelBuilder {
  private OnModelBoundListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FeaturedImageModel.Holder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FeaturedImageModel.Holder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FeaturedImageModel_ onBind(
      OnModelBoundListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(FeaturedImageModel.Holder object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FeaturedImageModel_ onUnbind(
      OnModelUnboundListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, final FeaturedImageModel.Holder object) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public FeaturedImageModel_ onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelVisibilityStateChangedListener) {
    onMutation();
    this.onModelVisibilityStateChangedListener_epoxyGeneratedModel = onModelVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final FeaturedImageModel.Holder object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FeaturedImageModel_ onVisibilityChanged(
      OnModelVisibilityChangedListener<FeaturedImageModel_, FeaturedImageModel.Holder> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }

  @Override
  public FeaturedImageModel_ iconBackgroundDrawable(@DrawableRes int iconBackgroundDrawable) {
    onMutation();
    this.iconBackgroundDrawable = iconBackgroundDrawable;
    return this;
  }

  @DrawableRes
  public int iconBackgroundDrawable() {
    return iconBackgroundDrawable;
  }

  @Override
  public FeaturedImageModel_ description(String description) {
    onMutation();
    this.description = description;
    return this;
  }

  public String description() {
    return description;
  }

  @Override
  public FeaturedImageModel_ imageURL(String imageURL) {
    onMutation();
    this.imageURL = imageURL;
    return this;
  }

  public String imageURL() {
    return imageURL;
  }

  @Override
  public FeaturedImageModel_ kebabClickListener(
      @Nullable OnModelClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> kebabClickListener) {
    onMutation();
    if (kebabClickListener == null) {
      this.kebabClickListener = null;
    } else {
      this.kebabClickListener = new WrappedEpoxyModelClickListener<>(kebabClickListener);
    }
    return this;
  }

  @Override
  public FeaturedImageModel_ kebabClickListener(
      @Nullable View.OnClickListener kebabClickListener) {
    onMutation();
    this.kebabClickListener = kebabClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener kebabClickListener() {
    return kebabClickListener;
  }

  @Override
  public FeaturedImageModel_ cardBodyClickListener(
      @Nullable OnModelClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> cardBodyClickListener) {
    onMutation();
    if (cardBodyClickListener == null) {
      this.cardBodyClickListener = null;
    } else {
      this.cardBodyClickListener = new WrappedEpoxyModelClickListener<>(cardBodyClickListener);
    }
    return this;
  }

  @Override
  public FeaturedImageModel_ cardBodyClickListener(
      @Nullable View.OnClickListener cardBodyClickListener) {
    onMutation();
    this.cardBodyClickListener = cardBodyClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener cardBodyClickListener() {
    return cardBodyClickListener;
  }

  @Override
  public FeaturedImageModel_ cardBodyLongClickListener(
      @Nullable OnModelLongClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> cardBodyLongClickListener) {
    onMutation();
    if (cardBodyLongClickListener == null) {
      this.cardBodyLongClickListener = null;
    } else {
      this.cardBodyLongClickListener = new WrappedEpoxyModelClickListener<>(cardBodyLongClickListener);
    }
    return this;
  }

  @Override
  public FeaturedImageModel_ cardBodyLongClickListener(
      @Nullable View.OnLongClickListener cardBodyLongClickListener) {
    onMutation();
    this.cardBodyLongClickListener = cardBodyLongClickListener;
    return this;
  }

  @Nullable
  public View.OnLongClickListener cardBodyLongClickListener() {
    return cardBodyLongClickListener;
  }

  @Override
  public FeaturedImageModel_ cardFooterClickListener(
      @Nullable OnModelClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> cardFooterClickListener) {
    onMutation();
    if (cardFooterClickListener == null) {
      this.cardFooterClickListener = null;
    } else {
      this.cardFooterClickListener = new WrappedEpoxyModelClickListener<>(cardFooterClickListener);
    }
    return this;
  }

  @Override
  public FeaturedImageModel_ cardFooterClickListener(
      @Nullable View.OnClickListener cardFooterClickListener) {
    onMutation();
    this.cardFooterClickListener = cardFooterClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener cardFooterClickListener() {
    return cardFooterClickListener;
  }

  @Override
  public FeaturedImageModel_ titleClickListener(
      @Nullable OnModelClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> titleClickListener) {
    onMutation();
    if (titleClickListener == null) {
      this.titleClickListener = null;
    } else {
      this.titleClickListener = new WrappedEpoxyModelClickListener<>(titleClickListener);
    }
    return this;
  }

  @Override
  public FeaturedImageModel_ titleClickListener(
      @Nullable View.OnClickListener titleClickListener) {
    onMutation();
    this.titleClickListener = titleClickListener;
    return this;
  }

  @Nullable
  public View.OnClickListener titleClickListener() {
    return titleClickListener;
  }

  @Override
  public FeaturedImageModel_ titleLongClickListener(
      @Nullable OnModelLongClickListener<FeaturedImageModel_, FeaturedImageModel.Holder> titleLongClickListener) {
    onMutation();
    if (titleLongClickListener == null) {
      this.titleLongClickListener = null;
    } else {
      this.titleLongClickListener = new WrappedEpoxyModelClickListener<>(titleLongClickListener);
    }
    return this;
  }

  @Override
  public FeaturedImageModel_ titleLongClickListener(
      @Nullable View.OnLongClickListener titleLongClickListener) {
    onMutation();
    this.titleLongClickListener = titleLongClickListener;
    return this;
  }

  @Nullable
  public View.OnLongClickListener titleLongClickListener() {
    return titleLongClickListener;
  }

  @Override
  public FeaturedImageModel_ linkClickListener(
      @Nullable BetterLinkMovementMethod.OnLinkClickListener linkClickListener) {
    onMutation();
    this.linkClickListener = linkClickListener;
    return this;
  }

  @Nullable
  public BetterLinkMovementMethod.OnLinkClickListener linkClickListener() {
    return linkClickListener;
  }

  @Override
  public FeaturedImageModel_ linkLongClickListener(
      @Nullable BetterLinkMovementMethod.OnLinkLongClickListener linkLongClickListener) {
    onMutation();
    this.linkLongClickListener = linkLongClickListener;
    return this;
  }

  @Nullable
  public BetterLinkMovementMethod.OnLinkLongClickListener linkLongClickListener() {
    return linkLongClickListener;
  }

  @Override
  public FeaturedImageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FeaturedImageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FeaturedImageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FeaturedImageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FeaturedImageModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FeaturedImageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FeaturedImageModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FeaturedImageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FeaturedImageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FeaturedImageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FeaturedImageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FeaturedImageModel.Holder createNewHolder(ViewParent parent) {
    return new FeaturedImageModel.Holder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    return R.layout.home_featured_image_model;
  }

  @Override
  public FeaturedImageModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    onModelVisibilityStateChangedListener_epoxyGeneratedModel = null;
    onModelVisibilityChangedListener_epoxyGeneratedModel = null;
    iconBackgroundDrawable = 0;
    description = null;
    imageURL = null;
    kebabClickListener = null;
    cardBodyClickListener = null;
    cardBodyLongClickListener = null;
    cardFooterClickListener = null;
    titleClickListener = null;
    titleLongClickListener = null;
    linkClickListener = null;
    linkLongClickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FeaturedImageModel_)) return false;
    if (!super.equals(o)) return false;
    FeaturedImageModel_ that = (FeaturedImageModel_) o;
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
    if (iconBackgroundDrawable != that.iconBackgroundDrawable) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    if (imageURL != null ? !imageURL.equals(that.imageURL) : that.imageURL != null) {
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
    if ((linkClickListener == null) != (that.linkClickListener == null)) {
      return false;
    }
    return (linkLongClickListener == null) == (that.linkLongClickListener == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + iconBackgroundDrawable;
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (imageURL != null ? imageURL.hashCode() : 0);
    result = 31 * result + (kebabClickListener != null ? 1 : 0);
    result = 31 * result + (cardBodyClickListener != null ? 1 : 0);
    result = 31 * result + (cardBodyLongClickListener != null ? 1 : 0);
    result = 31 * result + (cardFooterClickListener != null ? 1 : 0);
    result = 31 * result + (titleClickListener != null ? 1 : 0);
    result = 31 * result + (titleLongClickListener != null ? 1 : 0);
    result = 31 * result + (linkClickListener != null ? 1 : 0);
    result = 31 * result + (linkLongClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FeaturedImageModel_{"
        + "iconBackgroundDrawable=" + iconBackgroundDrawable
        + ", description=" + description
        + ", imageURL=" + imageURL
        + ", kebabClickListener=" + kebabClickListener
        + ", cardBodyClickListener=" + cardBodyClickListener
        + ", cardBodyLongClickListener=" + cardBodyLongClickListener
        + ", cardFooterClickListener=" + cardFooterClickListener
        + ", titleClickListener=" + titleClickListener
        + ", titleLongClickListener=" + titleLongClickListener
        + ", linkClickListener=" + linkClickListener
        + ", linkLongClickListener=" + linkLongClickListener
        + "}"
        + super.toString();
  }
}
