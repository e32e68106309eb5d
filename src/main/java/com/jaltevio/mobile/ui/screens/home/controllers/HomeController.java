/*
 * Builds the home screen's scrolling list of Epoxy models from the feed configuration and the
 * content lists handed to the constructor. buildModels walks feedItems in order and, for each
 * enabled item, picks which card to build by the item's numeric id, adding a header, a body and a
 * footer model for that card. Every click on a header, body or footer goes back to the screen
 * through AdapterCallbacks. The generated HomeController_EpoxyHelper assigns the reused
 * single-instance model fields before each build. The search bar model added at the top is
 * reported as the sticky header.
 */
package com.jaltevio.mobile.ui.screens.home.controllers;

import android.view.View;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.stickyheader.StickyHeaderCallbacks;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.local.database.entities.DidYouKnowItem;
import com.jaltevio.mobile.data.local.database.entities.FeaturedArticle;
import com.jaltevio.mobile.data.local.database.entities.FeaturedImage;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.data.local.database.entities.GameCarouselItem;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.ui.common.components.BannerAdModel_;
import com.jaltevio.mobile.ui.common.components.CardFooterModel_;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.ErrorInfoModel_;
import com.jaltevio.mobile.ui.common.components.HorizontalCarouselModel_;
import com.jaltevio.mobile.ui.common.components.ListItemModel_;
import com.jaltevio.mobile.ui.common.components.LoadingModel_;
import com.jaltevio.mobile.ui.screens.home.components.DidYouKnowModel_;
import com.jaltevio.mobile.ui.screens.home.components.FeaturedArticleModel_;
import com.jaltevio.mobile.ui.screens.home.components.FeaturedImageModel_;
import com.jaltevio.mobile.ui.screens.home.components.FloatingSearchBarModel_;
import com.jaltevio.mobile.ui.screens.home.components.GameCarouselFooterModel_;
import com.jaltevio.mobile.ui.screens.home.components.GameCarouselItemModel_;
import com.jaltevio.mobile.ui.screens.home.components.RandomArticleModel_;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Renders the home feed. All content is fixed at construction, so the controller must be built
 * again, or the lists it holds must change, before another build shows new data.
 */
public class HomeController extends EpoxyController implements StickyHeaderCallbacks {

    /**
     * Implemented by the hosting screen. href is the link the click refers to, and it is null when
     * only the card's menu should open. imageURL is set only by the featured article body click.
     */
    public interface AdapterCallbacks {
        void onCardClicked(View view, FeedItem feedItem, String href, String imageURL);

        void onContentCardLongClicked(View view, FeedItem feedItem, String href);

        void onSearchBarClicked(View view);

        void onNewsItemClicked(View view, NewsItem newsItem);

        void onMoreNewsClicked();

        void onOpenSettingsClicked();
    }

    /**
     * Receives every click and long click wired in buildModels.
     */
    private final AdapterCallbacks callbacks;
    /**
     * Decides the order of the cards. Only items whose isEnabled() is true produce models.
     */
    private final List<FeedItem> feedItems;
    private final List<GameCarouselItem> gameCarouselItems;
    private final List<NewsItem> newsItems;
    private final List<DidYouKnowItem> didYouKnowFacts;
    private final FeaturedArticle featuredArticle;
    private final FeaturedImage featuredImage;
    /**
     * Never assigned in the code here, so it stays false and the loading-only branch of
     * buildModels is not taken.
     */
    private boolean isLoading;

    /**
     * Assigned by HomeController_EpoxyHelper.resetAutoModels before each build, each with its own
     * fixed negative id. Assigning them anywhere else makes the helper throw.
     */
    DidYouKnowModel_ didYouKnowCardModel;
    FeaturedImageModel_ featuredImageModel;
    RandomArticleModel_ randomArticleModel;
    LoadingModel_ loadingModel;
    GameCarouselFooterModel_ gameCarouselFooterModel;
    FloatingSearchBarModel_ floatingSearchBarModel;
    ErrorInfoModel_ errorInfoModel;
    FeaturedArticleModel_ featuredArticleCardModel;

    public HomeController(AdapterCallbacks callbacks, List<FeedItem> feedItems, List<GameCarouselItem> gameCarouselItems, FeaturedImage featuredImage, List<DidYouKnowItem> didYouKnowFacts, FeaturedArticle featuredArticle, List<NewsItem> newsItems) {

        this.feedItems = feedItems;
        this.gameCarouselItems = gameCarouselItems;
        this.featuredImage = featuredImage;
        this.callbacks = callbacks;
        this.didYouKnowFacts = didYouKnowFacts;
        this.featuredArticle = featuredArticle;
        this.newsItems = newsItems;
    }

