/*
 * Pages search results for one query and namespace filter from the remote search API. Each page is
 * one asynchronous Retrofit call whose offset is the page key: loadInitial starts at 0, loadAfter
 * uses the key it is given, and each hands on a key 15 higher. Every payload passes through
 * processSearchResponse, which drops repeated results and copies matching thumbnail URLs onto them
 * before delivery.
 */
package com.jaltevio.mobile.data.local.repository;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.jaltevio.mobile.data.local.objects.SearchResponseObject;
import com.jaltevio.mobile.data.remote.ApiClientBuilder;
import com.jaltevio.mobile.data.remote.ApiService;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SearchDataSource extends PageKeyedDataSource<Integer, SearchResponseObject.SearchResponse.SearchResult> {
    /**
     * Sent as both srsearch and gsrsearch, so the list search and the generator search run the
     * same text.
     */
    private final String query;
    private final String filterList;

    public SearchDataSource(String query, String filterList){
        this.query = query;
        this.filterList = filterList;
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull final LoadInitialCallback<Integer, SearchResponseObject.SearchResponse.SearchResult> callback) {
        ApiService apiService = ApiClientBuilder.getClient().create(ApiService.class);
        // enqueue returns at once; the page is delivered later from one of the callbacks below.
        apiService.getSearchResults(query, query, filterList, filterList, 0, 0).enqueue(new retrofit2.Callback<SearchResponseObject>() {
            @Override
            public void onResponse(Call<SearchResponseObject> call, Response<SearchResponseObject> response) {
                Timber.d("onResponse");
                // No body or no search payload delivers an empty page with no next key.
                if(response.body() == null || response.body().getSearchResponse() == null){
                    Timber.d("was null");
                    callback.onResult(new ArrayList<>(), null, null);
                } else {
                    Timber.d("was not null");

                    List<SearchResponseObject.SearchResponse.SearchResult> searchResults = processSearchResponse(response).getSearchResults();
                    // No previous key, so the list only moves forward; the next key 15 equals the
                    // srlimit of the request, so the second page starts at result 15.
                    callback.onResult(searchResults, null, 15);
                }
            }
            @Override
            public void onFailure(Call<SearchResponseObject> call, Throwable t) {
                // A failed call ends paging: an empty page with no next key leaves nothing further
                // to load.
                callback.onResult(new ArrayList<>(), null, null);
            }
        });
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull final LoadCallback<Integer, SearchResponseObject.SearchResponse.SearchResult> callback) {
        ApiService apiService = ApiClientBuilder.getClient().create(ApiService.class);
        // The key is the result offset for both searches, e.g. key 15 asks for results 15 to 29.
        apiService.getSearchResults(query, query, filterList, filterList, params.key, params.key).enqueue(new retrofit2.Callback<SearchResponseObject>() {
            @Override
            public void onResponse(Call<SearchResponseObject> call, Response<SearchResponseObject> response) {
                Timber.d("onResponse");
                if(response.body() == null || response.body().getSearchResponse() == null){
                    Timber.d("was null");
                    callback.onResult(new ArrayList<>(), null);
                } else {
                    Timber.d("was not null");

                    List<SearchResponseObject.SearchResponse.SearchResult> searchResults = processSearchResponse(response).getSearchResults();
                    // Advances by the request's page size of 15, e.g. key 30 hands on 45; this
                    // happens whenever a payload is present, however many results it held.
                    callback.onResult(searchResults, params.key + 15);
                }
            }
            @Override
            public void onFailure(Call<SearchResponseObject> call, Throwable t) {
                callback.onResult(new ArrayList<>(), null);
            }
        });
    }

    // Call out to thumbnails, match thumbnails with page titles
    private SearchResponseObject.SearchResponse processSearchResponse(Response<SearchResponseObject> response) {

        // Remove duplicates from list for return, keeping the original order
        List<SearchResponseObject.SearchResponse.SearchResult> searchResultsList = new ArrayList<>(new LinkedHashSet<>(response.body().getSearchResponse().getSearchResults()));
        // Returns the response's own payload with its result list replaced: repeats are removed by
        // the result type's equality while the LinkedHashSet keeps first-seen order, then each
        // result is checked against every thumbnail entry.
        for (SearchResponseObject.SearchResponse.SearchResult i : searchResultsList) {
            for (SearchResponseObject.SearchResponse.ThumbnailObject j : response.body().getSearchResponse().getThumbnails()) {
                // If a search result matches a thumbnail, apply it
                if(i.getPageTitle().equals(j.getPageTitle()) && j.getThumbnail() != null){
                    Timber.d(j.getThumbnail().getThumbnailURL());
                    // A result matching several thumbnail entries by page title keeps the URL of
                    // the last one; entries without a thumbnail are skipped.
                    i.setThumbnailURL(j.getThumbnail().getThumbnailURL());
                }
                Timber.d("THUMBNAILS: %s", j.getPageTitle());
                // else nothing happens, result simply gets stored
            }
            Timber.d("SEARCH RESULTS: %s", i.getPageTitle());

        }
        SearchResponseObject.SearchResponse returnedPayload = response.body().getSearchResponse();
        returnedPayload.setSearchResults(searchResultsList);
        return returnedPayload;
    }

    /**
     * Left empty because loadInitial gives no previous key, so backward loads are never needed.
     */
    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, SearchResponseObject.SearchResponse.SearchResult> callback) {}
}
