/*
 * Room data access interface for the app's local cache of feed, news, featured content, game
 * carousel, fact and history tables. Room generates the single-statement queries, inserts, updates
 * and deletes, and the default methods marked @Transaction combine them so that a replace (delete
 * all rows, then insert the new set) or a check-then-insert runs as one unit. LiveData queries
 * re-run and notify observers after the tables they read change, while the methods ending in Local
 * return a plain list once, on the calling thread.
 */
package com.jaltevio.mobile.data.local.database.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.jaltevio.mobile.data.local.database.entities.ArticleHistoryItem;
import com.jaltevio.mobile.data.local.database.entities.DidYouKnowItem;
import com.jaltevio.mobile.data.local.database.entities.FeaturedArticle;
import com.jaltevio.mobile.data.local.database.entities.FeaturedImage;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.data.local.database.entities.GameCarouselItem;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.data.local.database.entities.SearchHistoryItem;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

@Dao
public interface AppDao {

    /**
     * Sorted by id ascending, so the displayed feed order follows the stored ids.
     */
    @Query("SELECT * FROM feed_item_table ORDER BY id ASC")
    public LiveData<List<FeedItem>> getAllFeedItems();

    @Query("DELETE FROM rss_article_feed_table")
    void deleteAllNewsData();

    @Query("DELETE FROM featured_image_table")
    void deleteFeaturedImageData();

    @Query("DELETE FROM did_you_know_table")
    void deleteDidYouKnowData();

    @Query("DELETE FROM featured_article_table")
    void deleteFeaturedArticleData();

    @Query("DELETE FROM article_history_table")
    void deleteAllArticleHistory();

    @Insert
    void insert(FeedItem feedItem);

    @Insert
    void insertAllFeedItems(FeedItem... feedItems);

    @Insert
    void insertFeaturedImage(FeaturedImage featuredImage);

    @Insert
    void insertDidYouKnowFact(DidYouKnowItem didYouKnowItem);

    @Insert
    void insertFeaturedArticle(FeaturedArticle featuredArticle);

    @Insert
    void insertNewsItem(NewsItem newsItem);

    @Update
    public void update(FeedItem feedItem);

    @Delete
    void deleteNewsItem(NewsItem newsItem);

    @Query("DELETE FROM feed_item_table")
    void deleteAllFeedItems();

    /**
     * Matches with SQL equality, so the same query typed with different case or spacing counts as
     * a separate entry.
     */
    @Query("SELECT EXISTS ( SELECT * FROM search_history_table WHERE searchQuery = :searchQuery ) ")
    Boolean getDoesSearchHistoryEntryExist(String searchQuery);

    @Insert
    void insertSearchHistoryItem(SearchHistoryItem searchHistoryItem);

    @Delete
    void deleteSearchHistoryItem(SearchHistoryItem searchHistoryItem);

    @Query("DELETE FROM search_history_table")
    void deleteAllSearchHistory();

    @Query("SELECT * FROM search_history_table ORDER BY id DESC")
    LiveData<List<SearchHistoryItem>> getAllSearchHistory();

    @Query("SELECT * FROM search_history_table ORDER BY id DESC")
    List<SearchHistoryItem> getSearchHistoryLocal();

    @Query("SELECT EXISTS ( SELECT * FROM article_history_table WHERE pageTitle = :pageTitle ) ")
    Boolean getDoesArticleHistoryItemExist(String pageTitle);

    @Insert
    void insertArticleHistoryItem(ArticleHistoryItem articleHistoryItem);

    @Delete
    void deleteArticleHistoryItem(ArticleHistoryItem articleHistoryItem);

    @Query("SELECT * FROM article_history_table ORDER BY id DESC")
    LiveData<List<ArticleHistoryItem>> getArticleHistory();

    @Query("SELECT * FROM article_history_table ORDER BY id DESC")
    List<ArticleHistoryItem> getArticleHistoryLocal();

    @Query("SELECT * FROM rss_article_feed_table ORDER BY date DESC")
    public LiveData<List<NewsItem>> getAllNewsItems();

    @Query("SELECT * FROM game_carousel_item_table")
    public LiveData<List<GameCarouselItem>> getAllGameCarouselItems();

