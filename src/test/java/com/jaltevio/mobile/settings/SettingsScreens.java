/*
 * Test helpers that reach SettingsActivity the way the app does and act on its rows. fromMoreSheet
 * chains launch, moreSheet and a row of the sheet, reading each started intent off Robolectric's
 * shadows and starting it through Launcher.start; open and jumpTo start the activity directly.
 * shown, screen, row and tap look up fragments and RecyclerView rows, calling idle first so that
 * posted fragment transactions, recreations and layouts have run. feedWhen waits on the database's
 * feed LiveData.
 */
package com.jaltevio.mobile.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroupAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.ui.screens.settings.activity.SettingsActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Reaches the settings screens as a user does and taps their rows. */
final class SettingsScreens {

    private SettingsScreens() {}

    /** Launcher, the More tab, then the given row of the sheet it opens (R.id.settings or R.id.upgrade). */
    @SuppressWarnings("unchecked")
    static ActivityController<SettingsActivity> fromMoreSheet(int row) throws Exception {
        // The More tab opens the sheet in an activity of its own; the sheet is the latest dialog,
        // and the intent its row starts is recorded against that hosting activity.
        Activity sheetHost = moreSheet(Launcher.launch().get());
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        // getNextStartedActivity takes the intent off the queue, so each start is read once; null
        // means the row started nothing, and the assert then fails with its message.
        Intent settings = shadowOf(sheetHost).getNextStartedActivity();
        assertNotNull("the sheet's row starts nothing", settings);
        // The unchecked cast assumes that the row's intent targets SettingsActivity; a controller
        // for another activity fails only once a caller uses its activity as a SettingsActivity.
        return (ActivityController<SettingsActivity>) Launcher.start(settings);
    }

    /** Taps More in the home screen's bottom navigation; returns the activity holding the sheet it opens. */
    static Activity moreSheet(Activity home) throws Exception {
        // Drains the home screen's queued startup work so that the bottom navigation exists and is
        // laid out before it is tapped.
        idle();
        BottomNavigationView navigation = home.findViewById(R.id.BottomNavigationView);
        navigation.findViewById(R.id.more).performClick();
        // The start caused by the More tab is read from the application's shadow rather than the
        // home activity's.
        Intent menu = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("More opens no menu", menu);
        Activity sheetHost = Launcher.start(menu).get();
        // Drained again so that whatever the new activity queues while starting, such as showing
        // the sheet, has run before callers read the latest dialog.
        idle();
        return sheetHost;
    }

    /** SettingsActivity as the More sheet's Settings row starts it. */
    @SuppressWarnings("unchecked")
    static ActivityController<SettingsActivity> open() throws Exception {
        // Set before the start so that the activity sees the online state from its first lifecycle
        // callbacks on.
        Launcher.setOnline(true);
        ActivityController<SettingsActivity> settings = (ActivityController<SettingsActivity>)
                Launcher.start(new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        idle();
        return settings;
    }

    /** SettingsActivity opened at a section, with the intent the app builds for it. */
    @SuppressWarnings("unchecked")
    static ActivityController<SettingsActivity> jumpTo(String section) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class);
        // The jump_to extra names the section to open, for example "upgrade" in UpgradeTest.
        intent.putExtra("jump_to", section);
        Launcher.setOnline(true);
        ActivityController<SettingsActivity> settings = (ActivityController<SettingsActivity>) Launcher.start(intent);
        idle();
        return settings;
    }

    static Fragment shown(SettingsActivity activity) {
        idle();
        // R.id.settings is the container holding the current settings fragment; the same id also
        // names the Settings row of the More sheet in fromMoreSheet.
        return activity.getSupportFragmentManager().findFragmentById(R.id.settings);
    }

    /** The preference screen shown by the settings activity now (it may have been recreated). */
    static PreferenceFragmentCompat screen(ActivityController<SettingsActivity> settings) {
        // Throws ClassCastException when the container shows a fragment that is not a
        // PreferenceFragmentCompat, such as EditHomeFragment.
        return (PreferenceFragmentCompat) shown(settings.get());
    }

    /** The list row of a preference, scrolled into view; null while the preference is hidden. */
    static View row(PreferenceFragmentCompat fragment, String key) {
        idle();
        RecyclerView list = fragment.getListView();
        // The adapter gives a negative position when no visible preference has this key, which is
        // how hidden or absent preferences come back as null.
        int position = ((PreferenceGroupAdapter) list.getAdapter()).getPreferenceAdapterPosition(key);
        if (position < 0) return null;
        // A row outside the viewport has no view holder, so the list scrolls to it and the looper
        // is drained to let RecyclerView lay it out; a holder still missing after that also gives
        // null.
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    static void tap(PreferenceFragmentCompat fragment, String key) {
        View row = row(fragment, key);
        assertNotNull(key + " is not shown", row);
        // performClick runs the row's click handling as a tap would, and idle then lets any
        // dialog, fragment change or pref write the click queues finish before the caller checks
        // it.
        row.performClick();
        idle();
    }

    /** The feed sections in the database's order, once they satisfy the condition (or after 10 s). */
    static List<FeedItem> feedWhen(Predicate<List<FeedItem>> condition) {
        // The observer stores the latest emission in an AtomicReference so that the lambda passed
        // to runUntil can read it.
        AtomicReference<List<FeedItem>> feed = new AtomicReference<>();
        LiveData<List<FeedItem>> items = AppDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication()).appDao().getAllFeedItems();
        Observer<List<FeedItem>> observer = feed::set;
        // observeForever needs no lifecycle owner; the removeObserver below ends the subscription
        // so that repeated calls do not pile observers onto the LiveData.
        items.observeForever(observer);
        // Polls for up to 10_000 ms. The result is whatever was emitted last, so if the wait ends
        // without success the caller gets a list that fails the condition, or null when nothing
        // was emitted at all.
        Launcher.runUntil(() -> feed.get() != null && condition.test(feed.get()), 10_000);
        items.removeObserver(observer);
        return feed.get();
    }

    static List<String> titles(List<FeedItem> feed) {
        // Keeps the feed's order, so callers can compare the order of sections by their titles.
        return feed.stream().map(FeedItem::getTitle).collect(Collectors.toList());
    }

    static void idle() {
        // Runs every task now queued on the main looper, which the test thread has to drive
        // itself.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
