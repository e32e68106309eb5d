/*
 * Checks three rules under Robolectric without opening an article screen. The first is how
 * ArticleDataSource cuts an article's HTML into typed list elements. The second is where
 * LinkHandler sends each kind of link: browser, toast or media viewer. The third is how
 * ArticleViewModel's back stack and the stored history treat repeated titles. History is read back
 * through ArticleScreen.history, which waits for the expected rows and then a further second. The
 * article helpers build bare Article objects holding only a title and an optional hero image.
 */
package com.jaltevio.mobile.article;

import com.jaltevio.mobile.Launcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;

import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.data.local.database.entities.ArticleHistoryItem;
import com.jaltevio.mobile.data.local.objects.Article;
import com.jaltevio.mobile.data.local.objects.HybridElement;
import com.jaltevio.mobile.data.local.repository.ArticleDataSource;
import com.jaltevio.mobile.data.local.repository.DataRepository;
import com.jaltevio.mobile.ui.screens.article.viewmodel.ArticleViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The rules the article jobs rest on: body splitting, link routing, history dedupe. */
@RunWith(RobolectricTestRunner.class)
public class ArticleRulesTest {

    @After
    public void tearDown() {
        Launcher.forgetProcess();
    }

    @Test
    public void dataSourceSplitsSectionsIntoWebviewRunsImagesGalleriesAndTables() {
        // Section 0 holds a paragraph, a hidden pBody paragraph, a thumb with a further class, a
        // bare thumb and a table. Section 1 follows an h2 heading and holds a traditional gallery
        // and a paragraph.
        String html = "<div class=\"mf-section-0\"><p>a</p><div class=\"pBody\"><p>hidden</p></div><div class=\"thumb tright\"><img class=\"thumbimage\" src=\"x\"></div>"
                + "<div class=\"thumb\">plain</div><table><tr><td>t</td></tr></table></div>"
                + "<h2 class=\"section-heading\">H</h2><div class=\"mf-section-1\"><ul class=\"gallery mw-gallery-traditional\"><li>g</li></ul><p>b</p></div>";
        List<HybridElement> items = new ArrayList<>();
        // The page size 16 goes both to the source and into the load params. The callback collects
        // whichever onResult overload the source calls. The assertion runs right after this call,
        // so the test relies on loadInitial delivering before it returns.
        new ArticleDataSource(html, 16).loadInitial(new PageKeyedDataSource.LoadInitialParams<>(16, false),
                new PageKeyedDataSource.LoadInitialCallback<Integer, HybridElement>() {
                    @Override public void onResult(@NonNull List<HybridElement> data, int position, int totalCount, Integer previousPageKey, Integer nextPageKey) { items.addAll(data); }
                    @Override public void onResult(@NonNull List<HybridElement> data, Integer previousPageKey, Integer nextPageKey) { items.addAll(data); }
                });
        // "thumb " with a further class is an image; a bare "thumb" div stays in the text run; a
        // table gets its own web view; runs are flushed (even empty) before each special element; a
        // hidden-content paragraph without a div joins the text run.
        assertEquals(List.of("webview", "image_model", "webview", "webview", "webview", "gallery_carousel", "webview"),
                items.stream().map(HybridElement::getType).collect(Collectors.toList()));
    }

