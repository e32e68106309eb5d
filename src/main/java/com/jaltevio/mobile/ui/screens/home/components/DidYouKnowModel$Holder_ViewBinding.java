/*
 * Finds the five views of a fact card inside a source view, stores them in the holder's fields,
 * and clears those fields again in unbind. The constructor fills every field at once. unbind works
 * only once per binding: it drops its own target reference before nulling the fields and throws if
 * called again.
 */
package com.jaltevio.mobile.ui.screens.home.components;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class DidYouKnowModel$Holder_ViewBinding implements Unbinder {
  private DidYouKnowModel.Holder target;

  @UiThread
  public DidYouKnowModel$Holder_ViewBinding(DidYouKnowModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from source or the view has another type,
    // and names the quoted field in its message.
    target.didYouKnowContentTextView = Utils.findRequiredViewAsType(source, R.id.text_didYouKnowContent, "field 'didYouKnowContentTextView'", TextView.class);
    target.previousPageButton = Utils.findRequiredViewAsType(source, R.id.button_previous, "field 'previousPageButton'", Button.class);
    target.nextPageButton = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'nextPageButton'", Button.class);
    target.pageIndicatorTextView = Utils.findRequiredViewAsType(source, R.id.text_pageIndicator, "field 'pageIndicatorTextView'", TextView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraint_rootCardLayout, "field 'constraintLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DidYouKnowModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above instead of nulling the
    // fields again.
    this.target = null;

    target.didYouKnowContentTextView = null;
    target.previousPageButton = null;
    target.nextPageButton = null;
    target.pageIndicatorTextView = null;
    target.constraintLayout = null;
  }
}
