/*
 * Binds the sponsor code dialog layout to typed fields for its two buttons, its input field, its
 * input layout and its progress spinner. inflate builds the layout, attached or not as asked, and
 * passes the root to bind. bind finds each child by id and returns the binding only when all five
 * exist. The dialog code then works with these fields and getRoot().
 */
package com.jaltevio.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltevio.mobile.R;

/**
 * Binding for settings_upgrade_sponsor_dialog_fragment: the sponsor code field, its progress spinner
 * and the Cancel and Apply buttons.
 */
public final class SettingsUpgradeSponsorDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonApply;

  @NonNull
  public final Button buttonCancel;

  /**
   * A separate view from textSponsorCodeInput: this one is the TextInputEditText, that one the
   * TextInputLayout, and each has its own id and lookup.
   */
  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final TextInputLayout textSponsorCodeInput;

  private SettingsUpgradeSponsorDialogFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonApply, @NonNull Button buttonCancel, @NonNull TextInputEditText input,
      @NonNull ProgressBar progressSpinner, @NonNull TextInputLayout textSponsorCodeInput) {
    this.rootView = rootView;
    this.buttonApply = buttonApply;
    this.buttonCancel = buttonCancel;
    this.input = input;
    this.progressSpinner = progressSpinner;
    this.textSponsorCodeInput = textSponsorCodeInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsUpgradeSponsorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. Nothing is attached, so the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsUpgradeSponsorDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is acted on only after inflation, through addView, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.settings_upgrade_sponsor_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsUpgradeSponsorDialogFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The buttons are checked first, then input, progressSpinner and text_sponsorCodeInput. A
      // layout lacking both buttons reports only button_apply.
      Button buttonApply = ViewBindings.findChildViewById(rootView, R.id.button_apply);
      if (buttonApply == null) {
        id = R.id.button_apply;
        break missingId;
      }

      Button buttonCancel = ViewBindings.findChildViewById(rootView, R.id.button_cancel);
      if (buttonCancel == null) {
        id = R.id.button_cancel;
        break missingId;
      }

      TextInputEditText input = ViewBindings.findChildViewById(rootView, R.id.input);
      if (input == null) {
        id = R.id.input;
        break missingId;
      }

      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, R.id.progressSpinner);
      if (progressSpinner == null) {
        id = R.id.progressSpinner;
        break missingId;
      }

      TextInputLayout textSponsorCodeInput = ViewBindings.findChildViewById(rootView, R.id.text_sponsorCodeInput);
      if (textSponsorCodeInput == null) {
        id = R.id.text_sponsorCodeInput;
        break missingId;
      }

      // All five views were found. The root must be a ConstraintLayout for the cast.
      return new SettingsUpgradeSponsorDialogFragmentBinding((ConstraintLayout) rootView,
          buttonApply, buttonCancel, input, progressSpinner, textSponsorCodeInput);
    }
    // getResourceName gives the id's full name, so the exception text names the missing view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
