/*
 * Tests how the home feed is filled from the wiki. The first start scrapes the featured article,
 * featured image, facts and news into the Room database, and the sections then show them. A start
 * refreshes again only when the last_updated preference is six hours old and the device is online.
 * Pull to refresh reloads the whole feed on Home but only the news on the News tab. Rows are read
 * back through the DAO's LiveData with HomeScreen.valueOf and filled, which wait for emissions
 * instead of taking the first value. One test counts the observers on the view model's sources, so
 * repeated refreshes must not leave extra ones behind.
 */
package com.jaltevio.mobile.home;

import static com.jaltevio.mobile.home.HomeScreen.awaitFeed;
import static com.jaltevio.mobile.home.HomeScreen.filled;
import static com.jaltevio.mobile.home.HomeScreen.valueOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.data.local.database.dao.AppDao;
import com.jaltevio.mobile.data.local.database.entities.DidYouKnowItem;
import com.jaltevio.mobile.data.local.database.entities.FeaturedArticle;
import com.jaltevio.mobile.data.local.database.entities.FeaturedImage;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.data.local.repository.DataRepository;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.home.viewmodel.HomeViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

/** Job 2: refreshing the feed from the wiki (first start, six hours, pull to refresh); the scrapers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class HomeRefreshTest {

    /**
     * Pattern for a scraped image address: https, a host, then a folder of one hex digit and a
     * folder of two hex digits. Each use appends the file name.
     */
    private static final String IMAGE = "https://[^/]+/[0-9a-f]/[0-9a-f]{2}/";

    @Before
    public void freshDatabase() throws Exception {
        HomeScreen.freshDatabase();
    }

    @After
    public void forgetDatabase() {
        HomeScreen.forgetDatabase();
    }

    /**
     * Shared preferences that hold the refresh time as last_updated, in epoch milliseconds.
     */
    private static SharedPreferences prefs() {
        return App.getPrefs();
    }

    @Test
    public void firstStartScrapesTheFourPagesIntoTheDatabaseAndTheSectionsShowThem() throws Exception {
        HomeActivity home = HomeScreen.launch();
        awaitFeed(home);
        AppDao dao = AppDatabase.getDatabaseInstance(home).appDao();
        // valueOf waits until the LiveData emits a non-null row, since the scrape writes its rows
        // after launch.
        FeaturedArticle article = valueOf(dao.getFeaturedArticle());
        FeaturedImage image = valueOf(dao.getFeaturedImage());
        List<String> texts = HomeScreen.texts(home);
        assertTrue(texts.contains(article.getPageTitle()));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("The Ashen Knight is")));
        assertTrue(texts.stream().anyMatch(t -> t.startsWith("A lantern moth circling")));
        assertTrue(image.getThumbnailURL().endsWith("Lantern_Moth.png"));
        // filled waits for exactly seven facts and five news rows, so a list that is only partly
        // written is not read too early.
        assertEquals(7, filled(dao.getAllDidYouKnowFacts(), 7).size());
        assertEquals(5, filled(dao.getAllNewsItems(), 5).size());
        assertTrue(texts.contains("Emberfall Update 1.4 Opens the Cinder Vale"));
        // After a scrape, last_updated is stamped with the current time, so it falls within a
        // minute of now.
        assertTrue(Instant.now().toEpochMilli() - prefs().getLong("last_updated", 0) < 60_000);
    }

    @Test
    public void cachesRefreshAtStartOnlyOnceSixHoursOldAndOnline() throws Exception {
        // Five hours is under the six-hour limit, so this launch must leave the stamp unchanged.
        long fresh = Instant.now().minus(Duration.ofHours(5)).toEpochMilli();
        prefs().edit().putLong("last_updated", fresh).commit();
        HomeScreen.launch();
        assertEquals(fresh, prefs().getLong("last_updated", 0));

        // Six hours is old enough to refresh, but offline no scrape may happen, so the stamp stays
        // again.
        long old = Instant.now().minus(Duration.ofHours(6)).toEpochMilli();
        prefs().edit().putLong("last_updated", old).commit();
        Launcher.setOnline(false);
        // Started through the package's launcher intent while offline; the unchanged stamp
        // afterwards shows that no scrape ran.
        Launcher.start(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertEquals(old, prefs().getLong("last_updated", 0));

        // A normal launch with the same old stamp then refreshes and moves the stamp past the old
        // value.
        HomeScreen.launch();
        assertTrue(prefs().getLong("last_updated", 0) > old);
    }

    @Test
    public void pullToRefreshFillsTheFeedOnHomeOnlyNewsOnNewsTabAndToastsOffline() throws Exception {
        long recent = Instant.now().toEpochMilli();
        // A stamp of now keeps the launch from scraping, so any change below comes from the pulls.
        prefs().edit().putLong("last_updated", recent).commit();
        HomeActivity home = HomeScreen.launch();
        AppDao dao = AppDatabase.getDatabaseInstance(home).appDao();

        // News tab: only the news page is read again.
        ((BottomNavigationView) home.findViewById(R.id.BottomNavigationView)).findViewById(R.id.news).performClick();
        // Lets the tab switch run for 200 ms before pulling.
        Launcher.runUntil(() -> false, 200);
        // On the News tab the pull writes the five news rows again but leaves last_updated as it
        // was.
        HomeScreen.pull(home);
        assertEquals(5, filled(dao.getAllNewsItems(), 5).size());
        assertEquals(recent, prefs().getLong("last_updated", 0));

        ((BottomNavigationView) home.findViewById(R.id.BottomNavigationView)).findViewById(R.id.home).performClick();
        Launcher.runUntil(() -> false, 200);
        // On Home the pull scrapes every section again and moves the stamp forward.
        HomeScreen.pull(home);
        awaitFeed(home);
        assertTrue(prefs().getLong("last_updated", 0) > recent);

        Launcher.setOnline(false);
        // Offline, a pull only shows the no-internet toast.
        HomeScreen.pull(home);
        assertEquals(home.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshesLeaveOneFeedObserverPerSourceAndLeavingHomeRemovesThem() throws Exception {
        ActivityController<? extends Activity> controller = Launcher.launch();
        HomeActivity home = (HomeActivity) controller.get();
        awaitFeed(home);
        // The adapter shown now. Each feed emission installs a new controller, so a different
        // adapter shows that the pull's results have arrived.
        Object shown = HomeScreen.feed(home).getAdapter();
        HomeScreen.pull(home);
        Launcher.runUntil(() -> HomeScreen.feed(home).getAdapter() != shown, HomeScreen.WAIT);
        awaitFeed(home);
        // A provider on the same fragment returns that fragment's existing HomeViewModel, so its
        // sources are the ones being observed.
        HomeViewModel model = new ViewModelProvider(home.getSupportFragmentManager()
                .findFragmentById(R.id.fragment_mainContentFragment)).get(HomeViewModel.class);
        List<LiveData<?>> sources = List.of(model.getAllFeedItems(), model.getAllGameCarouselItems(), model.getFeaturedImage(),
                model.getAllDidYouKnowFacts(), model.getFeaturedArticle(), model.getAllNewsItems());
        // The fragment's feed and the view model's loading flag each watch every source once.
        for (LiveData<?> source : sources)
            assertEquals(2, ReflectionHelpers.<SafeIterableMap<?, ?>>getField(source, "mObservers").size());
        // Taking the activity through to destroy must unhook both observers from every source.
        controller.pause().stop().destroy();
        for (LiveData<?> source : sources) assertFalse(source.hasObservers());
    }

    @Test
    public void scrapersReadFeaturedArticleImageFactsAndNewsFromTheWikiPages() {
        // A device in another language still reads the wiki's English news dates.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        // The finally block restores the default locale, so later tests in the same JVM do not run
        // under the French one.
        try {
            scrape();
        } finally {
            Locale.setDefault(locale);
        }
    }

    private static void scrape() {
        Launcher.setOnline(true);
        AppDao dao = AppDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication()).appDao();
        // Calling invalidateCaches here has to scrape the pages into the database, because every
        // read below waits on the DAO's LiveData for the new rows.
        new DataRepository(App.getInstance()).invalidateCaches();

        FeaturedArticle article = valueOf(dao.getFeaturedArticle());
        assertEquals("Ashen Knight", article.getPageTitle());
        assertEquals("The Ashen Knight", article.getImageText());
        // Each assertion passes the value as its message, so a failure shows what was actually
        // scraped.
        assertTrue(article.getPageURL(), article.getPageURL().endsWith("/wiki/Emberfall:Ashen_Knight"));
        assertTrue(article.getImageURL(), article.getImageURL().matches(IMAGE + "Ashen_Knight.png"));
        assertTrue(article.getDescription(), article.getDescription().startsWith("The Ashen Knight is the hollow suit"));
        // The description ends before the (more...) link text.
        assertTrue(article.getDescription(), !article.getDescription().contains("(more...)"));

        FeaturedImage image = valueOf(dao.getFeaturedImage());
        assertTrue(image.getThumbnailURL(), image.getThumbnailURL().matches(IMAGE + "Lantern_Moth.png"));
        assertTrue(image.getPageURL(), image.getPageURL().endsWith("/wiki/File:Lantern_Moth.png"));
        // The image description keeps its HTML, bold text and absolute links included.
        assertTrue(image.getDescription(), image.getDescription().startsWith("<b>A <a href=\"https://"));
        assertTrue(image.getDescription(), image.getDescription().contains("/wiki/Emberfall:Cinder_Vale\""));

        List<String> facts = filled(dao.getAllDidYouKnowFacts(), 7).stream().map(DidYouKnowItem::getFactText).collect(Collectors.toList());
        assertEquals(7, facts.size());
        for (String fact : facts) {
            // Every fact is a paragraph that opens with a ◆ and a punctuation space and ends with
            // a full stop. The "... that" lead-in and the question mark are gone.
            assertTrue(fact, fact.startsWith("<p>\u25c6\u2008") && fact.endsWith(".</p>"));
            assertTrue(fact, !fact.contains("... that") && !fact.contains("?"));
        }
        // The second fact is checked for a capitalised "The" placed before its first link.
        assertTrue(facts.get(1), facts.get(1).startsWith("<p>\u25c6\u2008The <a"));

        List<NewsItem> news = filled(dao.getAllNewsItems(), 5);
        assertEquals(5, news.size());
        NewsItem withImage = news.get(0);
        assertEquals("Emberfall Update 1.4 Opens the Cinder Vale", withImage.getHeadline());
        // The stored Date is read back as a calendar day in the system zone, and it must match the
        // day in the heading even under the French locale.
        assertEquals(LocalDate.of(2024, 4, 12), withImage.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        assertTrue(withImage.getImageURL(), withImage.getImageURL().startsWith("https://") && withImage.getImageURL().contains("Cinder_Vale.png"));
        assertTrue(withImage.getNewsHTML(), withImage.getNewsHTML().startsWith("<p>The fourth update"));
        NewsItem withoutImage = news.get(1);
        assertEquals("Tidewatch Harbour Season Begins", withoutImage.getHeadline());
        // A story without a picture keeps a null image address.
        assertNull(withoutImage.getImageURL());
        assertEquals(LocalDate.of(2024, 3, 3), withoutImage.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
        // The fourth story is checked by its headline only, which pins the order of the list.
        assertEquals("Featured Image Vote Closed", news.get(3).getHeadline());
        // A heading without a dated part keeps the story, without a date.
        assertEquals("Notes from the Editors' Meetup", news.get(4).getHeadline());
        assertNull(news.get(4).getDate());
    }
}
