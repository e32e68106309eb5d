/*
 * Wires the banner holder's five view fields to views found by id under a given root view, and
 * clears them again on unbind. The constructor must run before the holder's fields are read.
 * Unbind works only once, since a second call finds the target already cleared and throws
 * IllegalStateException.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.common.views.EllipsizingTextView;

public class BannerMessageModel$Holder_ViewBinding implements Unbinder {
  private BannerMessageModel.Holder target;

  public BannerMessageModel$Holder_ViewBinding(BannerMessageModel.Holder target, View source) {
    this.target = target;
    // Each lookup throws if the id is missing or the view has a different type; the quoted field
    // name is used in that error message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_bannerText, "field 'textView'", EllipsizingTextView.class);
    target.imageExpanderArrow = Utils.findRequiredViewAsType(source, R.id.image_expanderArrow, "field 'imageExpanderArrow'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_bannerLayout, "field 'constraintLayout'", ConstraintLayout.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", MaterialCardView.class);
    target.imageBannerIcon = Utils.findRequiredViewAsType(source, R.id.image_bannerIcon, "field 'imageBannerIcon'", ImageView.class);
  }

  public void unbind() {
    BannerMessageModel.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing the target first is what makes a repeated unbind throw rather than null the
      // fields a second time.
      this.target = null;
      target.textView = null;
      target.imageExpanderArrow = null;
      target.constraintLayout = null;
      target.cardView = null;
      target.imageBannerIcon = null;
    }
  }
}
