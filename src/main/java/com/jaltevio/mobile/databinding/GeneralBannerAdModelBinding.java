/*
 * Binds the general_banner_ad_model layout, which holds an AdManagerAdView inside a
 * ConstraintLayout root. Either inflate creates the tree and passes it to bind, or bind is given
 * an existing tree. bind requires the ad view and throws NullPointerException, with its resource
 * name, if it is missing.
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.jaltevio.mobile.R;

public final class GeneralBannerAdModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdManagerAdView adManagerAdView;

  private GeneralBannerAdModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdManagerAdView adManagerAdView) {
    this.rootView = rootView;
    this.adManagerAdView = adManagerAdView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralBannerAdModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralBannerAdModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take its layout params from
    // that parent. Attaching happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.general_banner_ad_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralBannerAdModelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before the lookup so that, if the ad view is missing, the fall-through after the
    // block can report which ID failed.
    missingId: {
      id = R.id.adManagerAdView;
      AdManagerAdView adManagerAdView = ViewBindings.findChildViewById(rootView, id);
      if (adManagerAdView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new GeneralBannerAdModelBinding((ConstraintLayout) rootView, adManagerAdView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
