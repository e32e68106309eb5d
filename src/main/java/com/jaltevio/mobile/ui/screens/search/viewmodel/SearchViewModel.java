package com.jaltevio.mobile.ui.screens.search.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.jaltevio.mobile.data.local.database.entities.ArticleHistoryItem;
import com.jaltevio.mobile.data.local.database.entities.SearchHistoryItem;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject;
import com.jaltevio.mobile.data.local.repository.DataRepository;
import com.jaltevio.mobile.data.local.repository.SearchDataSourceFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * This ViewModel is used to communicate with the {@link DataRepository} which will get data and store it in its respective objects.
 *
 * @see DataRepository
 */
public class SearchViewModel extends AndroidViewModel {
    private final DataRepository repository;
    private Application application;
    private LiveData<List<SearchHistoryItem>> searchHistory;
    private LiveData<List<ArticleHistoryItem>> articleHistory;
    private final MutableLiveData<ArrayList<Integer>> searchFilters;
    private ArrayList<Integer> everythingFilterList;
    private LiveData<SearchResponseObject.SearchResponse> searchResponse;
    private LiveData<PagedList<SearchResponseObject.SearchResponse.SearchResult>> searchPagedList;
    private PagedList.Config config;
    private Executor executor;
    private JSONArray namespaceJsonArray;

    public SearchViewModel(Application application) {
        super(application);
        this.application = application;
        this.repository = new DataRepository(application);
        this.searchResponse = repository.getSearchResponse();
        this.searchFilters = new MutableLiveData<>();
        this.everythingFilterList = new ArrayList<>();
        this.searchHistory = repository.getSearchHistory();
        this.articleHistory = repository.getArticleHistory();

        // Placeholders are on, the first load asks for about 10 items, later pages hold 15, and
        // the next page loads when the list is within 5 items of the end.
        this.config = (new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setInitialLoadSizeHint(10)
                .setPageSize(15)
                .setPrefetchDistance(5))
                .build();

        // One four-thread pool serves the fetches of every paged list built by this ViewModel.
        this.executor = Executors.newFixedThreadPool(4);
    }

    @Override
    protected void onCleared() {
        ((ExecutorService) executor).shutdown();
    }

    public void deleteArticleHistory() {
        repository.deleteAllArticleHistory();
    }

    /**
     * Stores the selected search filters.
     *
     * @param list the selected namespace ids.
     */
    public void setSearchFilters(ArrayList<Integer> list) {
        // setValue must be called on the main thread.
        searchFilters.setValue(list);
        Timber.d(list.toString());
    }

    public LiveData<List<SearchHistoryItem>> getSearchHistory() {
        return searchHistory;
    }

    public LiveData<List<ArticleHistoryItem>> getArticleHistory() {
        return articleHistory;
    }

    public void addToSearchHistory(String searchQuery) {
        repository.addToSearchHistory(searchQuery);
    }

    /**
     * Retrieve data source factory to match query into paged list which implements {@link LiveData}
     *
     * @param searchQuery      the search parameter provided by user.
     * @param searchFilterList the list of filters provided by user
     * @return LiveData implementation with search results
     */
    public LiveData<PagedList<SearchResponseObject.SearchResponse.SearchResult>> getSearchResultsPageList(String searchQuery, ArrayList<Integer> searchFilterList) {
        SearchDataSourceFactory dataSource = new SearchDataSourceFactory(searchQuery, getFilterList(searchFilterList));

        // Each call builds a new LiveData and overwrites the field, so callers must observe the
        // returned instance.
        searchPagedList = (new LivePagedListBuilder<>(
                dataSource, config))
                .setFetchExecutor(executor)
                .build();

        return searchPagedList;
    }

    private String getFilterList(ArrayList<Integer> searchFilterList) {
        StringBuilder filterList = new StringBuilder();

        for (int i = 0; i < searchFilterList.size(); i++) {
            if (i != 0)
                filterList.append("|");

            filterList.append(searchFilterList.get(i));
        }

        return filterList.toString();
    }

    /**
     * Retrieve search results from repository and stores it into a {@link LiveData} object
     *
     * @param searchQuery      user query
     * @param searchFilterList list of filter sent by user
     * @return LiveData object
     */
    public LiveData<SearchResponseObject.SearchResponse> getSearchResults(String searchQuery, ArrayList<Integer> searchFilterList) {
        // The repository fills the shared searchResponse LiveData, so results arrive through the
        // same object on every call.
        repository.getSearchResults(searchQuery, getFilterList(searchFilterList));
        return searchResponse;
    }

    /**
     * Get the name of a namespace from the namespace id, such as 0 returning "Main"
     *
     * @param namespaceID the value of a namespace, such as 0 for "Main"
     * @return the string value that the id corresponds to
     */
    public String getNamespaceNameFromID(int namespaceID) throws JSONException {
        for (int i = 0; i < everythingFilterList.size(); i++) {
            JSONObject object = namespaceJsonArray.getJSONObject(i);
            // Each namespace object maps an id string to a name, and only its first key is read.
            String key = object.keys().next();
            String value = object.get(key).toString();

            if (key.equals(String.valueOf(namespaceID))) {
                return value;
            }
        }

        // An id with no match returns an empty string.
        return "";
    }

    /**
     * Get the id of a namespace from the namespace name, such as "Main" returning 0
     *
     * @param namspaceName the name of a namespace, such as "Main"
     * @return the id that the name corresponds to
     */
    public int getNamespaceIDFromName(String namspaceName) throws JSONException {
        for (int i = 0; i < everythingFilterList.size(); i++) {
            JSONObject object = namespaceJsonArray.getJSONObject(i);
            String key = object.keys().next();
            String value = object.get(key).toString();

            if (value.equals(namspaceName)) {
                return Integer.parseInt(key);
            }
        }

        // A name with no match returns 0, the same value as a real match on id 0.
        return 0;
    }

    /**
     * Packs the JSONArray of namespaces into a integer list of namespace ids
     *
     * @param namespaceJsonArray the JSONArray of namespaces
     * @return the ArrayList<Integer> version of the JSONArray passed as argument
     */
    public ArrayList<Integer> getEverythingFilterList(JSONArray namespaceJsonArray) {
        // Must run before the name and ID lookups, because it sets the array and list they read.
        // Until then the list is empty, the lookup loops never run, and they return "" and 0.
        this.namespaceJsonArray = namespaceJsonArray;
        ArrayList<Integer> list = new ArrayList<>();

        for (int i = 0; i < namespaceJsonArray.length(); i++) {
            JSONObject object = new JSONObject();

            try {
                object = namespaceJsonArray.getJSONObject(i);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Iterator<String> iterator = object.keys();
            // Only the first key of each object is read, and it must parse as an integer or
            // NumberFormatException is thrown.
            String key = iterator.next();

            list.add(Integer.parseInt(key));
        }

        everythingFilterList = list;
        return list;
    }

    public void clearSearchHistory() {
        repository.deleteAllSearchHistory();
    }
}
