package com.jaltevio.mobile.ui.screens.article.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.data.local.objects.Article;
import com.jaltevio.mobile.data.local.objects.HybridElement;
import com.jaltevio.mobile.data.local.objects.ImageInfo;
import com.jaltevio.mobile.data.local.repository.ArticleDataSourceFactory;
import com.jaltevio.mobile.data.local.repository.DataRepository;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

import timber.log.Timber;

/**
 * This class manages incoming article data, and article history.
 * No fancy nonsense here.
 */
public class ArticleViewModel extends AndroidViewModel {
    /**
     * Loading config that determines when DataSource should request more data. Probably don't touch this.
     */
    private final int PAGE_SIZE = 16;
    /**
     * Loading starts when the reader is within 32 items, two pages of 16, of the loaded end. The
     * first load asks for 16 items.
     */
    private final int PREFETCH_DISTANCE = 32;

    /**
     * The amount of "worker" threads allocated for the article list DataSource
     */
    private final int THREADS_USED = 4;
    private final DataRepository repository;
    private LiveData<PagedList<HybridElement>> articlePagedList;
    private Application application;
    private ArrayList<Article> articleBackStack; //recently visited articles
    private MutableLiveData<Article> articleInfoObject;
    private int currentScrollY;
    private PagedList.Config config;
    private ExecutorService executor;
    private LiveData<ImageInfo> imageInfo;

    private boolean isLoaded;
    private boolean saveHistory;

    private boolean isArticle;



    /**
     * Creates connection to DataRepository and initializes backstack.
     */
    public ArticleViewModel(@NonNull Application application) {
        super(application);
        this.application = application;

        repository = new DataRepository(application);
        articleBackStack = new ArrayList<>();
        // The cast is required because requestArticle calls setValue on this LiveData.
        articleInfoObject = (MutableLiveData<Article>) repository.getArticleInfoObject();
        // One shared LiveData is returned by every getImageInfo call. Each call sends a new
        // request, and its result arrives on this same object.
        imageInfo = repository.getImageInfoJSON();
        this.config = new PagedList.Config.Builder().setEnablePlaceholders(true).setInitialLoadSizeHint(PAGE_SIZE).setPageSize(PAGE_SIZE).setPrefetchDistance(PREFETCH_DISTANCE).build();
        // Every paged list built by this view model fetches on this same pool of 4 threads.
        executor = Executors.newFixedThreadPool(THREADS_USED);
    }

    public LiveData<Article> getArticle() {
        return articleInfoObject;
    }

    public LiveData<PagedList<HybridElement>> getArticlePagedList(@NonNull String articlePage) {
        ArticleDataSourceFactory factory = new ArticleDataSourceFactory(articlePage, PAGE_SIZE);
        // A new factory and LiveData are built on every call, and the field keeps only the latest
        // one.
        articlePagedList = (new LivePagedListBuilder<>(factory, config)).setFetchExecutor(executor).build();
        return articlePagedList;
    }

    public LiveData<ImageInfo> getImageInfo(String imagepage) {
        repository.getImageInfo(imagepage);
        return imageInfo;
    }


    public void setBackstack(List<Article> list) {
        // distinct() uses Article.equals and keeps the first occurrence of each article in order.
        articleBackStack = (ArrayList<Article>) list.stream().distinct().collect(Collectors.toList());
    }

    public List<Article> getArticleBackStack() {
        // This returns the internal list rather than a copy, so callers that change it change the
        // backstack.
        return articleBackStack;
    }

    /**
     * To make sure non-duplicates are in backstack, the incoming article is
     * compared to the most recent backstack article by equality and by title.
     *
     * @param article currently viewed article
     */
    public void addToBackstack(Article article) {
        Timber.d(articleBackStack.toString());
        if (article != null) {
            if (!articleBackStack.isEmpty()) {
                Article topArticle = articleBackStack.get(articleBackStack.size() - 1);


                // The article is pushed only if it differs from the top entry both by equals and
                // by title. For example, a different object titled "Alduin" on top of "Alduin" is
                // not pushed.
                if (!topArticle.equals(article) && !topArticle.getArticleTitle().equals(article.getArticleTitle())) {
                    articleBackStack.add(article);
                    // History is written only when saving is enabled and the article was actually
                    // pushed.
                    if (saveHistory) {
                        addToHistory(article);
                    }
                }
            } else {
                articleBackStack.add(article);
                if (saveHistory) {
                    addToHistory(article);
                }
            }

        }
    }

    public int getCurrentScrollY() {
        return currentScrollY;
    }

    public void setCurrentScrollY(int currentScrollY) {
        this.currentScrollY = currentScrollY;
    }

