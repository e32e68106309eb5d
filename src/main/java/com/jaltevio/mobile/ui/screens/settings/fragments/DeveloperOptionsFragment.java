/*
 * Wires the developer options preferences to shared preference side effects. Turning premium off
 * removes the stored payment method and premium flag, and the "payment_method" entry is shown only
 * while premium is on. The premium listener sets this on change and onResume sets it from the
 * stored flag. Turning developer mode off resets the About screen's tap counter to 0 and leaves
 * the screen. Clearing the cache reports the freed size, or one of two "empty" messages depending
 * on how recently the cache was last found empty.
 */
package com.jaltevio.mobile.ui.screens.settings.fragments;

import android.os.Bundle;
import android.widget.Toast;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.Utils;

public class DeveloperOptionsFragment extends PreferenceFragmentCompat {

    /**
     * Time in milliseconds when the cache was last reported empty; 0 until then, so the first
     * empty result always shows the plain empty message.
     */
    private long pressedTime;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.prefs_developer_options, rootKey);

        /* Force premium on or off */
        Preference premiumMode = findPreference("is_premium");
        if (premiumMode != null) {
            premiumMode.setOnPreferenceChangeListener((preference, newValue) -> {
                // The change listener runs before the new value is saved. Removing "is_premium"
                // here clears the stored value itself rather than writing false.
                if (!(boolean) newValue) {
                    /* Reset payment method */
                    App.getPrefs().edit().remove("payment_method").apply();
                    App.getPrefs().edit().remove("is_premium").apply();
                    App.toast("Payment status revoked.");
                } else {
                    App.toast("Premium mode force enabled.");
                }

                Preference clearPaymentMethod = findPreference("payment_method");
                // The visibility follows the new value directly, because the stored flag is not
                // yet updated when this runs.
                clearPaymentMethod.setVisible((boolean) newValue);
                return true;
            });
        }

        Preference developerMode = findPreference("is_developer");
        if (developerMode != null) {
            developerMode.setOnPreferenceChangeListener((preference, newValue) -> {
                // Counter 0 restarts the About screen's tap sequence from the beginning.
                if (!(boolean) newValue) {
                    /* Turn the hidden menu off again */
                    App.getPrefs().edit().putInt("counter", 0).apply();
                    requireActivity().onBackPressed();
                    App.toast("Do the easter egg again to turn developer settings back on.", Toast.LENGTH_LONG);
                }

                return true;
            });
        }


        Preference clearCache = findPreference("clear_cache");
        if (clearCache != null) {
            clearCache.setOnPreferenceClickListener(preference -> {
                long size = App.getCacheSize(requireContext());
                // Both values are whole units from integer division. For 3,500,000 bytes, kb is
                // 3417 and megaBytes is 3, shown as "3.0".
                float kb = (int) (size / 1024L);
                float megaBytes = (int) (size / 1048576L);

                // A cache under 1024 bytes gives kb 0 and is treated as empty, so nothing is
                // deleted.
                if (kb > 0f) {
                    /* Delete cache */
                    Utils.deleteCache(getContext());

                    // Above 1024 KB the size is reported in megabytes, otherwise in kilobytes.
                    if (kb > 1024f) {
                        Toast.makeText(getContext(), megaBytes + getString(R.string.tooltip_megabytes_cleared), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), kb + getString(R.string.tooltip_kilobytes_cleared), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Within 60 seconds of the last empty report, a different message is shown and
                    // the timestamp is kept. After that the plain message returns and the timer
                    // restarts.
                    if (pressedTime + 60000 > System.currentTimeMillis()) {
                        Toast.makeText(getContext(), R.string.tooltip_cache_still_empty, Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getContext(), R.string.tooltip_cache_empty, Toast.LENGTH_SHORT).show();
                        pressedTime = System.currentTimeMillis();
                    }

                }
                return true;
            });
        }

    }


    @Override
    public void onResume() {
        /* Payment method option is only shown in premium mode */
        Preference clearPaymentMethod = findPreference("payment_method");
        // Restores visibility from the stored flag each time the screen returns, since the change
        // listener covers only changes made while the screen is open.
        clearPaymentMethod.setVisible(App.getPrefs().getBoolean("is_premium", false));
        super.onResume();
    }
}
