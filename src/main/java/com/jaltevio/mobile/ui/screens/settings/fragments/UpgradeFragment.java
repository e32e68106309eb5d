/*
 * Shows the upgrade page with two payment cards, a sponsor code and a one-time store purchase, and
 * marks whichever one is in use. The activity-scoped SettingsViewModel holds the chosen method.
 * Its observer maps the method to viewState and redraws the cards, so both the sponsor dialog and
 * the billing callbacks update the page only by setting that method. The billing processor is
 * created only where the store billing service is available. Its onBillingInitialized and
 * onPurchaseHistoryRestored callbacks check for an earlier purchase, and a purchase, new or
 * earlier, sets the method to "one_time_payment".
 */
package com.jaltevio.mobile.ui.screens.settings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.databinding.SettingsUpgradeFragmentBinding;
import com.jaltevio.mobile.ui.screens.settings.viewmodel.SettingsViewModel;

import timber.log.Timber;

public class UpgradeFragment extends Fragment implements /* Handles Google Play callbacks */ BillingProcessor.IBillingHandler {

    private SettingsUpgradeFragmentBinding binding;
    private SettingsViewModel viewModel;
    private BillingProcessor billingProcessor;

    /* Stores current state of the page */
    private String viewState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = SettingsUpgradeFragmentBinding.inflate(inflater, container, false);
        viewModel = ViewModelProviders.of(requireActivity()).get(SettingsViewModel.class);

        viewState = "no_payment";

        /* Sponsor code card */
        binding.inclSponsorCode.imageIcon.setImageResource(R.mipmap.ic_launcher);
        binding.inclSponsorCode.textPaymentMethodText.setText(R.string.sponsor_code);
        // Clearing the tint lets the launcher mipmap show in its own colours instead of the card's
        // icon tint.
        binding.inclSponsorCode.imageIcon.setImageTintList(null); /* Restore original mipmap icon */
        binding.inclSponsorCode.cardView.setOnClickListener((view) -> onCardClicked("sponsor_code"));

        /* One time payment card */
        binding.inclOneTimePayment.imageIcon.setImageResource(R.drawable.ic_payment);
        binding.inclOneTimePayment.textPaymentMethodText.setText(R.string.one_time_payment);
        binding.inclOneTimePayment.cardView.setOnClickListener((view) -> onCardClicked("one_time_payment"));

        /* Check if the device can make store payments */
        if (canMakeStorePayments()) {
            billingProcessor = BillingProcessor.newBillingProcessor(getContext(),
                    getString(R.string.store_license_key), this);
            // Initialization completes asynchronously and reports back through
            // onBillingInitialized, which runs the purchase check.
            billingProcessor.initialize();
        }

        /* Listen for upgrade method */
        viewModel.getChosenUpgradeMethod().observe(getViewLifecycleOwner(), method -> {
            // Any method other than the two known ones maps to "no_payment".
            switch (method) {
                case "sponsor_code":
                    viewState = "used_sponsor_code";
                    break;
                case "one_time_payment":
                    viewState = "used_one_time_payment";
                    break;
                default:
                    viewState = "no_payment";
                    break;
            }
            updatePaymentView(viewState);
        });

