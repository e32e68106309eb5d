/*
 * Fills the textView of SimpleTextViewModel.Holder from a view and clears it again on unbind.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class SimpleTextViewModel$Holder_ViewBinding implements Unbinder {
  private SimpleTextViewModel.Holder target;

  public SimpleTextViewModel$Holder_ViewBinding(SimpleTextViewModel.Holder target, View source) {
    this.target = target;

    // Fails if text_bodyText is missing or is not a TextView; the message names the field.
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_bodyText, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleTextViewModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.textView = null;
  }
}
