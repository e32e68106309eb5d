package com.jaltevio.mobile.data.local.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;

/**
 * Every create() builds a fresh ArticleDataSource over the same HTML and page size. The HTML is
 * then parsed again on its first load.
 */
public class ArticleDataSourceFactory extends DataSource.Factory {

    //live data
    private MutableLiveData<ArticleDataSource> mutableLiveData;

    // The html that the factory creates data sources from
    private final String html;

    // The page size the paged list creates
    private final int pageSize;

    public ArticleDataSourceFactory(String html, int pageSize){
        this.html = html;
        this.mutableLiveData = new MutableLiveData<>();
        this.pageSize = pageSize;
    }

    @NonNull
    @Override
    public DataSource create() {
        //getting our data source object
        ArticleDataSource articleDataSource = new ArticleDataSource(this.html, this.pageSize);

        //posting the datasource to get the values
        mutableLiveData.postValue(articleDataSource);


        //returning the datasource
        return articleDataSource;
    }

    public MutableLiveData<ArticleDataSource> getMutableLiveData(){
        return mutableLiveData;
    }
}
