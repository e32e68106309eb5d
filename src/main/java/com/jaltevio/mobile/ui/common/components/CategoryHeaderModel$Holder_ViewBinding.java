/*
 * Connects a CategoryHeaderModel.Holder to its inflated view with Butter Knife. The constructor
 * looks up the title TextView by id and stores it in the holder, and unbind drops that reference.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class CategoryHeaderModel$Holder_ViewBinding implements Unbinder {
  private CategoryHeaderModel.Holder target;

  public CategoryHeaderModel$Holder_ViewBinding(CategoryHeaderModel.Holder target, View source) {
    this.target = target;

    target.categoryTitleTextView = Utils.findRequiredViewAsType(source, R.id.text_categoryTitle, "field 'categoryTitleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryHeaderModel.Holder target = this.target;
    // A second unbind throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryTitleTextView = null;
  }
}
