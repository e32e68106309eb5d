/*
 * Checks that launching the app under Robolectric opens the home screen with its navigation bar.
 * It also checks that the database holds the default feed and carousel rows. Launching and waiting
 * go through Launcher, and tearDown resets the statics that would otherwise carry the database and
 * view models into the next test.
 */
package com.jaltevio.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.data.local.database.dao.AppDao;
import com.jaltevio.mobile.data.local.database.entities.GameCarouselItem;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.home.fragment.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @After
    public void tearDown() {
        Launcher.forgetProcess();
    }

    /**
     * Observes the data forever and runs the main looper until a non-null value arrives or ten
     * seconds pass. On a timeout it returns null, so the caller's size() then throws a
     * NullPointerException rather than failing an assertion.
     */
    static <T> T valueOf(LiveData<T> data) {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        Launcher.runUntil(() -> value.get() != null, 10_000);
        return value.get();
    }

    @Test
    public void launcherOpensHomeWithBottomNavigationAndDefaultData() throws Exception {
        Activity activity = Launcher.launch().get();
        assertTrue(activity instanceof HomeActivity);
        assertTrue(activity.getApplication() instanceof App);
        // A condition that never holds turns runUntil into a fixed 500 ms of looper and background
        // time before the views are inspected.
        Launcher.runUntil(() -> false, 500);

        BottomNavigationView navigation = activity.findViewById(R.id.BottomNavigationView);
        assertEquals(View.VISIBLE, navigation.getVisibility());
        assertEquals(R.id.home, navigation.getSelectedItemId());
        assertTrue(((HomeActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof HomeFragment && fragment.isResumed()));

        AppDao dao = AppDatabase.getDatabaseInstance(activity).appDao();
        // Six feed items and thirteen games are the default rows the database is expected to hold
        // after the first launch.
        assertEquals(6, valueOf(dao.getAllFeedItems()).size());
        List<GameCarouselItem> games = valueOf(dao.getAllGameCarouselItems());
        assertEquals(13, games.size());
        // The oldest game on the carousel came out on 25 March 1994.
        assertEquals(LocalDate.of(1994, 3, 25), games.stream().map(GameCarouselItem::getReleaseDate).min(Date::compareTo).get()
                .toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }
}
