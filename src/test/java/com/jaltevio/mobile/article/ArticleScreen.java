/*
 * Helpers the article tests share for driving the app under Robolectric: open an article as a
 * tapped link does, wait on the main looper while the article list lays out, and read or tap what
 * it shows. openFromLink calls LinkHandler, takes the intent it started from the application's
 * queue and starts it through Launcher. It then adds the listener that gives web view rows height,
 * and waits until the title and web views show. Web view content is read from ShadowWebView's last
 * loadDataWithBaseURL call and parsed with Jsoup. Link taps are handed to the web view's client as
 * a WebResourceRequest, in the way a real web view reports them.
 */
package com.jaltevio.mobile.article;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ahmadnemati.clickablewebview.ClickableWebView;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.data.local.database.entities.ArticleHistoryItem;
import com.jaltevio.mobile.ui.screens.article.activity.ArticleActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import java.net.URI;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Shared steps of the article tests: open pages as the app does and read or tap the shown views. */
public final class ArticleScreen {

    private ArticleScreen() {}

    /**
     * The stored article history once it holds the expected number of rows, read again after a
     * further second so that late duplicate writes would show.
     */
    static List<ArticleHistoryItem> history(Activity activity, int expected) {
        // Holds the latest list the observer received, since a lambda cannot assign a local
        // variable.
        AtomicReference<List<ArticleHistoryItem>> rows = new AtomicReference<>();
        // observeForever needs no lifecycle owner; the observer is not removed here, so it keeps
        // receiving updates after this method returns.
        AppDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication()).appDao().getArticleHistory().observeForever(rows::set);
        // The wait ends as soon as the count reaches expected, and with expected 0 any first value
        // ends it. A null activity means await only idles the looper, without a layout request.
        await(activity, () -> rows.get() != null && rows.get().size() >= expected, 10_000);
        // The condition never holds, so this always runs the full second. The rows returned are
        // whatever was emitted last, including any beyond the expected count.
        await(activity, () -> false, 1_000);
        return rows.get();
    }

    /** The next activity the app started (from an activity or the application context). */
    public static Intent nextStarted() {
        // Each call takes and removes the oldest started-activity intent; null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Follows a wiki link through LinkHandler and starts the ArticleActivity it asks for. */
    @SuppressWarnings("unchecked")
    public static ActivityController<ArticleActivity> openFromLink(String href, String shownTitle) throws Exception {
        Launcher.setOnline(true);
        LinkHandler.handleLinkClicked(null, href, null, null);
        Intent intent = nextStarted();
        assertNotNull("LinkHandler started nothing for " + href, intent);
        assertTrue(intent.getComponent().getClassName().endsWith("ArticleActivity"));
        // The cast holds because the intent was just checked to name ArticleActivity.
        ActivityController<ArticleActivity> controller =
                (ActivityController<ArticleActivity>) Launcher.start(intent);
        // The listener is added before the wait, so rows attached while the article loads get
        // their 1 px minimum.
        giveWebViewsHeight(controller.get());
        awaitArticle(controller.get(), shownTitle);
        // The controller is returned rather than the activity, so callers can drive the lifecycle
        // further.
        return controller;
    }

    /**
     * A WebView renders nothing under Robolectric: it measures 0 px high and never asks for a new
     * layout when its page has loaded, so the list, laid out to exactly the sum of its rows, leaves
     * web view rows out. On a device a web view is as high as its page and requests a layout when
     * that changes: a 1 px minimum on the web view's row and a layout request of the list on each
     * step of {@link #await} stand in for that.
     */
    private static void giveWebViewsHeight(Activity activity) {
        ((RecyclerView) list(activity)).addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // find searches the row's whole subtree. Any row containing a web view is cast to
                // ConstraintLayout, so a row of another type would throw here.
                if (!find(view, ClickableWebView.class).isEmpty()) ((ConstraintLayout) view).setMinHeight(1);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {}
        });
    }

    /** Idles the main looper, moving its clock in small steps, until the condition holds. */
    static boolean await(Activity activity, BooleanSupplier condition, long timeoutMillis) {
        // Each step requests a layout of the list, advances the main looper by 10 ms and then
        // tests the condition. The clock therefore moves in 10 ms steps until the condition holds
        // or the timeout passes, and the result of runUntil is passed back.
        return Launcher.runUntil(() -> {
            // history passes a null activity, so there is no list to lay out again.
            if (activity != null) list(activity).requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        }, timeoutMillis);
    }

    /** Waits until the article's title row shows the title and its body's web views are bound. */
    static void awaitArticle(Activity activity, String title) {
        // Both the title text and at least one bound web view must be present, within a 20_000 ms
        // timeout.
        boolean shown = await(activity, () -> title.equals(titleText(activity)) && !webViews(activity).isEmpty(), 20_000);
        // On failure the message carries the title actually shown and the HTML of each web view.
        assertTrue("article " + title + " not shown: " + titleText(activity) + " " + bodies(activity), shown);
    }

    static String titleText(Activity activity) {
        TextView title = activity.findViewById(R.id.text_articleTitle);
        // Null when the activity has no such view.
        return title == null ? null : title.getText().toString();
    }

    public static ViewGroup list(Activity activity) {
        // giveWebViewsHeight casts this list to RecyclerView, so the view must be one.
        return activity.findViewById(R.id.epoxyRecyclerView);
    }

    /**
     * Depth-first and in child order; the root itself counts when it matches.
     */
    static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
        return found;
    }

    static List<ClickableWebView> webViews(Activity activity) {
        ViewGroup list = list(activity);
        // Empty rather than null when the list is absent, so the condition in awaitArticle can run
        // before the layout exists.
        return list == null ? new ArrayList<>() : find(list, ClickableWebView.class);
    }

    /** The HTML that each web view of the article shows. */
    static List<String> bodies(Activity activity) {
        List<String> bodies = new ArrayList<>();
        for (ClickableWebView webView : webViews(activity)) {
            ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
            // A web view that has never been loaded adds a null entry, so the result stays aligned
            // with webViews.
            bodies.add(loaded == null ? null : loaded.data);
        }
        return bodies;
    }

    /** The web view whose loaded HTML holds a link with this text. */
    static ClickableWebView webViewWithLink(Activity activity, String linkText) {
        // Returns the first web view, in view order, whose HTML has an anchor with exactly this
        // text.
        for (ClickableWebView webView : webViews(activity))
            if (link(webView, linkText) != null) return webView;
        throw new AssertionError("no web view shows a link " + linkText + ": " + bodies(activity));
    }

    private static Element link(WebView webView, String linkText) {
        ShadowWebView.LoadDataWithBaseURL loaded = shadowOf(webView).getLastLoadDataWithBaseURL();
        if (loaded == null) return null;
        // Only anchors with an href are searched, and the match is on Jsoup's text(), which joins
        // nested text and normalises whitespace.
        for (Element a : Jsoup.parse(loaded.data).select("a[href]"))
            if (a.text().equals(linkText)) return a;
        return null;
    }

    /** Taps a link shown in a web view: WebView resolves its href against the page's base URL. */
    static void tapWebLink(ClickableWebView webView, String linkText) {
        String base = shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl;
        tapUrl(webView, URI.create(base).resolve(link(webView, linkText).attr("href")).toString());
    }

    /** What a web view reports when the user follows a link to this URL. */
    static void tapUrl(ClickableWebView webView, String url) {
        // A minimal request shaped like a plain tap: main frame, with a user gesture, not a
        // redirect, GET, with no headers.
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // The client the app installed decides; true means it took the URL over instead of letting
        // the web view load it.
        boolean handled = shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, request);
        assertTrue("web view followed " + url + " itself", handled);
        Launcher.runUntil(() -> true, 0);
    }
}
