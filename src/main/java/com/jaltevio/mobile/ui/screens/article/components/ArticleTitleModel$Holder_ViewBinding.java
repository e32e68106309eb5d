/*
 * Fills an ArticleTitleModel.Holder's icon and title fields with views found by id under the
 * source view; unbind nulls them so the holder drops those view references.
 */
package com.jaltevio.mobile.ui.screens.article.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class ArticleTitleModel$Holder_ViewBinding implements Unbinder {
  private ArticleTitleModel.Holder target;

  public ArticleTitleModel$Holder_ViewBinding(ArticleTitleModel.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.namespaceIcon = Utils.findRequiredViewAsType(source, R.id.image_namespaceIcon, "field 'namespaceIcon'", ImageView.class);
    target.articleTitle = Utils.findRequiredViewAsType(source, R.id.text_articleTitle, "field 'articleTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ArticleTitleModel.Holder target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.namespaceIcon = null;
    target.articleTitle = null;
  }
}
