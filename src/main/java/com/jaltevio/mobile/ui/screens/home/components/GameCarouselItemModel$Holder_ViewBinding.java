/*
 * Connects GameCarouselItemModel.Holder to its inflated views. The constructor finds the card, the
 * cover image and the title in source by id and assigns them to the holder. unbind sets the same
 * fields back to null, so the holder stops referring to the views. The constructor and unbind must
 * name the same fields.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

/**
 * Assigns the holder's view fields from the inflated source view.
 */
public class GameCarouselItemModel$Holder_ViewBinding implements Unbinder {
  /**
   * Held from the constructor until the first unbind, and null after that.
   */
  private GameCarouselItemModel.Holder target;

  @UiThread
  public GameCarouselItemModel$Holder_ViewBinding(GameCarouselItemModel.Holder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type throws, naming the field.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_gameCoverCardView, "field 'cardView'", CardView.class);
    target.gameCover = Utils.findRequiredViewAsType(source, R.id.image_gameAlbumArt, "field 'gameCover'", ImageView.class);
    target.gameTitle = Utils.findRequiredViewAsType(source, R.id.text_gameTitle, "field 'gameTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameCarouselItemModel.Holder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here.
    target.cardView = null;
    target.gameCover = null;
    target.gameTitle = null;
  }
}
