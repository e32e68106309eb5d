/*
 * Covers the developer options screen, reached through settings once is_developer is preset. The
 * first test forces premium on, picks a payment method, and revokes premium again. It then sets
 * the site prefix, clears a 3 KB cache, and leaves developer mode, which resets counter and
 * returns to the root screen. The second test checks the cache toast as a 2 MB cache is cleared
 * and then tapped twice more while empty.
 */
package com.jaltevio.mobile.settings;

import com.jaltevio.mobile.Launcher;
import static com.jaltevio.mobile.settings.SettingsScreens.idle;
import static com.jaltevio.mobile.settings.SettingsScreens.row;
import static com.jaltevio.mobile.settings.SettingsScreens.screen;
import static com.jaltevio.mobile.settings.SettingsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceFragmentCompat;

import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.ui.screens.settings.activity.SettingsActivity;
import com.jaltevio.mobile.ui.screens.settings.fragments.DeveloperOptionsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DeveloperOptionsTest {

    @After
    public void forgetDatabase() {
        Launcher.forgetProcess();
    }

    @Test
    public void developerOptionsForcePremiumSetTheSitePrefixClearTheCacheAndLeave() throws Exception {
        // The preferences are written before the activity opens so the root screen shows the
        // developer_options row. apply() updates the in-memory preferences at once.
        App.getPrefs().edit().putBoolean("is_developer", true).putInt("counter", 11).apply();
        ActivityController<SettingsActivity> settings = SettingsScreens.open();
        tap(screen(settings), "developer_options");
        PreferenceFragmentCompat options = screen(settings);
        assertTrue(options instanceof DeveloperOptionsFragment);
        assertEquals("Developer options", settings.get().getTitle());
        // No payment_method row exists until premium is forced on.
        assertNull(row(options, "payment_method"));

        tap(options, "is_premium");
        assertTrue(App.getPrefs().getBoolean("is_premium", false));
        assertEquals("Premium mode force enabled.", ShadowToast.getTextOfLatestToast());
        tap(options, "payment_method");
        // The latest dialog is the payment method list, and its first item is expected to store
        // "sponsor_code".
        ListView methods = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        methods.performItemClick(methods.getChildAt(0), 0, 0);
        // The selection is posted, so the looper runs it before the preference is read.
        idle();
        assertEquals("sponsor_code", App.getPrefs().getString("payment_method", null));
        // A second tap turns premium off, removes the stored payment method, and hides its row
        // again.
        tap(options, "is_premium");
        assertFalse(App.getPrefs().getBoolean("is_premium", false));
        assertNull(App.getPrefs().getString("payment_method", null));
        assertEquals("Payment status revoked.", ShadowToast.getTextOfLatestToast());
        assertNull(row(options, "payment_method"));

        tap(options, "site_domain_prefix");
        Dialog prefix = ShadowDialog.getLatestDialog();
        // android.R.id.edit is the text field inside the edit-text preference dialog.
        EditText field = prefix.findViewById(android.R.id.edit);
        field.setText("dev");
        ((AlertDialog) prefix).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The URL is passed as the assertion message so a failure shows the actual base URL.
        assertTrue(App.getBaseURL(), App.getBaseURL().startsWith("https://dev."));

        // 3 × 1024 = 3072 bytes, and 3072 / 1024 gives the "3.0 KB" in the toast.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[3 * 1024]);
        }
        tap(options, "clear_cache");
        assertEquals("3.0 KB of cache cleared", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.exists());

        // Turning developer mode off clears the flag and puts counter back to 0. It also leaves
        // for the root screen, which no longer lists developer_options.
        tap(options, "is_developer");
        // The true default makes a missing key fail the check instead of passing as false.
        assertFalse(App.getPrefs().getBoolean("is_developer", true));
        // The -1 default tells a missing key apart from a counter that was reset to 0.
        assertEquals(0, App.getPrefs().getInt("counter", -1));
        PreferenceFragmentCompat root = screen(settings);
        assertFalse(root instanceof DeveloperOptionsFragment);
        assertNotNull(row(root, "about"));
        assertNull(row(root, "developer_options"));
    }

    @Test
    public void clearCacheReportsMegabytesThenAnEmptyThenAStillEmptyCache() throws Exception {
        App.getPrefs().edit().putBoolean("is_developer", true).apply();
        ActivityController<SettingsActivity> settings = SettingsScreens.open();
        tap(screen(settings), "developer_options");
        PreferenceFragmentCompat options = screen(settings);
        // 2 × 1024 × 1024 = 2097152 bytes, which is 2.0 MB in the toast.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.bin"))) {
            out.write(new byte[2 * 1024 * 1024]);
        }

        tap(options, "clear_cache");
        assertEquals("2.0 MB of cache cleared", ShadowToast.getTextOfLatestToast());
        // The message depends on the taps before it: the first empty tap reports "already empty"
        // and any later one "still empty".
        tap(options, "clear_cache");
        assertEquals("The cache is already empty", ShadowToast.getTextOfLatestToast());
        tap(options, "clear_cache");
        assertEquals("The cache is still empty", ShadowToast.getTextOfLatestToast());
    }
}
