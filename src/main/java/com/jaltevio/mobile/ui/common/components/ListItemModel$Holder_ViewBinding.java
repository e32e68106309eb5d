/*
 * Binds each view field of a ListItemModel.Holder to the view with the matching id inside a given
 * root, and clears those fields again on unbind. Butter Knife's Utils.findRequiredViewAsType
 * throws when an id is missing or its view is of another class, and the quoted field name appears
 * in that error message. Each binding pairs one construction with one unbind.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class ListItemModel$Holder_ViewBinding implements Unbinder {
  private ListItemModel.Holder target;

  public ListItemModel$Holder_ViewBinding(ListItemModel.Holder target, View source) {
    this.target = target;

    target.rowClickInterceptor = Utils.findRequiredViewAsType(source, R.id.image_newsStoryTouchInterceptor, "field 'rowClickInterceptor'", ImageView.class);
    target.articleThumbnail = Utils.findRequiredViewAsType(source, R.id.image_newsStoryThumbnail, "field 'articleThumbnail'", ImageView.class);
    target.articleSnippet = Utils.findRequiredViewAsType(source, R.id.text_newsContentSnippet, "field 'articleSnippet'", TextView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.text_newsHeadline, "field 'articleTitle'", TextView.class);
    target.articleDate = Utils.findRequiredViewAsType(source, R.id.text_newsDate, "field 'articleDate'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_newsArticleCardView, "field 'cardView'", CardView.class);
    // The divider is looked up as a plain View, so any view type is accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider2, "field 'divider'");
    target.smallIcon = Utils.findRequiredViewAsType(source, R.id.image_smallIcon, "field 'smallIcon'", ImageView.class);
    target.smallIconBackground = Utils.findRequiredViewAsType(source, R.id.image_smallIconBackground, "field 'smallIconBackground'", ImageView.class);
    target.smallIconContainer = Utils.findRequiredViewAsType(source, R.id.constraint_smallIconContainer, "field 'smallIconContainer'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before the views are cleared. A
    // second unbind call therefore finds null and throws instead of clearing twice.
    ListItemModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowClickInterceptor = null;
    target.articleThumbnail = null;
    target.articleSnippet = null;
    target.articleTitle = null;
    target.articleDate = null;
    target.cardView = null;
    target.divider = null;
    target.smallIcon = null;
    target.smallIconBackground = null;
    target.smallIconContainer = null;
  }
}