    @Test
    public void linkHandlerRoutesSpecialUploadItemLinksAndImageHostUrls() {
        // A Special: page is not an article: it opens in the browser.
        LinkHandler.handleLinkClicked(null, "/wiki/Special:RecentChanges", null, null);
        // No activity is passed to handleLinkClicked, so the started intent is taken from the
        // application's queue.
        Intent browser = ArticleScreen.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The relative href is joined to the mobile base URL here, not to the desktop form that
        // the article menu uses.
        assertEquals(App.getBaseURL() + "wiki/Special:RecentChanges", browser.getDataString());

        // Upload pages toast like missing ones; item links are not supported.
        LinkHandler.handleLinkClicked(null, "/wiki/Special:Upload", null, null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_page_doesnt_exist), ShadowToast.getTextOfLatestToast());
        LinkHandler.handleLinkClicked(null, "https://example.org/itemLink.php?id=3", null, null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_link_not_supported), ShadowToast.getTextOfLatestToast());
        // Neither toast case started an activity, so the queue holds nothing here.
        assertNull(ArticleScreen.nextStarted());

        // A File: page link and a thumbnail on the image host both open the media viewer on the file
        // page (without an image view only the page is handed on).
        LinkHandler.handleLinkClicked(null, "/wiki/File:Lantern_Moth.png", null, null);
        Intent file = ArticleScreen.nextStarted();
        assertTrue(file.getComponent().getClassName().endsWith("MediaViewerActivity"));
        assertEquals(App.getBaseURL() + "wiki/File:Lantern_Moth.png", file.getStringExtra("IMAGE_PAGE_URL"));
        String imageHost = App.getBaseURL().replaceFirst("//[^.]+\\.", "//images.");
        // A thumbnail path: two directory levels, the file name, then a sized copy. Cut just
        // before its 120px part, it gives the src ending in a slash that the check below uses.
        String thumb = imageHost + "thumb/a/ab/Lantern_Moth.png/120px-Lantern_Moth.png";
        LinkHandler.handleLinkClicked(null, thumb, null, null);
        Intent image = ArticleScreen.nextStarted();
        // Both the File: link and the thumbnail must end on the same File: page URL on the mobile
        // base.
        assertEquals(App.getBaseURL() + "wiki/File:Lantern_Moth.png", image.getStringExtra("IMAGE_PAGE_URL"));

        // A scraped image src that ends in a slash names the original up to its extension.
        assertEquals(imageHost + "a/ab/Lantern_Moth.png", LinkHandler.getFirstImageURLFromSrc(thumb.substring(6, thumb.indexOf("120px"))));
    }

    @Test
    public void backstackSkipsRepeatsOfItsTopAndHistoryKeepsOneRowPerTitle() {
        // History saving is switched on, so each addToBackstack call also writes a history row.
        ArticleViewModel viewModel = new ArticleViewModel(RuntimeEnvironment.getApplication());
        viewModel.setSaveHistory(true);
        viewModel.addToBackstack(article("Tidewatch:Saltglass"));
        // Trace: Saltglass makes 1 entry, the repeat of the top is skipped (still 1), Harbour
        // Guild makes 2, and Saltglass again makes 3 because the top is then Harbour Guild.
        viewModel.addToBackstack(article("Tidewatch:Saltglass"));
        viewModel.addToBackstack(article("Tidewatch:Harbour Guild"));
        viewModel.addToBackstack(article("Tidewatch:Saltglass"));
        assertEquals(3, viewModel.getArticleBackStack().size());
        // Three stack entries but one history row per title gives two rows; they are sorted
        // because only the set of titles is checked, not the row order.
        assertEquals(List.of("Tidewatch:Harbour Guild", "Tidewatch:Saltglass"),
                ArticleScreen.history(null, 2).stream().map(row -> row.getPageTitle()).sorted().collect(Collectors.toList()));
    }

    @Test
    public void aVisitsImageLookupWritesOnlyThatVisitToHistory() {
        ArticleViewModel viewModel = new ArticleViewModel(RuntimeEnvironment.getApplication());
        viewModel.setSaveHistory(true);
        viewModel.addToBackstack(article("Emberfall:Ashen Knight", "Ashen_Knight.png"));
        // Waits for the first visit's row, so the clear below acts on a row that is already
        // written.
        ArticleScreen.history(null, 1);
        // The user clears the history; the next visit's image must not bring the earlier page back.
        new DataRepository(App.getInstance()).deleteAllArticleHistory();
        // Since size >= 0 holds on any first value, this call amounts to a wait for the first
        // emission plus the further second after the clear.
        ArticleScreen.history(null, 0);
        viewModel.addToBackstack(article("Emberfall:Lantern Moth", "Lantern_Moth.png"));
        List<ArticleHistoryItem> rows = ArticleScreen.history(null, 1);
        assertEquals(List.of("Emberfall:Lantern Moth"), rows.stream().map(ArticleHistoryItem::getPageTitle).collect(Collectors.toList()));
        // The message shows the stored thumbnail if the check fails; it must come from this
        // visit's own hero image name.
        assertTrue(rows.get(0).getPageThumbnail(), rows.get(0).getPageThumbnail().endsWith("/Lantern_Moth.png"));
    }

    private static Article article(String title) {
        return article(title, null);
    }

    /**
     * Only title and hero image are set; every other field keeps Article's defaults.
     */
    private static Article article(String title, String heroImage) {
        Article article = new Article();
        article.setArticleTitle(title);
        article.setHeroImageURL(heroImage);
        return article;
    }
}
