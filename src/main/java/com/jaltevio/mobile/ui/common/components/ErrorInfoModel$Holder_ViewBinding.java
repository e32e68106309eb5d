/*
 * Binds the four views of an ErrorInfoModel.Holder by looking each one up by id in the inflated
 * view, and unbind sets them back to null.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class ErrorInfoModel$Holder_ViewBinding implements Unbinder {
  private ErrorInfoModel.Holder target;

  public ErrorInfoModel$Holder_ViewBinding(ErrorInfoModel.Holder target, View source) {
    this.target = target;

    // Fails if an id is missing or its view has another type; the quoted field name appears in
    // that error.
    target.iconImageView = Utils.findRequiredViewAsType(source, R.id.image_iconGraphic, "field 'iconImageView'", ImageView.class);
    target.subtitleTextView = Utils.findRequiredViewAsType(source, R.id.text_subtitle, "field 'subtitleTextView'", TextView.class);
    target.subtextTextView = Utils.findRequiredViewAsType(source, R.id.text_subText, "field 'subtextTextView'", TextView.class);
    target.actionButton = Utils.findRequiredViewAsType(source, R.id.button_actionButton, "field 'actionButton'", Button.class);
  }

  @Override
  public void unbind() {
    ErrorInfoModel.Holder target = this.target;
    // Unbinding works only once, because target is cleared and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconImageView = null;
    target.subtitleTextView = null;
    target.subtextTextView = null;
    target.actionButton = null;
  }
}
