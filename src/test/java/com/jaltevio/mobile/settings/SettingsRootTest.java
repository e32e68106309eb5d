/*
 * Robolectric tests that walk the settings screen the way a user does: reach it from the More
 * sheet or open it directly, pick a theme in the list dialog, flip switches and visit the entries
 * that open other screens. Results are checked in App.getPrefs() and in AppCompatDelegate's
 * default night mode. After a theme change the screen is looked up again through the controller,
 * because the activity is recreated. Navigation and row lookup all go through SettingsScreens,
 * which drains the main looper between steps.
 */
package com.jaltevio.mobile.settings;

import static com.jaltevio.mobile.settings.SettingsScreens.row;
import static com.jaltevio.mobile.settings.SettingsScreens.screen;
import static com.jaltevio.mobile.settings.SettingsScreens.shown;
import static com.jaltevio.mobile.settings.SettingsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceFragmentCompat;

import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.ui.screens.settings.activity.SettingsActivity;
import com.jaltevio.mobile.ui.screens.settings.fragments.AboutFragment;
import com.jaltevio.mobile.ui.screens.settings.fragments.EditHomeFragment;
import com.jaltevio.mobile.ui.screens.settings.fragments.UpgradeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsRootTest {

    /**
     * Runs after each test, passed or failed. The first test leaves MODE_NIGHT_YES and changed
     * prefs behind, while the second expects MODE_NIGHT_FOLLOW_SYSTEM and its own stored value, so
     * running the two tests in either order needs Launcher.forgetProcess to leave no such state.
     */
    @After
    public void followSystemTheme() {
        Launcher.forgetProcess();
    }

    @Test
    public void moreSheetOpensSettingsWhereThemeAndSwitchesAreStoredAndEntriesOpen() throws Exception {
        ActivityController<SettingsActivity> settings = SettingsScreens.fromMoreSheet(R.id.settings);
        PreferenceFragmentCompat root = screen(settings);
        // With nothing stored yet, the theme row's summary is expected to read "Follow system".
        assertTrue(Launcher.shownTexts(row(root, "app_theme")).contains("Follow system"));

        tap(root, "app_theme");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 2, the third choice, is only selected here and is stored once the positive
        // button confirms it: the int 2 lands under app_theme, the night mode becomes
        // MODE_NIGHT_YES and the summary reads "Dark".
        dialog.getListView().performItemClick(null, 2, 2);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the queued theme change and the activity recreation run before the prefs and the
        // night mode are read.
        SettingsScreens.idle();
        assertEquals(2, App.getPrefs().getInt("app_theme", -1));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Applying the theme recreates the activity.
        SettingsActivity activity = settings.get();
        // The old root fragment belonged to the replaced activity, so the screen is fetched again
        // from the controller before its summary is read.
        root = screen(settings);
        assertTrue(Launcher.shownTexts(row(root, "app_theme")).contains("Dark"));

        tap(root, "show_images");
        tap(root, "live_search");
        // With a fallback of true, each assertion passes only if its tap actually wrote false
        // under the key.
        assertFalse(App.getPrefs().getBoolean("show_images", true));
        assertFalse(App.getPrefs().getBoolean("live_search", true));

        tap(root, "customise");
        // customise replaces the root with EditHomeFragment and retitles the activity; the back
        // press pops it, and the returning "Settings" title shows that the root is on screen
        // again.
        assertTrue(shown(activity) instanceof EditHomeFragment);
        assertEquals("Homepage", activity.getTitle());
        activity.onBackPressed();
        assertEquals("Settings", activity.getTitle());
        // After the back press the container holds the root preference fragment again, hence the
        // cast before the next entry is tapped.
        tap((PreferenceFragmentCompat) shown(activity), "upgrade");
        assertTrue(shown(activity) instanceof UpgradeFragment);
        assertEquals("Support the wiki", activity.getTitle());
        activity.onBackPressed();
        tap((PreferenceFragmentCompat) shown(activity), "about");
        assertTrue(shown(activity) instanceof AboutFragment);
        activity.onBackPressed();
        // row gives null when the adapter has no position for developer_options, so this asserts
        // that the entry is not offered in this state.
        assertNull(row((PreferenceFragmentCompat) shown(activity), "developer_options"));
    }

    @Test
    public void themeDialogCancelKeepsTheStoredTheme() throws Exception {
        // Light, stored as 1, is written before the activity starts so that the screen reads it on
        // creation.
        App.getPrefs().edit().putInt("app_theme", 1).apply();
        ActivityController<SettingsActivity> settings = SettingsScreens.open();
        PreferenceFragmentCompat root = screen(settings);
        assertTrue(Launcher.shownTexts(row(root, "app_theme")).contains("Light"));

        tap(root, "app_theme");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 2, 2);
        // The neutral button acts as cancel here: the pending choice of position 2 is dropped, so
        // the stored 1 and its "Light" summary survive.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        SettingsScreens.idle();
        assertEquals(1, App.getPrefs().getInt("app_theme", -1));
        assertTrue(Launcher.shownTexts(row(screen(settings), "app_theme")).contains("Light"));
        // Putting 1 straight into prefs applied nothing, and neither did opening the screen or
        // cancelling, so the default night mode is still MODE_NIGHT_FOLLOW_SYSTEM.
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }
}
