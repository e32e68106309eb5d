/*
 * Opens the article Emberfall:Cinder Vale and checks, in one sequence on the same activity, how
 * each kind of link is handled: internal wiki links, article images, links to missing pages,
 * off-site links and long presses. Each step acts through ArticleScreen and then reads the next
 * started intent. The steps share the activity and its history, so their order matters: the Back
 * check expects the article that was opened just before it.
 */
package com.jaltevio.mobile.article;

import com.jaltevio.mobile.Launcher;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.ui.screens.article.activity.ArticleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Job 2: links inside an article, as its web views and image rows report them. */
@RunWith(RobolectricTestRunner.class)
public class ArticleLinksTest {

    @After
    public void tearDown() {
        Launcher.forgetProcess();
    }

    @Test
    public void linksOpenArticlesImagesToastBrowserAndLinkMenu() throws Exception {
        ActivityController<ArticleActivity> controller =
                ArticleScreen.openFromLink("/wiki/Emberfall:Cinder_Vale", "Emberfall:Cinder Vale");
        ArticleActivity activity = controller.get();

        // A wiki link opens the next article in this activity; Back returns to the previous one.
        ArticleScreen.tapWebLink(ArticleScreen.webViewWithLink(activity, "Ashen Knight"), "Ashen Knight");
        Intent next = ArticleScreen.nextStarted();
        assertEquals(ArticleActivity.class.getName(), next.getComponent().getClassName());
        // controller.newIntent delivers the intent to the running activity rather than starting a
        // second one.
        controller.newIntent(next);
        ArticleScreen.awaitArticle(activity, "Emberfall:Ashen Knight");
        activity.onBackPressed();
        ArticleScreen.awaitArticle(activity, "Emberfall:Cinder Vale");
        assertFalse(activity.isFinishing());

        // An article image opens the media viewer on the image and its file page.
        ArticleScreen.list(activity).findViewById(R.id.image_touchInterceptor).performClick();
        Intent viewer = ArticleScreen.nextStarted();
        assertTrue(viewer.getComponent().getClassName().endsWith("MediaViewerActivity"));
        // The URL is passed as the assertion message, so a failure shows it.
        assertTrue(viewer.getStringExtra("IMAGE_URL"), viewer.getStringExtra("IMAGE_URL").contains("/Cinder_Vale.png"));
        assertEquals(App.getBaseURL() + "wiki/File:Cinder_Vale.png", viewer.getStringExtra("IMAGE_PAGE_URL"));

        // A link to a missing page shows the toast and opens nothing.
        ClickableWebView webView = ArticleScreen.webViewWithLink(activity, "Ashen Knight");
        ArticleScreen.tapUrl(webView, App.getBaseURL() + "w/index.php?title=Emberfall:Beacon&action=edit&redlink=1");
        assertEquals(activity.getString(R.string.error_page_doesnt_exist), ShadowToast.getTextOfLatestToast());
        // A null next intent confirms that neither an activity nor the browser was started for the
        // missing page.
        assertNull(ArticleScreen.nextStarted());

        // A link off the site goes to the browser.
        ArticleScreen.tapUrl(webView, "https://example.org/maps/cinder-vale");
        Intent browser = ArticleScreen.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://example.org/maps/cinder-vale", browser.getDataString());

        // A long press on a link opens the link menu for it.
        String moth = App.getBaseURL() + "wiki/Emberfall:Lantern_Moth";
        webView = ArticleScreen.webViewWithLink(activity, "Ashen Knight");
        // The hit test result tells the listener which anchor was pressed, here the Lantern Moth
        // page.
        shadowOf(webView).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, moth));
        // WebView.performLongClick goes through its (here absent) web engine, which on a device
        // ends in the view's long-click listener: call that listener as the engine does.
        assertTrue(shadowOf(webView).getOnLongClickListener().onLongClick(webView));
        Intent menu = ArticleScreen.nextStarted();
        assertTrue(menu.getComponent().getClassName().endsWith("ContextMenuActivity"));
        assertEquals(moth, menu.getStringExtra("intent_url"));
    }
}
