/*
 * Checks the rules the search screens rest on. These are how SearchViewModel joins namespace ids
 * into the API filter, maps names and ids from the raw namespaces resource, and which namespace
 * list each filter preset or option yields. They also cover how history keeps ids and order across
 * repeats and clears, day grouping in the local time zone, paging fifteen results at a time,
 * failed requests that leave no value, and recycled Epoxy rows that keep nothing from their
 * earlier model. Private members are reached through ReflectionHelpers, so the tests depend on
 * names such as getFilterList and searchFilterList.
 */
package com.jaltevio.mobile.search;

import com.jaltevio.mobile.Launcher;
import static com.jaltevio.mobile.search.SearchScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.google.android.material.color.MaterialColors;

import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.data.common.Constants;
import com.jaltevio.mobile.data.common.Defaults;
import com.jaltevio.mobile.data.local.database.dao.AppDao;
import com.jaltevio.mobile.data.local.database.entities.ArticleHistoryItem;
import com.jaltevio.mobile.data.local.database.entities.GameCarouselItem;
import com.jaltevio.mobile.data.local.database.entities.SearchHistoryItem;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject.SearchResponse.SearchResult;
import com.jaltevio.mobile.data.local.repository.DataRepository;
import com.jaltevio.mobile.data.local.repository.SearchDataSource;
import com.jaltevio.mobile.data.remote.ApiClientBuilder;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.ErrorInfoModel_;
import com.jaltevio.mobile.ui.screens.search.activity.SearchActivity;
import com.jaltevio.mobile.ui.screens.search.controllers.SearchController;
import com.jaltevio.mobile.ui.screens.search.fragments.SearchFiltersDialogFragment;
import com.jaltevio.mobile.ui.screens.search.viewmodel.SearchViewModel;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.TimeZone;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** The rules the search jobs rest on: namespaces, filters, history ids and paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Launcher.forgetProcess();
    }

    /**
     * Boxes the ints into an ArrayList, the type the reflective calls declare and the filter-list
     * comparisons use.
     */
    private static ArrayList<Integer> ids(int... ids) {
        return Arrays.stream(ids).boxed().collect(Collectors.toCollection(ArrayList::new));
    }

    private JSONArray namespaces() throws Exception {
        // Reads the whole raw resource as one string: the \A delimiter matches only at the start
        // of input, so next() returns everything.
        return new JSONArray(new Scanner(app.getResources().openRawResource(R.raw.namespaces)).useDelimiter("\\A").next());
    }

    private SearchViewModel viewModelWithNamespaces() throws Exception {
        SearchViewModel viewModel = new SearchViewModel(app);
        // Called for what it loads, because the name and id lookups below need the namespaces; the
        // returned list is ignored.
        viewModel.getEverythingFilterList(namespaces());
        return viewModel;
    }

    @Test
    public void namespaceFilterSentToTheApiNamesEachNamespaceOnce() throws Exception {
        SearchViewModel viewModel = new SearchViewModel(app);
        // The ids are joined with "|" in the order given; a single id gets no separator.
        assertEquals("4|12|102", ReflectionHelpers.callInstanceMethod(viewModel, "getFilterList",
                ClassParameter.from(ArrayList.class, ids(4, 12, 102))));
        assertEquals("6", ReflectionHelpers.callInstanceMethod(viewModel, "getFilterList",
                ClassParameter.from(ArrayList.class, ids(6))));
    }

    @Test
    public void namespacesAreFoundByNameAndByIdForEveryNameAndIdTheSearchUses() throws Exception {
        SearchViewModel viewModel = viewModelWithNamespaces();
        List<String> names = new ArrayList<>(List.of("Lore", "General", "Books", "Merchandise", "User", "File"));
        for (GameCarouselItem game : Defaults.getDefaultGameCarouselItems())
            names.add(game.getGameName().equals("ESO") ? "Online" : game.getGameName());
        for (String name : names) {
            int id = viewModel.getNamespaceIDFromName(name);
            // Each name has a nonzero id, that id maps back to the name, and id + 1 is its talk
            // namespace.
            assertTrue(name, id != 0);
            assertEquals(name, viewModel.getNamespaceNameFromID(id));
            assertEquals(name + " talk", viewModel.getNamespaceNameFromID(id + 1));
        }
        // Every default namespace, plus 160, must have a name.
        for (int id : IntStream.concat(Arrays.stream(Constants.SEARCH_DEFAULT_NAMESPACES), IntStream.of(160)).toArray())
            assertTrue(String.valueOf(id), !viewModel.getNamespaceNameFromID(id).isEmpty());
        // the filter dialog's fixed sets hold these ids for its compound chips
        assertEquals(134, viewModel.getNamespaceIDFromName("Skyrim"));
        assertEquals(116, viewModel.getNamespaceIDFromName("Oblivion"));
        assertEquals(110, viewModel.getNamespaceIDFromName("Morrowind"));
        assertEquals(118, viewModel.getNamespaceIDFromName("General"));
        assertEquals(6, viewModel.getNamespaceIDFromName("File"));
        // the stand-in wiki's own namespaces, so that their "Name:" prefixes are known
        assertEquals(102, viewModel.getNamespaceIDFromName("Emberfall"));
        assertEquals(104, viewModel.getNamespaceIDFromName("Tidewatch"));
        // the last namespace of the list
        assertEquals("Beyond Skyrim talk", viewModel.getNamespaceNameFromID(179));
        assertEquals(179, viewModel.getNamespaceIDFromName("Beyond Skyrim talk"));
        // unknown ones
        assertEquals(0, viewModel.getNamespaceIDFromName("Nowhere"));
        assertEquals("", viewModel.getNamespaceNameFromID(99));
    }

    /** Opens the filters dialog, taps the chips (by text) or options (by id), applies, and returns the list. */
    private static List<Integer> applyFilters(SearchActivity search, Object... taps) {
        search.findViewById(R.id.ic_filter).performClick();
        // Lets the dialog show before it is looked up.
        SearchScreen.idle();
        AlertDialog dialog = filtersDialog(search);
        for (Object tap : taps) {
            if (tap instanceof String) SearchJobsTest.chip(dialog, (String) tap).performClick();
            else dialog.findViewById((Integer) tap).performClick();
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SearchScreen.idle();
        // The activity's private list that applying the dialog left behind.
        return ReflectionHelpers.getField(search, "searchFilterList");
    }

    /**
     * reduce keeps the last filters fragment, so the newest dialog is returned if several are
     * attached.
     */
    private static AlertDialog filtersDialog(SearchActivity search) {
        return (AlertDialog) ((SearchFiltersDialogFragment) search.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFiltersDialogFragment).reduce((a, b) -> b).get()).getDialog();
    }

    @Test
    public void filtersDialogShownWhileTheScreenIsRecreatedKeepsItsChoice() throws Exception {
        // The controller is kept so the activity can be recreated while the dialog is open.
        ActivityController<? extends Activity> screen = Launcher.start(new Intent(app, SearchActivity.class));
        screen.get().findViewById(R.id.ic_filter).performClick();
        SearchScreen.idle();
        // Multimedia is chosen but not applied before recreation.
        SearchJobsTest.chip(filtersDialog((SearchActivity) screen.get()), "Multimedia").performClick();
        // Applying after recreation yields the Multimedia list, so the dialog came back holding
        // the unapplied choice.
        SearchActivity search = (SearchActivity) screen.recreate().get();
        SearchScreen.idle();
        filtersDialog(search).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SearchScreen.idle();
        assertEquals(ids(6, 8, 10, 14), ReflectionHelpers.getField(search, "searchFilterList"));
    }

    @Test
    public void filterPresetsAndTalkAndModOptionsChooseTheNamespaces() throws Exception {
        SearchActivity search = SearchScreen.open(new Intent(app, SearchActivity.class));
        // Built from the raw resource by a separate view model, for the Everything preset to
        // match.
        List<Integer> everything = new SearchViewModel(app).getEverythingFilterList(namespaces());
        List<Integer> defaults = ids(Constants.SEARCH_DEFAULT_NAMESPACES);

        assertEquals(everything, applyFilters(search, "Everything"));
        // the mod namespaces that Content Pages adds are among the defaults
        assertEquals(defaults, applyFilters(search, "Content Pages"));
        assertEquals(ids(6, 8, 10, 14), applyFilters(search, "Multimedia"));
        // One game with talk pages gives that game's namespace and the next id, its talk
        // namespace, as the id + 1 rule above shows.
        assertEquals(ids(162, 163), applyFilters(search, "Custom", "Arena", R.id.checkBox_includeTalkPages));
        // Including mods adds further namespaces after the game's own id.
        assertEquals(ids(134, 142, 146, 158, 160, 164, 166, 178),
                applyFilters(search, "Custom", "Skyrim", R.id.checkBox_includeMods));
        // Tapping a chip a second time unchecks it, so only the chip between the two taps remains.
        assertEquals(ids(152), applyFilters(search, "Custom", "Arena", "Blades", "Arena"));
        // A Custom set can mix the Files chip, which gives the same ids as Multimedia, with Lore.
        assertEquals(ids(6, 8, 10, 14, 130), applyFilters(search, "Custom", "Files", "Lore"));
    }

    @Test
    public void historyKeepsEachQueryOnceNewestFirstAndNumbersFromOneAfterClearing() throws Exception {
        DataRepository repository = new DataRepository(app);
        AppDao dao = SearchScreen.database().appDao();
        repository.addToSearchHistory("ash");
        repository.addToSearchHistory("moth");
        // The repeated "ash" keeps its first row and place: it stays last, oldest first in time,
        // with id 1.
        repository.addToSearchHistory("ash");
        repository.addToSearchHistory("vale");
        List<SearchHistoryItem> searches = await(dao.getAllSearchHistory(), items -> items.size() == 3);
        assertEquals(List.of("vale", "moth", "ash"), searches.stream().map(SearchHistoryItem::getSearchQuery).collect(Collectors.toList()));
        assertEquals(1, searches.get(2).getId());

        // After a clear, numbering restarts at 1.
        repository.deleteAllSearchHistory();
        repository.addToSearchHistory("moth");
        assertEquals(1, await(dao.getAllSearchHistory(), items -> items.size() == 1 && items.get(0).getId() == 1).get(0).getId());

        // A fixed early time for the first visit, so the test can check that this date is the one
        // kept.
        Date first = new Date(1_000_000_000_000L);
        repository.addToArticleHistory("Emberfall:Cinder Vale", null, first);
        // Revisiting the same title keeps one row with its original id 1 and date, and that row is
        // not moved to the top.
        repository.addToArticleHistory("Emberfall:Cinder Vale", null, new Date());
        repository.addToArticleHistory("Tidewatch:Saltglass", null, new Date());
        List<ArticleHistoryItem> articles = await(dao.getArticleHistory(), items -> items.size() == 2);
        assertEquals("Tidewatch:Saltglass", articles.get(0).getPageTitle());
        assertEquals(1, articles.get(1).getId());
        assertEquals(first, articles.get(1).getDate());

        // Clearing article history also restarts its ids at 1.
        repository.deleteAllArticleHistory();
        repository.addToArticleHistory("Tidewatch:Saltglass", null, new Date());
        await(dao.getArticleHistory(), items -> items.size() == 1 && items.get(0).getId() == 1);
    }

    @Test
    public void historyDaysAreTheDaysOfTheDevicesTimeZone() {
        // Saved here and restored in finally, so no other test runs under the zone changed below.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Turns a local time text into a Date in the zone just set.
            Function<String, Date> at = time -> Date.from(LocalDateTime.parse(time).atZone(ZoneId.systemDefault()).toInstant());
            // 21:30 is already the next day in UTC; 22:00 the day before is the same UTC day as 08:00
            assertTrue(SearchController.isSameDay(at.apply("2024-03-20T08:00"), at.apply("2024-03-20T21:30")));
            assertFalse(SearchController.isSameDay(at.apply("2024-03-19T22:00"), at.apply("2024-03-20T08:00")));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void resultsArePagedFifteenAtATimeFromTheNextOffset() throws Exception {
        SearchViewModel viewModel = new SearchViewModel(app);
        // The first page holds 15 of the 18 matches.
        PagedList<SearchResult> results = await(viewModel.getSearchResultsPageList("game", ids(Constants.SEARCH_DEFAULT_NAMESPACES)),
                list -> !list.isEmpty());
        assertEquals(15, results.size());
        // Touching the last loaded index asks for the next page from offset 15, and the three
        // remaining results arrive.
        results.loadAround(14);
        await(() -> results.size() == 18);
        // distinct shows that no result was loaded twice.
        List<String> titles = results.stream().map(SearchResult::getPageTitle).distinct().collect(Collectors.toList());
        assertEquals(18, titles.size());
        assertEquals("Tidewatch:Tidewatch", titles.get(17));
    }

    @Test
    public void searchesAndRandomArticlesTheWikiRefusesOrNeverAnswersEndEmptyWithoutAValue() {
        DataRepository repository = new DataRepository(app);
        // The image host has no API and answers 404 with no body; no host answers to "nowhere".
        for (String prefix : new String[]{"images", "nowhere"}) {
            // commit writes synchronously, so the new prefix is in place before the calls below.
            App.getPrefs().edit().putString(Constants.PREF_DOMAIN_PREFIX, prefix).commit();
            // The client's dispatcher is used to wait until every request from this round has
            // finished.
            Dispatcher calls = ((OkHttpClient) ApiClientBuilder.getClient().callFactory()).dispatcher();
            repository.getSearchResults("game", "0");
            repository.requestRandomArticle();
            List<List<SearchResult>> pages = new ArrayList<>();
            // The data source is driven directly, with callbacks that collect each page.
            SearchDataSource source = new SearchDataSource("game", "0");
            // Asks for an initial load of 10 with placeholders; whichever onResult overload is
            // called records the data.
            source.loadInitial(new PageKeyedDataSource.LoadInitialParams<>(10, true), new PageKeyedDataSource.LoadInitialCallback<Integer, SearchResult>() {
                @Override public void onResult(@NonNull List<SearchResult> data, int position, int totalCount, Integer previousPageKey, Integer nextPageKey) { pages.add(data); }
                @Override public void onResult(@NonNull List<SearchResult> data, Integer previousPageKey, Integer nextPageKey) { pages.add(data); }
            });
            // Asks for the page keyed 15, of size 15.
            source.loadAfter(new PageKeyedDataSource.LoadParams<>(15, 15), new PageKeyedDataSource.LoadCallback<Integer, SearchResult>() {
                @Override public void onResult(@NonNull List<SearchResult> data, Integer adjacentPageKey) { pages.add(data); }
            });
            // Both callbacks must have fired, and no call may still be running, before the values
            // are read.
            await(() -> calls.runningCallsCount() == 0 && pages.size() == 2);
            // A failed or unanswered request gives two empty pages; the prefix is the assertion
            // message.
            assertEquals(prefix, List.of(List.of(), List.of()), pages);
            // The repository's LiveData stay unset rather than being given an empty value.
            assertNull(repository.getSearchResponse().getValue());
            assertNull(repository.getRandomArticleURL().getValue());
        }
    }

    @Test
    public void recycledHeaderAndInfoRowsShowOnlyTheirOwnModel() {
        // A themed parent, so inflated rows can resolve theme attributes such as colorError.
        ViewGroup parent = new FrameLayout(new ContextThemeWrapper(app, R.style.Theme_App));
        // The first header has a background. After being rebound to a model without one, the
        // background must be cleared and the width must be full.
        View header = bindTwice(parent, new CardHeaderModel_().setTitle("Recent").setHasViewBackground(true), new CardHeaderModel_().setTitle("Today"));
        assertNull(header.getBackground());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, header.getLayoutParams().width);

        // The first info model is an error, and the second has a button and is not an error. After
        // rebinding, the button shows and the icon tint is not the error color.
        View info = bindTwice(parent, new ErrorInfoModel_().setIconDrawable(R.drawable.ic_error_outline).isError(true),
                new ErrorInfoModel_().setIconDrawable(R.drawable.ic_no_search_results_found).showButton(true).setButtonText("Retry"));
        assertEquals(View.VISIBLE, info.findViewById(R.id.button_actionButton).getVisibility());
        int error = MaterialColors.getColor(parent, R.attr.colorError);
        assertNotEquals(error, ((ImageView) info.findViewById(R.id.image_iconGraphic)).getImageTintList().getDefaultColor());
    }

    /** Binds the second model to the view that showed the first, as a recycled row is. */
    private static View bindTwice(ViewGroup parent, EpoxyModel<?> first, EpoxyModel<?> second) {
        // The view is built from the first model and reused for the second.
        EpoxyViewHolder holder = new EpoxyViewHolder(parent, first.buildView(parent), false);
        holder.bind(first, null, Collections.emptyList(), 0);
        // Unbinding between the two binds, as recycling does, means the second bind starts from
        // whatever the first left on the view.
        holder.unbind();
        holder.bind(second, null, Collections.emptyList(), 0);
        return holder.itemView;
    }
}
