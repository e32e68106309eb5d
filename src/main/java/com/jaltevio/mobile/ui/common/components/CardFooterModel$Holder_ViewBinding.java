/*
 * Wires the footer holder's card, text, icon and divider fields to views found by id under a root
 * view. Unbind nulls them again and throws if it is called a second time.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;

public class CardFooterModel$Holder_ViewBinding implements Unbinder {
  private CardFooterModel.Holder target;

  public CardFooterModel$Holder_ViewBinding(CardFooterModel.Holder target, View source) {
    this.target = target;
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_footerCardView, "field 'cardView'", MaterialCardView.class);
    target.footerTextView = Utils.findRequiredViewAsType(source, R.id.text_footerText, "field 'footerTextView'", TextView.class);
    target.imageIcon = Utils.findRequiredViewAsType(source, R.id.image_imageIcon, "field 'imageIcon'", ImageView.class);
    // The divider is looked up as a plain View, so any view type at that id is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  public void unbind() {
    CardFooterModel.Holder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    } else {
      // Clearing the target first is what makes a repeated unbind throw rather than clear the
      // fields twice.
      this.target = null;
      target.cardView = null;
      target.footerTextView = null;
      target.imageIcon = null;
      target.divider = null;
    }
  }
}
