/*
 * Hosts the settings screens in the R.id.settings container. On a fresh start it adds
 * SettingsFragment and may replace it with EditHomeFragment or UpgradeFragment, chosen by the
 * "jump_to" intent extra. On recreation it restores the title saved under TITLE_TAG. Nested
 * preference screens open through onPreferenceStartFragment, which pushes them onto the back stack
 * and sets the title from the preference. A back-stack listener resets the title to Settings when
 * the stack empties. The nested SettingsFragment renders prefs_root, shows developer options based
 * on the "is_developer" pref, and runs a theme dialog that stores the chosen index under
 * "app_theme".
 */
package com.jaltevio.mobile.ui.screens.settings.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.ui.screens.settings.fragments.EditHomeFragment;
import com.jaltevio.mobile.ui.screens.settings.fragments.UpgradeFragment;
import com.jaltevio.mobile.ui.screens.settings.viewmodel.SettingsViewModel;

import java.util.Objects;

/**
 * The settings page for the app. It is a collection of different preferences for the user to modify and configure.
 */
//TODO make the changes needed to deprecated functions
public class SettingsActivity extends AppCompatActivity implements
        PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {
    SettingsViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        //System bars
        int statusBarColor = MaterialColors.getColor(this, R.attr.colorPrimaryVariant, App.getContext().getColor(R.color.primary_variant));
        // The colour comes from the theme's colorPrimaryVariant attribute; the primary_variant
        // colour resource is used when the theme does not resolve that attribute.
        getWindow().setStatusBarColor(statusBarColor);


        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);

        // In dark mode the background of constraint_uploadDate is cleared. Otherwise the status
        // bar is switched to light mode so its icons stay readable on the light colour.
        if (Utils.isDarkModeOn(this)) {
            findViewById(R.id.constraint_uploadDate).setBackground(null);
        }
        else
            Utils.setLightStatusBar(this);

        // The fragment is added only on a fresh start, because after recreation the
        // FragmentManager restores the existing one, and adding another would stack a second
        // SettingsFragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.settings, new SettingsFragment())
                    .commit();
        } else {
            setTitle(savedInstanceState.getCharSequence(
                    TITLE_TAG));
        }
        getSupportFragmentManager().addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    @Override
                    public void onBackStackChanged() {
                        // A count of zero means the root preference screen is showing again.
                        // Fragments opened by handleIntent are committed without addToBackStack,
                        // so they never raise this count.
                        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                            setTitle(R.string.settings);
                        }
                    }
                });

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (toolbar != null) {
            // requireNonNull throws if no action bar is set. Here it follows setSupportActionBar
            // with a non-null toolbar, so the up arrow is enabled only when the layout has a
            // toolbar.
            Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        }

        // The jump target opens its section on a fresh start only; after recreation the restored
        // fragment stays.
        Intent intent = getIntent();
        if (intent != null && savedInstanceState == null) {
            handleIntent(intent);
        }
    }

    private void handleIntent(Intent intent) {
        // "customise" and "upgrade" are the only values acted on. A missing or other value leaves
        // the root SettingsFragment in place with the default title.
        String extra = intent.getStringExtra("jump_to");

        if (extra != null) {
            if (extra.equals("customise")) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.settings, new EditHomeFragment())
                        .commit();

                setTitle(Utils.getString(R.string.homepage));
            }

            if (extra.equals("upgrade")) {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.settings, new UpgradeFragment())
                        .commit();
                setTitle(Utils.getString(R.string.support_wiki));
            }
        }
    }

    /**
     * The same key is used to write the title in onSaveInstanceState and to read it back in
     * onCreate.
     */
    private static final String TITLE_TAG = "settings_activity";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save current activity title so we can set it again after a configuration change
        outState.putCharSequence(TITLE_TAG, getTitle());
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragmentCompat caller, Preference pref) {
        // Instantiate the new Fragment
        final Bundle args = pref.getExtras();
        // The class name comes from the preference's fragment attribute and is built through the
        // FragmentFactory, and the preference's extras become its arguments. addToBackStack(null)
        // makes Back return to the caller, which then lets the listener reset the title.
        final Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(
                getClassLoader(),
                pref.getFragment());
        fragment.setArguments(args);
        fragment.setTargetFragment(caller, 0);
        // Replace the existing Fragment with the new Fragment
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings, fragment)
                .addToBackStack(null)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .commit();
        setTitle(pref.getTitle());
        // Returning true tells the preference library that navigation was handled, so it does not
        // open the fragment itself.
        return true;
    }

    /**
     * The fragment that houses the preference screen. It also handles clicks on the theme preference.
     */
    public static class SettingsFragment extends PreferenceFragmentCompat {
        /**
         * index of the selected theme
         */
        private int themeInt = 0;
        /**
         * Holds the dialog selection until Apply copies it into themeInt. Cancel leaves it unused,
         * and it is reset from themeInt each time the dialog opens.
         */
        private int pendingThemeInt;

        @Override
        public void onResume() {
            // This runs in onResume, so the visibility is read again each time the screen returns
            // to the foreground, for example after "is_developer" is changed on another screen.
            Preference developerOptions = findPreference("developer_options");
            developerOptions.setVisible(App.getPrefs().getBoolean("is_developer", false));

            super.onResume();

        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.prefs_root, rootKey);

            //Get theme summary and set the correct theme
            Preference themePreference = findPreference("app_theme");

            SharedPreferences sharedPreferences = App.getPrefs();
            // An unset key yields 3, which is treated as a marker and rewritten to 0 and saved. On
            // a first launch, for example, the theme becomes index 0 and the summary shows
            // theme_entries[0].
            themeInt = sharedPreferences.getInt("app_theme", 3);
            if (themeInt == 3) {
                sharedPreferences.edit().putInt("app_theme", 0).apply();
                themeInt = 0;
            }

            String[] themeValues = getResources().getStringArray(R.array.theme_entries);
            // themeInt indexes theme_entries directly, so the stored value must be a valid
            // position in that array.
            themePreference.setSummary(themeValues[themeInt]);


            themePreference.setOnPreferenceClickListener(preference -> {
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(requireContext(), R.style.AlertDialogCustom));

                // Start from the current theme so applying without a new selection keeps it
                pendingThemeInt = themeInt;
                // Picking an item only updates pendingThemeInt; nothing is saved until Apply.
                builder.setSingleChoiceItems(themeValues, themeInt, ((dialogInterface, which) ->
                        pendingThemeInt = which)
                );
                
                builder.setTitle("Choose Theme");

                builder.setNeutralButton("Cancel", (dialog, which) -> {

                });

                builder.setPositiveButton("Apply", ((dialogInterface, i) -> {
                    themeInt = pendingThemeInt;
                    sharedPreferences.edit().putInt("app_theme", themeInt).apply();
                    // The index is saved before it is applied, so the same theme is read back the
                    // next time the screen is created, and the summary is updated to match.
                    Utils.setTheme(themeInt);
                    themePreference.setSummary(themeValues[themeInt]);
                }));

                builder.create().show();
                // Returning true marks the click as handled, so the preference does no default
                // action.
                return true;
            });


        }
    }
}
