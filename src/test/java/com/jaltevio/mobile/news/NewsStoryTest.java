/*
 * Tests the news story screen, reached as a user reaches it: by tapping a story on the News tab or
 * on the home feed's news card. It checks what a dated story with an image shows and each way of
 * closing it. It then checks what an undated story without an image shows, and where a tap or a
 * long press on a body link leads. Launcher's process is reset after each test.
 */
package com.jaltevio.mobile.news;

import static com.jaltevio.mobile.news.NewsScreens.CINDER_VALE;
import static com.jaltevio.mobile.news.NewsScreens.MEETUP;
import static com.jaltevio.mobile.news.NewsScreens.nextStarted;
import static com.jaltevio.mobile.Launcher.pressLink;
import static com.jaltevio.mobile.news.NewsScreens.show;
import static com.jaltevio.mobile.news.NewsScreens.shown;
import static com.jaltevio.mobile.news.NewsScreens.tapStory;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;

import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.data.local.database.dao.AppDao;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.ui.screens.article.activity.ArticleActivity;
import com.jaltevio.mobile.ui.screens.contextmenu.ContextMenuActivity;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.mediaview.activity.MediaViewerActivity;
import com.jaltevio.mobile.ui.screens.news.activity.NewsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2400dp") // tall enough for every row to be laid out
public class NewsStoryTest {

    @After
    public void tearDown() {
        Launcher.forgetProcess();
    }

    @Test
    public void tappedStoryShowsHeadlineDateImageAndBodyAndCloses() throws Exception {
        Intent intent = tapStory(NewsScreens.newsTab(), CINDER_VALE);
        NewsActivity story = show(intent);
        List<String> texts = shown(story);
        // Texts in screen order: the headline, then the formatted date, then the body.
        assertEquals(CINDER_VALE, texts.get(0));
        assertEquals("April 12, 2024", texts.get(1));
        assertTrue(texts.get(2).startsWith("The fourth update for Emberfall adds the Cinder Vale"));
        assertEquals(View.VISIBLE, story.findViewById(R.id.image_newsImage).getVisibility());
        // With an image the toolbar is hidden, and the close button on the image serves instead.
        assertEquals(View.GONE, story.findViewById(R.id.toolbar).getVisibility());

        story.findViewById(R.id.image_newsImage).performClick();
        Intent media = nextStarted();
        assertEquals(MediaViewerActivity.class.getName(), media.getComponent().getClassName());
        // The image opens the viewer with both the file URL and its File: page URL as extras.
        assertTrue(media.getStringExtra("IMAGE_URL").endsWith("Cinder_Vale.png"));
        assertTrue(media.getStringExtra("IMAGE_PAGE_URL").endsWith("/wiki/File:Cinder_Vale.png"));

        // Three ways out, each tried on a fresh activity shown from the same intent: the close
        // button, a tap on the card's parent outside the card, and Back.
        story.findViewById(R.id.image_closeButton).performClick();
        assertTrue(story.isFinishing());
        story = show(intent);
        story.findViewById(R.id.card_newsArticleCardView).performClick();
        // A click on the card itself must leave the story open.
        assertFalse(story.isFinishing());
        ((View) story.findViewById(R.id.card_newsArticleCardView).getParent()).performClick();
        assertTrue(story.isFinishing());
        story = show(intent);
        story.onBackPressed();
        assertTrue(story.isFinishing());
    }

    /**
     * The News tab leaves undated stories out and the home feed's news card shows the first three,
     * where undated ones sort last; so only the stories stored without a date are kept, and the
     * card's row is tapped.
     */
    private static NewsActivity undatedStory() throws Exception {
        HomeActivity home = NewsScreens.home();
        // The DAO of the app's own database, so the change below reaches the screens that observe
        // it.
        AppDao dao = AppDatabase.getDatabaseInstance(home).appDao();
        LiveData<List<NewsItem>> stored = dao.getAllNewsItems();
        AtomicReference<List<NewsItem>> items = new AtomicReference<>();
        // observeForever needs no lifecycle owner; the list arrives on the main looper, which
        // runUntil drives.
        stored.observeForever(items::set);
        Launcher.runUntil(() -> items.get() != null, 5_000);
        ArrayList<NewsItem> undated = new ArrayList<>();
        // A null date marks an undated story.
        for (NewsItem item : items.get()) if (item.getDate() == null) undated.add(item);
        // The transaction runs on the database's write executor. The feed sees the change through
        // its observers, hence the wait for MEETUP to be shown.
        AppDatabase.databaseWriteExecutor.execute(() -> dao.updateNewsItemsTransaction(undated));
        assertTrue(Launcher.runUntil(() -> shown(home).contains(MEETUP), 10_000));
        return show(tapStory(home, MEETUP));
    }

    @Test
    public void storyWithoutDateOrImageSaysSoAndShowsThePlainToolbar() throws Exception {
        NewsActivity story = undatedStory();
        List<String> texts = shown(story);
        // The no-date text comes right after the headline.
        assertEquals(texts.indexOf(MEETUP) + 1, texts.indexOf("NO DATE FOUND"));
        assertEquals(View.GONE, story.findViewById(R.id.image_newsImage).getVisibility());
        assertEquals(View.GONE, story.findViewById(R.id.image_closeButton).getVisibility());
        Toolbar toolbar = story.findViewById(R.id.toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());

        // The toolbar's navigation button is its ImageButton child; clicking it must finish the
        // story.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(story.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so a touch finds the link under it
    public void linksInTheBodyOpenArticleMediaViewerBrowserOrLinkMenu() throws Exception {
        NewsActivity story = undatedStory();
        TextView body = story.findViewById(R.id.text_newsContent);

        // pressLink holds the finger on the link text for 50 ms; a short press follows the link.
        pressLink(body, "help page about searching", 50);
        Intent article = nextStarted();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        // A wiki page link opens the article screen with the page URL.
        assertTrue(article.getStringExtra("intent_url").endsWith("/wiki/Help:Searching"));

        pressLink(body, "winning moth picture", 50);
        Intent media = nextStarted();
        assertEquals(MediaViewerActivity.class.getName(), media.getComponent().getClassName());
        // A File: link opens the media viewer with the file page URL.
        assertTrue(media.getStringExtra("IMAGE_PAGE_URL").endsWith("/wiki/File:Lantern_Moth.png"));

        pressLink(body, "the organisers' site", 50);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // An outside link goes to ACTION_VIEW with the URL as data.
        assertEquals("https://example.org/meetup-notes", browser.getDataString());

        // Held for Launcher.longPress(), the same link opens the link menu instead of the article.
        pressLink(body, "help page about searching", Launcher.longPress());
        Intent menu = nextStarted();
        assertEquals(ContextMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertTrue(menu.getStringExtra("intent_url").endsWith("/wiki/Help:Searching"));
        // Only one start follows the long press: the menu, not the article as well.
        assertNull(nextStarted());
    }
}
