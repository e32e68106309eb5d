/*
 * Connects a row holder to the views of its inflated layout, and later disconnects them. The
 * constructor finds the card, thumbnail and title by id and stores them in the holder's fields.
 * unbind clears those fields and this object's reference to the holder. The holder reference is
 * the only state here, so unbind can follow the constructor only once.
 */
package com.jaltevio.mobile.ui.screens.search.components;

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
public class ArticleHistoryRowModel$Holder_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, and the null check in unbind depends on that.
   */
  private ArticleHistoryRowModel.Holder target;

  @UiThread
  public ArticleHistoryRowModel$Holder_ViewBinding(ArticleHistoryRowModel.Holder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another type throws, naming the field.
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
    target.articleThumbnail = Utils.findRequiredViewAsType(source, R.id.image_articleThumbnail, "field 'articleThumbnail'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.text_articleTitle, "field 'articleTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleHistoryRowModel.Holder target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.articleThumbnail = null;
    target.articleTitle = null;
  }
}
