/*
 * Drives the home screen's context menus under Robolectric. A long press on a section header, or a
 * tap on its kebab icon, starts ContextMenuActivity with the section's FeedItem. A long press on a
 * link inside a card starts the same activity without a FeedItem. Each test launches HomeActivity
 * through HomeScreen, waits for the feed to fill from the wiki and clears the queue of started
 * activities. It then builds the menu activity by hand from the captured intent and inspects its
 * bottom sheet. The database is reseeded from the app's defaults before each test and forgotten
 * after it.
 */
package com.jaltevio.mobile.home;

import static com.jaltevio.mobile.home.HomeScreen.awaitFeed;
import static com.jaltevio.mobile.home.HomeScreen.awaitStarted;
import static com.jaltevio.mobile.home.HomeScreen.clearStarted;
import static com.jaltevio.mobile.home.HomeScreen.header;
import static com.jaltevio.mobile.home.HomeScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.ui.screens.contextmenu.ContextMenuActivity;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.home.components.FeaturedImageModel_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 3: the section menu, hiding a section with undo, and the menu of a link in a card. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h4000dp")
public class HomeMenuTest {

    @Before
    public void freshDatabase() throws Exception {
        HomeScreen.freshDatabase();
    }

    @After
    public void forgetDatabase() {
        HomeScreen.forgetDatabase();
    }

    @Test
    public void sectionLongPressOpensMenuWhoseHideRemovesSectionUntilUndo() throws Exception {
        HomeActivity home = HomeScreen.launch();
        awaitFeed(home);
        // Empties the queue of started activities, so awaitStarted picks up the menu launch and
        // not the launch of the home screen itself.
        clearStarted();

        header(home, "Featured Article").findViewById(R.id.image_headerTitleTouchInterceptor).performLongClick();
        Intent menuIntent = awaitStarted(ContextMenuActivity.class);
        // The section's FeedItem travels in the intent. Here the Featured Article section has id
        // 3, and Browse has id 1 further down.
        assertEquals(3, ((FeedItem) menuIntent.getParcelableExtra("intent_feeditem")).getId());
        ContextMenuActivity menu = HomeScreen.openMenu(menuIntent);
        Dialog sheet = HomeScreen.sheet(menu);
        for (int id : new int[]{R.id.copy, R.id.open, R.id.filter, R.id.hide, R.id.customise}) assertTrue(shown(sheet, id));
        assertFalse(shown(sheet, R.id.settings));
        assertFalse(shown(sheet, R.id.upgrade));

        sheet.findViewById(R.id.hide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
        // Hide closes the menu with result code 5, which the home screen then acts on by removing
        // the section.
        assertEquals(5, shadowOf(menu).getResultCode());

        // The menu was built apart from the home activity, so its result has to be handed to home
        // by hand, as the system would do on return.
        shadowOf(home).receiveResult(menuIntent, 5, null);
        assertTrue(Launcher.runUntil(() -> header(home, "Featured Article") == null, HomeScreen.WAIT));
        // Hiding shows a snackbar whose action restores the section, and the test waits for that
        // action before pressing it.
        assertTrue(Launcher.runUntil(() -> home.findViewById(R.id.snackbar_action) != null, HomeScreen.WAIT));
        home.findViewById(R.id.snackbar_action).performClick();
        assertTrue(Launcher.runUntil(() -> header(home, "Featured Article") != null, HomeScreen.WAIT));

        // The kebab gives the same menu without a link.
        clearStarted();
        header(home, "Browse").findViewById(R.id.image_kebabMenuIcon).performClick();
        Intent kebab = awaitStarted(ContextMenuActivity.class);
        assertEquals(1, ((FeedItem) kebab.getParcelableExtra("intent_feeditem")).getId());

        // Recreated while open (a rotation), the menu shows one sheet, whose dismissal still closes it.
        ActivityController<ContextMenuActivity> open = Robolectric.buildActivity(ContextMenuActivity.class, kebab).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Recreating needs the controller, which is why this menu is built here and not through
        // openMenu.
        open.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A single fragment after recreation means the restored sheet was not joined by a second
        // one.
        assertEquals(1, open.get().getSupportFragmentManager().getFragments().size());
        HomeScreen.sheet(open.get()).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(open.get().isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text layout, so a touch finds the link under it
    public void linkLongPressInACardOpensMenuWithCopyOpenAndShareOnly() throws Exception {
        HomeActivity home = HomeScreen.launch();
        awaitFeed(home);
        clearStarted();

        // Long-presses the text where the words Cinder Vale are laid out in the image description,
        // which starts the link's menu.
        Launcher.pressLink(HomeScreen.row(home, FeaturedImageModel_.class).findViewById(R.id.text_featuredImageDescription),
                "Cinder Vale", Launcher.longPress());
        Intent menuIntent = awaitStarted(ContextMenuActivity.class);
        // No FeedItem extra marks the menu as one for a link and not for a section, and that is
        // what hides the section actions checked below.
        assertNull(menuIntent.getParcelableExtra("intent_feeditem"));
        Dialog sheet = HomeScreen.sheet(HomeScreen.openMenu(menuIntent));
        for (int id : new int[]{R.id.copy, R.id.open, R.id.filter}) assertTrue(shown(sheet, id));
        for (int id : new int[]{R.id.hide, R.id.customise, R.id.settings, R.id.upgrade}) assertFalse(shown(sheet, id));

        sheet.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = home.getSystemService(ClipboardManager.class);
        // Copy puts the link's address on the clipboard, and only the end of its path is compared.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/wiki/Emberfall:Cinder_Vale"));
    }
}
