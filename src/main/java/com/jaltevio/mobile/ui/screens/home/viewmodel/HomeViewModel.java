/*
 * Holds the home screen's data: six LiveData sources taken once from DataRepository, and an
 * isLoading flag derived from them. The constructor chains observeForever observers that recompute
 * isLoading each time a source emits, once every source has emitted at least once. The observers
 * are kept in fields so each re-emission can replace the inner ones and onCleared can remove them
 * all. On construction the repository caches are invalidated when the device is online and six
 * hours have passed since "last_updated". Invalidation also posts isLoading true. The remaining
 * methods forward feed-item edits to the repository.
 */
package com.jaltevio.mobile.ui.screens.home.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.data.local.database.entities.DidYouKnowItem;
import com.jaltevio.mobile.data.local.database.entities.FeaturedArticle;
import com.jaltevio.mobile.data.local.database.entities.FeaturedImage;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.data.local.database.entities.GameCarouselItem;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.data.local.repository.DataRepository;

import java.time.Duration;
import java.time.Instant;
import java.util.List;

import timber.log.Timber;

public class HomeViewModel extends AndroidViewModel {

    private final DataRepository repository;

    private final LiveData<List<FeedItem>> allFeedItems;
    private final LiveData<List<GameCarouselItem>> allGameCarouselItems;
    private final LiveData<FeaturedImage> featuredImage;
    private final LiveData<List<DidYouKnowItem>> allDidYouKnowFacts;
    private final LiveData<FeaturedArticle> featuredArticle;
    private final LiveData<List<NewsItem>> allNewsItems;

    /**
     * Starts with no value; HomeFragment treats that the same as true.
     */
    private final MutableLiveData<Boolean> isLoading;

    /**
     * Only stored and returned here.
     */
    private String screenState;

    /**
     * The observer now on each source. A new emission of the source above replaces the observers
     * below it, and onCleared removes them all; removing one not yet set does nothing.
     */
    private Observer<List<FeedItem>> feedItemsObserver;
    private Observer<List<GameCarouselItem>> gameCarouselItemsObserver;
    private Observer<FeaturedImage> featuredImageObserver;
    private Observer<List<DidYouKnowItem>> didYouKnowItemsObserver;
    private Observer<FeaturedArticle> featuredArticleObserver;
    private Observer<List<NewsItem>> newsItemsObserver;

    public HomeViewModel(Application application) {
        super(application);

        repository = new DataRepository(application);
        allFeedItems = repository.getAllFeedItems();
        allGameCarouselItems = repository.getAllGameCarouselItems();
        featuredImage = repository.getFeaturedImage();
        isLoading = new MutableLiveData<>();
        allDidYouKnowFacts = repository.getAllDidYouKnowFacts();
        featuredArticle = repository.getFeaturedArticle();
        allNewsItems = repository.getAllNewsItems();

        // Still loading while any source is null or all lists are empty
        getAllFeedItems().observeForever(feedItemsObserver = feedItems -> {
            // An outer emission re-runs its lambda and adds a fresh inner observer. Without this
            // removal, each source would gain one more observer per emission.
            getAllGameCarouselItems().removeObserver(gameCarouselItemsObserver);
            getAllGameCarouselItems().observeForever(gameCarouselItemsObserver = gameCarouselItems -> {
                getFeaturedImage().removeObserver(featuredImageObserver);
                getFeaturedImage().observeForever(featuredImageObserver = featuredImage -> {
                    getAllDidYouKnowFacts().removeObserver(didYouKnowItemsObserver);
                    getAllDidYouKnowFacts().observeForever(didYouKnowItemsObserver = didYouKnowItems -> {
                        getFeaturedArticle().removeObserver(featuredArticleObserver);
                        getFeaturedArticle().observeForever(featuredArticleObserver = featuredArticle -> {
                            getAllNewsItems().removeObserver(newsItemsObserver);
                            getAllNewsItems().observeForever(newsItemsObserver = newsItems -> {
                                // Example: all six non-null, with feed, carousel and fact lists
                                // empty and 2 news items, gives false. Only when all four lists
                                // are empty does it stay true. featuredImage and featuredArticle
                                // are only checked for null.
                                if (feedItems == null || gameCarouselItems == null || featuredImage == null
                                        || didYouKnowItems == null || featuredArticle == null || newsItems == null) {
                                    // setValue is allowed here because LiveData calls observers on
                                    // the main thread.
                                    this.isLoading.setValue(true);
                                } else {
                                    this.isLoading.setValue(feedItems.isEmpty() && gameCarouselItems.isEmpty()
                                            && didYouKnowItems.isEmpty() && newsItems.isEmpty());
                                }
                            });
                        });
                    });
                });
            });
        });

        // Evaluated once, when this view model is created.
        if (shouldUpdateCaches()) invalidateHomeFeedCaches();
    }

