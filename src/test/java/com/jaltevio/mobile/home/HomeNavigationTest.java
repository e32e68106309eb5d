/*
 * Checks the bottom navigation and the launcher shortcuts of HomeActivity. The navigation test
 * taps tab items and presses Back, then reads which fragment fills the main content container
 * after a short wait. It opens the More menu through the same ContextMenuActivity path that the
 * other home tests use. The shortcut test reads the shortcuts XML that HomeActivity's meta-data
 * points at, rebuilds each declared intent with its extras, and starts those intents. Each test
 * starts from a default database and forgets it afterwards.
 */
package com.jaltevio.mobile.home;

import static com.jaltevio.mobile.home.HomeScreen.awaitStarted;
import static com.jaltevio.mobile.home.HomeScreen.clearStarted;
import static com.jaltevio.mobile.home.HomeScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.ui.screens.article.activity.ArticleActivity;
import com.jaltevio.mobile.ui.screens.contextmenu.ContextMenuActivity;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.home.fragment.HomeFragment;
import com.jaltevio.mobile.ui.screens.news.fragment.NewsFragment;
import com.jaltevio.mobile.ui.screens.search.activity.SearchActivity;
import com.jaltevio.mobile.ui.screens.search.fragments.SearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs 4 and 5: the bottom navigation with Back, and the launch shortcuts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeNavigationTest {

    /**
     * XML namespace of the android: attributes, needed to read them from the shortcuts resource
     * with getAttributeValue.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    @Before
    public void freshDatabase() throws Exception {
        HomeScreen.freshDatabase();
    }

    @After
    public void forgetDatabase() {
        HomeScreen.forgetDatabase();
    }

    private static Fragment screen(HomeActivity home) {
        // The condition never holds, so this only lets queued work, such as the fragment
        // transaction from a tap, run for 200 ms before the lookup.
        Launcher.runUntil(() -> false, 200);
        return home.getSupportFragmentManager().findFragmentById(R.id.fragment_mainContentFragment);
    }

    private static void tap(HomeActivity home, int item) {
        ((BottomNavigationView) home.findViewById(R.id.BottomNavigationView)).findViewById(item).performClick();
    }

    /**
     * Clears started activities first so the More tap's intent is the one awaited, then checks
     * that the intent names the More menu through its provided_intent extra.
     */
    private static Dialog moreSheet(HomeActivity home) {
        clearStarted();
        tap(home, R.id.more);
        Intent menu = awaitStarted(ContextMenuActivity.class);
        assertEquals("intent_more", menu.getStringExtra("provided_intent"));
        return HomeScreen.sheet(HomeScreen.openMenu(menu));
    }

    @Test
    public void tabsReplaceTheScreenSearchAgainOpensSearchMoreOpensSheetAndBackReturnsThenExits() throws Exception {
        HomeActivity home = HomeScreen.launch();
        BottomNavigationView navigation = home.findViewById(R.id.BottomNavigationView);
        assertTrue(screen(home) instanceof HomeFragment);

        tap(home, R.id.news);
        assertTrue(screen(home) instanceof NewsFragment);
        // Back from another tab returns to Home and moves the selected navigation item back as
        // well, not only the fragment.
        home.onBackPressed();
        assertTrue(screen(home) instanceof HomeFragment);
        assertEquals(R.id.home, navigation.getSelectedItemId());

        tap(home, R.id.search);
        assertTrue(screen(home) instanceof SearchFragment);
        clearStarted();
        // Tapping Search again while its tab is already shown starts SearchActivity.
        tap(home, R.id.search);
        awaitStarted(SearchActivity.class);
        home.onBackPressed();
        assertTrue(screen(home) instanceof HomeFragment);

        Dialog sheet = moreSheet(home);
        assertTrue(shown(sheet, R.id.settings));
        assertTrue(shown(sheet, R.id.upgrade));
        // With is_premium set, the next More sheet hides Upgrade but keeps Settings. commit writes
        // synchronously, so the value is in place before the sheet is built.
        App.getPrefs().edit().putBoolean("is_premium", true).commit();
        sheet = moreSheet(home);
        assertTrue(shown(sheet, R.id.settings));
        assertFalse(shown(sheet, R.id.upgrade));

        // On Home, the first Back only shows the press-again toast, and the second one finishes
        // the activity.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.tooltip_press_back_to_exit), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void declaredShortcutsOpenNewsTabAndARandomArticle() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The shortcuts resource id comes from HomeActivity's android.app.shortcuts meta-data, so
        // the test follows what the manifest declares.
        int xml = context.getPackageManager().getActivityInfo(new ComponentName(context, HomeActivity.class),
                PackageManager.GET_META_DATA).metaData.getInt("android.app.shortcuts");
        List<Intent> shortcuts = new ArrayList<>();
        XmlResourceParser parser = context.getResources().getXml(xml);
        // Walks the XML events. Only start tags matter, because intent and extra carry all their
        // data in attributes.
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event != XmlPullParser.START_TAG) continue;
            // Each intent tag opens a new explicit Intent with its action and its target package
            // and class.
            if (parser.getName().equals("intent"))
                shortcuts.add(new Intent(parser.getAttributeValue(ANDROID, "action")).setClassName(
                        parser.getAttributeValue(ANDROID, "targetPackage"), parser.getAttributeValue(ANDROID, "targetClass")));
            // An extra is put on the last Intent in the list, that is, the intent read just before
            // it, so the XML order decides which shortcut gets which extra.
            if (parser.getName().equals("extra"))
                shortcuts.get(shortcuts.size() - 1).putExtra(parser.getAttributeValue(ANDROID, "name"), parser.getAttributeValue(ANDROID, "value"));
        }
        // The first shortcut asks for the News tab and the second for a random article, each
        // through its intent_launch_intent extra.
        assertEquals(Arrays.asList("intent_news", "intent_random"),
                Arrays.asList(shortcuts.get(0).getStringExtra("intent_launch_intent"), shortcuts.get(1).getStringExtra("intent_launch_intent")));

        Launcher.setOnline(true);
        HomeActivity news = (HomeActivity) Launcher.start(shortcuts.get(0)).get();
        assertTrue(screen(news) instanceof NewsFragment);
        assertEquals(R.id.news, ((BottomNavigationView) news.findViewById(R.id.BottomNavigationView)).getSelectedItemId());

        clearStarted();
        // The random shortcut ends in ArticleActivity with a wiki page address, so only the path
        // part is checked.
        Launcher.start(shortcuts.get(1));
        assertTrue(awaitStarted(ArticleActivity.class).getStringExtra("intent_url").contains("/wiki/"));
    }
}
