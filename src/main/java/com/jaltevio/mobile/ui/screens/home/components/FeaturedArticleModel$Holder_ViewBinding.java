/*
 * Connects a FeaturedArticleModel.Holder to an inflated view. The constructor finds four views in
 * source by id and stores them on the holder's fields. unbind nulls those fields again, and it may
 * run only once per binding.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class FeaturedArticleModel$Holder_ViewBinding implements Unbinder {
  private FeaturedArticleModel.Holder target;

  public FeaturedArticleModel$Holder_ViewBinding(FeaturedArticleModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has the wrong type, naming
    // the field in the message.
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.text_featuredArticleTitle, "field 'articleTitle'", TextView.class);
    target.articleDescription = Utils.findRequiredViewAsType(source, R.id.text_featuredArticleDescription, "field 'articleDescription'", TextView.class);
    target.articleImage = Utils.findRequiredViewAsType(source, R.id.image_featuredArticleImage, "field 'articleImage'", ImageView.class);
    target.cardBodyClickInterceptor = Utils.findRequiredViewAsType(source, R.id.image_cardBodyTouchInterceptor, "field 'cardBodyClickInterceptor'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeaturedArticleModel.Holder target = this.target;
    // Nulling this.target right after the check makes a second unbind call throw here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.articleTitle = null;
    target.articleDescription = null;
    target.articleImage = null;
    target.cardBodyClickInterceptor = null;
  }
}
