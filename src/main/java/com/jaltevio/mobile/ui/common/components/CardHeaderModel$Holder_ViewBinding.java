/*
 * Attaches the card header's views to a CardHeaderModel.Holder: the constructor looks each view up
 * by id inside the source view and stores it on the holder's fields, and unbind() later clears
 * those fields. One binding object serves one holder, and unbind may be called only once.
 */
package com.jaltevio.mobile.ui.common.components;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaltevio.mobile.R;

public class CardHeaderModel$Holder_ViewBinding implements Unbinder {
  private CardHeaderModel.Holder target;

  @UiThread
  public CardHeaderModel$Holder_ViewBinding(CardHeaderModel.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted field name appears in that error message.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.text_headerTitle, "field 'headerTitle'", TextView.class);
    target.headerIcon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'headerIcon'", ImageView.class);
    target.actionButtonClickInterceptor = Utils.findRequiredViewAsType(source, R.id.image_kebabMenuIcon, "field 'actionButtonClickInterceptor'", ImageView.class);
    target.headerTitleClickInterceptor = Utils.findRequiredViewAsType(source, R.id.image_headerTitleTouchInterceptor, "field 'headerTitleClickInterceptor'", ImageView.class);
    target.headerIconBackgroundCircle = Utils.findRequiredViewAsType(source, R.id.image_backgroundCircle, "field 'headerIconBackgroundCircle'", ImageView.class);
    // Fields typed as plain View use findRequiredView, which only checks that the id exists.
    target.circleIconLayout = Utils.findRequiredView(source, R.id.include_circleIcon, "field 'circleIconLayout'");
    target.actionButtonLayout = Utils.findRequiredView(source, R.id.include_actionButton, "field 'actionButtonLayout'");
    target.rootHeaderLayout = Utils.findRequiredViewAsType(source, R.id.constraint_rootHeaderLayout, "field 'rootHeaderLayout'", ConstraintLayout.class);
    target.materialCardView = Utils.findRequiredView(source, R.id.cardView, "field 'materialCardView'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.featuredStarLayout = Utils.findRequiredViewAsType(source, R.id.constraint_featuredStarLayout, "field 'featuredStarLayout'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardHeaderModel.Holder target = this.target;
    // Reading and then nulling target makes a second unbind fail with IllegalStateException
    // instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the views.
    target.headerTitle = null;
    target.headerIcon = null;
    target.actionButtonClickInterceptor = null;
    target.headerTitleClickInterceptor = null;
    target.headerIconBackgroundCircle = null;
    target.circleIconLayout = null;
    target.actionButtonLayout = null;
    target.rootHeaderLayout = null;
    target.materialCardView = null;
    target.divider = null;
    target.featuredStarLayout = null;
  }
}
