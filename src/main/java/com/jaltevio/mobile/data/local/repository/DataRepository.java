/*
 * Keeps the app's data in one place: lists and single items read from the local database through
 * AppDao, and results of wiki API calls made with Retrofit and parsed with Jsoup. Reads return
 * LiveData held in fields, so every caller of a getter observes the same instance. Request methods
 * first clear the matching MutableLiveData to null and then fill it when the asynchronous response
 * arrives, leaving it null on failure. Cache refresh methods fetch wiki pages, scrape them into
 * entities and hand them to AppDao. All database writes go through
 * AppDatabase.databaseWriteExecutor, and the history ids come from counters kept in
 * SharedPreferences.
 */
package com.jaltevio.mobile.data.local.repository;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.common.Constants;
import com.jaltevio.mobile.data.common.Defaults;
import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.data.local.database.dao.AppDao;
import com.jaltevio.mobile.data.local.database.entities.ArticleHistoryItem;
import com.jaltevio.mobile.data.local.database.entities.DidYouKnowItem;
import com.jaltevio.mobile.data.local.database.entities.FeaturedArticle;
import com.jaltevio.mobile.data.local.database.entities.FeaturedImage;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.data.local.database.entities.GameCarouselItem;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.data.local.database.entities.SearchHistoryItem;
import com.jaltevio.mobile.data.local.objects.Article;
import com.jaltevio.mobile.data.local.objects.ArticleInfoResponseObject;
import com.jaltevio.mobile.data.local.objects.ImageInfo;
import com.jaltevio.mobile.data.local.objects.ImageInfoResponseObject;
import com.jaltevio.mobile.data.local.objects.PageParseResponseObject;
import com.jaltevio.mobile.data.local.objects.ParseResponseObject;
import com.jaltevio.mobile.data.local.objects.RandomArticleObject;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject;
import com.jaltevio.mobile.data.local.objects.WikiCodeObject;
import com.jaltevio.mobile.data.remote.ApiClientBuilder;
import com.jaltevio.mobile.data.remote.ApiService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Each instance owns its own MutableLiveData fields, so a result requested through one instance is
 * seen only by observers of that same instance.
 */
public class DataRepository {

    /**
     * Taken from AppDatabase.getDatabaseInstance. It serves both the LiveData reads taken once in
     * the constructor and every write queued on the write executor.
     */
    private final AppDao appDao;
    /**
     * Read-side LiveData obtained from AppDao once in the constructor and returned unchanged by
     * the getters; this class never sets their values itself.
     */
    private final LiveData<List<FeedItem>> allFeedItems;
    private final LiveData<List<GameCarouselItem>> allGameCarouselItems;
    private final LiveData<List<DidYouKnowItem>> allDidYouKnowFacts;
    private final LiveData<List<NewsItem>> allNewsItems;
    private final LiveData<FeaturedArticle> featuredArticle;
    private final LiveData<FeaturedImage> featuredImage;

    private final LiveData<List<SearchHistoryItem>> searchHistory;
    private final LiveData<List<ArticleHistoryItem>> articleHistory;

    /**
     * Filled only by the network request methods below. Each request resets its field to null
     * first, so observers can treat null as "loading or failed".
     */
    private final MutableLiveData<String> pageHTML;
    private final MutableLiveData<String> randomArticleURL;
    private final MutableLiveData<WikiCodeObject> wikiCode;
    private final MutableLiveData<ImageInfo> imageInfoJSON;
    private final MutableLiveData<SearchResponseObject.SearchResponse> searchResponseObject;
    /**
     * The search call most recently started, kept so that the next getSearchResults can cancel it
     * before starting a new one.
     */
    private Call<SearchResponseObject> searchCall;
    private final MutableLiveData<Article> articleInfoObject;

    /**
     * Read once at construction and holds the two history id counters. invalidateCaches writes its
     * timestamp through App.getPrefs() instead of this field.
     */
    private SharedPreferences prefs = App.getPrefs();


    /**
     * The assignments are independent of each other. The constructor only collects LiveData
     * handles from AppDao and creates empty MutableLiveData holders, and it starts no network
     * call.
     */
    public DataRepository(Application application) {
        AppDatabase db = AppDatabase.getDatabaseInstance(application);

        appDao = db.appDao();

        allFeedItems = appDao.getAllFeedItems();
        allGameCarouselItems = appDao.getAllGameCarouselItems();
        featuredImage = appDao.getFeaturedImage();
        allDidYouKnowFacts = appDao.getAllDidYouKnowFacts();
        featuredArticle = appDao.getFeaturedArticle();
        allNewsItems = appDao.getAllNewsItems();

        pageHTML = new MutableLiveData<>();
        imageInfoJSON = new MutableLiveData<>();
        searchResponseObject = new MutableLiveData<>();
        articleInfoObject = new MutableLiveData<>();

        searchHistory = appDao.getAllSearchHistory();
        articleHistory = appDao.getArticleHistory();

        randomArticleURL = new MutableLiveData<>();

        wikiCode = new MutableLiveData<>();
    }

