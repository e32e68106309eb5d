/*
 * Connects a FeedItemRowModel.Holder to the views inside an inflated row and later disconnects it.
 * The constructor looks up six views by id in source and writes them straight into the holder's
 * package-private fields. unbind clears those same fields and drops the holder reference, so each
 * binding object can be unbound only once.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class FeedItemRowModel$Holder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null here marks the binding as already cleared.
   */
  private FeedItemRowModel.Holder target;

  public FeedItemRowModel$Holder_ViewBinding(FeedItemRowModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has a different type, so the row layout must contain all six ids.
    target.sectionTitle = Utils.findRequiredViewAsType(source, R.id.text_sectionTitleTextView, "field 'sectionTitle'", TextView.class);
    target.sectionDesc = Utils.findRequiredViewAsType(source, R.id.text_sectionDescTextView, "field 'sectionDesc'", TextView.class);
    target.dragHandleIcon = Utils.findRequiredViewAsType(source, R.id.image_dragHandleIcon, "field 'dragHandleIcon'", ImageView.class);
    target.sectionSwitch = Utils.findRequiredViewAsType(source, R.id.switch_enableSectionSwitch, "field 'sectionSwitch'", Switch.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_sectionCard, "field 'cardView'", CardView.class);
    target.onClickInterceptor = Utils.findRequiredViewAsType(source, R.id.image_switchOnClickInterceptor, "field 'onClickInterceptor'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedItemRowModel.Holder target = this.target;
    // A second unbind call fails here rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sectionTitle = null;
    target.sectionDesc = null;
    target.dragHandleIcon = null;
    target.sectionSwitch = null;
    target.cardView = null;
    target.onClickInterceptor = null;
  }
}
