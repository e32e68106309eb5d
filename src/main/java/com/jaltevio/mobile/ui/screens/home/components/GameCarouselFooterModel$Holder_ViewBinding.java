/*
 * Fills a GameCarouselFooterModel.Holder's four link fields from the row's views and clears them
 * again on unbind. The constructor looks up each id in source and assigns the matching field, and
 * unbind sets the fields back to null once.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

/**
 * Assigns the holder's link fields from the inflated source view.
 */
public class GameCarouselFooterModel$Holder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets it to null, which marks the bindings as cleared.
   */
  private GameCarouselFooterModel.Holder target;

  /**
   * Lookups run in field order, so if one fails, the fields after it stay unassigned.
   */
  @UiThread
  public GameCarouselFooterModel$Holder_ViewBinding(GameCarouselFooterModel.Holder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type throws, naming the field.
    target.generalLink = Utils.findRequiredViewAsType(source, R.id.text_generalLink, "field 'generalLink'", TextView.class);
    target.loreLink = Utils.findRequiredViewAsType(source, R.id.text_loreLink, "field 'loreLink'", TextView.class);
    target.booksLink = Utils.findRequiredViewAsType(source, R.id.text_booksLink, "field 'booksLink'", TextView.class);
    target.modLink = Utils.findRequiredViewAsType(source, R.id.text_modLink, "field 'modLink'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCarouselFooterModel.Holder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder keeps no view references after unbinding.
    target.generalLink = null;
    target.loreLink = null;
    target.booksLink = null;
    target.modLink = null;
  }
}