    /*================================*/
    /*======== Wiki Code Info ========*/
    /*================================*/
    public LiveData<WikiCodeObject> getWikiCode() {
        return wikiCode;
    }

    /**
     * Clears the value, then sets the response body. Retrofit gives a null body for a non-2xx
     * reply, so observers see null both for a rejected code and after a network failure, which
     * leaves the cleared value untouched.
     */
    public void verifyWikiCode(String code) {
        // setValue requires the main thread, so this method must be called from it; Retrofit also
        // runs the response callback there on Android.
        wikiCode.setValue(null);
        ApiService api = ApiClientBuilder.getClient().create(ApiService.class);
        api.verifyWikiCode(code).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<WikiCodeObject> call, @NonNull Response<WikiCodeObject> response) {
                wikiCode.setValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<WikiCodeObject> call, @NonNull Throwable t) { }
        });
    }

    /*============================*/
    /*======== Feed Items ========*/
    /*============================*/
    public LiveData<List<FeedItem>> getAllFeedItems() { return allFeedItems; }

    /*===================================*/
    /*======== Game Carousel Items ========*/
    /*===================================*/
    public LiveData<List<GameCarouselItem>> getAllGameCarouselItems() { return allGameCarouselItems; }

    /*================================*/
    /*======== DID YOU KNOWS ========*/
    /*================================*/
    public LiveData<List<DidYouKnowItem>> getAllDidYouKnowFacts() { return allDidYouKnowFacts; }

    /*================================*/
    /*======== NEWS ========*/
    /*================================*/
    public LiveData<List<NewsItem>> getAllNewsItems() { return allNewsItems; }

    /*================================*/
    /*======== FEATURED ARTICLE ========*/
    /*================================*/
    public LiveData<FeaturedArticle> getFeaturedArticle() {
        return featuredArticle;
    }

    /*============================*/
    /*======== FEATURED IMAGE ========*/
    /*============================*/
    public LiveData<FeaturedImage> getFeaturedImage() {
        return featuredImage;
    }

    /*================================*/
    /*======== Article History ========*/
    /*================================*/
    public LiveData<List<ArticleHistoryItem>> getArticleHistory() {
        return articleHistory;
    }

    /**
     * Builds the next id from the "article_history_id" counter: the stored value plus one, written
     * back before the insert. Starting from the default 0, the first item gets id 1, the next 2,
     * and so on. deleteAllArticleHistory resets the counter to 0. Both branches compute the same
     * value.
     */
    public void addToArticleHistory(String title, String imageURL, Date date) {
        int currentID = prefs.getInt("article_history_id", 0);
        if (currentID == 0) {
            currentID++;
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a following call reads the new value.
            prefs.edit().putInt("article_history_id", currentID).apply();
        } else {
            currentID++;
            prefs.edit().putInt("article_history_id", currentID).apply();
        }
        // The insert runs later on the database write executor, so the method returns before the
        // row exists.
        insertArticleHistoryItemTransaction(new ArticleHistoryItem(currentID, title, imageURL, date));
    }

    /*================================*/
    /*======== Search History ========*/
    /*================================*/
    public LiveData<List<SearchHistoryItem>> getSearchHistory() { return searchHistory; }

    /**
     * Uses the same counter scheme as article history, under "search_history_id": the stored value
     * plus one. After three searches from a reset counter, the ids are 1, 2 and 3.
     */
    public void addToSearchHistory(String query) {
        int currentID = prefs.getInt("search_history_id", 0);
        if (currentID == 0) {
            currentID++;
            prefs.edit().putInt("search_history_id", currentID).apply();
        } else {
            currentID++;
            prefs.edit().putInt("search_history_id", currentID).apply();
        }
        insertSearchHistoryItemTransaction(new SearchHistoryItem(currentID, query));
    }

    /*================================*/
    /*======== Article Info ========*/
    /*================================*/
    public LiveData<Article> getArticleInfoObject() {
        return articleInfoObject;
    }

    /**
     * Chains two requests: page info first, then a parse of the same title for its HTML. The
     * Article is published only after both succeed and the parsed page is not a redirect. A
     * redirect restarts the whole method with the target title. Any failure or empty body leaves
     * the value null.
     */
    public void getArticleInfo(String title) {
        // Runs on the main thread both from callers and, for redirects, from the parse callback,
        // which Retrofit also runs on the main thread on Android; setValue needs that.
        articleInfoObject.setValue(null);

        ApiService api = ApiClientBuilder.getClient().create(ApiService.class);

        Call<ArticleInfoResponseObject> articleInfoCall = api.getArticleInfo(title);
        // Each call creates one Article and fills it across both callbacks. On a redirect it is
        // dropped, and the recursive call builds a fresh one.
        Article contentObject = new Article();
        Timber.d("Article Info Call");
        articleInfoCall.enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<ArticleInfoResponseObject> call, @NonNull Response<ArticleInfoResponseObject> response) {
                // Without a body or page info the chain stops here, and no parse request is made.
                if (response.body() != null && response.body().getArticleInfo() != null) {
                    Timber.d("Article Info Call Success");
                    Timber.d("Parsing pageInfo...");
                    ArticleInfoResponseObject.Query.Page page = response.body().getArticleInfo();
                    contentObject.setNamespaceID(page.getNamespaceID());
                    contentObject.setArticleTitle(page.getPageTitle());
                    contentObject.setPageID(page.getPageID());
                    // No page properties means no hero image, so the URL is stored as null rather
                    // than left unset.
                    if (page.getPageProperties() != null) {
                        Timber.d("Article DOES have a hero image");
                        contentObject.setHeroImageURL(page.getPageProperties().getPageHeroImageURL());
                    } else {
                        Timber.d("Article doesn't have a hero image");
                        contentObject.setHeroImageURL(null);
                    }

                    Timber.d("Parsed Article Call");
                    // Parses by the title originally passed in, not by the title the info call
                    // returned.
                    Call<PageParseResponseObject> parseCall = api.parseArticle(title);
                    parseCall.enqueue(new Callback<>() {
                        @Override
                        public void onResponse(@NonNull Call<PageParseResponseObject> call, @NonNull Response<PageParseResponseObject> parseResponse) {
                            PageParseResponseObject.ParsedPage parse = parseResponse.body() != null ? parseResponse.body().getParseObject() : null;
                            if (parse != null) {
                                Timber.d("Parsed Article Call Success");
                                PageParseResponseObject.ParsedPage parsedPage = parseResponse.body().getParseObject();
                                Document pageHTML = Jsoup.parse(parsedPage.getPageHTML());
                                // Checks the first element with class redirectMsg. Its absence
                                // means the page is the article itself.
                                if (pageHTML.getElementsByClass("redirectMsg").first() == null) {
                                    Timber.d("Parsing articleview response ...");

                                    Elements images = pageHTML.getElementsByTag("img");
                                    Elements links = pageHTML.getElementsByTag("a");

                                    // Each img gets both src and srcset set to the single URL from
                                    // LinkHandler.getFirstImageURLFromSrc, so srcset no longer
                                    // lists other candidates.
                                    for (Element image : images) {
                                        String src = image.attr("src");
                                        String newURL = LinkHandler.getFirstImageURLFromSrc(image.attr("src"));
                                        image.attr("src", newURL);
                                        image.attr("srcset", newURL);
                                    }

                                    // Removes edit links: anchors whose class attribute contains
                                    // "edit-page" as a substring, and anchors whose whole text is
                                    // "e".
                                    for (Element link : links) {
                                        if (link.className().contains("edit-page")) link.remove();
                                        if (link.text().equals("e")) link.remove();
                                    }

                                    // Serialised after the image and link edits, so the stored
                                    // HTML carries them.
                                    contentObject.setPageHTML(String.valueOf(pageHTML.html()));

                                    // Assumes the parsed page has page properties. An empty trail
                                    // string is stored as null, the same as a missing one.
                                    if (parsedPage.getPageProperties().getPageBreadCrumbTrail() != null && !parsedPage.getPageProperties().getPageBreadCrumbTrail().equals("")) {
                                        Timber.d("Article DOES have a breadcrumb trail");
                                        contentObject.setBreadCrumbTrail(parsedPage.getPageProperties().getPageBreadCrumbTrail());
                                    } else {
                                        Timber.d("Article does NOT have a breadcrumb trail");
                                        contentObject.setBreadCrumbTrail(null);
                                    }

                                    Timber.d("finishing up articleview data");
                                    // This is the only point where a complete Article is
                                    // published.
                                    articleInfoObject.setValue(contentObject);
                                } else {
                                    // Follow the redirect to the target article
                                    Element redirectMessage = pageHTML.getElementsByClass("redirectMsg").first();
                                    // Takes the first link inside the redirect message;
                                    // requireNonNull throws if the message has no anchor. The href
                                    // goes through LinkHandler.getLink and then
                                    // getPageTitleFromURL to produce the title for the new call.
                                    Element link = Objects.requireNonNull(redirectMessage).select("a").first();
                                    getArticleInfo(LinkHandler.getPageTitleFromURL(LinkHandler.getLink(Objects.requireNonNull(link).attr("href"))));
                                }
                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<PageParseResponseObject> call, @NonNull Throwable t) {
                        }
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArticleInfoResponseObject> call, @NonNull Throwable t) {
            }
        });
    }

    /*================================*/
    /*======== REORDER ========*/
    /*================================*/
    public void reorderFeedItemList(int originalPosition, int newPosition) {
        // Positions are 1-based, so the item at position p is read from index p - 1 of the current
        // list. The list comes from the LiveData's current value, which must be non-null or
        // requireNonNull throws.
        LiveData<List<FeedItem>> feedItems = getAllFeedItems();
        Objects.requireNonNull(feedItems.getValue());
        FeedItem originalFeedItem = feedItems.getValue().get(originalPosition - 1);
        FeedItem newFeedItem = feedItems.getValue().get(newPosition - 1);

        // Only the two items change, each moving one step toward the other. If list order matches
        // the position fields, moving 3 to 2 sets the first item's position from 3 to 2 and the
        // item at index 1 from 2 to 3, which swaps the two neighbours. Moving 2 to 3 goes the
        // other way.
        if (originalPosition > newPosition) {
            originalFeedItem.setPosition(originalFeedItem.getPosition() - 1);
            newFeedItem.setPosition(newFeedItem.getPosition() + 1);
        } else {
            originalFeedItem.setPosition(originalFeedItem.getPosition() + 1);
            newFeedItem.setPosition(newFeedItem.getPosition() - 1);
        }
        // These are the objects inside the LiveData list, changed in place before the write is
        // queued.
        reorderFeedItemTransaction(originalFeedItem, newFeedItem);
    }

    /*===================================*/
    /*======== CACHE UPDATE CALLS ========*/
    /*===================================*/

    /**
     * Adds the current date (time) to prefs storing the device time for comparison against caches time.
     * Calls update and invalidation methods for all caches.
     */
    public void invalidateCaches() {
        // Each of the four refreshes only enqueues a request and returns. So the cache deletion
        // and the "last_updated" stamp below happen before any response arrives, and the stamp is
        // written even if every request later fails.
        updateAndInvalidateDidYouKnow();
        updateAndInvalidateFeaturedArticle();
        updateAndInvalidateFeaturedImage();
        updateAndInvalidateNews();
        Utils.deleteCache(App.getContext());
        long currentDate = Instant.now().toEpochMilli();
        App.getPrefs()
                .edit()
                .putLong("last_updated", currentDate)
                .apply();
    }

    /**
     * Refreshes only news. The other caches, the cache directory and the "last_updated" stamp are
     * left untouched.
     */
    public void invalidateNewsCache() {
        updateAndInvalidateNews();
    }

    /*================================*/
    /*======== HELPER METHODS ========*/
    /*================================*/
    public void resetFeedItems() {
        resetAllFeedItemsTransaction();
    }

    public void deleteSearchHistoryTransaction() {
        AppDatabase.databaseWriteExecutor.execute(appDao::deleteSearchHistoryTransaction);
    }

    public void insertArticleHistoryItemTransaction(ArticleHistoryItem item) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDao.insertArticleHistoryItemTransaction(item));
    }

    public void insertSearchHistoryItemTransaction(SearchHistoryItem item) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDao.insertSearchHistoryItemTransaction(item));
    }

    /**
     * Resets the id counter to 0 first, so the next search gets id 1. It then queues two deletions
     * on the write executor: one directly and one through deleteSearchHistoryTransaction.
     */
    public void deleteAllSearchHistory() {
        prefs.edit().putInt("search_history_id", 0).apply();
        AppDatabase.databaseWriteExecutor.execute(appDao::deleteAllSearchHistory);
        deleteSearchHistoryTransaction();
    }

    /**
     * Article history uses a single DAO call for the deletion, after the counter is reset to 0.
     */
    public void deleteAllArticleHistory() {
        prefs.edit().putInt("article_history_id", 0).apply();
        AppDatabase.databaseWriteExecutor.execute(appDao::deleteArticleHistoryTransaction);
    }

    /**
     * Replaces the feed items with Defaults.getDefaultFeedItems(), which is evaluated on the
     * executor thread inside the lambda.
     */
    public void resetAllFeedItemsTransaction() {
        AppDatabase.databaseWriteExecutor.execute(() -> appDao.resetAllFeedItems(Defaults.getDefaultFeedItems()));
    }

    public void updateFeaturedImageTransaction(FeaturedImage featuredImage) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDao.updateFeaturedImageTransaction(featuredImage));
    }

    public void updateFeaturedArticleTransaction(FeaturedArticle featuredArticle) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDao.updateFeaturedArticleTransaction(featuredArticle));
    }

    public void updateDidYouKnowFactsTransaction(ArrayList<DidYouKnowItem> facts) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDao.updateDidYouKnowFactsTransaction(facts));
    }

    public void updateNewsItemsTransaction(ArrayList<NewsItem> newsItems) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDao.updateNewsItemsTransaction(newsItems));
    }

    public void updateFeedItem(FeedItem feedItem) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDao.update(feedItem));
    }

    /**
     * Builds a copy with the enabled flag inverted from the nested item's state and queues it as
     * an update. The passed object itself is left as it was.
     */
    public void toggleFeedItem(FeedItem feedItem) {
        FeedItem newFeedItem = new FeedItem(
                feedItem.getId(),
                feedItem.getTitle(),
                feedItem.getDescription(),
                feedItem.getPosition(),
                !feedItem.getFeedItem().isEnabled(),
                feedItem.getFeedItem().hasExternalHeader(),
                feedItem.getFeedItem().getSectionURL()
        );
        // The id is passed to the constructor and set again here, so the copy carries the original
        // id into appDao.update.
        newFeedItem.setId(feedItem.getId());
        updateFeedItem(newFeedItem);
    }

    /**
     * Does the same copy-and-update as toggleFeedItem, but sets the flag to the given value, so
     * calling it twice with the same value leaves the item unchanged.
     */
    public void setFeedItemEnabled(FeedItem feedItem, boolean enable) {
        FeedItem newFeedItem = new FeedItem(
                feedItem.getId(),
                feedItem.getTitle(),
                feedItem.getDescription(),
                feedItem.getPosition(),
                enable,
                feedItem.getFeedItem().hasExternalHeader(),
                feedItem.getFeedItem().getSectionURL()
        );
        newFeedItem.setId(feedItem.getId());
        updateFeedItem(newFeedItem);
    }

    public void reorderFeedItemTransaction(FeedItem originalFeedItem, FeedItem newFeedItem) {
        AppDatabase.databaseWriteExecutor.execute(() -> appDao.reorderFeedItemTransaction(originalFeedItem, newFeedItem));
    }

    /**
     * Fetches the news page and turns its div.mf-section-1 and div.mf-section-3 blocks into
     * NewsItems, replacing the stored news in one call. Nothing is written when the reply is not
     * successful, when the request fails, or when a NullPointerException occurs during parsing; in
     * that last case a toast is shown.
     */
    private void updateAndInvalidateNews() {
        ApiService api = ApiClientBuilder.getClient().create(ApiService.class);

        Call<ParseResponseObject> parseCall = api.parsePage("UESPWiki:News");
        parseCall.enqueue(new Callback<ParseResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ParseResponseObject> call, @NonNull Response<ParseResponseObject> response) {
                if (!response.isSuccessful()) {
                    return;
                }

                assert response.body() != null;

                try {
                    String htmlString = Utils.cleanHTMLImage(String.valueOf(response.body().getParseObject().getText()));

                    Document htmlDoc = Jsoup.parse(htmlString);

                    ArrayList<NewsItem> newsItems = new ArrayList<>();

                    // Makes two passes: i = 0 reads the section-1 div and i = 1 the section-3 div.
                    // Items from both go into one list in that order.
                    for (int i = 0; i <= 1; i++) {
                        Document newsDoc;
                        if (i == 0) {
                            newsDoc = Jsoup.parse(htmlDoc.select("div.mf-section-1").html());
                        } else {
                            newsDoc = Jsoup.parse(htmlDoc.select("div.mf-section-3").html());
                        }
                        // Pairs headers and news blocks by index: the n-th h3 titles the n-th div
                        // whose class starts with "plainlinks". Each section needs at least as
                        // many h3 elements as such divs, because headerList.get(count) has no
                        // bounds check and only NullPointerException is caught.
                        Elements headers = newsDoc.getAllElements().select("h3");
                        Elements news = newsDoc.select("div[class^=plainlinks]");

                        ArrayList<String> headerList = new ArrayList<>();
                        for (Element e : headers) {
                            headerList.add(e.wholeText());
                        }

                        int count = 0;
                        for (Element article : news) {
                            String title = "";
                            String date = "";
                            String description;
                            String content = "";
                            String imageURL = null;

                            String header = Utils.shortenGameNames(headerList.get(count));
                            boolean after = false;
                            // Splits the header on a spaced em dash. The first part is the title,
                            // and each later part overwrites the date. So "A — B — C" gives title
                            // "A" and date "C", and a header without the separator keeps the date
                            // empty.
                            for (String s : header.split(" \u2014 ")) {
                                if (!after) {
                                    title = s;
                                    after = true;
                                } else {
                                    date = s;
                                }
                            }

                            // The description is the cleaned plain text of the whole block, while
                            // content keeps the outer HTML of all its p elements.
                            description = Utils.cleanText(article.text());
                            content = article.getAllElements().select("p").outerHtml();

                            // An image is taken only when some div in the block has class
                            // floatright. Its URL comes from the first img's src.
                            if (article.select("div").hasClass("floatright")) {
                                imageURL = LinkHandler.getFirstImageURLFromSrc(article.select("img").first().attr("src"));
                            }

                            // Expects a full English month name, a two-digit day and a four-digit
                            // year. A date that does not match is stored as null, and the item is kept.
                            SimpleDateFormat formatter = new SimpleDateFormat("MMMM dd, yyyy", Locale.ENGLISH);
                            Date newsDate;
                            try {
                                // An empty date, as from a header with no separator, also fails
                                // here and yields null.
                                newsDate = formatter.parse(date);
                            } catch (ParseException e) {
                                newsDate = null;
                                e.printStackTrace();
                            }

                            // The last constructor argument is false for every scraped item.
                            newsItems.add(new NewsItem(title, description, content, newsDate, imageURL, false));
                            count++;
                        }
                    }
                    // Runs only when both sections parsed without a NullPointerException. The
                    // list, possibly empty, replaces the stored news as a whole.
                    updateNewsItemsTransaction(newsItems);
                } catch (NullPointerException e) {
                    App.toast("An error occured.");
                }
            }

            @Override
            public void onFailure(@NonNull Call<ParseResponseObject> call, @NonNull Throwable t) {
            }
        });
    }

    /*==================================*/
    /*======== OTHER API CALLS ========*/
    /*==================================*/
    public void getImageInfo(String title) {
        // Clears the value first. It stays null on an unsuccessful reply, on a network failure, or
        // on a NullPointerException while reading the body, which is swallowed.
        imageInfoJSON.setValue(null);
        ApiService api = ApiClientBuilder.getClient().create(ApiService.class);

        // The argument may be a URL; it is reduced to a page title before the request.
        Call<ImageInfoResponseObject> call = api.getImageInfo(LinkHandler.getPageTitleFromURL(title));

        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<ImageInfoResponseObject> call, @NonNull Response<ImageInfoResponseObject> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                assert response.body() != null;
                try {
                    // Uses postValue rather than setValue, so the value reaches observers on a
                    // later main-thread pass.
                    imageInfoJSON.postValue(response.body().getImageInfo());
                } catch (NullPointerException e) {
                }

            }

            @Override
            public void onFailure(@NonNull Call<ImageInfoResponseObject> call, @NonNull Throwable t) {

            }
        });
    }

    public LiveData<ImageInfo> getImageInfoJSON() {
        return imageInfoJSON;
    }

    public LiveData<SearchResponseObject.SearchResponse> getSearchResponse() {
        return searchResponseObject;
    }

    public LiveData<String> getPageHTML() {
        return pageHTML;
    }

    /**
     * Loads a page's rendered HTML. The URL is reduced to a title, the reply text goes through
     * Utils.cleanHTML and Jsoup, and the serialised document is posted. A missing parse object, an
     * unsuccessful reply or a failure leaves the value null.
     */
    public void parsePage(String urlString) {
        pageHTML.postValue(null);
        ApiService api = ApiClientBuilder.getClient().create(ApiService.class);

        Call<ParseResponseObject> parseCall = api.parsePage(LinkHandler.getPageTitleFromURL(urlString));
        parseCall.enqueue(new Callback<ParseResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ParseResponseObject> call, @NonNull Response<ParseResponseObject> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                assert response.body() != null;
                if (response.body().getParseObject() != null) {
                    String htmlString = Utils.cleanHTML(String.valueOf(response.body().getParseObject().getText()));
                    Document htmlDoc = Jsoup.parse(htmlString);
                    // String.valueOf on a Jsoup Document gives the whole document's HTML,
                    // including the html, head and body wrappers Jsoup adds.
                    pageHTML.postValue(String.valueOf(htmlDoc));
                }
            }

            @Override
            public void onFailure(@NonNull Call<ParseResponseObject> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Scrapes the featured-article page into one FeaturedArticle and queues it for storage. The
     * page must contain at least one a, img and p element and at least two b elements, because the
     * parsing below sits outside the try and only a null parse object is caught.
     */
    private void updateAndInvalidateFeaturedArticle() {

        ApiService api = ApiClientBuilder.getClient().create(ApiService.class);

        Call<ParseResponseObject> parseCall = api.parsePage("Main_Page/Featured_Article");
        parseCall.enqueue(new Callback<ParseResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ParseResponseObject> call, @NonNull Response<ParseResponseObject> response) {
                if (!response.isSuccessful()) {
                    return;
                }

                assert response.body() != null;

                String htmlString = null;

                try {
                    // A null parse object makes this throw. The catch leaves htmlString null, and
                    // the method then stores nothing.
                    htmlString = Utils.cleanHTML(String.valueOf(response.body().getParseObject().getText()));
                } catch (NullPointerException e) {

                }

                if (htmlString != null) {
                    Document htmlDoc = Jsoup.parse(htmlString);

                    String articleTitle;
                    String articleDescription;
                    String articleImage;
                    String articleURL;
                    String articleLinkTitle;

                    Element link = htmlDoc.select("a").first();

                    articleLinkTitle = link.ownText();
                    articleURL = LinkHandler.getLink(link.attr("href"));
                    // The image URL comes from the first img's alt attribute, not its src, passed
                    // through getFirstImageURLFromSrc.
                    articleImage = LinkHandler.getFirstImageURLFromSrc(htmlDoc.select("img").first().attr("alt"));
                    // The title is the text of the second b element; the first is skipped.
                    articleTitle = htmlDoc.select("b").get(1).text();
                    // Drops the literal "(more...)" from the first paragraph's text; any
                    // surrounding whitespace stays.
                    articleDescription = htmlDoc.select("p").first().text().replace("(more...)", "");

                    FeaturedArticle featuredArticle = new FeaturedArticle(articleImage, articleTitle, articleURL, articleLinkTitle, articleDescription);
                    updateFeaturedArticleTransaction(featuredArticle);
                    System.out.println("Featured Article loaded.");
                }

            }

            @Override
            public void onFailure(@NonNull Call<ParseResponseObject> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Scrapes the did-you-know page. Each li becomes one DidYouKnowItem holding the element's
     * HTML, retagged as p and reworded from a question into a statement. The whole list is
     * replaced on every successful reply.
     */
    private void updateAndInvalidateDidYouKnow() {
        ApiService api = ApiClientBuilder.getClient().create(ApiService.class);

        Call<ParseResponseObject> parseCall = api.parsePage("Main_Page/Did_You_Know_Transclusion");
        parseCall.enqueue(new Callback<ParseResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ParseResponseObject> call, @NonNull Response<ParseResponseObject> response) {
                if (!response.isSuccessful()) {
                    return;
                }
                assert response.body() != null;
                // Starts empty so that a missing parse object still yields a parseable document.
                // That document has no li elements, so an empty list is stored.
                String htmlString = "";
                try {
                    htmlString = Utils.cleanHTML(String.valueOf(response.body().getParseObject().getText()));
                } catch (NullPointerException e) {

                }

                Document htmlDoc = Jsoup.parse(htmlString);
                Elements facts = htmlDoc.select("li");
                // Renames every matched li to p in place, so the stored outer HTML uses p tags.
                facts.tagName("p");

                ArrayList<DidYouKnowItem> didYouKnowFacts = new ArrayList<>();
                for (Element factElement : facts) {
                    String factString = factElement.html();

                    // For example, inner HTML "... that the bridge is old?" becomes "the bridge is
                    // old.", then "The bridge is old." after capitalisation. Every "?" in the
                    // inner HTML becomes ".", including any inside attribute values.
                    factString = factString.replace("... that ", "");
                    factString = factString.replace("?", ".");
                    factString = factString.replace("li>", "p>");

                    // Needs non-empty inner HTML, because charAt(0) throws on an empty li.
                    factString = Character.toUpperCase(factString.charAt(0)) + factString.substring(1);

                    // Prefixes a black diamond and a punctuation space before the fact. Replacing
                    // only the inner HTML keeps the element's own tag and attributes.
                    factElement.html("\u25c6\u2008" + factString);
                    Timber.d(factElement.toString());
                    didYouKnowFacts.add(new DidYouKnowItem(String.valueOf(factElement)));
                    System.out.println(factElement);
                }
                updateDidYouKnowFactsTransaction(didYouKnowFacts);
                System.out.println("DYK loaded.");
            }

            @Override
            public void onFailure(@NonNull Call<ParseResponseObject> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Scrapes the featured-image page into one FeaturedImage. Unlike the other refreshes, it does
     * not check isSuccessful. Any NullPointerException while building the item is caught, and
     * nothing is stored.
     */
    private void updateAndInvalidateFeaturedImage() {
        ApiService api = ApiClientBuilder.getClient().create(ApiService.class);

        Call<ParseResponseObject> parseCall = api.parsePage("Main_Page/Featured_Image");
        parseCall.enqueue(new Callback<ParseResponseObject>() {
            @Override
            public void onResponse(@NonNull Call<ParseResponseObject> call, @NonNull Response<ParseResponseObject> response) {
                assert response.body() != null;

                try {
                    String htmlString = Utils.cleanHTML(String.valueOf(response.body().getParseObject().getText()));
                    Document htmlDoc = Jsoup.parse(htmlString);

                    // referenceLink is the first anchor's href, imageURL is the first img's alt
                    // run through getFirstImageURLFromSrc, and description is the first b element
                    // together with its inner links.
                    String referenceLink;
                    String imageURL;
                    Element description;

                    // Getting the page link
                    referenceLink = LinkHandler.getLink(Objects.requireNonNull(htmlDoc.select("a").first()).attr("href"));

                    // Getting featured image link
                    imageURL = LinkHandler.getFirstImageURLFromSrc(htmlDoc.select("img").first().attr("alt"));

                    // Getting description
                    description = htmlDoc.select("b").first();

                    // Replacing URLs in description
                    for (Element linkElement : htmlDoc.select("a")) {
                        // Rewrites every href in the document through LinkHandler.getLink.
                        // description still points into this document, so the rewritten links
                        // appear when it is serialised below; this loop must stay before that
                        // serialisation.
                        linkElement.attr("href", LinkHandler.getLink(linkElement.attr("href")));
                    }

                    // String.valueOf on a null description gives "null" rather than throwing, so a
                    // page without a b element still stores an item.
                    String desc = String.valueOf(description);
                    FeaturedImage featuredImage = new FeaturedImage(imageURL, referenceLink, desc);
                    updateFeaturedImageTransaction(featuredImage);
                    System.out.println("Featured Image loaded.");
                } catch (NullPointerException e) {

                }

            }

            @Override
            public void onFailure(@NonNull Call<ParseResponseObject> call, @NonNull Throwable t) {

            }
        });
    }

    /**
     * Starts a search, cancelling any earlier one, and posts the response with its results
     * deduplicated and given thumbnail URLs matched by page title. A reply with no body or no
     * search response posts null.
     */
    public void getSearchResults(String query, String namespaces) {
        searchResponseObject.postValue(null);

        ApiService api = ApiClientBuilder.getClient().create(ApiService.class);

        // Sends query and namespaces twice each, followed by two zeros, to match the ApiService
        // method's parameters.
        Call<SearchResponseObject> call = api.getSearchResults(query, query, namespaces, namespaces, 0, 0);
        // An earlier query's answer that came after this one would replace it.
        if (searchCall != null) searchCall.cancel();
        // A cancelled call goes to onFailure, which does nothing, so its value is never posted.
        searchCall = call;

        call.enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<SearchResponseObject> call, @NonNull Response<SearchResponseObject> response) {
                Timber.d("onResponse");
                if (response.body() == null || response.body().getSearchResponse() == null) {
                    searchResponseObject.postValue(null);
                    Timber.d("was null");
                } else {
                    Timber.d("not null");
                    // LinkedHashSet drops results that are equal under SearchResult's equals and
                    // hashCode, and keeps first-seen order.
                    List<SearchResponseObject.SearchResponse.SearchResult> results = new ArrayList<>(new LinkedHashSet<>(response.body().getSearchResponse().getSearchResults()));
                    for (SearchResponseObject.SearchResponse.SearchResult searchResult : results) {
                        // Compares each result with each thumbnail. A thumbnail with a matching
                        // title but no image is skipped, and a later match overwrites an earlier
                        // one.
                        for (SearchResponseObject.SearchResponse.ThumbnailObject thumbnail : response.body().getSearchResponse().getThumbnails()) {
                            if (searchResult.getPageTitle().equals(thumbnail.getPageTitle()) && thumbnail.getThumbnail() != null) {
                                Timber.d(thumbnail.getThumbnail().getThumbnailURL());
                                searchResult.setThumbnailURL(thumbnail.getThumbnail().getThumbnailURL());
                            }
                            Timber.d("THUMBNAILS: %s", thumbnail.getPageTitle());
                        }
                        Timber.d("SEARCH RESULTS: %s", searchResult.getPageTitle());
                    }

                    SearchResponseObject.SearchResponse responseObject = response.body().getSearchResponse();
                    // The deduplicated list replaces the original inside the response object
                    // before it is posted.
                    responseObject.setSearchResults(results);

                    searchResponseObject.postValue(responseObject);
                }

            }

            @Override
            public void onFailure(@NonNull Call<SearchResponseObject> call, @NonNull Throwable t) {

            }
        });
    }

    /*=======================================*/
    /*======== RANDOM ARTICLE CALLS ========*/
    /*=======================================*/

    public LiveData<String> getRandomArticleURL() {
        return randomArticleURL;
    }

    /**
     * Requests one random article URL from the default search namespaces, minus the root
     * namespace, joined into one "|"-separated parameter.
     */
    public void requestRandomArticle() {
        randomArticleURL.setValue(null);

        ApiService api = ApiClientBuilder.getClient().create(ApiService.class);

        // Boxed into a List so the first entry can be removed. The array must not be empty, or
        // get(0) throws.
        List<Integer> namespaces = Arrays.stream(Constants.SEARCH_DEFAULT_NAMESPACES).boxed().collect(Collectors.toList());
        // Checks only the first entry for the root id. The == compares an Integer with an int,
        // which unboxes, so it is a numeric comparison. With the array {R, 4, 6}, where R is the
        // root id, the parameter becomes "4|6".
        if (namespaces.get(0) == Constants.ROOT_NAMESPACE_ID) namespaces.remove(0);

        StringBuilder namespaceBuilder = new StringBuilder();
        // Puts "|" before every entry but the first, so no separator leads or trails.
        for (int i = 0; i < namespaces.size(); i++) {
            if (i != 0) {
                namespaceBuilder.append("|");
            }
            namespaceBuilder.append(namespaces.get(i));
        }

        api.getRandomArticle(namespaceBuilder.toString()).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<RandomArticleObject> call, @NonNull Response<RandomArticleObject> response) {
                // Runs on the main thread, so setValue is allowed here. No body leaves the value null.
                if (response.body() == null) return;
                randomArticleURL.setValue(response.body().getRandomArticleURL());
                Timber.d(String.valueOf(response.body().getRandomArticleURL()));
            }

            @Override
            public void onFailure(@NonNull Call<RandomArticleObject> call, @NonNull Throwable t) {

            }
        });
    }

}
