/*
 * Robolectric tests of the upgrade screen and of what premium changes elsewhere in the app. State
 * is seeded through the App.getPrefs() keys is_premium, payment_method and sponsor_code. Each test
 * checks the UI it finds: toasts, the sponsor-code dialog, the Epoxy models of the home feed or
 * the rows of the More sheet. The first test shows that without billing and with a rejected code
 * nothing is stored.
 */
package com.jaltevio.mobile.settings;

import static com.jaltevio.mobile.settings.SettingsScreens.idle;
import static com.jaltevio.mobile.settings.SettingsScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.ui.common.components.BannerAdModel_;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.screens.settings.activity.SettingsActivity;
import com.jaltevio.mobile.ui.screens.settings.fragments.UpgradeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /**
     * Runs after every test, passed or failed; the tests seed prefs such as is_premium and
     * sponsor_code, so each one relies on Launcher.forgetProcess to start without them.
     */
    @After
    public void forgetDatabase() {
        Launcher.forgetProcess();
    }

    @Test
    public void withoutBillingNorAnAcceptedCodeNothingIsGranted() throws Exception {
        // The sheet's Upgrade row opens SettingsActivity directly on UpgradeFragment rather than
        // on the root list.
        SettingsActivity settings = SettingsScreens.fromMoreSheet(R.id.upgrade).get();
        assertTrue(shown(settings) instanceof UpgradeFragment);
        assertEquals("Support the wiki", settings.getTitle());
        View page = shown(settings).requireView();

        // Without billing in the test environment, the one-time payment card answers with a toast
        // instead of a purchase flow.
        card(page, R.id.incl_oneTimePayment).performClick();
        assertEquals("Payments are not available on this device right now", ShadowToast.getTextOfLatestToast());

        card(page, R.id.incl_sponsorCode).performClick();
        // Lets the sponsor-code dialog show before it is fetched as the latest dialog.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextInputLayout field = dialog.findViewById(R.id.text_sponsorCodeInput);
        View apply = dialog.findViewById(R.id.button_apply);
        // Apply with an empty field starts no check and only sets the field's error.
        // String.valueOf turns a null error into the text "null", so a missing error fails the
        // comparison with a readable message.
        apply.performClick();
        assertEquals("Please enter a code", String.valueOf(field.getError()));
        ((EditText) dialog.findViewById(R.id.input)).setText("JALT-2026-0001");
        // Typing into the field clears the error before the next apply.
        assertFalse(field.isErrorEnabled());
        apply.performClick();
        View spinner = dialog.findViewById(R.id.progressSpinner);
        // The spinner is visible right after apply, so the code check ends later, after this call
        // has returned.
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // Waits up to 15_000 ms for the check to end; the next line repeats the assertion, so a
        // wait that timed out still fails there.
        Launcher.runUntil(() -> spinner.getVisibility() == View.GONE, 15_000);
        assertEquals(View.GONE, spinner.getVisibility());
        assertEquals("This code is not valid", String.valueOf(field.getError()));

        // A rejected code leaves no premium flag and no payment method behind, and the status text
        // still reports no upgrade.
        assertFalse(App.getPrefs().getBoolean("is_premium", false));
        assertNull(App.getPrefs().getString("payment_method", null));
        assertEquals("No upgrade is active.", ((TextView) page.findViewById(R.id.text_upgradeStatusText)).getText().toString());
    }

    @Test
    public void premiumHidesTheUpgradeRowAndTheAds() throws Exception {
        // Stored before launch so that the home screen builds its feed already knowing the user is
        // premium.
        App.getPrefs().edit().putBoolean("is_premium", true).apply();
        Activity home = Launcher.launch().get();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        // Waits up to 20_000 ms for a card header, which shows that the feed has been built; until
        // the Epoxy adapter is set, models gives an empty list and the wait keeps polling.
        Launcher.runUntil(() -> models(feed).stream().anyMatch(model -> model instanceof CardHeaderModel_), 20_000);
        assertTrue(models(feed).stream().anyMatch(model -> model instanceof CardHeaderModel_));
        // Once the feed is built, none of its models may be a banner ad.
        assertTrue(models(feed).stream().noneMatch(model -> model instanceof BannerAdModel_));

        SettingsScreens.moreSheet(home);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet keeps its Settings row but removes the Upgrade row from layout: GONE, not
        // merely INVISIBLE.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.settings).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.upgrade).getVisibility());
    }

    @Test
    public void anAcceptedSponsorCodeShowsAsUsedAndBlocksAnotherCode() throws Exception {
        // Seeds the prefs that an accepted sponsor code leaves, without is_premium, so everything
        // below is driven by payment_method and sponsor_code alone.
        App.getPrefs().edit().putString("payment_method", "sponsor_code").putString("sponsor_code", "JALT-2026-0002").apply();
        SettingsActivity settings = SettingsScreens.jumpTo("upgrade").get();
        assertEquals("Support the wiki", settings.getTitle());
        View page = shown(settings).requireView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.incl_sponsorCode).findViewById(R.id.image_checkIcon).getVisibility());
        // The status text ends with two line breaks followed by the stored code.
        assertTrue(((TextView) page.findViewById(R.id.text_upgradeStatusText)).getText().toString().endsWith("\n\nJALT-2026-0002"));
        // While a code is in use, the one-time payment card no longer takes taps.
        assertFalse(card(page, R.id.incl_oneTimePayment).isClickable());

        card(page, R.id.incl_sponsorCode).performClick();
        idle();
        assertEquals("You have already entered a sponsor code", ShadowToast.getTextOfLatestToast());
        // Only a toast answers the tap; no dialog has been created during this test, so
        // getLatestDialog stays null.
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static List<EpoxyModel<?>> models(RecyclerView feed) {
        // Before the feed's Epoxy adapter is attached, an empty list lets the callers' stream
        // checks simply fail and poll again.
        if (!(feed.getAdapter() instanceof EpoxyControllerAdapter)) return Collections.emptyList();
        return ((EpoxyControllerAdapter) feed.getAdapter()).getCopyOfModels();
    }

    private static View card(View page, int include) {
        // Each card is an included layout, and every include holds a view with the id cardView, so
        // the include's own id picks which card is meant.
        return page.findViewById(include).findViewById(R.id.cardView);
    }
}