    /**
     * Example: no "last_updated" reads as 0, so the gap from the epoch is huge and an online
     * device refreshes. A value 5 hours 59 minutes old gives toHours() 5, so no refresh; a future
     * timestamp gives a negative count, also no refresh.
     */
    private boolean shouldUpdateCaches() {
        long oldTimeStamp = App.getPrefs().getLong("last_updated", 0);
        long currentTimeStamp = Instant.now().toEpochMilli();
        Duration duration = Duration.between(Instant.ofEpochMilli(oldTimeStamp), Instant.ofEpochMilli(currentTimeStamp));
        Timber.d(String.valueOf(duration.toHours()));

        // Update the cache if it has been at least 6 hours since the last refresh
        return App.isConnectedToInternet() && duration.toHours() >= 6;
    }

    public LiveData<List<FeedItem>> getAllFeedItems() { return allFeedItems; }
    public LiveData<List<GameCarouselItem>> getAllGameCarouselItems() { return allGameCarouselItems; }
    public LiveData<FeaturedImage> getFeaturedImage() { return featuredImage; }
    public LiveData<List<DidYouKnowItem>> getAllDidYouKnowFacts() { return allDidYouKnowFacts; }
    public LiveData<FeaturedArticle> getFeaturedArticle() { return featuredArticle; }
    public LiveData<List<NewsItem>> getAllNewsItems() { return allNewsItems; }

    public String getScreenState() { return screenState; }
    public void setScreenState(String screenState) { this.screenState = screenState; }

    public void toggleFeedItem(FeedItem feedItem) {
        repository.toggleFeedItem(feedItem);
    }

    public void setFeedItemEnabled(FeedItem feedItem, boolean isEnabled) {
        repository.setFeedItemEnabled(feedItem, isEnabled);
    }

    public void reorderFeedItemList(int startPos, int endPos) {
        repository.reorderFeedItemList(startPos, endPos);
    }

    public void resetFeedItems() {
        repository.resetFeedItems();
    }

    public LiveData<Boolean> getIsLoading() { return isLoading; }

    /**
     * postValue may be called from any thread. The value reaches observers later on the main
     * thread, and only the last of several quick posts is delivered.
     */
    public void setIsLoading(boolean isLoading) { this.isLoading.postValue(isLoading); }

    /**
     * The flag stays true until a source emits and the constructor's observer chain recomputes it.
     */
    public void invalidateHomeFeedCaches() {
        repository.invalidateCaches();
        setIsLoading(true);
    }

    public void invalidateNewsCache() {
        repository.invalidateNewsCache();
        setIsLoading(true);
    }

    @Override
    protected void onCleared() {
        // Forever observers reference this view model. Without removal, the repository's LiveData
        // would keep them alive and keep writing isLoading after the view model is cleared.
        getAllFeedItems().removeObserver(feedItemsObserver);
        getAllGameCarouselItems().removeObserver(gameCarouselItemsObserver);
        getFeaturedImage().removeObserver(featuredImageObserver);
        getAllDidYouKnowFacts().removeObserver(didYouKnowItemsObserver);
        getFeaturedArticle().removeObserver(featuredArticleObserver);
        getAllNewsItems().removeObserver(newsItemsObserver);
    }
}
