/*
 * Covers the homepage editing screen, opened by jumping to "customise". A section is hidden by its
 * card and another by its switch, and the switch turns it back on. News is dragged above Browse,
 * and each change is awaited in the stored feed through feedWhen. The home feed then shows its
 * headers in the new order, and reset from the header's menu restores the default order with every
 * section enabled. Helpers find a row by scrolling to it, and reach the drag callback and the
 * popup menu's list by reflection. Two smaller tests check that the view model survives a recreate
 * and that the controller shows its loading row.
 */
package com.jaltevio.mobile.settings;

import static com.jaltevio.mobile.settings.SettingsScreens.feedWhen;
import static com.jaltevio.mobile.settings.SettingsScreens.idle;
import static com.jaltevio.mobile.settings.SettingsScreens.shown;
import static com.jaltevio.mobile.settings.SettingsScreens.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.LoadingModel_;
import com.jaltevio.mobile.ui.screens.home.controllers.HomeEditController;
import com.jaltevio.mobile.ui.screens.home.viewmodel.HomeViewModel;
import com.jaltevio.mobile.ui.screens.settings.activity.SettingsActivity;
import com.jaltevio.mobile.ui.screens.settings.fragments.EditHomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class EditHomeTest {

    /**
     * The section order expected after a reset, with every section enabled.
     */
    private static final List<String> DEFAULT_ORDER = Arrays.asList(
            "Browse", "News", "Featured Article", "Random Article", "Featured Image", "Did You Know?");

    @After
    public void forgetDatabase() {
        Launcher.forgetProcess();
    }

    @Test
    public void sectionsAreHiddenShownAndDraggedIntoTheHomeFeedsOrderAndResetRestoresThem() throws Exception {
        SettingsActivity settings = SettingsScreens.jumpTo("customise").get();
        assertTrue(shown(settings) instanceof EditHomeFragment);
        assertEquals("Homepage", settings.getTitle());
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        // 7 = the header row at position 0 plus the six sections, so Browse sits at 1 and News at
        // 2.
        Launcher.runUntil(() -> list.getAdapter().getItemCount() == 7, 10_000);

        // The card click flips the section's enabled state. feedWhen waits until the stored feed
        // shows the change, and the value it returns is checked again.
        row(list, "Featured Article").findViewById(R.id.card_sectionCard).performClick();
        assertFalse(section(feedWhen(feed -> !section(feed, "Featured Article").isEnabled()), "Featured Article").isEnabled());
        // The switch is clicked twice: first to disable the section, then to enable it again, each
        // time waiting for the stored feed.
        row(list, "Did You Know?").findViewById(R.id.switch_enableSectionSwitch).performClick();
        assertFalse(section(feedWhen(feed -> !section(feed, "Did You Know?").isEnabled()), "Did You Know?").isEnabled());
        row(list, "Did You Know?").findViewById(R.id.switch_enableSectionSwitch).performClick();
        assertTrue(section(feedWhen(feed -> section(feed, "Did You Know?").isEnabled()), "Did You Know?").isEnabled());

        // A drag of the News row (adapter position 2, under the header) one place up.
        ItemTouchHelper.Callback drag = dragCallback(list);
        RecyclerView.ViewHolder news = list.findContainingViewHolder(row(list, "News"));
        RecyclerView.ViewHolder browse = list.findContainingViewHolder(row(list, "Browse"));
        // These three calls stand in for the framework's calls during a drag: the pick-up, one
        // swap over Browse, and the drop. onMove returns true when it accepts the move.
        drag.onSelectedChanged(news, ItemTouchHelper.ACTION_STATE_DRAG);
        assertTrue(drag.onMove(list, news, browse));
        drag.clearView(list, news);
        List<String> order = Arrays.asList("News", "Browse", "Featured Article", "Random Article", "Featured Image", "Did You Know?");
        assertEquals(order, titles(feedWhen(feed -> titles(feed).equals(order))));

        Activity home = Launcher.launch().get();
        RecyclerView feed = home.findViewById(R.id.recyclerView);
        // Headers are the titles of the feed's CardHeaderModel_ rows. Featured Article was
        // disabled above and does not appear.
        List<String> headers = Arrays.asList("News", "Browse", "Featured Image", "Did You Know?");
        // The result of runUntil is not checked, so the assertEquals after it reports any
        // mismatch.
        Launcher.runUntil(() -> headers(feed).equals(headers), 20_000);
        assertEquals(headers, headers(feed));

        // Position 0 is the header row, whose kebab icon opens the menu that holds reset.
        list.scrollToPosition(0);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_kebabMenuIcon).performClick();
        idle();
        ListView menu = popupList();
        // The first menu item is taken to be reset, and its item id is passed along with the
        // click.
        menu.performItemClick(menu.getChildAt(0), 0, menu.getItemIdAtPosition(0));
        idle();
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Launcher.shownTexts(prompt.getWindow().getDecorView()).contains("Reset homepage?"));
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for both the default order and every section enabled, since both are restored by
        // the reset.
        List<FeedItem> reset = feedWhen(items -> titles(items).equals(DEFAULT_ORDER)
                && items.stream().allMatch(FeedItem::isEnabled));
        assertEquals(DEFAULT_ORDER, titles(reset));
        assertTrue(reset.stream().allMatch(FeedItem::isEnabled));
    }

    @Test
    public void aRotationKeepsTheSectionTheJumpOpenedAndItsState() throws Exception {
        ActivityController<SettingsActivity> settings = SettingsScreens.jumpTo("customise");
        // The shown fragment is the ViewModel owner. assertSame after recreate proves the same
        // instance was kept, not rebuilt.
        HomeViewModel state = new ViewModelProvider(shown(settings.get())).get(HomeViewModel.class);
        settings.recreate();
        assertEquals("Homepage", settings.get().getTitle());
        assertSame(state, new ViewModelProvider(shown(settings.get())).get(HomeViewModel.class));
    }

    @Test
    public void homeEditControllerShowsItsLoadingRowWhileTheListIsEmpty() {
        // The controller is built with a null argument and given only an empty list, and its first
        // model must then be the loading row.
        HomeEditController controller = new HomeEditController(null);
        controller.setData(Collections.emptyList());
        assertTrue(controller.getAdapter().getCopyOfModels().get(0) instanceof LoadingModel_);
    }

    private static FeedItem section(List<FeedItem> feed, String title) {
        // orElseThrow throws NoSuchElementException when no item has the title.
        return feed.stream().filter(item -> item.getTitle().equals(title)).findFirst().orElseThrow();
    }

    /** The row showing the section, scrolled into view. */
    private static View row(RecyclerView list, String title) {
        // Each position is scrolled to and laid out before its holder is read, because holders off
        // screen are null. Rows without a section title view, such as the header, are skipped.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.text_sectionTitleTextView);
            if (text != null && text.getText().toString().equals(title)) return holder.itemView;
        }
        throw new AssertionError("no row " + title);
    }

    /** The ItemTouchHelper callback that EpoxyTouchHelper attached to the list. */
    private static ItemTouchHelper.Callback dragCallback(RecyclerView list) {
        // ItemTouchHelper attaches itself as an item decoration. Its callback sits in the private
        // mCallback field, which is read by reflection.
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper)
                return ReflectionHelpers.getField(list.getItemDecorationAt(i), "mCallback");
        throw new AssertionError("no drag helper on the list");
    }

    private static List<String> headers(RecyclerView feed) {
        // Before the home feed's Epoxy adapter is set, this returns an empty list so the wait
        // keeps polling instead of failing the cast.
        if (!(feed.getAdapter() instanceof EpoxyControllerAdapter)) return Collections.emptyList();
        return ((EpoxyControllerAdapter) feed.getAdapter()).getCopyOfModels().stream()
                .filter(model -> model instanceof CardHeaderModel_)
                .map(model -> ((CardHeaderModel_) model).setTitle())
                .collect(Collectors.toList());
    }

    /** The list of the popup menu window that is shown now. */
    private static ListView popupList() throws Exception {
        // A popup menu is its own window outside the activity's view tree. WindowManagerGlobal's
        // private mViews holds the root view of every added window.
        Object global = ReflectionHelpers.callStaticMethod(Class.forName("android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(global, "mViews");
        // Searches from the end of the list, so the most recently added window is checked first.
        for (int i = views.size() - 1; i >= 0; i--) {
            ListView found = findList(views.get(i));
            if (found != null) return found;
        }
        throw new AssertionError("no popup menu shown");
    }

    private static ListView findList(View view) {
        // Depth-first search that returns the first ListView in child order, or null when the tree
        // holds none.
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        return null;
    }
}
