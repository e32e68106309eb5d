/*
 * Static helpers shared by the home screen tests, built on top of Launcher. Each test calls
 * freshDatabase first, which drops the process-wide database and reseeds it with the app's default
 * feed rows, and calls forgetDatabase afterwards. awaitFeed and settle wait until the feed's
 * RecyclerView shows every scraped section and its Epoxy adapter stops being replaced. The lookups
 * then read the current fragment's list, its Epoxy models, and rows found by model type or by
 * header title. Started activities are read from Robolectric's queue, so clearStarted must come
 * before the action whose launch is awaited.
 */
package com.jaltevio.mobile.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.common.Defaults;
import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.ListItemModel_;
import com.jaltevio.mobile.ui.screens.contextmenu.ContextMenuActivity;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.home.components.FeaturedArticleModel_;
import com.jaltevio.mobile.ui.screens.home.components.FeaturedImageModel_;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Shared steps of the home screen tests: launching, waiting for the feed and finding its views. */
final class HomeScreen {

    /**
     * Upper bound for every wait here: 60,000 ms, one minute.
     */
    static final long WAIT = 60_000;

    private HomeScreen() {}

    /**
     * Launcher.launch returns a controller, and the activity it holds is the home screen.
     */
    static HomeActivity launch() throws Exception {
        return (HomeActivity) Launcher.launch().get();
    }

    /** Pulls to refresh, as the swipe gesture would, through the app's own refresh listener. */
    static void pull(HomeActivity home) {
        SwipeRefreshLayout swipe = home.findViewById(R.id.SwipeRefreshLayout);
        // The listener is read from the private mListener field and called directly, so no touch
        // events are needed.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(swipe, "mListener");
        listener.onRefresh();
    }

    /** AppDatabase keeps its instance in a static, which outlives the test's application. */
    static void forgetDatabase() {
        // Launcher.forgetProcess runs first, then the database file is deleted from the test
        // application's storage.
        Launcher.forgetProcess();
        RuntimeEnvironment.getApplication().deleteDatabase("app_database");
    }

