/*
 * Connects the four RandomArticleModel.Holder fields to views found by id in the inflated card,
 * and sets them back to null on unbind. The findRequired helpers throw if an id is missing or has
 * the wrong type. unbind may run only once, because the second call finds target already null and
 * throws.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class RandomArticleModel$Holder_ViewBinding implements Unbinder {
  private RandomArticleModel.Holder target;

  public RandomArticleModel$Holder_ViewBinding(RandomArticleModel.Holder target, View source) {
    this.target = target;

    target.cardBodyClickInterceptor = Utils.findRequiredViewAsType(source, R.id.image_cardBodyTouchInterceptor, "field 'cardBodyClickInterceptor'", ImageView.class);
    target.cardFooterClickInterceptor = Utils.findRequiredViewAsType(source, R.id.image_cardFooterTouchInterceptor, "field 'cardFooterClickInterceptor'", ImageView.class);
    target.cardKebabClickInterceptor = Utils.findRequiredViewAsType(source, R.id.image_kebabMenuIcon, "field 'cardKebabClickInterceptor'", ImageView.class);
    // progressBar is looked up as a plain View, so any view type with that id fits.
    target.progressBar = Utils.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
  }

  @Override
  public void unbind() {
    RandomArticleModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardBodyClickInterceptor = null;
    target.cardFooterClickInterceptor = null;
    target.cardKebabClickInterceptor = null;
    target.progressBar = null;
  }
}