    @Override
    public boolean isStickyHeader(int position) {
        // Answers true only for the floating search bar model. Because that model is added first
        // and once per build, only the top row stays pinned while scrolling.
        return getAdapter().getModelAtPosition(position) instanceof FloatingSearchBarModel_;
    }

    @Override
    protected void buildModels() {

        // The loading state replaces the whole feed. Nothing else is added, so the search bar and
        // the empty-state error are skipped too.
        if (isLoading) {
            loadingModel.addTo(this);
            return;
        }

        floatingSearchBarModel
                .searchBarClickListener(callbacks::onSearchBarClicked)
                .addTo(this);

        // Counts enabled feed items, whether or not their content was available to render. It
        // drives both the ad spacing and the empty-state check below.
        int visibleCardCount = 0;

        for (FeedItem item : feedItems) {
            boolean isCardEnabled = item.isEnabled();
            int id = item.getId();

            if (isCardEnabled) {
                visibleCardCount++;

                // For users who are not premium, an ad goes before a card when that card's stored
                // position is 2, or when it is an even-numbered enabled card. For example, three
                // enabled items at positions 0, 1 and 3 give counts 1, 2 and 3, so only the second
                // card gets an ad. An enabled item at position 2 gets an ad even when its count is
                // odd.
                if (!App.getPrefs().getBoolean("is_premium", false) && (item.getPosition() == 2 || visibleCardCount % 2 == 0)) {
                    // The id is drawn at random on each build, so Epoxy sees the ad as a new model
                    // every time.
                    new BannerAdModel_()
                            .id("ad" + Math.random())
                            .addTo(this);
                }

                // id 1 builds the games card: a header without a card background, a horizontal
                // carousel with one model per GameCarouselItem, then the shared footer model. It
                // does not check whether gameCarouselItems is empty.
                if (id == 1) {
                    new CardHeaderModel_()
                            .setTitle(item.getTitle())
                            .setHeaderIconDrawable(headerIconDrawableFromID(id))
                            .actionButtonClickListener(v -> callbacks.onContentCardLongClicked(v, item, null))
                            .setHeaderClickListener(v -> callbacks.onCardClicked(v, item, item.getSectionURL(), null))
                            .setHeaderLongClickListener(v -> {
                                // Returning true marks the long click as handled, so no ordinary
                                // click fires after it.
                                callbacks.onContentCardLongClicked(v, item, item.getSectionURL());
                                return true;
                            })
                            .id(item.getTitle() + id)
                            .setHasCardBackground(false)
                            .addTo(this);

                    List<GameCarouselItemModel_> gameModels = new ArrayList<>();

                    for (GameCarouselItem gameItem : gameCarouselItems) {
                        gameModels.add(new GameCarouselItemModel_()
                                .gameName(gameItem.getGameName())
                                .imageURL(gameItem.getImageURL())
                                .pageURL(gameItem.getPageURL())
                                .id(gameItem.getId())
                        );
                    }

                    // Clears Epoxy's global default snap helper factory, so carousels created from
                    // now on do not snap to items. The setting is global, not limited to this
                    // carousel.
                    Carousel.setDefaultGlobalSnapHelperFactory(null);

                    // The fixed id "gamecarousel" keeps the same carousel model across rebuilds.
                    // With 4.33 views per screen, four items fit fully and a third of the fifth
                    // shows at the edge.
                    new HorizontalCarouselModel_()
                            .id("gamecarousel")
                            .models(gameModels)
                            .paddingDp(0)
                            .hasFixedSize(true)
                            .numViewsToShowOnScreen(4.33f)
                            .addTo(this);

                    gameCarouselFooterModel
                            .addTo(this);
                }

                // id 2 builds the news card only when there is at least one news item. Its header
                // and its footer both open the full news list through onMoreNewsClicked instead of
                // a section link.
                if (id == 2) {
                    if (!newsItems.isEmpty()) {
                        new CardHeaderModel_()
                                .setTitle(item.getTitle())
                                .setHeaderIconDrawable(headerIconDrawableFromID(id))
                                .actionButtonClickListener(v -> callbacks.onContentCardLongClicked(v, item, null))
                                .setHeaderClickListener(v -> callbacks.onMoreNewsClicked())
                                .setHeaderLongClickListener(v -> {
                                    callbacks.onContentCardLongClicked(v, item, item.getSectionURL());
                                    return true;
                                })
                                .id(item.getTitle() + id)
                                .setHeaderIconDrawable(headerIconDrawableFromID(id))
                                .setHasCardBackground(true)
                                .addTo(this);

                        // Each row id is "news-item" followed by the item id, which keeps rows
                        // stable across rebuilds. HomeNewsController uses the same id form for its
                        // rows.
                        for (NewsItem newsItem : newsItems) {
                            new ListItemModel_()
                                    .newsItem(newsItem)
                                    .rowClickListener((v -> callbacks.onNewsItemClicked(v, newsItem)))
                                    .id("news-item" + newsItem.getId())
                                    .addTo(this);
                        }

                        new CardFooterModel_()
                                .cardFooterClickListener(v -> callbacks.onMoreNewsClicked())
                                .setText(Utils.getString(R.string.more_news))
                                .setIconDrawable(R.drawable.ic_filled_article)
                                .id("footer" + item.getId())
                                .addTo(this);
                    }
                }

                // id 3 builds the featured article card only when an article was supplied. An
                // enabled item with no article still counts toward visibleCardCount and the ad
                // spacing.
                if (id == 3) {
                    if (featuredArticle != null) {
                        new CardHeaderModel_()
                                .setTitle(item.getTitle())
                                .setHeaderIconDrawable(headerIconDrawableFromID(id))
                                .actionButtonClickListener(v -> callbacks.onContentCardLongClicked(v, item, null))
                                .setHeaderClickListener(v -> callbacks.onCardClicked(v, item, item.getSectionURL(), null))
                                .setHeaderLongClickListener(v -> {
                                    callbacks.onContentCardLongClicked(v, item, item.getSectionURL());
                                    return true;
                                })
                                .id(item.getTitle() + id)
                                .setHasCardBackground(true)
                                .setIsFeatured(true)
                                .addTo(this);

                        // The body click passes both the article page URL and its image URL. The
                        // title and footer clicks open the section URL instead. Long clicks pass
                        // the page URL for the body and the section URL for the title.
                        featuredArticleCardModel
                                .articleTitle(featuredArticle.getPageTitle())
                                .articleDescription(featuredArticle.getDescription())
                                .articleImageURL(featuredArticle.getImageURL())
                                .kebabClickListener(v -> callbacks.onContentCardLongClicked(v, item, null))
                                .cardBodyLongClickListener(v -> {
                                    callbacks.onContentCardLongClicked(v, item, featuredArticle.getPageURL());
                                    return true;
                                })
                                .cardBodyClickListener(v -> callbacks.onCardClicked(v, item, featuredArticle.getPageURL(), featuredArticle.getImageURL()))
                                .cardFooterClickListener(v -> callbacks.onCardClicked(v, item, item.getSectionURL(), null))
                                .titleLongClickListener(v -> {
                                    callbacks.onContentCardLongClicked(v, item, item.getSectionURL());
                                    return true;
                                })
                                .titleClickListener(v -> callbacks.onCardClicked(v, item, item.getSectionURL(), null))
                                .addTo(this);

                        // This footer opens the section link directly with App.openLink, without
                        // going through the callbacks. Its id "footer3" differs from the other
                        // footers because it is built from the item id.
                        new CardFooterModel_()
                                .cardFooterClickListener(v -> App.openLink(item.getSectionURL()))
                                .setText(Utils.getString(R.string.more_featured_articles))
                                .setIconDrawable(R.drawable.ic_article)
                                .id("footer" + item.getId())
                                .setDividerEnabled(true)
                                .addTo(this);
                    }
                }

                // id 4 builds the random article card with no header or footer. Both its menu and
                // its long click pass a null href, so only the card's own options are offered.
                if (id == 4) {
                    randomArticleModel
                            .kebabClickListener(v -> callbacks.onContentCardLongClicked(v, item, null))
                            .cardBodyLongClickListener(v -> {
                                callbacks.onContentCardLongClicked(v, item, null);
                                return true;
                            })
                            .addTo(this);
                }

                // id 5 builds the featured image card only when an image was supplied. Its header,
                // shared body model and footer follow the same pattern as the featured article
                // card.
                if (id == 5) {
                    if (featuredImage != null) {
                        new CardHeaderModel_()
                                .setTitle(item.getTitle())
                                .setHeaderIconDrawable(headerIconDrawableFromID(id))
                                .actionButtonClickListener(v -> callbacks.onContentCardLongClicked(v, item, null))
                                .setHeaderClickListener(v -> callbacks.onCardClicked(v, item, item.getSectionURL(), null))
                                .setHeaderLongClickListener(v -> {
                                    callbacks.onContentCardLongClicked(v, item, item.getSectionURL());
                                    return true;
                                })
                                .id(item.getTitle() + id)
                                .setHasCardBackground(true)
                                .setIsFeatured(true)
                                .addTo(this);

                        featuredImageModel
                                .cardBodyLongClickListener(v -> {
                                    callbacks.onContentCardLongClicked(v, item, featuredImage.getPageURL());
                                    return true;
                                })
                                .kebabClickListener(v -> callbacks.onContentCardLongClicked(v, item, null))
                                .cardFooterClickListener(v -> callbacks.onCardClicked(v, item, item.getSectionURL(), null))
                                .cardBodyClickListener(v -> callbacks.onCardClicked(v, item, featuredImage.getPageURL(), null))
                                .titleLongClickListener(v -> {
                                    callbacks.onContentCardLongClicked(v, item, item.getSectionURL());
                                    return true;
                                })
                                .titleClickListener(v -> callbacks.onCardClicked(v, item, item.getSectionURL(), null))
                                .linkClickListener((v, link) -> {
                                    callbacks.onCardClicked(v, item, link, null);
                                    return true;
                                })
                                .linkLongClickListener((v, link) -> {
                                    // A long press on a link passes a null FeedItem, so the
                                    // receiver must handle a null item for this path.
                                    callbacks.onContentCardLongClicked(v, null, link);
                                    return true;
                                })
                                .imageURL(featuredImage.getThumbnailURL())
                                .description(featuredImage.getDescription())
                                .addTo(this);

                        new CardFooterModel_()
                                .cardFooterClickListener(v -> App.openLink(item.getSectionURL()))
                                .setText(Utils.getString(R.string.more_featured_images))
                                .setIconDrawable(R.drawable.ic_image)
                                .setDividerEnabled(true)
                                .id("footer" + item.getId())
                                .addTo(this);

                    }
                }

                // id 6 is checked only for null. An empty fact list still builds the header and
                // the did-you-know card.
                if (id == 6) {
                    if (didYouKnowFacts != null) {
                        new CardHeaderModel_()
                                .setTitle(item.getTitle())
                                .setHeaderIconDrawable(headerIconDrawableFromID(id))
                                .actionButtonClickListener(v -> callbacks.onContentCardLongClicked(v, item, null))
                                .setHeaderClickListener(v -> callbacks.onCardClicked(v, item, item.getSectionURL(), null))
                                .setHeaderLongClickListener(v -> {
                                    callbacks.onContentCardLongClicked(v, item, item.getSectionURL());
                                    return true;
                                })
                                .id(item.getTitle() + id)
                                .setHasCardBackground(true)
                                .addTo(this);

                        didYouKnowCardModel
                                .didYouKnowFacts(didYouKnowFacts)
                                .kebabClickListener(v -> callbacks.onContentCardLongClicked(v, item, null))
                                .titleClickListener(v -> callbacks.onCardClicked(v, item, item.getSectionURL(), null))
                                .titleLongClickListener(v -> {
                                    callbacks.onContentCardLongClicked(v, item, item.getSectionURL());
                                    return true;
                                })
                                .addTo(this);
                    }
                }
            }
        }

        Timber.d("visible card count: %s", visibleCardCount);
        Timber.d("total feed items count: %s", feedItems.size());

        // The empty-state card appears when no feed item was enabled, which includes an empty feed
        // list. It offers a button that opens settings so cards can be turned back on.
        if (visibleCardCount == 0 || feedItems.isEmpty()) {
            errorInfoModel
                    .setSubtitle(Utils.getString(R.string.error_removed_all_cards))
                    .setSubtext(Utils.getString(R.string.error_removed_all_cards_desc))
                    .showButton(true)
                    .setButtonText(Utils.getString(R.string.action_open_settings))
                    .onButtonClicked(v -> callbacks.onOpenSettingsClicked())
                    .setIconDrawable(R.drawable.ic_error_outline)
                    .addTo(this);
        }
    }

    /**
     * Maps a feed item id to its header icon. For example, 5 gives ic_image, while 4 and any
     * unlisted id fall back to shape_circle. The random article card builds no header, so it never
     * calls this.
     */
    private int headerIconDrawableFromID(int id) {
        switch (id) {
            case 1:
                return R.drawable.ic_view_carousel;
            case 2:
                return R.drawable.ic_filled_article;
            case 3:
                return R.drawable.ic_article;
            case 5:
                return R.drawable.ic_image;
            case 6:
                return R.drawable.ic_interrogation;
            case 7:
                return R.drawable.ic_crown;
            default:
                return R.drawable.shape_circle;
        }
    }
}
