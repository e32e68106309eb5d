/*
 * Shows the About preferences and turns repeated taps on the header into a hidden sequence driven
 * by a "counter" value in the app's shared preferences. The counter survives restarts and advances
 * once per tap until it reaches 11. Some counts change the header's summary, and the tenth tap
 * changes the header, vibrates, and after 2.5 seconds stores 11 and restores the header. The
 * developer options screen writes 0 back to the same counter.
 */
package com.jaltevio.mobile.ui.screens.settings.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;

import timber.log.Timber;

public class AboutFragment extends PreferenceFragmentCompat {


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.prefs_about, rootKey);

        /* Easter egg */
        Preference header = findPreference("header");
        // The header key may be missing from the XML, so the listener is attached only when it is
        // found.
        if (header != null)
            header.setOnPreferenceClickListener(preference -> {

                /* Check the counter */
                int counter = App.getPrefs().getInt("counter", 0);

                // Only counts 0 to 10 advance, so a stored 11 stays at 11 and later taps change
                // nothing. A negative stored value is also never advanced.
                if (counter >= 0 && counter < 11) {
                    counter++;
                    App.getPrefs().edit().putInt("counter", counter).apply();
                }


                if (counter == 4) {
                    header.setSummary("You hear a whisper... keep knocking");
                }

                // For counts 6, 7 and 8 this shows 4, 3 and 2 remaining knocks. Count 5 sets
                // nothing, so the count-4 summary stays visible.
                if (counter > 5 && counter < 9) {
                    header.setSummary("Knock " + (10 - counter) + " more times...");
                }

                if (counter == 9) {
                    header.setSummary("Knock 1 more time...");
                }

                Timber.d(String.valueOf(counter));


                if (counter == 10) {
                    /* Unlock developer options */
                    header.setIcon(R.drawable.drawable_metundus);
                    header.setTitle("Metundus");
                    header.setSummary("Saved all of your hides. You're welcome.");

                    Vibrator vib =
                            (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(1000);

                    // A single 2.5 second interval makes onTick irrelevant; only onFinish does
                    // work.
                    new CountDownTimer(2500, 2500) {
                        @Override
                        public void onTick(long milisUntilEnd) {
                            // Do nothing
                        }

                        @Override
                        public void onFinish() {
                            // Storing 11 closes the sequence so the tenth-tap branch cannot run
                            // again.
                            App.getPrefs().edit().putInt("counter", 11).apply();

                            // The timer can finish after the fragment has detached, when getString
                            // throws IllegalStateException; the header is then left as it is.
                            try {
                                header.setTitle(getString(R.string.app_name));
                                header.setSummary(getString(R.string.app_description));
                                header.setIcon(R.mipmap.ic_launcher);
                            } catch (IllegalStateException ignored) {
                            }
                        }
                    }.start();

                }

                // Returning true marks the click as handled.
                return true;
            });
    }
}
