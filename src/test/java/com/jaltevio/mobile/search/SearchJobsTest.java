/*
 * Runs the search and history features end to end through SearchActivity, ArticleActivity and
 * HomeActivity. It covers recent searches, live and key-submitted search with its half-second
 * wait, paging and ads, namespace chips, the filters dialog, result taps that start other
 * activities, and the search tab's article history grouped by day. Tests seed the database through
 * DataRepository, drive the screens with the SearchScreen helpers, and wait for rows by their
 * text. Two tests wrap the view model's private "executor" field through reflection to force an
 * order between background fetches and database updates, so they depend on that field name and on
 * "searchPagedList".
 */
package com.jaltevio.mobile.search;

import static com.jaltevio.mobile.search.SearchScreen.await;
import static com.jaltevio.mobile.search.SearchScreen.awaitText;
import static com.jaltevio.mobile.search.SearchScreen.list;
import static com.jaltevio.mobile.search.SearchScreen.models;
import static com.jaltevio.mobile.search.SearchScreen.row;
import static com.jaltevio.mobile.search.SearchScreen.texts;
import static com.jaltevio.mobile.search.SearchScreen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.data.local.database.entities.SearchHistoryItem;
import com.jaltevio.mobile.data.local.repository.DataRepository;
import com.jaltevio.mobile.ui.screens.article.activity.ArticleActivity;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.mediaview.activity.MediaViewerActivity;
import com.jaltevio.mobile.ui.screens.search.activity.SearchActivity;
import com.jaltevio.mobile.ui.screens.search.components.AdAndSearchResultGroupModel;
import com.jaltevio.mobile.ui.screens.search.fragments.SearchFiltersDialogFragment;
import com.jaltevio.mobile.ui.screens.search.fragments.SearchFragment;
import com.jaltevio.mobile.ui.screens.search.viewmodel.SearchViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

