package com.jaltevio.mobile.search;

import com.jaltevio.mobile.Launcher;
import static com.jaltevio.mobile.search.SearchScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.paging.PagedList;

import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.common.Constants;
import com.jaltevio.mobile.data.common.Defaults;
import com.jaltevio.mobile.data.local.database.dao.AppDao;
import com.jaltevio.mobile.data.local.database.entities.ArticleHistoryItem;
import com.jaltevio.mobile.data.local.database.entities.GameCarouselItem;
import com.jaltevio.mobile.data.local.database.entities.SearchHistoryItem;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject.SearchResponse.SearchResult;
import com.jaltevio.mobile.data.local.repository.DataRepository;
import com.jaltevio.mobile.ui.screens.search.activity.SearchActivity;
import com.jaltevio.mobile.ui.screens.search.fragments.SearchFiltersDialogFragment;
import com.jaltevio.mobile.ui.screens.search.viewmodel.SearchViewModel;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/** The rules the search jobs rest on: namespaces, filters, history ids and paging. */
@RunWith(RobolectricTestRunner.class)
public class SearchRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        Launcher.forgetProcess();
    }

    private static ArrayList<Integer> ids(int... ids) {
        return Arrays.stream(ids).boxed().collect(Collectors.toCollection(ArrayList::new));
    }

    private JSONArray namespaces() throws Exception {
        return new JSONArray(new Scanner(app.getResources().openRawResource(R.raw.namespaces)).useDelimiter("\\A").next());
    }

    private SearchViewModel viewModelWithNamespaces() throws Exception {
        SearchViewModel viewModel = new SearchViewModel(app);
        viewModel.getEverythingFilterList(namespaces());
        return viewModel;
    }

    @Test
    public void namespaceFilterSentToTheApiNamesEachNamespaceOnce() throws Exception {
        SearchViewModel viewModel = new SearchViewModel(app);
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
            assertTrue(name, id != 0);
            assertEquals(name, viewModel.getNamespaceNameFromID(id));
            assertEquals(name + " talk", viewModel.getNamespaceNameFromID(id + 1));
        }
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
        // unknown ones
        assertEquals(0, viewModel.getNamespaceIDFromName("Nowhere"));
        assertEquals("", viewModel.getNamespaceNameFromID(99));
    }

    /** Opens the filters dialog, taps the chips (by text) or options (by id), applies, and returns the list. */
    private static List<Integer> applyFilters(SearchActivity search, Object... taps) {
        search.findViewById(R.id.ic_filter).performClick();
        SearchScreen.idle();
        SearchFiltersDialogFragment filters = (SearchFiltersDialogFragment) search.getSupportFragmentManager()
                .getFragments().stream().filter(f -> f instanceof SearchFiltersDialogFragment).reduce((a, b) -> b).get();
        AlertDialog dialog = (AlertDialog) filters.getDialog();
        for (Object tap : taps) {
            if (tap instanceof String) SearchJobsTest.chip(dialog, (String) tap).performClick();
            else dialog.findViewById((Integer) tap).performClick();
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SearchScreen.idle();
        return ReflectionHelpers.getField(search, "searchFilterList");
    }

    @Test
    public void filterPresetsAndTalkAndModOptionsChooseTheNamespaces() throws Exception {
        SearchActivity search = SearchScreen.open(new Intent(app, SearchActivity.class));
        List<Integer> everything = new SearchViewModel(app).getEverythingFilterList(namespaces());
        List<Integer> defaults = ids(Constants.SEARCH_DEFAULT_NAMESPACES);

        assertEquals(everything, applyFilters(search, "Everything"));
        // the mod namespaces that Content Pages adds are among the defaults
        assertEquals(defaults, applyFilters(search, "Content Pages"));
        assertEquals(ids(6, 8, 10, 14), applyFilters(search, "Multimedia"));
        assertEquals(ids(162, 163), applyFilters(search, "Custom", "Arena", R.id.checkBox_includeTalkPages));
        assertEquals(ids(134, 142, 146, 158, 160, 164, 166, 178),
                applyFilters(search, "Custom", "Skyrim", R.id.checkBox_includeMods));
        assertEquals(ids(152), applyFilters(search, "Custom", "Arena", "Blades", "Arena"));
        assertEquals(ids(6, 8, 10, 14, 130), applyFilters(search, "Custom", "Files", "Lore"));
    }

    @Test
    public void historyKeepsEachQueryOnceNewestFirstAndNumbersFromOneAfterClearing() throws Exception {
        DataRepository repository = new DataRepository(app);
        AppDao dao = SearchScreen.database().appDao();
        repository.addToSearchHistory("ash");
        repository.addToSearchHistory("moth");
        repository.addToSearchHistory("ash");
        repository.addToSearchHistory("vale");
        List<SearchHistoryItem> searches = await(dao.getAllSearchHistory(), items -> items.size() == 3);
        assertEquals(List.of("vale", "moth", "ash"), searches.stream().map(SearchHistoryItem::getSearchQuery).collect(Collectors.toList()));
        assertEquals(1, searches.get(2).getId());

        repository.deleteAllSearchHistory();
        repository.addToSearchHistory("moth");
        assertEquals(1, await(dao.getAllSearchHistory(), items -> items.size() == 1 && items.get(0).getId() == 1).get(0).getId());

        Date first = new Date(1_000_000_000_000L);
        repository.addToArticleHistory("Emberfall:Cinder Vale", null, first);
        repository.addToArticleHistory("Emberfall:Cinder Vale", null, new Date());
        repository.addToArticleHistory("Tidewatch:Saltglass", null, new Date());
        List<ArticleHistoryItem> articles = await(dao.getArticleHistory(), items -> items.size() == 2);
        assertEquals("Tidewatch:Saltglass", articles.get(0).getPageTitle());
        assertEquals(1, articles.get(1).getId());
        assertEquals(first, articles.get(1).getDate());

        repository.deleteAllArticleHistory();
        repository.addToArticleHistory("Tidewatch:Saltglass", null, new Date());
        await(dao.getArticleHistory(), items -> items.size() == 1 && items.get(0).getId() == 1);
    }

    @Test
    public void resultsArePagedFifteenAtATimeFromTheNextOffset() throws Exception {
        SearchViewModel viewModel = new SearchViewModel(app);
        PagedList<SearchResult> results = await(viewModel.getSearchResultsPageList("game", ids(Constants.SEARCH_DEFAULT_NAMESPACES)),
                list -> !list.isEmpty());
        assertEquals(15, results.size());
        results.loadAround(14);
        await(() -> results.size() == 18);
        List<String> titles = results.stream().map(SearchResult::getPageTitle).distinct().collect(Collectors.toList());
        assertEquals(18, titles.size());
        assertEquals("Tidewatch:Tidewatch", titles.get(17));
    }
}