    @Query("SELECT * FROM did_you_know_table")
    public LiveData<List<DidYouKnowItem>> getAllDidYouKnowFacts();

    /**
     * Emits only the row with the highest id, or null while the table is empty;
     * updateFeaturedArticleTransaction leaves a single row.
     */
    @Query("SELECT * FROM featured_article_table order by id desc LIMIT 1")
    LiveData<FeaturedArticle> getFeaturedArticle();

    @Query("SELECT * FROM featured_image_table order by id desc LIMIT 1")
    LiveData<FeaturedImage> getFeaturedImage();

    @Insert
    void insertAllGameCarouselItems(GameCarouselItem... gameCarouselItems);

    @Insert
    void insertSearchHistory(SearchHistoryItem searchHistoryItem);
    
    /**
     * Both updates commit together, so observers never see one feed item moved without the other;
     * each update matches its row by primary key.
     */
    @Transaction
    default void reorderFeedItemTransaction(FeedItem oldFeedItem, FeedItem newFeedItem) {
        update(oldFeedItem);
        update(newFeedItem);
    }

    /**
     * Replaces the whole feed; because the delete and insert share one transaction, observers of
     * getAllFeedItems see the old set or the new one, not an empty table in between.
     */
    @Transaction
    default void resetAllFeedItems(FeedItem... feedItems){
        deleteAllFeedItems();
        insertAllFeedItems(feedItems);
    }

    @Transaction
    default void updateFeaturedImageTransaction(FeaturedImage featuredImage){
        deleteFeaturedImageData();
        insertFeaturedImage(featuredImage);
    }
    /**
     * An empty list leaves the table empty; if any insert throws, the delete is rolled back and
     * the previous facts remain.
     */
    @Transaction
    default void updateDidYouKnowFactsTransaction(ArrayList<DidYouKnowItem> didYouKnowItems){
        deleteDidYouKnowData();
        for(DidYouKnowItem didYouKnowItem: didYouKnowItems){
            insertDidYouKnowFact(didYouKnowItem);
        }
    }
    @Transaction
    default void updateFeaturedArticleTransaction(FeaturedArticle featuredArticle){
        deleteFeaturedArticleData();
        insertFeaturedArticle(featuredArticle);
    }
    /**
     * Each story is its own insert inside the one transaction; a failure part way rolls back the
     * delete, so the old news stays.
     */
    @Transaction
    default void updateNewsItemsTransaction(ArrayList<NewsItem> newsItems){
        deleteAllNewsData();
        for(NewsItem newsItem:newsItems){
            insertNewsItem(newsItem);
        }
    }
    /**
     * The log line runs the existence query a second time only to print it. Boolean.FALSE.equals
     * inserts only on a false result, so searching "map" twice stores one row, and a null result
     * skips the insert.
     */
    @Transaction
    default void insertSearchHistoryItemTransaction(SearchHistoryItem searchHistoryItem) {
        Timber.d("searchdebug" + "%s ", String.valueOf(getDoesSearchHistoryEntryExist(searchHistoryItem.getSearchQuery())));
        if (Boolean.FALSE.equals(getDoesSearchHistoryEntryExist(searchHistoryItem.getSearchQuery()))) {
            insertSearchHistoryItem(searchHistoryItem);
        }
    }
    @Transaction
    default void deleteSearchHistoryTransaction(){
        deleteAllSearchHistory();
        for(SearchHistoryItem searchHistoryItem:getSearchHistoryLocal()){
            deleteSearchHistoryItem(searchHistoryItem);
        }
    }
    /**
     * Duplicates are judged by pageTitle alone: a second visit to the same title keeps the first
     * row with its original date and thumbnail.
     */
    @Transaction
    default void insertArticleHistoryItemTransaction(ArticleHistoryItem articleHistoryItem){
        if(!getDoesArticleHistoryItemExist(articleHistoryItem.getPageTitle())){
            insertArticleHistoryItem(articleHistoryItem);
        }
    }
    /**
     * Deletes rows one by one, each matched by primary key, inside one transaction so observers of
     * getArticleHistory see a single change.
     */
    @Transaction
    default void deleteArticleHistoryTransaction(){
        for(ArticleHistoryItem articleHistoryItem:getArticleHistoryLocal()){
            deleteArticleHistoryItem(articleHistoryItem);
        }
    }
}