/** The search and article history jobs, driven through the app's screens against the wiki stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * The Robolectric application, used to build repositories, read strings and inspect the
     * activities it is asked to start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Launcher.forgetProcess();
    }

    /**
     * Waits until the stored search history satisfies check and returns that list, so a test
     * continues only once a background write has landed.
     */
    private List<SearchHistoryItem> recentSearches(java.util.function.Predicate<List<SearchHistoryItem>> check) {
        return await(SearchScreen.database().appDao().getAllSearchHistory(), check);
    }

    /**
     * Takes the next intent the application was asked to start; each call consumes one, so calls
     * must follow the starts in order.
     */
    private Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openSearchShowsRecentSearchesNewestFirstAndClearAllEmptiesThem() throws Exception {
        // History is seeded before the screen opens; "saltglass" goes in second, so newest first
        // puts it above "ashen knight".
        DataRepository repository = new DataRepository(app);
        repository.addToSearchHistory("ashen knight");
        repository.addToSearchHistory("saltglass");
        // Blocks until both inserts are stored, so the screen reads both when it opens.
        recentSearches(items -> items.size() == 2);

        SearchActivity search = SearchScreen.openFromHome();
        RecyclerView list = list(search);
        List<String> shown = awaitText(list, "ashen knight");
        // The later insert must be listed higher.
        assertTrue(shown.indexOf("saltglass") < shown.indexOf("ashen knight"));

        // Tapping a recent search puts its text in the search box.
        row(list, "ashen knight").findViewById(R.id.constraint_recentSearchRowContainer).performClick();
        assertEquals("ashen knight", SearchScreen.searchView(search).getQuery().toString());

        // After back, the test waits for the recent searches to show again before it uses their
        // header.
        search.onBackPressed();
        awaitText(list, "saltglass");
        // The kebab icon on the recent-searches header clears all history: the list shows the
        // no-searches message, and the stored history becomes empty.
        row(list, app.getString(R.string.recent_searches)).findViewById(R.id.image_kebabMenuIcon).performClick();
        awaitText(list, app.getString(R.string.info_no_searches));
        recentSearches(List::isEmpty);

        repository.addToSearchHistory("lantern");
        // The first insert after a clear gets id 1, so ids restart rather than continue from the
        // removed rows.
        assertEquals(1, recentSearches(items -> items.size() == 1).get(0).getId());
    }

    @Test
    public void liveSearchWaitsHalfASecondThenShowsPagedResultsWithAdsAndImages() throws Exception {
        SearchActivity search = SearchScreen.openFromHome();
        RecyclerView list = list(search);

        // Live search waits before searching: 400 after typing, the count line is still absent;
        // 100 more (500 in all) lets the results arrive.
        type(search, "game");
        SearchScreen.idleFor(400);
        assertFalse(texts(list).contains("18 results found."));
        SearchScreen.idleFor(100);
        List<String> shown = awaitText(list, "18 results found.");
        assertTrue(shown.contains("Arena:Arena"));
        assertTrue(shown.stream().anyMatch(text -> text.contains("one of the games listed")));
        // show_images is on by default: a result with a thumbnail shows its namespace badge
        View arena = row(list, "Arena:Arena");
        assertEquals(View.VISIBLE, arena.findViewById(R.id.image_smallIcon).getVisibility());

        // the header, fifteen results of the first page, the tenth result wrapped with an ad
        List<?> models = models(list);
        // The ad-wrapped result counts as one model, so the ad does not lengthen the list, and
        // exactly one such group appears on the first page.
        assertEquals(16, models.size());
        assertTrue(models.get(11) instanceof AdAndSearchResultGroupModel);
        assertEquals(1, models.stream().filter(m -> m instanceof AdAndSearchResultGroupModel).count());

        // scrolling to the end loads the next page
        list.scrollToPosition(15);
        await(() -> models(list).size() == 19);
        // Scroll to the new end so the last result's row is bound and its text can be read.
        list.scrollToPosition(18);
        awaitText(list, "Tidewatch:Tidewatch");
    }

    /**
     * Lets the search results load only once the screen's history has been shown with the query the
     * search key just stored, the order a device's database and network give. The screen's history
     * observer has no view-state check, so the stand-in answering before the database would put the
     * recent searches back over the results.
     */
    private static void resultsAfterHistoryShows(SearchActivity search, String query) {
        // The provider is keyed to the activity, so this is the same view model the screen uses.
        SearchViewModel viewModel = new ViewModelProvider(search).get(SearchViewModel.class);
        // Opened once an observed history list holds query; the observer is tied to the activity's
        // lifecycle.
        CountDownLatch stored = new CountDownLatch(1);
        viewModel.getSearchHistory().observe(search, items -> {
            if (items.stream().anyMatch(item -> query.equals(item.getSearchQuery()))) stored.countDown();
        });
        // Each fetch still runs on the original executor, but it first waits on the latch.
        Executor fetch = ReflectionHelpers.getField(viewModel, "executor");
        ReflectionHelpers.setField(viewModel, "executor", (Executor) command -> fetch.execute(() -> {
            try {
                // The wait is bounded by SearchScreen.WAIT, so a history that never shows delays
                // the fetch instead of blocking it forever.
                stored.await(SearchScreen.WAIT, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; the command still runs afterwards.
                Thread.currentThread().interrupt();
            }
            command.run();
        }));
    }

    @Test
    public void liveSearchOffWaitsForTheSearchKeyAndImagesOffShowNamespaceIcons() throws Exception {
        // Written before the screen opens, so it reads them at startup. With premium on, no ads
        // are expected.
        App.getPrefs().edit().putBoolean("live_search", false).putBoolean("show_images", false)
                .putBoolean("is_premium", true).apply();
        SearchActivity search = SearchScreen.openFromHome();
        RecyclerView list = list(search);
        // Installed before typing, so the fetch started by the search key goes through the wrapped
        // executor.
        resultsAfterHistoryShows(search, "game");

        type(search, "game");
        // A full second after typing, recent searches still show, so with live search off nothing
        // was searched.
        SearchScreen.idleFor(1000);
        assertTrue(texts(list).contains(app.getString(R.string.recent_searches)));

        SearchScreen.pressSearchKey(search);
        awaitText(list, "18 results found.");
        View arena = row(list, "Arena:Arena");
        // With images off, the small badge is gone and the thumbnail slot holds a LayerDrawable,
        // the namespace icon, instead of a loaded image.
        assertEquals(View.GONE, arena.findViewById(R.id.image_smallIcon).getVisibility());
        assertTrue(((ImageView) arena.findViewById(R.id.image_newsStoryThumbnail)).getDrawable()
                instanceof android.graphics.drawable.LayerDrawable);
        // a premium user sees no ads
        assertFalse(models(list).stream().anyMatch(m -> m instanceof AdAndSearchResultGroupModel));
        // the submitted query went into recent searches
        assertEquals("game", recentSearches(items -> !items.isEmpty()).get(0).getSearchQuery());
    }

    @Test
    public void anEarlierQuerysListThatComesLateLeavesTheLatestResults() throws Exception {
        SearchActivity search = SearchScreen.openFromHome();
        RecyclerView list = list(search);
        // the first query's paged list is built only after the second query's results show
        SearchViewModel viewModel = new ViewModelProvider(search).get(SearchViewModel.class);
        // The original executor, which the wrapper below still runs every command on.
        Executor fetch = ReflectionHelpers.getField(viewModel, "executor");
        CountDownLatch later = new CountDownLatch(1);
        AtomicBoolean first = new AtomicBoolean(true);
        // getAndSet flips first on the first call, so only the first command is held back until
        // later opens; every later one passes straight through.
        ReflectionHelpers.setField(viewModel, "executor", (Executor) command -> fetch.execute(!first.getAndSet(false) ? command : () -> {
            try {
                later.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            command.run();
        }));

        type(search, "game");
        // Waiting 500 passes the live-search delay, so the first query's fetch is queued and held.
        SearchScreen.idleFor(500);
        // Read now, while it is the list built for "game", so the test can later tell when that
        // late list gets a value.
        LiveData<?> gameList = ReflectionHelpers.getField(viewModel, "searchPagedList");
        type(search, "lantern moth");
        SearchScreen.idleFor(500);
        awaitText(list, "Emberfall:Lantern Moth");
        // Releases the held first fetch only after the second query's results are on screen.
        later.countDown();
        // The late list has a value, so the earlier query's load has finished.
        await(() -> gameList.getValue() != null);
        // Gives a stale result up to 3000 to appear. The return value is ignored, because the
        // checks below require that it never does.
        Launcher.runUntil(() -> texts(list).contains("Arena:Arena"), 3000);
        assertTrue(texts(list).contains("Emberfall:Lantern Moth"));
        assertFalse(texts(list).contains("Arena:Arena"));
    }

    @Test
    public void misspeltQueryOffersDidYouMeanAndUnknownQueryShowsNoResults() throws Exception {
        SearchActivity search = SearchScreen.openFromHome();
        RecyclerView list = list(search);

        // A misspelt query gives a "Did you mean" row. Tapping it puts the suggestion in the box
        // and, after the live-search wait, shows its results.
        type(search, "lanturn");
        SearchScreen.idleFor(500);
        awaitText(list, "Did you mean");
        row(list, "Did you mean").findViewById(R.id.constraint_searchSuggestionLayout).performClick();
        assertEquals("lantern", SearchScreen.searchView(search).getQuery().toString());
        SearchScreen.idleFor(500);
        awaitText(list, "Emberfall:Lantern Moth");

        // A query with no matches shows the no-results message.
        type(search, "xyzzy");
        SearchScreen.idleFor(500);
        awaitText(list, app.getString(R.string.info_no_results_found));
    }

    @Test
    public void openingResultsOpensArticleOrMediaViewerAndStoresTheQueryOnce() throws Exception {
        SearchActivity search = SearchScreen.openFromHome();
        RecyclerView list = list(search);

        type(search, "lantern moth");
        SearchScreen.idleFor(500);
        awaitText(list, "Emberfall:Lantern Moth");
        // The click goes to the touch-interceptor view over the row. An article result starts
        // ArticleActivity with a wiki URL in which the title's space became an underscore.
        row(list, "Emberfall:Lantern Moth").findViewById(R.id.image_newsStoryTouchInterceptor).performClick();
        Intent article = nextStarted();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(article.getStringExtra("intent_url").endsWith("wiki/Emberfall:Lantern_Moth"));
        // Opening the same result again must not store the query twice. nextStarted drains that
        // second intent so the later check reads the right one.
        row(list, "Emberfall:Lantern Moth").findViewById(R.id.image_newsStoryTouchInterceptor).performClick();
        nextStarted();

        // Typed in two steps, yet history later holds "file:lantern", so this prefix stays part of
        // the query.
        type(search, "file:");
        type(search, "lantern");
        SearchScreen.idleFor(500);
        awaitText(list, "File:Lantern Moth.png");
        row(list, "File:Lantern Moth.png").findViewById(R.id.image_newsStoryTouchInterceptor).performClick();
        // A file result starts MediaViewerActivity instead of an article.
        assertEquals(MediaViewerActivity.class.getName(), nextStarted().getComponent().getClassName());

        // Exactly two stored queries, newest first, which shows that the repeated tap did not
        // store "lantern moth" twice.
        List<String> queries = recentSearches(items -> items.size() == 2).stream()
                .map(SearchHistoryItem::getSearchQuery).collect(Collectors.toList());
        assertEquals(List.of("file:lantern", "lantern moth"), queries);
    }

    @Test
    public void namePrefixSearchesOneNamespaceUntilItsChipIsClosed() throws Exception {
        // from an article's search button: opened without the search bar animation
        Intent articleIntent = new Intent(app, ArticleActivity.class)
                .putExtra("intent_url", LinkHandler.getURLFromPageTitle("Tidewatch:Saltglass"));
        // The search screen is opened from the intent the article's search button started, not
        // from home.
        ArticleActivity article = (ArticleActivity) Launcher.start(articleIntent).get();
        article.findViewById(R.id.button_search).performClick();
        SearchActivity search = SearchScreen.open(shadowOf(article).getNextStartedActivity());
        RecyclerView list = list(search);
        Chip chip = search.findViewById(R.id.searchFilterChip);

        // A known namespace name followed by a colon becomes the filter chip, and the box is
        // emptied so only the search term remains.
        type(search, "tidewatch:");
        assertEquals(View.VISIBLE, chip.getVisibility());
        assertEquals("Tidewatch", chip.getText().toString());
        assertEquals("", SearchScreen.searchView(search).getQuery().toString());
        type(search, "the");
        SearchScreen.idleFor(500);
        // Searching inside that one namespace narrows the term to 3 results.
        List<String> shown = awaitText(list, "3 results found.");
        assertTrue(shown.contains("Tidewatch:Saltglass"));

        // Closing the chip hides it and drops the namespace, so the next term searches across the
        // default namespaces again.
        chip.performCloseIconClick();
        assertEquals(View.GONE, chip.getVisibility());
        type(search, "knight");
        SearchScreen.idleFor(500);
        awaitText(list, "Emberfall:Ashen Knight");
    }

    /**
     * Clicks the filter icon, waits until a filters dialog is showing, and returns the fragment;
     * reduce keeps the last match, so the newest one is used if several are attached.
     */
    private static SearchFiltersDialogFragment openFilters(SearchActivity search) {
        search.findViewById(R.id.ic_filter).performClick();
        SearchScreen.await(() -> search.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SearchFiltersDialogFragment && ((SearchFiltersDialogFragment) f).getDialog() != null
                        && ((SearchFiltersDialogFragment) f).getDialog().isShowing()));
        return (SearchFiltersDialogFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFiltersDialogFragment).reduce((a, b) -> b).get();
    }

    /**
     * Searches the preset group, then the game group, for the first chip with this text, and fails
     * the test if none matches. It is package-visible because the rules tests use it too.
     */
    static Chip chip(AlertDialog dialog, String text) {
        for (int id : new int[]{R.id.chipGroup_filterPresets, R.id.chipGroup_filterGames}) {
            ChipGroup group = dialog.findViewById(id);
            // Every child is cast to Chip, so any other kind of view in these groups would make
            // this throw.
            for (int i = 0; i < group.getChildCount(); i++)
                if (((Chip) group.getChildAt(i)).getText().toString().equals(text)) return (Chip) group.getChildAt(i);
        }
        throw new AssertionError("no chip " + text);
    }

    @Test
    public void filtersDialogPresetsAndChipsRunTheSearchOnTheChosenNamespaces() throws Exception {
        SearchActivity search = SearchScreen.openFromHome();
        RecyclerView list = list(search);
        type(search, "portal");
        SearchScreen.idleFor(500);
        // With the default filters, "portal" gives 13 results.
        awaitText(list, "13 results found.");

        AlertDialog dialog = (AlertDialog) openFilters(search).getDialog();
        // Content Pages is the preset chosen when the dialog first opens.
        assertTrue(chip(dialog, "Content Pages").isChecked());
        // Choosing the Multimedia preset checks the Files chip and leaves the game chip checked
        // next unset.
        chip(dialog, "Multimedia").performClick();
        assertTrue(chip(dialog, "Files").isChecked());
        assertFalse(chip(dialog, "Skyrim").isChecked());
        // Applying reruns the current query on the chosen namespaces, and only one file matches.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<String> shown = awaitText(list, "1 result found.");
        assertTrue(shown.contains("File:Portal Cover.jpg"));

        dialog = (AlertDialog) openFilters(search).getDialog();
        // The dialog reopens with the last applied preset still chosen.
        assertTrue(chip(dialog, "Multimedia").isChecked());
        // Custom with one game chip, once applied, shows that game's name on the namespace chip in
        // the search bar.
        chip(dialog, "Custom").performClick();
        chip(dialog, "Arena").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SearchScreen.idle();
        Chip namespaceChip = search.findViewById(R.id.searchFilterChip);
        assertEquals(View.VISIBLE, namespaceChip.getVisibility());
        assertEquals("Arena", namespaceChip.getText().toString());
        // After the live-search wait, the query runs in that one namespace.
        SearchScreen.idleFor(500);
        await(() -> texts(list).contains("1 result found.") && texts(list).contains("Arena:Arena"));
    }

    @Test
    public void closingTheChipOrApplyingSeveralNamespacesSearchesTheBoxTextInWhatIsChosen() throws Exception {
        SearchActivity search = SearchScreen.openFromHome();
        RecyclerView list = list(search);
        Chip namespaceChip = search.findViewById(R.id.searchFilterChip);

        // Closing the chip searches the box's text in the default namespaces at once.
        type(search, "arena:");
        // The prefix typed just before becomes the chip, so the term searches only that namespace
        // and finds 1 result.
        type(search, "game");
        SearchScreen.idleFor(500);
        awaitText(list, "1 result found.");
        // Closing the chip reruns the same term over the defaults without retyping, giving 18
        // results.
        namespaceChip.performCloseIconClick();
        await(() -> texts(list).contains("18 results found."));

        // Applying several namespaces while a chip shows closes it and searches just those.
        type(search, "arena:");
        type(search, "game");
        SearchScreen.idleFor(500);
        awaitText(list, "1 result found.");
        AlertDialog dialog = (AlertDialog) openFilters(search).getDialog();
        // A second game chip is added while the prefix chip shows. Applying hides the chip and
        // searches both namespaces, giving 2 results.
        chip(dialog, "Daggerfall").performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SearchScreen.idle();
        assertEquals(View.GONE, namespaceChip.getVisibility());
        await(() -> texts(list).contains("2 results found.") && texts(list).contains("Daggerfall:Daggerfall"));
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void searchTabGroupsVisitedArticlesByDayAndDeletesThemAll() throws Exception {
        DataRepository repository = new DataRepository(app);
        Date now = new Date();
        // Three days back, in milliseconds, so the visit falls outside today and yesterday and
        // gets a header with its date.
        Date older = new Date(now.getTime() - 3 * 86_400_000L);
        repository.addToArticleHistory("Tidewatch:Saltglass", null, older);
        // One day back, so it goes under the yesterday header.
        repository.addToArticleHistory("Emberfall:Cinder Vale", null, new Date(now.getTime() - 86_400_000L));
        // These two share the same time; the expected list puts the one added later first.
        repository.addToArticleHistory("Emberfall:Ashen Knight", null, now);
        repository.addToArticleHistory("Emberfall:Lantern Moth", null, now);
        // Waits for all four rows to be stored before the screen reads them.
        await(SearchScreen.database().appDao().getArticleHistory(), items -> items.size() == 4);

        HomeActivity home = SearchScreen.launchHome();
        BottomNavigationView navigation = home.findViewById(R.id.BottomNavigationView);
        // Switches the bottom navigation to the search tab, then waits until the SearchFragment is
        // resumed.
        navigation.findViewById(R.id.search).performClick();
        SearchScreen.await(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SearchFragment && f.isResumed()));
        RecyclerView list = home.findViewById(R.id.epoxyRecyclerView);
        List<String> shown = awaitText(list, "Tidewatch:Saltglass");
        // Each day header comes before that day's articles: today, yesterday, then the older day
        // written in the d MMM, yyyy pattern.
        assertEquals(List.of(app.getString(R.string.today), "Emberfall:Lantern Moth", "Emberfall:Ashen Knight",
                app.getString(R.string.yesterday), "Emberfall:Cinder Vale",
                new SimpleDateFormat("d MMM, yyyy").format(older), "Tidewatch:Saltglass"), shown);
        // a day's header and its first row are told apart by their ids
        assertEquals(models(list).size(), models(list).stream().mapToLong(EpoxyModel::id).distinct().count());

        // Tapping a history card starts the article with its title in the URL.
        row(list, "Emberfall:Cinder Vale").findViewById(R.id.cardView).performClick();
        assertTrue(nextStarted().getStringExtra("intent_url").endsWith("wiki/Emberfall:Cinder_Vale"));

        // the tab's own search bar opens the search screen
        home.findViewById(R.id.image_searchTouchInterceptor).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());

        SearchFragment tab = (SearchFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFragment).findFirst().get();
        // The header's kebab icon asks for confirmation in a dialog. Its positive button deletes
        // all article history, after which the list shows the no-articles message.
        tab.requireView().findViewById(R.id.include_header).findViewById(R.id.image_kebabMenuIcon).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitText(list, app.getString(R.string.error_no_articles));
    }
}
