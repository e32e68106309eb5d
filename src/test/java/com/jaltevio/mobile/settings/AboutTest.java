/*
 * Checks the About screen's header tap counter. Each of ten header taps updates the summary from a
 * fixed table. The tenth tap swaps both header texts and stores counter as 10. After 2.5 s of
 * main-looper time the normal header returns and counter becomes 11. Further taps then change
 * neither counter nor the header, and the developer flag stays false.
 */
package com.jaltevio.mobile.settings;

import static com.jaltevio.mobile.settings.SettingsScreens.row;
import static com.jaltevio.mobile.settings.SettingsScreens.screen;
import static com.jaltevio.mobile.settings.SettingsScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;

import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.ui.screens.settings.activity.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * Runs after every test, pass or fail, so each test begins with a fresh Launcher process
     * state.
     */
    @After
    public void forgetDatabase() {
        Launcher.forgetProcess();
    }

    @Test
    public void headerCountsTapsShowsTheSpecialHeaderAtTenAndRestoresIt() throws Exception {
        ActivityController<SettingsActivity> settings = SettingsScreens.open();
        tap(screen(settings), "about");
        PreferenceFragmentCompat about = screen(settings);
        List<String> normal = Arrays.asList("Jaltevio", "A reader for the wiki: its games, lore, books and news.");
        assertEquals(normal, header(about));

        // Indexed by taps minus 1. Taps 1 to 3 keep the normal summary and 4 and 5 show the
        // whisper. Tap 6 reads summaries[5], "Knock 4 more times...", and 6 + 4 = 10, the tap that
        // swaps the header.
        String[] summaries = {
                normal.get(1), normal.get(1), normal.get(1), "You hear a whisper... keep knocking",
                "You hear a whisper... keep knocking", "Knock 4 more times...", "Knock 3 more times...",
                "Knock 2 more times...", "Knock 1 more time..."};
        for (int taps = 1; taps <= 9; taps++) {
            tap(about, "header");
            assertEquals("after " + taps + " taps", summaries[taps - 1], header(about).get(1));
        }
        tap(about, "header");
        assertEquals(Arrays.asList("Metundus", "Saved all of your hides. You're welcome."), header(about));
        assertEquals(10, App.getPrefs().getInt("counter", 0));

        // Moves the main looper 2500 ms on so that the delayed restore of the header falls due and
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(normal, header(about));
        assertEquals(11, App.getPrefs().getInt("counter", 0));
        // Once counter reads 11, an extra tap is expected to leave it at 11 and the header
        // unchanged.
        tap(about, "header");
        assertEquals(11, App.getPrefs().getInt("counter", 0));
        assertEquals(normal, header(about));
        assertFalse(App.getPrefs().getBoolean("is_developer", false));
    }

    /**
     * Returns the header row's shown texts in view order: title first, then summary.
     */
    private static List<String> header(PreferenceFragmentCompat about) {
        return Launcher.shownTexts(row(about, "header"));
    }
}