    /**
     * Rows written by an earlier test in this JVM were seen again by later ones even with a new
     * instance and the file deleted, so each test starts from the app's defaults only.
     */
    static void freshDatabase() throws Exception {
        forgetDatabase();
        // A new instance is created for the current application after the old one was forgotten.
        AppDatabase database = AppDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication());
        // Opening the writable database on the write executor and waiting with get makes sure
        // creation finishes before the tables are cleared.
        AppDatabase.databaseWriteExecutor.submit(() -> database.getOpenHelper().getWritableDatabase()).get();
        // Clearing and seeding run in one task after the open, and get blocks the test until the
        // default feed and carousel rows are written.
        AppDatabase.databaseWriteExecutor.submit(() -> {
            database.clearAllTables();
            database.appDao().insertAllFeedItems(Defaults.getDefaultFeedItems());
            database.appDao().insertAllGameCarouselItems(Defaults.getDefaultGameCarouselItems());
        }).get();
    }

    /** The current home fragment's list (a replaced one can linger while its exit fades). */
    static RecyclerView feed(HomeActivity home) {
        Fragment screen = home.getSupportFragmentManager().findFragmentById(R.id.fragment_mainContentFragment);
        // Null while no fragment is in the container or while its view is not created yet.
        return screen == null || screen.getView() == null ? null : screen.getView().findViewById(R.id.recyclerView);
    }

    static List<EpoxyModel<?>> models(HomeActivity home) {
        RecyclerView feed = feed(home);
        // Returning an empty list instead of null lets has and the wait conditions report false
        // until the feed is bound.
        if (feed == null || !(feed.getAdapter() instanceof EpoxyControllerAdapter)) return Collections.emptyList();
        // The models come in adapter order, so an index into this list is an adapter position,
        // which row relies on.
        return ((EpoxyControllerAdapter) feed.getAdapter()).getCopyOfModels();
    }

    static boolean has(HomeActivity home, Class<?> type) {
        for (EpoxyModel<?> model : models(home)) if (type.isInstance(model)) return true;
        return false;
    }

    /** Waits until every section holds what the wiki gave it and is shown. */
    static void awaitFeed(HomeActivity home) {
        // The feed counts as ready only when the article, image and list-item rows are bound and
        // some shown text carries the ◆ that starts each fact.
        boolean filled = Launcher.runUntil(() -> has(home, FeaturedArticleModel_.class) && has(home, FeaturedImageModel_.class)
                && has(home, ListItemModel_.class) && texts(home).stream().anyMatch(t -> t.contains("\u25c6")), WAIT);
        // On timeout the message lists the texts and models seen, to show which section was
        // missing.
        assertTrue("home feed filled from the wiki: " + texts(home) + " " + models(home), filled);
        settle(home);
    }

    /** Each emission of a feed source gives the list a new controller: waits until none came for a second. */
    static void settle(HomeActivity home) {
        // Compares the adapter before and after one second of running, and a change means another
        // emission, so it waits again. Example: two emissions 300 ms apart cost one extra round,
        // about two seconds in all. After WAIT it returns without failing.
        long end = System.currentTimeMillis() + WAIT;
        while (System.currentTimeMillis() < end) {
            Object adapter = feed(home).getAdapter();
            Launcher.runUntil(() -> false, 1_000);
            if (adapter == feed(home).getAdapter()) return;
        }
    }

    static List<String> texts(HomeActivity home) {
        RecyclerView feed = feed(home);
        return feed == null ? Collections.emptyList() : Launcher.shownTexts(feed);
    }

    /** The section headers shown, top to bottom. */
    static List<String> headers(HomeActivity home) {
        List<String> titles = new ArrayList<>();
        RecyclerView feed = feed(home);
        if (feed == null) return titles;
        // getChildCount covers only the rows laid out, so titles of rows off screen are not
        // listed.
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView title = feed.getChildAt(i).findViewById(R.id.text_headerTitle);
            if (title != null && title.isShown()) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The row of the feed showing the header titled so, or null. */
    static View header(HomeActivity home, String title) {
        RecyclerView feed = feed(home);
        if (feed == null) return null;
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView text = feed.getChildAt(i).findViewById(R.id.text_headerTitle);
            // contentEquals compares the shown CharSequence, whatever its span type, with the
            // plain title.
            if (text != null && title.contentEquals(text.getText())) return feed.getChildAt(i);
        }
        return null;
    }

    /** The shown row bound to the first model of this type. */
    static View row(HomeActivity home, Class<?> type) {
        List<EpoxyModel<?>> models = models(home);
        for (int i = 0; i < models.size(); i++) {
            if (type.isInstance(models.get(i))) {
                // Index i in the model list is the adapter position. A null holder means the row
                // is not laid out, and that fails the assertion.
                RecyclerView.ViewHolder holder = feed(home).findViewHolderForAdapterPosition(i);
                assertNotNull(type.getSimpleName() + " shown", holder);
                return holder.itemView;
            }
        }
        // Unlike header, a missing model of that type is an error rather than null.
        throw new AssertionError("no " + type.getSimpleName() + " in the feed");
    }

    /** What follows each ad in the feed: a header's title or the model's class name. */
    static List<String> adsBefore(HomeActivity home) {
        List<String> next = new ArrayList<>();
        List<EpoxyModel<?>> models = models(home);
        // Stops one short of the end, so an ad in the last place, with nothing after it, is not
        // counted.
        for (int i = 0; i < models.size() - 1; i++) {
            // Matched by simple class name, so no ad model class has to be referenced here.
            if (models.get(i).getClass().getSimpleName().equals("BannerAdModel_")) {
                EpoxyModel<?> after = models.get(i + 1);
                // setTitle() without an argument returns the header's title.
                next.add(after instanceof CardHeaderModel_ ? ((CardHeaderModel_) after).setTitle() : after.getClass().getSimpleName());
            }
        }
        return next;
    }

    static void clearStarted() {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static Intent nextStarted() {
        // Takes the oldest started activity off Robolectric's queue, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the next started activity and checks that it is of this class. */
    static Intent awaitStarted(Class<?> type) {
        AtomicReference<Intent> started = new AtomicReference<>();
        Launcher.runUntil(() -> {
            // Keeps the first intent found, since each later call would take the next one off the
            // queue.
            if (started.get() == null) started.set(nextStarted());
            return started.get() != null;
        }, WAIT);
        assertNotNull(type.getSimpleName() + " started", started.get());
        // The first activity started after clearStarted must be of this class, so any other launch
        // in between fails the check.
        assertTrue(started.get().getComponent().getClassName(), started.get().getComponent().getClassName().equals(type.getName()));
        return started.get();
    }

    /** Opens the context menu activity from the intent the app sent. */
    static ContextMenuActivity openMenu(Intent menuIntent) {
        // setup takes the menu through create, start and resume, and idling the main looper lets
        // it add its sheet fragment.
        ActivityController<ContextMenuActivity> menu = Robolectric.buildActivity(ContextMenuActivity.class, menuIntent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return menu.get();
    }

    /** The bottom sheet the context menu activity shows. */
    static Dialog sheet(ContextMenuActivity menu) {
        // The first DialogFragment found is taken as the sheet.
        for (Fragment fragment : menu.getSupportFragmentManager().getFragments())
            if (fragment instanceof DialogFragment) return ((DialogFragment) fragment).getDialog();
        throw new AssertionError("no bottom sheet");
    }

    static boolean shown(Dialog sheet, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as hidden.
        return sheet.findViewById(id).getVisibility() == View.VISIBLE;
    }

    static <T> T valueOf(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        // observeForever needs no lifecycle owner, so values are delivered without an activity.
        data.observeForever(value::set);
        // Returns the latest value, or null if none came within WAIT.
        Launcher.runUntil(() -> value.get() != null, WAIT);
        return value.get();
    }

    /** Waits for a list in the database to hold this many rows. */
    static <T> List<T> filled(LiveData<List<T>> data, int size) {
        AtomicReference<List<T>> value = new AtomicReference<>();
        data.observeForever(value::set);
        // Waits for this exact size. On timeout the last list is returned, so the caller's size
        // assertion shows what was there.
        Launcher.runUntil(() -> value.get() != null && value.get().size() == size, WAIT);
        return value.get();
    }

}
