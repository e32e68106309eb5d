/*
 * Drives the home feed under Robolectric on a very tall screen (411 × 4000 dp), so most cards are
 * laid out at once. Each test starts HomeActivity on a fresh database and waits for the feed. It
 * then taps the search bar, section headers, carousel tiles, news rows, cards and footers, and
 * checks which activity each tap starts and with which extras. Other tests change stored feed
 * items or preferences while the feed is shown and wait for the list to follow. These cover where
 * ads go, premium hiding them, and the error card shown when every section is hidden. HomeScreen
 * holds the shared launching, waiting and lookup steps.
 */
package com.jaltevio.mobile.home;

import static com.jaltevio.mobile.home.HomeScreen.awaitFeed;
import static com.jaltevio.mobile.home.HomeScreen.awaitStarted;
import static com.jaltevio.mobile.home.HomeScreen.clearStarted;
import static com.jaltevio.mobile.home.HomeScreen.header;
import static com.jaltevio.mobile.home.HomeScreen.headers;
import static com.jaltevio.mobile.home.HomeScreen.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.airbnb.epoxy.EpoxyModel;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.data.common.Defaults;
import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.data.local.repository.DataRepository;
import com.jaltevio.mobile.ui.common.components.ErrorInfoModel_;
import com.jaltevio.mobile.ui.common.components.HorizontalCarouselModel_;
import com.jaltevio.mobile.ui.common.components.ListItemModel_;
import com.jaltevio.mobile.ui.screens.article.activity.ArticleActivity;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.home.components.DidYouKnowModel_;
import com.jaltevio.mobile.ui.screens.home.components.FeaturedArticleModel_;
import com.jaltevio.mobile.ui.screens.home.components.FeaturedImageModel_;
import com.jaltevio.mobile.ui.screens.home.components.FloatingSearchBarModel_;
import com.jaltevio.mobile.ui.screens.home.components.GameCarouselFooterModel_;
import com.jaltevio.mobile.ui.screens.home.components.RandomArticleModel_;
import com.jaltevio.mobile.ui.screens.mediaview.activity.MediaViewerActivity;
import com.jaltevio.mobile.ui.screens.news.activity.NewsActivity;
import com.jaltevio.mobile.ui.screens.search.activity.SearchActivity;
import com.jaltevio.mobile.ui.screens.settings.activity.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** Job 1: the home feed, its sections and where their taps lead; the ad and empty-feed rules. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class HomeFeedTest {

    /**
     * Paired with forgetDatabase after each test, so every test starts from the database state
     * HomeScreen.freshDatabase sets up.
     */
    @Before
    public void freshDatabase() throws Exception {
        HomeScreen.freshDatabase();
    }

    @After
    public void forgetDatabase() {
        HomeScreen.forgetDatabase();
    }

    /**
     * Page intents in these tests carry their URL in the intent_url extra.
     */
    private static String url(Intent intent) {
        return intent.getStringExtra("intent_url");
    }

    @Test
    public void shimmerThenSearchBarAndEnabledSectionsInStoredOrderWithAds() throws Exception {
        // Updated a moment ago: nothing is fetched until the pull to refresh below.
        App.getPrefs().edit().putLong("last_updated", System.currentTimeMillis()).commit();
        HomeActivity home = HomeScreen.launch();
        // A condition that never holds gives the screen a full 500 ms to show what it has before
        // the placeholder is checked.
        Launcher.runUntil(() -> false, 500);
        View shimmer = home.findViewById(R.id.include_placeholder_shimmer);
        assertTrue("placeholder while nothing is loaded", shimmer.isShown());

        HomeScreen.pull(home);
        awaitFeed(home);
        assertFalse(shimmer.isShown());
        List<String> texts = HomeScreen.texts(home);
        // The search bar is the first row, and it is recognised by its hint text.
        assertEquals(home.getString(R.string.search_hint_short), texts.get(0));
        List<String> sections = Arrays.asList(home.getString(R.string.browse), home.getString(R.string.news),
                home.getString(R.string.featured_article), home.getString(R.string.random_article),
                home.getString(R.string.featured_image), home.getString(R.string.did_you_know));
        // Only section titles are kept from the texts, in shown order, so the check covers which
        // sections appear and their order and ignores the other card text.
        assertEquals(sections, texts.stream().filter(sections::contains).collect(Collectors.toList()));
        // Not premium: ads before the second, fourth and sixth cards.
        assertEquals(Arrays.asList("News", "RandomArticleModel_", "Did You Know?"), HomeScreen.adsBefore(home));

        // Intents started while launching are cleared, so the waits below see only what the taps
        // start.
        clearStarted();
        // The tap goes to the touch interceptor view lying over the bar.
        row(home, FloatingSearchBarModel_.class).findViewById(R.id.image_searchTouchInterceptor).performClick();
        awaitStarted(SearchActivity.class);
    }

    @Test
    public void browseHeaderCarouselTilesAndFooterLinksOpenTheirPages() throws Exception {
        HomeActivity home = HomeScreen.launch();
        awaitFeed(home);
        clearStarted();

        header(home, "Browse").findViewById(R.id.image_headerTitleTouchInterceptor).performClick();
        // The Browse header opens the All_Content page.
        assertTrue(url(awaitStarted(ArticleActivity.class)).endsWith("/wiki/All_Content"));

        RecyclerView carousel = (RecyclerView) row(home, HorizontalCarouselModel_.class);
        // Tiles 0 and 12 are the first and last of 13, and each must open the page that Defaults
        // lists at its index.
        assertEquals(13, carousel.getAdapter().getItemCount());
        carousel.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_gameCoverCardView).performClick();
        assertEquals(Defaults.getDefaultGameCarouselItems()[0].getPageURL(), url(awaitStarted(ArticleActivity.class)));
        carousel.scrollToPosition(12);
        // The last tile starts off screen; after the scroll, the wait of up to 5 s gives the
        // carousel time to bind a holder for it.
        Launcher.runUntil(() -> carousel.findViewHolderForAdapterPosition(12) != null, 5_000);
        carousel.findViewHolderForAdapterPosition(12).itemView.findViewById(R.id.card_gameCoverCardView).performClick();
        assertEquals(Defaults.getDefaultGameCarouselItems()[12].getPageURL(), url(awaitStarted(ArticleActivity.class)));

        row(home, GameCarouselFooterModel_.class).findViewById(R.id.text_loreLink).performClick();
        // The footer's lore link opens the Lore page.
        assertTrue(url(awaitStarted(ArticleActivity.class)).endsWith("/wiki/Lore"));
    }

    @Test
    public void newsShowsThreeLatestStoriesThatOpenAndHeaderAndFooterGoToNewsTab() throws Exception {
        HomeActivity home = HomeScreen.launch();
        awaitFeed(home);
        BottomNavigationView navigation = home.findViewById(R.id.BottomNavigationView);
        // Three stories are shown, each as a ListItemModel_ among the feed's models.
        assertEquals(3, HomeScreen.models(home).stream().filter(m -> m instanceof ListItemModel_).count());

        clearStarted();
        // row gives the first news row; its headline travels to NewsActivity in the NEWS_HEADLINE
        // extra.
        row(home, ListItemModel_.class).findViewById(R.id.image_newsStoryTouchInterceptor).performClick();
        assertEquals("Emberfall Update 1.4 Opens the Cinder Vale",
                awaitStarted(NewsActivity.class).getStringExtra("NEWS_HEADLINE"));

        RecyclerView feed = HomeScreen.feed(home);
        // The footer has no lookup of its own, so every child currently laid out is checked for
        // footer text equal to the more-news string.
        for (int i = 0; i < feed.getChildCount(); i++) {
            TextView footer = feed.getChildAt(i).findViewById(R.id.text_footerText);
            if (footer != null && home.getString(R.string.more_news).contentEquals(footer.getText()))
                feed.getChildAt(i).findViewById(R.id.card_footerCardView).performClick();
        }
        // After 300 ms the bottom bar must show the news tab as selected.
        Launcher.runUntil(() -> false, 300);
        assertEquals(R.id.news, navigation.getSelectedItemId());

        // A fresh home screen is needed because the first one already has the news tab selected,
        // and the check below would pass there without the header doing anything.
        HomeActivity again = HomeScreen.launch();
        awaitFeed(again);
        header(again, "News").findViewById(R.id.image_headerTitleTouchInterceptor).performClick();
        Launcher.runUntil(() -> false, 300);
        assertEquals(R.id.news, ((BottomNavigationView) again.findViewById(R.id.BottomNavigationView)).getSelectedItemId());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so a touch finds the link under it
    public void articleImageRandomAndFactCardsAct() throws Exception {
        HomeActivity home = HomeScreen.launch();
        awaitFeed(home);
        clearStarted();

        row(home, FeaturedArticleModel_.class).findViewById(R.id.image_cardBodyTouchInterceptor).performClick();
        // The featured article card opens its article page.
        assertTrue(url(awaitStarted(ArticleActivity.class)).endsWith("/wiki/Emberfall:Ashen_Knight"));

        View image = row(home, FeaturedImageModel_.class);
        image.findViewById(R.id.image_cardBodyTouchInterceptor).performClick();
        // The image card's body opens the media viewer on the file page.
        assertTrue(awaitStarted(MediaViewerActivity.class).getStringExtra("IMAGE_PAGE_URL").endsWith("/wiki/File:Lantern_Moth.png"));
        Launcher.pressLink(image.findViewById(R.id.text_featuredImageDescription), "lantern moth", 50);
        assertTrue(url(awaitStarted(ArticleActivity.class)).endsWith("/wiki/Emberfall:Lantern_Moth"));

        View random = row(home, RandomArticleModel_.class).findViewById(R.id.image_cardBodyTouchInterceptor);
        random.performClick();
        // The random card only has to open some wiki page; which one is not fixed.
        assertTrue(url(awaitStarted(ArticleActivity.class)).contains("/wiki/"));
        Launcher.setOnline(false);
        random.performClick();
        // Offline, the same tap must show the no-internet toast.
        assertEquals(home.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast());

        View facts = row(home, DidYouKnowModel_.class);
        TextView content = facts.findViewById(R.id.text_didYouKnowContent);
        TextView page = facts.findViewById(R.id.text_pageIndicator);
        // The first fact page mentions lantern moths and the second the sleeping creatures. Next
        // and previous step between the two and update the n/2 indicator.
        String firstPage = content.getText().toString();
        assertTrue(firstPage, firstPage.contains("lantern moths fly towards cold light"));
        facts.findViewById(R.id.button_next).performClick();
        assertEquals("2/2", page.getText().toString());
        assertFalse(content.getText().toString().contains("lantern moths"));
        assertTrue(content.getText().toString().contains("creatures of Emberfall sleep"));
        facts.findViewById(R.id.button_previous).performClick();
        assertEquals("1/2", page.getText().toString());
        // Going back must restore exactly the first page's text.
        assertEquals(firstPage, content.getText().toString());
    }

    /**
     * A normal height overrides the tall class default, so the feed is long enough to scroll the
     * fact card out of view.
     */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    public void factCardLeftOnPageTwoComesBackOnPageOneAfterScrollingAwayAndBack() throws Exception {
        HomeActivity home = HomeScreen.launch();
        // The wait is only for the fact card's model to exist; settle then lets the list finish
        // laying out.
        Launcher.runUntil(() -> HomeScreen.has(home, DidYouKnowModel_.class), HomeScreen.WAIT);
        HomeScreen.settle(home);
        RecyclerView feed = HomeScreen.feed(home);
        List<EpoxyModel<?>> models = HomeScreen.models(home);
        // The card's index in the model list is used as its adapter position, as Epoxy keeps its
        // adapter in model order.
        int card = models.indexOf(models.stream().filter(DidYouKnowModel_.class::isInstance).findFirst().get());
        // Steps down until a holder is bound at the card's position.
        scroll(feed, 200, () -> feed.findViewHolderForAdapterPosition(card) != null);
        // The card is left showing page two.
        feed.findViewHolderForAdapterPosition(card).itemView.findViewById(R.id.button_next).performClick();

        // Up far enough for the card's row to be reused, then down to it again.
        scroll(feed, -200, () -> false);
        // Back down until the card is bound again.
        scroll(feed, 200, () -> feed.findViewHolderForAdapterPosition(card) != null);
        // The rebound card must be back on page one: first fact, "1/2", next enabled and previous
        // disabled.
        View facts = feed.findViewHolderForAdapterPosition(card).itemView;
        assertTrue(((TextView) facts.findViewById(R.id.text_didYouKnowContent)).getText().toString().contains("lantern moths"));
        assertEquals("1/2", ((TextView) facts.findViewById(R.id.text_pageIndicator)).getText().toString());
        assertTrue(facts.findViewById(R.id.button_next).isEnabled());
        assertFalse(facts.findViewById(R.id.button_previous).isEnabled());
    }

    /** Scrolls the list in steps of dy until the condition holds or it can scroll no further that way. */
    private static void scroll(RecyclerView list, int dy, BooleanSupplier done) {
        // Stops at the end of the list even when the condition never holds, so a call with a false
        // condition scrolls all the way in that direction.
        while (!done.getAsBoolean() && list.canScrollVertically(dy)) {
            list.scrollBy(0, dy);
            // Each step advances the main looper 100 ms so that layout and binding run before the
            // next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void adsGoBeforePositionTwoAndEvenCardsAndNoneForPremium() throws Exception {
        HomeActivity home = HomeScreen.launch();
        awaitFeed(home);
        DataRepository repository = new DataRepository(App.getInstance());
        List<FeedItem> items = HomeScreen.valueOf(AppDatabase.getDatabaseInstance(home).appDao().getAllFeedItems());

        // Browse hidden: News is the first card but sits at position 2; then the 2nd and 4th cards.
        repository.setFeedItemEnabled(items.get(0), false);
        // Waits for the list to drop the Browse header while still showing News.
        assertTrue(Launcher.runUntil(() -> header(home, "Browse") == null && header(home, "News") != null, HomeScreen.WAIT));
        // With Browse gone the cards run News, Featured Article, Random Article, Featured Image,
        // Did You Know. The ads therefore go before News at position 2, then before the 2nd and
        // 4th cards, Featured Article and Featured Image.
        assertEquals(Arrays.asList("News", "Featured Article", "Featured Image"), HomeScreen.adsBefore(home));

        // Premium is set before Browse is switched back on, so the list rebuilt for that change is
        // the one checked for having no ads.
        App.getPrefs().edit().putBoolean("is_premium", true).commit();
        repository.setFeedItemEnabled(items.get(0), true);
        assertTrue(Launcher.runUntil(() -> header(home, "Browse") != null, HomeScreen.WAIT));
        assertEquals(Collections.emptyList(), HomeScreen.adsBefore(home));
    }

    @Test
    public void feedWithEverySectionHiddenShowsErrorCardWhoseButtonOpensSettings() throws Exception {
        HomeActivity home = HomeScreen.launch();
        awaitFeed(home);
        DataRepository repository = new DataRepository(App.getInstance());
        // Every stored feed item is switched off, one repository call per item.
        for (FeedItem item : HomeScreen.valueOf(AppDatabase.getDatabaseInstance(home).appDao().getAllFeedItems()))
            repository.setFeedItemEnabled(item, false);

        String error = home.getString(R.string.error_removed_all_cards);
        // The error card's text must appear once no section is left.
        assertTrue(Launcher.runUntil(() -> HomeScreen.texts(home).contains(error), HomeScreen.WAIT));
        // No section header may remain alongside the error card.
        assertEquals(Collections.emptyList(), headers(home));
        clearStarted();
        row(home, ErrorInfoModel_.class).findViewById(R.id.button_actionButton).performClick();
        // The error card's button opens settings with jump_to set to "customise".
        assertEquals("customise", awaitStarted(SettingsActivity.class).getStringExtra("jump_to"));
    }
}
