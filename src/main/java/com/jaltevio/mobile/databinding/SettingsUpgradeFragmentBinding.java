/*
 * Binds the upgrade settings screen: a ScrollView root with two included payment method cards and
 * two text views. bind resolves each include to its view and wraps it in its own
 * SettingsUpgradePaymentMethodInclBinding, then finds the status and upsell texts. Both cards come
 * from the same layout, so their inner views share ids. Each nested binding keeps the views of its
 * own card apart.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltevio.mobile.R;

/**
 * Binding for settings_upgrade_fragment. inclSponsorCode and inclOneTimePayment hold bindings of
 * the two included payment method cards, not plain views.
 */
public final class SettingsUpgradeFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SettingsUpgradePaymentMethodInclBinding inclOneTimePayment;

  @NonNull
  public final SettingsUpgradePaymentMethodInclBinding inclSponsorCode;

  @NonNull
  public final TextView textUpgradeStatusText;

  @NonNull
  public final TextView textUpsellText;

  private SettingsUpgradeFragmentBinding(@NonNull ScrollView rootView,
      @NonNull SettingsUpgradePaymentMethodInclBinding inclOneTimePayment,
      @NonNull SettingsUpgradePaymentMethodInclBinding inclSponsorCode,
      @NonNull TextView textUpgradeStatusText, @NonNull TextView textUpsellText) {
    this.rootView = rootView;
    this.inclOneTimePayment = inclOneTimePayment;
    this.inclSponsorCode = inclSponsorCode;
    this.textUpgradeStatusText = textUpgradeStatusText;
    this.textUpsellText = textUpsellText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsUpgradeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_upgrade_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsUpgradeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The one-time payment card is checked first. If its include is missing, the search stops
      // before the sponsor card or the texts are looked up.
      View inclOneTimePayment = ViewBindings.findChildViewById(rootView, R.id.incl_oneTimePayment);
      if (inclOneTimePayment == null) {
        id = R.id.incl_oneTimePayment;
        break missingId;
      }
      // The nested binding starts from this card's view, so its lookups see only this card's
      // children. Searching the shared ids from the screen root would give both bindings the same
      // card's views.
      SettingsUpgradePaymentMethodInclBinding binding_inclOneTimePayment = SettingsUpgradePaymentMethodInclBinding.bind(inclOneTimePayment);

      View inclSponsorCode = ViewBindings.findChildViewById(rootView, R.id.incl_sponsorCode);
      if (inclSponsorCode == null) {
        id = R.id.incl_sponsorCode;
        break missingId;
      }
      // Same layout but a separate binding: the card view, icons and text here belong to the
      // sponsor code card only.
      SettingsUpgradePaymentMethodInclBinding binding_inclSponsorCode = SettingsUpgradePaymentMethodInclBinding.bind(inclSponsorCode);

      TextView textUpgradeStatusText = ViewBindings.findChildViewById(rootView, R.id.text_upgradeStatusText);
      if (textUpgradeStatusText == null) {
        id = R.id.text_upgradeStatusText;
        break missingId;
      }

      TextView textUpsellText = ViewBindings.findChildViewById(rootView, R.id.text_upsellText);
      if (textUpsellText == null) {
        id = R.id.text_upsellText;
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new SettingsUpgradeFragmentBinding((ScrollView) rootView, binding_inclOneTimePayment,
          binding_inclSponsorCode, textUpgradeStatusText, textUpsellText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
