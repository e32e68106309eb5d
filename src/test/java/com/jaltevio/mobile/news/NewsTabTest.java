/*
 * Drives the home screen's news tab under Robolectric. The first test checks that stories are
 * listed under month headers, newest first. It then checks that a pull to refresh replaces stored
 * news with the fetched page and stops the spinner, and that a pull while offline only shows a
 * toast. Its steps share one HomeActivity, so their order matters: the stale row is written before
 * the pull, and the app goes offline only after the successful refresh. The second test checks
 * that the news controller shows its loading row when given an empty list.
 */
package com.jaltevio.mobile.news;

import static com.jaltevio.mobile.news.NewsScreens.CINDER_VALE;
import static com.jaltevio.mobile.news.NewsScreens.IMAGE_VOTE;
import static com.jaltevio.mobile.news.NewsScreens.MEETUP;
import static com.jaltevio.mobile.news.NewsScreens.SEARCH_HELP;
import static com.jaltevio.mobile.news.NewsScreens.TIDEWATCH;
import static com.jaltevio.mobile.news.NewsScreens.only;
import static com.jaltevio.mobile.news.NewsScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.ui.common.components.LoadingModel_;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.home.controllers.HomeNewsController;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp") // tall enough for every row to be laid out
public class NewsTabTest {

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        Launcher.forgetProcess();
    }

    @Test
    public void newsTabGroupsStoriesUnderMonthsNewestFirstAndPullToRefreshReloadsThem() throws Exception {
        HomeActivity home = NewsScreens.newsTab();
        // Each month header sits directly before its one story. MEETUP is handed to only() below
        // but is not in this order, so it must not come out of only() for this screen.
        List<String> order = Arrays.asList("April", CINDER_VALE, "March", TIDEWATCH, "February", SEARCH_HELP, "January", IMAGE_VOTE);
        assertEquals(order, only(shown(home), "April", "March", "February", "January",
                CINDER_VALE, TIDEWATCH, SEARCH_HELP, IMAGE_VOTE, MEETUP));

        // Stale stored news is replaced by the wiki's page when the list is pulled.
        ArrayList<NewsItem> stale = new ArrayList<>();
        stale.add(new NewsItem("Old Story", "Old", "<p>Old</p>", new Date(), null, false));
        // The write goes through the database's write executor; the wait below shows that the
        // stored row reaches the list without any pull.
        AppDatabase.databaseWriteExecutor.execute(() ->
                AppDatabase.getDatabaseInstance(home).appDao().updateNewsItemsTransaction(stale));
        assertTrue(Launcher.runUntil(() -> shown(home).contains("Old Story"), 10_000));

        SwipeRefreshLayout swipe = home.findViewById(R.id.SwipeRefreshLayout);
        // The listener the app gave the layout, which a finished pull calls.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(swipe, "mListener");
        // Calling the listener directly runs the app's refresh without simulating a swipe gesture.
        pull.onRefresh();
        assertTrue(Launcher.runUntil(() -> shown(home).contains(CINDER_VALE), 10_000));
        // "Old Story" is now among the texts only() may keep but is absent from the expected
        // order, so the refresh must have removed the stale row.
        assertEquals(order, only(shown(home), "April", "March", "February", "January",
                CINDER_VALE, TIDEWATCH, SEARCH_HELP, IMAGE_VOTE, "Old Story"));
        // The spinner must be off once the refreshed stories show.
        assertFalse(swipe.isRefreshing());

        // Offline, a pull only says so.
        Launcher.setOnline(false);
        pull.onRefresh();
        // ShadowToast reports the last toast shown; the offline pull must show the no-internet
        // string and nothing else is checked.
        assertEquals(home.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeNewsControllerShowsItsLoadingRowWhileThereAreNoStories() {
        // Constructed with null, which is enough for setData and getAdapter here.
        HomeNewsController controller = new HomeNewsController(null);
        controller.setData(new ArrayList<>());
        // With no stories, the first model the adapter holds is the loading row.
        assertTrue(controller.getAdapter().getCopyOfModels().get(0) instanceof LoadingModel_);
    }
}
