/*
 * Shared steps for the news tests. home launches the app and waits until stored stories reach the
 * screen, and newsTab switches the bottom navigation to News. tapStory finds a visible headline,
 * clicks its row's touch interceptor and returns the intent the app started; show then starts that
 * intent as a NewsActivity. The constants are headlines exactly as displayed, compared against the
 * texts found in the view tree.
 */
package com.jaltevio.mobile.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.news.activity.NewsActivity;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Steps shared by the news tests: the app's own screens, reached and tapped as a user does. */
final class NewsScreens {

    static final String CINDER_VALE = "Emberfall Update 1.4 Opens the Cinder Vale";
    static final String TIDEWATCH = "Tidewatch Harbour Season Begins";
    static final String SEARCH_HELP = "New Help Page for Searching";
    static final String IMAGE_VOTE = "Featured Image Vote Closed";
    static final String MEETUP = "Notes from the Editors' Meetup";

    private NewsScreens() {}

    /** The launcher's home screen once the wiki's stories are stored. */
    static HomeActivity home() throws Exception {
        HomeActivity home = (HomeActivity) Launcher.launch().get();
        // Polls the window's texts for up to 20 s until the first headline is shown, which means
        // the stories have been stored and bound.
        assertTrue("stories stored", Launcher.runUntil(() -> shown(home).contains(CINDER_VALE), 20_000));
        return home;
    }

    /** The News tab, chosen on the bottom navigation. */
    static HomeActivity newsTab() throws Exception {
        HomeActivity home = home();
        BottomNavigationView navigation = home.findViewById(R.id.BottomNavigationView);
        navigation.setSelectedItemId(R.id.news);
        // The tab counts as shown once some text equals "April", within 10 s.
        assertTrue(Launcher.runUntil(() -> shown(home).contains("April"), 10_000));
        return home;
    }

    static List<String> shown(Activity activity) {
        return Launcher.shownTexts(activity.getWindow().getDecorView());
    }

    /** Taps the row showing the headline; returns the intent the app started for it. */
    static Intent tapStory(HomeActivity home, String headline) {
        View row = headlineView(home.getWindow().getDecorView(), headline);
        assertNotNull("row " + headline, row);
        while (row.findViewById(R.id.image_newsStoryTouchInterceptor) == null) row = (View) row.getParent();
        row.findViewById(R.id.image_newsStoryTouchInterceptor).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertNotNull(intent);
        // Also asserts the intent targets NewsActivity, so a wrong screen fails here rather than
        // in show.
        assertEquals(NewsActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static NewsActivity show(Intent story) throws Exception {
        NewsActivity activity = (NewsActivity) Launcher.start(story).get();
        // Runs the looper for 100 ms so the story's content is bound before it is read.
        Launcher.runUntil(() -> false, 100);
        return activity;
    }

    private static View headlineView(View view, String headline) {
        // Depth-first. Only a shown headline TextView with exactly this text matches, so hidden
        // copies are skipped.
        if (view instanceof TextView && view.getId() == R.id.text_newsHeadline
                && headline.contentEquals(((TextView) view).getText()) && view.isShown())
            return view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = headlineView(((ViewGroup) view).getChildAt(i), headline);
                if (found != null) return found;
            }
        return null;
    }

    /** The next activity the app started, from an activity or the application context. */
    static Intent nextStarted() {
        // The application shadow records starts from every context, including those not made
        // through an activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }


    static List<String> only(List<String> texts, String... wanted) {
        // Keeps each text equal to one of the wanted ones, in the order of texts and with repeats.
        List<String> kept = new ArrayList<>();
        for (String text : texts)
            for (String w : wanted)
                if (w.equals(text)) kept.add(text);
        return kept;
    }
}