    public void popTopBackstack() {
        List<Article> articleList = getArticleBackStack();
        // The stack must not be empty, because remove(-1) throws. The list is changed in place,
        // and then setBackstack also drops any later duplicates.
        articleList.remove(articleList.size() - 1);
        setBackstack(articleList);
    }


    public void emptyBackstack() {
        articleBackStack = new ArrayList<>();
    }

    public String getCurrentArticleURL() {
        String url = null;

        if (getCurrentArticle() != null) {
            try {
                String desktopURL = LinkHandler.getURLFromPageTitle(getCurrentArticle().getArticleTitle());
                desktopURL = LinkHandler.getDesktopURLFromMobile(desktopURL);
                // Spaces become underscores, so "Imperial City" becomes "Imperial_City". An
                // ArrayIndexOutOfBoundsException leaves url as null.
                url = desktopURL.replace(" ", "_");
            } catch (ArrayIndexOutOfBoundsException ignored) {
            }

        }
        return url;
    }

    public Article getCurrentArticle() {
        Article article;
        // The LiveData value is used first, then the top of the backstack, and otherwise null.
        if (getArticle().getValue() != null) {
            article = getArticle().getValue();
        } else if (!getArticleBackStack().isEmpty() && getArticleBackStack().get(getArticleBackStack().size() - 1) != null) {
            article = getArticleBackStack().get(getArticleBackStack().size() - 1);
        } else {
            article = null;
        }
        return article;
    }

    public String getCurrentArticleTitle() {
        return LinkHandler.getPageTitleFromURL(getCurrentArticleURL());
    }

    public void addToHistory(Article article) {
        String heroImageURL = article.getHeroImageURL();
        String pageName = article.getArticleTitle();
        Date viewDate = Date.from(LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant());

        Timber.d("current hero image url: '%s'", heroImageURL);
        // A null or empty hero image, or one containing "http" (already a link), is saved as is
        // without a lookup.
        if (heroImageURL == null || heroImageURL.equals("")) {
            repository.addToArticleHistory(pageName, heroImageURL, viewDate);
            return;
        } else if (heroImageURL.contains("http")) {
            repository.addToArticleHistory(pageName, heroImageURL, viewDate);
            return;
        }
        // observeForever is used because a view model has no lifecycle owner. The lookup above
        // reset the shared LiveData to null, so the first result is this page's; the observer then
        // removes itself, so later lookups do not write this page again.
        getImageInfo(LinkHandler.getImagePageFromFileName(heroImageURL)).observeForever(new Observer<ImageInfo>() {
            @Override
            public void onChanged(ImageInfo imageInfo) {
                if (imageInfo != null) {
                    ArticleViewModel.this.imageInfo.removeObserver(this);
                    try {
                        repository.addToArticleHistory(pageName, imageInfo.getImageInfo().get(0).getImageURL(), viewDate);
                    } catch (NullPointerException | IndexOutOfBoundsException e) {
                        repository.addToArticleHistory(pageName, null, viewDate);
                    }
                }
            }
        });
    }


    /**
     * Main request handler. Displays the provided article, or otherwise requests
     * the article for the given url from the repository.
     *
     * @param title   url of an article to request
     * @param article article to display
     */
    public void requestArticle(String title, Article article) {
        if (article != null) {
            // This is a reference comparison, so re-requesting the current instance does not emit
            // it again.
            if (article != this.getCurrentArticle()) {
                articleInfoObject.setValue(article);
            }
        } else if (title != null) {
            // The title argument is treated as a URL and converted to a page title, and the loaded
            // flag is cleared before the repository request.
            String pageTitle = LinkHandler.getPageTitleFromURL(title);
            setIsLoaded(false);
            repository.getArticleInfo(pageTitle);
        }
    }

    public void requestArticle(String articleTitle) {
        requestArticle(articleTitle, null);
    }

    public void requestArticle(Article article) {
        requestArticle(null, article);
    }

    /**
     * Used to see if a request has finished, to determine if it is possible to
     * send a data request, or if one is currently in progress.
     *
     * @return if the current article has finished loading
     */
    public boolean getIsLoaded() {
        return isLoaded;
    }

    public void setIsLoaded(boolean isLoaded) {
        this.isLoaded = isLoaded;
    }

    /**
     * Sets whether the content is displayed as an article.
     */
    public void setIsArticle(boolean isArticle) {
        this.isArticle = isArticle;
    }

    public boolean getIsArticle() {
        return isArticle;
    }

    public boolean getIsHistorySaved() {
        return saveHistory;
    }

    public void setSaveHistory(boolean saveHistory) {
        this.saveHistory = saveHistory;
    }

    /**
     * Lets the fetch pool's threads end once the loads already queued are done.
     */
    @Override
    protected void onCleared() {
        executor.shutdown();
    }
}
