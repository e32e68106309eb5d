/*
 * Drives the article screen's toolbar under Robolectric. A help page is first opened through the
 * app's own link handling. Each overflow action (share, copy link, open in browser) is then chosen
 * by finding its row in the popup window, and the search and back buttons are tapped. Every
 * overflow action is checked against the desktop form of the page URL and against the intent the
 * app starts. ArticleScreen supplies the page opening and the queue of started intents, and
 * Launcher.forgetProcess runs after each test.
 */
package com.jaltevio.mobile.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.ui.screens.article.activity.ArticleActivity;
import com.jaltevio.mobile.ui.screens.search.activity.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Job 3: the overflow menu and the bubbles of the article's toolbar. */
@RunWith(RobolectricTestRunner.class)
public class ArticleMenuTest {

    @After
    public void tearDown() {
        Launcher.forgetProcess();
    }

    @Test
    public void menuSharesCopiesAndOpensDesktopUrlAndBubblesSearchAndClose() throws Exception {
        // openFromLink routes the href through LinkHandler and waits until the title row reads
        // "Help:Searching" and web views are bound, so the toolbar is live once this returns.
        ArticleActivity activity = ArticleScreen.openFromLink("/wiki/Help:Searching", "Help:Searching").get();
        // A namespace with an icon shows it beside the title.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.image_namespaceIcon).getVisibility());
        // The one URL all three overflow actions must produce: the mobile base turned into its
        // desktop form, followed by the page path without a leading slash.
        String desktopURL = LinkHandler.getDesktopURLFromMobile(App.getBaseURL()) + "wiki/Help:Searching";
        // Makes sure the desktop URL really differs from the mobile base, so the equality checks
        // below cannot pass on a link left in mobile form.
        assertTrue(desktopURL, !desktopURL.startsWith(App.getBaseURL()));

        chooseFromOverflow(activity, R.string.action_share);
        // Share goes out wrapped in a system chooser; the actual send intent rides inside it as
        // EXTRA_INTENT.
        Intent chooser = ArticleScreen.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(desktopURL, share.getStringExtra(Intent.EXTRA_TEXT));

        chooseFromOverflow(activity, R.string.action_copy_link);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is read back from the first item of the clipboard's primary clip.
        assertEquals(desktopURL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.toast_link_copied_to_clipboard), ShadowToast.getTextOfLatestToast());

        chooseFromOverflow(activity, R.string.action_open_in_browser);
        Intent browser = ArticleScreen.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(desktopURL, browser.getDataString());

        // Search and back are plain toolbar views, clicked directly rather than through the popup.
        activity.findViewById(R.id.button_search).performClick();
        assertEquals(SearchActivity.class.getName(), ArticleScreen.nextStarted().getComponent().getClassName());
        activity.findViewById(R.id.button_back).performClick();
        // Back ends the screen by finishing the activity, not by starting another one.
        assertTrue(activity.isFinishing());
    }

    /** Opens the overflow popup with the kebab bubble and taps the row with this title. */
    private static void chooseFromOverflow(ArticleActivity activity, int title) throws Exception {
        // The kebab button opens a popup in a window of its own, outside the activity's view tree,
        // so its rows are looked up through the window manager below.
        activity.findViewById(R.id.button_kebab).performClick();
        Launcher.runUntil(() -> true, 0);
        // WindowManagerGlobal is a hidden platform class and is reached by reflection; its mViews
        // list holds the root view of every added window, in the order they were added.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        List<View> roots = ReflectionHelpers.getField(global, "mViews");
        // The popup is the newest window, so the last root is searched; get(0) throws if that
        // window holds no ListView.
        ListView rows = ArticleScreen.find(roots.get(roots.size() - 1), ListView.class).get(0);
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Rows are matched on their menu item title against the localised string, so the
            // lookup follows the app's resources.
            if (((MenuItem) rows.getAdapter().getItem(i)).getTitle().toString().equals(activity.getString(title))) {
                // performItemClick goes through the list's item click listener with the row
                // position and id; no row view is needed, so null is passed.
                rows.performItemClick(null, i, rows.getAdapter().getItemId(i));
                Launcher.runUntil(() -> true, 0);
                return;
            }
        }
        // Reached only when no row's title matches.
        throw new AssertionError("no overflow row " + activity.getString(title));
    }
}
