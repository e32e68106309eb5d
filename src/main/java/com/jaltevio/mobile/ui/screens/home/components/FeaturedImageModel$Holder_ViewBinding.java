/*
 * Connects a FeaturedImageModel.Holder to its inflated views: the constructor looks up three views
 * by id in source and stores them in the holder's fields, and unbind clears them again.
 * Utils.findRequiredViewAsType fails when a view is missing or of another type, naming the field
 * in its message.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class FeaturedImageModel$Holder_ViewBinding implements Unbinder {
  private FeaturedImageModel.Holder target;

  public FeaturedImageModel$Holder_ViewBinding(FeaturedImageModel.Holder target, View source) {
    this.target = target;

    target.featuredImageContentImageView = Utils.findRequiredViewAsType(source, R.id.image_featuredImageContent, "field 'featuredImageContentImageView'", ImageView.class);
    target.featuredImageDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.text_featuredImageDescription, "field 'featuredImageDescriptionTextView'", TextView.class);
    target.cardBodyClickInterceptor = Utils.findRequiredViewAsType(source, R.id.image_cardBodyTouchInterceptor, "field 'cardBodyClickInterceptor'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeaturedImageModel.Holder target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.featuredImageContentImageView = null;
    target.featuredImageDescriptionTextView = null;
    target.cardBodyClickInterceptor = null;
  }
}
