/*
 * Connects a FloatingSearchBarModel.Holder to the two views of a search bar row and clears them
 * again in unbind. It follows the same once-only pattern as the feed row binding, where a second
 * unbind throws.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;

public class FloatingSearchBarModel$Holder_ViewBinding implements Unbinder {
  private FloatingSearchBarModel.Holder target;

  public FloatingSearchBarModel$Holder_ViewBinding(FloatingSearchBarModel.Holder target,
      View source) {
    this.target = target;

    // Either lookup throws, naming the quoted field, if the id is absent from source or the view
    // has another type.
    target.searchBarClickInterceptor = Utils.findRequiredViewAsType(source, R.id.image_searchTouchInterceptor, "field 'searchBarClickInterceptor'", ImageView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.searchBarCardView, "field 'cardView'", MaterialCardView.class);
  }

  @Override
  public void unbind() {
    FloatingSearchBarModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBarClickInterceptor = null;
    target.cardView = null;
  }
}
