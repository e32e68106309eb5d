/*
 * Test helpers that start the home or search screen and then read and drive the search screen's
 * views. launchHome waits for the home search bar, openFromHome clicks it and passes the intent
 * that the click recorded to open. open draws the search window until its MotionLayout finishes
 * the open animation. Every wait goes through await(BooleanSupplier), which advances the
 * Robolectric main looper's clock 10 ms at a time until the condition holds. The rest read the
 * Epoxy list, its shown texts and models, a row by its text, a LiveData value, and the app's
 * database.
 */
package com.jaltevio.mobile.search;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyModel;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.ui.screens.home.activity.HomeActivity;
import com.jaltevio.mobile.ui.screens.search.activity.SearchActivity;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** Opens the search screen as the app does and reads and drives its views. */
final class SearchScreen {

    /**
     * Limit that await hands to Launcher.runUntil, given in the same unit as the 100 passed to
     * runUntil in open.
     */
    static final long WAIT = 20_000;

    private SearchScreen() {}

    static HomeActivity launchHome() throws Exception {
        // findViewById returns null until the home layout is inflated, and openFromHome clicks
        // this view right after, so the wait has to come first.
        HomeActivity home = (HomeActivity) Launcher.launch().get();
        await(() -> home.findViewById(R.id.image_searchTouchInterceptor) != null);
        return home;
    }

    /** Taps the home feed's search bar and starts the search screen it asks for. */
    static SearchActivity openFromHome() throws Exception {
        HomeActivity home = launchHome();
        home.findViewById(R.id.image_searchTouchInterceptor).performClick();
        // Robolectric only records the intent that the click asked for and does not start the
        // activity, so open starts it.
        return open(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Starts the search screen and draws it until its open animation has ended: MotionLayout only
     * advances while it is drawn, and the namespace list is read when the animation completes.
     */
    static SearchActivity open(Intent intent) throws Exception {
        SearchActivity search = (SearchActivity) Launcher.start(intent).get();
        // The MotionLayout that runs the open animation is the direct parent of the content
        // container.
        MotionLayout motion = (MotionLayout) search.findViewById(R.id.constraint_contentContainer).getParent();
        View root = search.getWindow().getDecorView();
        // Before the first layout the decor view can measure 0 by 0, and Bitmap.createBitmap
        // rejects a zero size, so each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        // Each pass draws the whole window into the same bitmap and then checks for a progress of
        // exactly 1f, the end of the transition.
        await(() -> {
            root.draw(new Canvas(bitmap));
            return motion.getProgress() == 1f;
        });
        // The transition reports completion on the next frame.
        Launcher.runUntil(() -> false, 100);
        return search;
    }

    /** Idles the main looper, moving its clock in small steps, until the condition holds. */
    static void await(BooleanSupplier condition) {
        // Each pass moves the clock 10 ms, so delayed posts fall due. The 500 ms search delay
        // takes about 50 passes. If the condition is still false when WAIT runs out, this throws
        // AssertionError.
        if (!Launcher.runUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return condition.getAsBoolean();
        }, WAIT)) throw new AssertionError("timed out");
    }

    /** Runs what the main looper has due now (a dialog's button clicks are posted). */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on (the live search waits 500 ms after the last key). */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SearchView searchView(SearchActivity search) {
        return search.findViewById(R.id.searchView);
    }

    /** Puts text in the search box as typing does. */
    static void type(SearchActivity search, String text) {
        // The false argument means the text only fires the query-change listener and does not
        // submit. pressSearchKey is the submit path.
        searchView(search).setQuery(text, false);
    }

    /** The keyboard's search action on the search box. */
    static void pressSearchKey(SearchActivity search) {
        ((TextView) searchView(search).findViewById(R.id.search_src_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static RecyclerView list(SearchActivity search) {
        return search.findViewById(R.id.epoxyRecyclerView);
    }

    static List<String> texts(View root) {
        return Launcher.shownTexts(root);
    }

    static List<EpoxyModel<?>> models(RecyclerView list) {
        // The cast assumes an Epoxy adapter and throws ClassCastException on any other adapter. It
        // returns a snapshot of the models, not the live list.
        return ((EpoxyControllerAdapter) list.getAdapter()).getCopyOfModels();
    }

    /** The list row that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only children that are attached now are searched, so a row scrolled out of view is never
        // found. The first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (texts(child).contains(text)) return child;
        }
        throw new AssertionError("no row shows \"" + text + "\" in " + texts(list));
    }

    /** Waits until the list shows the text and returns it in the shown order. */
    static List<String> awaitText(RecyclerView list, String text) {
        await(() -> texts(list).contains(text));
        // Reads the texts again after the wait, so the result reflects the list at the moment the
        // wait ended.
        return texts(list);
    }

    /** The latest value of the LiveData, once it has one that satisfies the check. */
    static <T> T await(LiveData<T> data, java.util.function.Predicate<T> check) {
        AtomicReference<T> value = new AtomicReference<>();
        // observeForever needs no lifecycle owner. The observer stays registered for the rest of
        // the test and always keeps the latest value.
        data.observeForever(value::set);
        // The null check covers the time before LiveData has delivered anything. A value that
        // fails the check is replaced by later ones until one passes.
        await(() -> value.get() != null && check.test(value.get()));
        return value.get();
    }

    static AppDatabase database() {
        return AppDatabase.getDatabaseInstance(RuntimeEnvironment.getApplication());
    }
}
