/*
 * Connects an ArticleBodyImageModel.Holder to the views of one inflated item. The constructor
 * looks up six views by ID in the source view and stores them in the holder's fields. unbind
 * clears those fields again, and it can run only once per binding, because the stored target is
 * what marks the binding as still live.
 */
package com.jaltevio.mobile.ui.screens.article.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class ArticleBodyImageModel$Holder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ArticleBodyImageModel.Holder target;

  @UiThread
  public ArticleBodyImageModel$Holder_ViewBinding(ArticleBodyImageModel.Holder target, View source
      ) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent under source or the
    // view has another type, so the layout must contain all six IDs.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_imageView, "field 'imageView'", ImageView.class);
    target.imageCaptionTextView = Utils.findRequiredViewAsType(source, R.id.text_imageCaption, "field 'imageCaptionTextView'", TextView.class);
    target.captionLayout = Utils.findRequiredViewAsType(source, R.id.constraint_captionLayout, "field 'captionLayout'", ConstraintLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'rootLayout'", ConstraintLayout.class);
    target.touchInterceptor = Utils.findRequiredViewAsType(source, R.id.image_touchInterceptor, "field 'touchInterceptor'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleBodyImageModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageCaptionTextView = null;
    target.captionLayout = null;
    target.rootLayout = null;
    target.touchInterceptor = null;
    target.cardView = null;
  }
}
