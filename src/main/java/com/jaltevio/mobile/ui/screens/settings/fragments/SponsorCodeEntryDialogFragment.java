/*
 * Shows a dialog where a sponsor code is typed and checked through the activity-scoped
 * SettingsViewModel, the same instance UpgradeFragment observes. The Apply button, the IME done
 * action and the Enter key all call verifySponsorCode. An empty field shows an error; otherwise a
 * spinner runs until the view model returns a result. A valid code is stored under "sponsor_code",
 * the upgrade method is set to "sponsor_code", the keyboard is hidden and the dialog closes. An
 * invalid code shows an error on the field, and typing clears that error.
 */
package com.jaltevio.mobile.ui.screens.settings.fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.databinding.SettingsUpgradeSponsorDialogFragmentBinding;
import com.jaltevio.mobile.ui.common.fragments.MaterialDialogFragment;
import com.jaltevio.mobile.ui.screens.settings.viewmodel.SettingsViewModel;

import timber.log.Timber;

public class SponsorCodeEntryDialogFragment extends MaterialDialogFragment {

    private SettingsUpgradeSponsorDialogFragmentBinding binding;
    private SettingsViewModel viewModel;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        binding = SettingsUpgradeSponsorDialogFragmentBinding.inflate(LayoutInflater.from(getContext()));
        // Scoping to the activity rather than the dialog lets the chosen upgrade method reach the
        // UpgradeFragment, which reads the same view model.
        viewModel = ViewModelProviders.of(requireActivity()).get(SettingsViewModel.class);

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(requireContext(), R.style.AlertDialogCustom))
                .setTitle(R.string.sponsor_code)
                .setView(binding.getRoot());

        /* OK & Cancel buttons */
        binding.buttonCancel.setOnClickListener(view -> dismiss());

        // Only the binding's own buttons are wired; the builder gets no positive or negative
        // buttons.
        binding.buttonApply.setOnClickListener(view -> verifySponsorCode());

        /* Trigger the keyboard */
        binding.textSponsorCodeInput.post(() -> {
            // Posting defers focus and the forced keyboard until the view is attached and laid
            // out.
            binding.textSponsorCodeInput.requestFocus();
            ((InputMethodManager) requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE))
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        });

        /* Listens for the 'done' button or the enter key on the IME */
        binding.input.setOnEditorActionListener((view, actionId, keyEvent) -> {
            // When actionId is IME_ACTION_DONE the condition short-circuits, so keyEvent, which
            // may be null for IME actions, is read only for other action ids.
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN)) {
                verifySponsorCode();
                return true;
            }
            // Returning false leaves other editor actions to the default handling.
            return false;
        });

        /* Clear errors upon typing */
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides the current error, so a rejected code's message disappears as
                // soon as the user starts correcting it.
                binding.textSponsorCodeInput.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return builder.create();
    }

    /* Verify the sponsor code */
    private void verifySponsorCode() {
        try {
            // An empty field never reaches the view model; the missing-code error is shown
            // instead.
            if (!binding.input.getText().toString().equals("")) {
                binding.progressSpinner.setVisibility(View.VISIBLE);
                viewModel.verifyWikiCode(binding.input.getText().toString())
                        .observeForever(wikiCode -> {
                            // A null result is skipped entirely, so the spinner stays visible
                            // until a non-null result arrives.
                            if (wikiCode != null) {
                                binding.progressSpinner.setVisibility(View.GONE);

                                if (wikiCode.isValid()) {
                                    /* Wiki code is valid */
                                    App.toast(getString(R.string.toast_code_accepted));
                                    // The accepted code is saved before the upgrade method is set,
                                    // because UpgradeFragment's observer reads "sponsor_code" from
                                    // preferences when it shows the status text.
                                    App.getPrefs().edit().putString("sponsor_code", binding.input.getText().toString()).apply();

                                    /* Upgrade */
                                    viewModel.setUpgradeMethod("sponsor_code");
                                    ((InputMethodManager) requireContext()
                                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                                            .toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
                                    dismiss();
                                } else {
                                    // getString throws IllegalStateException once the fragment is
                                    // detached, which can happen if the dialog closes before the
                                    // result arrives.
                                    try {
                                        binding.textSponsorCodeInput.setError(getString(R.string.toast_invalid_code));
                                    } catch (IllegalStateException ignored) {
                                        Timber.d("Fragment was closed too early.");
                                    }
                                }
                            }
                        });
            } else {
                binding.textSponsorCodeInput.setError(getString(R.string.toast_need_to_enter_code));
            }
        } catch (IllegalStateException ignored) {
            // Covers the case where the dialog has already detached when verification starts.
            Timber.d("Fragment was closed too early.");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((InputMethodManager) requireContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        // The keyboard is hidden before the base dismissal runs, on every close path, including
        // Cancel and a successful code.
        super.onDismiss(dialog);
    }

}
