/*
 * Builds a SearchDataSource for a fixed query and namespace filter each time the Paging library
 * asks, and posts every new source to a LiveData so observers can reach the current one.
 */
package com.jaltevio.mobile.data.local.repository;

import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

public class SearchDataSourceFactory extends DataSource.Factory{
    private final String query;
    private final String filterList;
    private MutableLiveData<SearchDataSource> mutableLiveData;

    public SearchDataSourceFactory(String query, String filterList){
        this.query = query;
        this.filterList = filterList;
        this.mutableLiveData = new MutableLiveData<>();

    }

    /**
     * postValue hands the source over on the main thread later, so an observer may see it after
     * paging has begun.
     */
    @Override
    public DataSource create() {
        //getting our data source object
        SearchDataSource searchDataSource = new SearchDataSource(query, filterList);

        //posting the datasource to get the values
        mutableLiveData.postValue(searchDataSource);

        //returning the datasource
        return searchDataSource;
    }

    public MutableLiveData<SearchDataSource> getMutableLiveData(){
        return mutableLiveData;
    }
}
