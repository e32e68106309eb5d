/*
 * Binds one payment method card layout: a ConstraintLayout root holding a MaterialCardView, two
 * images and a text view. bind looks up each view below the root it is given. The layout is
 * included twice on the upgrade screen, so each call yields an independent binding for whichever
 * card root it received.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jaltevio.mobile.R;

/**
 * Binding for settings_upgrade_payment_method_incl, one upgrade method card. The same layout is
 * included twice by settings_upgrade_fragment.
 */
public final class SettingsUpgradePaymentMethodInclBinding implements ViewBinding {
  /**
   * The card root passed to bind, returned by getRoot(). For an included card it is the include's
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageCheckIcon;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textPaymentMethodText;

  private SettingsUpgradePaymentMethodInclBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull ImageView imageCheckIcon,
      @NonNull ImageView imageIcon, @NonNull TextView textPaymentMethodText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageCheckIcon = imageCheckIcon;
    this.imageIcon = imageIcon;
    this.textPaymentMethodText = textPaymentMethodText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsUpgradePaymentMethodInclBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsUpgradePaymentMethodInclBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so the parent still sets layout params. A non-null
    // parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_upgrade_payment_method_incl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsUpgradePaymentMethodInclBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the order cardView, image_checkIcon, image_icon, text_paymentMethodText.
      // The first one missing is reported, and the rest are skipped.
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      if (cardView == null) {
        id = R.id.cardView;
        break missingId;
      }

      ImageView imageCheckIcon = ViewBindings.findChildViewById(rootView, R.id.image_checkIcon);
      if (imageCheckIcon == null) {
        id = R.id.image_checkIcon;
        break missingId;
      }

      ImageView imageIcon = ViewBindings.findChildViewById(rootView, R.id.image_icon);
      if (imageIcon == null) {
        id = R.id.image_icon;
        break missingId;
      }

      TextView textPaymentMethodText = ViewBindings.findChildViewById(rootView, R.id.text_paymentMethodText);
      if (textPaymentMethodText == null) {
        id = R.id.text_paymentMethodText;
        break missingId;
      }

      return new SettingsUpgradePaymentMethodInclBinding((ConstraintLayout) rootView, cardView,
          imageCheckIcon, imageIcon, textPaymentMethodText);
    }
    // Example: a card without image_icon passes the first two lookups, sets id to R.id.image_icon,
    // and ends here with a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