        return binding.getRoot();
    }

    private void updatePaymentView(String viewState) {
        /* Currently used sponsor code */
        if (viewState.equals("used_sponsor_code")) {
            binding.inclSponsorCode.imageCheckIcon.setVisibility(View.VISIBLE);
            binding.inclSponsorCode.cardView.setForeground(null);
            binding.inclOneTimePayment.getRoot().setAlpha(0.5f);
            binding.inclOneTimePayment.cardView.setOnClickListener(null);
            binding.inclOneTimePayment.cardView.setClickable(false);
            // The status line shows the code saved by the sponsor dialog, separated by a blank
            // line, and is made selectable so the code can be copied.
            binding.textUpgradeStatusText.setText(getString(R.string.sponsor_status_sponsor_code)
                    + "\n\n"
                    + App.getPrefs().getString("sponsor_code", null));

            binding.textUpgradeStatusText.setTextIsSelectable(true);


        }

        /* One-time payment used */
        if (viewState.equals("used_one_time_payment")) {
            binding.inclOneTimePayment.imageCheckIcon.setVisibility(View.VISIBLE);
            binding.inclOneTimePayment.cardView.setForeground(null);
            binding.inclSponsorCode.getRoot().setAlpha(0.5f);
            binding.inclSponsorCode.cardView.setOnClickListener(null);
            binding.inclSponsorCode.cardView.setClickable(false);
            binding.textUpgradeStatusText.setText(getString(R.string.sponsor_status_google_play));
        }

        // Both used states replace the upsell text. For "no_payment" the method changes nothing on
        // the page.
        if (!viewState.equals("no_payment")) {
            binding.textUpsellText.setText(getString(R.string.sponsor_upsell_no_suggestion));
        }
    }

    private void onCardClicked(String paymentMethodTag) {
        Timber.d("hello from " + paymentMethodTag);
        if (paymentMethodTag.equals("sponsor_code")) {
            if (!viewState.equals("used_sponsor_code")) {
                /* Upgrade using the sponsor code */
                SponsorCodeEntryDialogFragment dialogFragment
                        = new SponsorCodeEntryDialogFragment();
                // The dialog's result comes back only through the shared view model's upgrade
                // method, not through this call.
                dialogFragment.show(getFragmentManager(), null);
            } else {
                /* Force the user not to enter more than one sponsor code */
                App.toast(getString(R.string.toast_already_entered_code));
            }
        }

        if (paymentMethodTag.equals("one_time_payment")) {
            if (!viewState.equals("used_one_time_payment")) {

                /* Make store payment */
                if (billingProcessor != null && billingProcessor.isConnected()) {
                    billingProcessor.purchase(getActivity(), getString(R.string.store_no_ads_upgrade_product_id));
                } else {
                    App.toast(getString(R.string.error_billing_unavailable));
                }
            } else {
                App.toast(getString(R.string.toast_already_made_payment));
            }
        }

    }

    /* Checks if the user has bought the upgrade from the Play Store before */
    private void checkPlayStorePayments() {
        /* Fragments need to be attached to a context to use getString */
        if (isAdded()) {
            String id = getString(R.string.store_no_ads_upgrade_product_id);
            // Once the processor exists, this requires a live connection as well as an available
            // billing service. When it is false, no purchase state is read.
            if (canMakeStorePayments()) {
                /* Check if the product ID can be retrieved */
                if (billingProcessor.getPurchaseInfo(id) != null) {
                    /* Check if the product has been purchased */
                    if (billingProcessor.isPurchased(id)) {
                        /* Product has been bought */
                        oneTimePurchaseBought();
                    }
                }
            }

        }
    }

    private boolean canMakeStorePayments() {
        // With a processor present, both service availability and a live connection are required;
        // without one, only availability is checked.
        if (billingProcessor != null) {
            return BillingProcessor
                    .isIabServiceAvailable(getContext()) && billingProcessor.isConnected();
        } else {
            return BillingProcessor
                    .isIabServiceAvailable(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        binding = null;

        /* Release billing processor */
        if (billingProcessor != null) {
            // Releasing here ends the billing connection together with the view, because the
            // processor is recreated in each onCreateView.
            billingProcessor.release();
        }
        super.onDestroyView();
    }

    /* Called when a product is purchased */
    @Override
    public void onProductPurchased(@NonNull String productId, @Nullable PurchaseInfo details) {
        // Any purchased product id counts as the one-time upgrade; productId and details are not
        // checked.
        oneTimePurchaseBought();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        checkPlayStorePayments();
    }

    @Override
    public void onBillingInitialized() {
        checkPlayStorePayments();
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // Billing errors are only logged; the page state stays as it was.
        Timber.d("A billing error occured:" + errorCode);
    }

    private void oneTimePurchaseBought() {
        // The change goes through the view model so the observer above sets viewState and redraws
        // the cards.
        viewModel.setUpgradeMethod("one_time_payment");
    }
}
