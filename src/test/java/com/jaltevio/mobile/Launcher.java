/*
 * Test helper that runs the app under Robolectric the way a device would. It sets the network
 * state, launches activities from their intents, runs the main looper while background threads
 * work, sends touches to links and reads what is shown. forgetProcess first waits for the database
 * executor, Room's IO pool, OkHttp calls and the main looper to go quiet. It then clears the
 * static singletons, so the next test starts with a fresh application. Tests call launch or start,
 * poll with runUntil, and call forgetProcess in their teardown.
 */
package com.jaltevio.mobile;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.collection.ArraySet;
import androidx.lifecycle.ViewModelProvider;

import com.jaltevio.mobile.data.local.database.AppDatabase;
import com.jaltevio.mobile.data.remote.ApiClientBuilder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/** Starts activities as Android would and lets the app's main looper and background work run. */
public final class Launcher {

    private Launcher() {}

    /**
     * Gives the device a Wi-Fi network, connected or not, named as a device names it (Robolectric's
     * default networks have no type names, which App.isConnectedToInternet reads).
     */
    public static void setOnline(boolean connected) {
        // The mobile network is registered as present but disconnected, and Wi-Fi is made the
        // active network, so the connected state depends only on the argument.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = network(ConnectivityManager.TYPE_WIFI, "WIFI", connected);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", false));
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
    }

    private static NetworkInfo network(int type, String name, boolean connected) {
        // Every network is built with subtype 0 and marked available; only its state varies with
        // connected.
        NetworkInfo info = ShadowNetworkInfo.newInstance(null, type, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // NetworkInfo has no setter for the type name, so it is written into the field by
        // reflection.
        ReflectionHelpers.setField(info, "mTypeName", name);
        return info;
    }

    /** Builds the launcher activity that the manifest names for this package, on a connected device. */
    public static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        setOnline(true);
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity. If there is none, the intent is null and
        // start throws a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        // The class is loaded by the name in the intent's component, so the intent must be
        // explicit.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned activity is
        // already resumed.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Forgets what a process would lose between two tests, whose statics outlive the test's
     * application: the database instance, the view-model factory holding the old application and
     * AppCompat's list of live activities (a night-mode change would recreate them), and the night mode.
     */
    public static void forgetProcess() {
        // Waiting comes first, because a query still running would otherwise use the database
        // after it is closed.
        awaitBackgroundWork();
        AppDatabase database = ReflectionHelpers.getStaticField(AppDatabase.class, "INSTANCE");
        if (database != null) database.close();
        ReflectionHelpers.setStaticField(AppDatabase.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.<ArraySet<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        // Restores the default, so a night mode set in one test does not carry into the next.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Lets the work that the test started in the background end before the test does, so that none
     * of it lands in the next test: the database writes, Room's queries (on the four threads of
     * arch's disk IO pool), the calls to the wiki and what they all hand on to the main looper.
     */
    private static void awaitBackgroundWork() {
        // Reaches OkHttp's dispatcher through the shared client so that its running and queued
        // calls can be counted.
        Dispatcher calls = ((OkHttpClient) ApiClientBuilder.getClient().callFactory()).dispatcher();
        // All four conditions are tested together on each poll, because work in one place can
        // start work in another: a finished query may post to the looper, and the looper may then
        // start a call. The test fails if they are not all idle within a minute.
        assertTrue("background work ended", runUntil(() -> ended(AppDatabase.databaseWriteExecutor, 1)
                && ended(ArchTaskExecutor.getIOThreadExecutor(), 4) && calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle(), 60_000));
    }

    /** Waits until the tasks given to the pool so far have ended, by holding all of its threads at once. */
    private static boolean ended(Executor pool, int threads) {
        // For example, with 4 threads, four tasks are queued after the earlier ones. Each task
        // counts down once and then waits, so the count reaches zero only when all four run at the
        // same time, which means every thread has finished its earlier task. The caller waits on
        // the same latch. For a single-thread pool, the one task opens the latch by itself.
        CountDownLatch held = new CountDownLatch(threads);
        for (int i = 0; i < threads; i++) pool.execute(() -> {
            held.countDown();
            await(held);
        });
        return await(held);
    }

    /**
     * On interruption the interrupt flag is restored and false is returned, which makes ended and
     * awaitBackgroundWork report failure.
     */
    private static boolean await(CountDownLatch latch) {
        try {
            latch.await();
            return true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /** Runs the main looper, giving background threads time, until the condition holds or time is out. */
    public static boolean runUntil(BooleanSupplier done, long timeoutMillis) {
        // The deadline is in wall-clock time, because background threads advance in real time.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // The condition is tested after each idle pass, so a condition that is already true
            // returns after one pass. A condition that never holds keeps the loop running for the
            // whole timeout, and the method returns false.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                // The 50 ms sleep gives background threads real time to finish and post their
                // results.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /** Presses the link with this text in a TextView for the given time, as a finger would. */
    public static void pressLink(TextView text, String linkText, long holdMillis) {
        Spanned spanned = (Spanned) text.getText();
        // The last span whose covered text equals linkText wins. If none matches, start stays -1,
        // which fails the assertion below.
        int start = -1;
        for (URLSpan span : spanned.getSpans(0, spanned.length(), URLSpan.class))
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(linkText))
                start = spanned.getSpanStart(span);
        assertTrue("link " + linkText, start >= 0);
        Layout layout = text.getLayout();
        // The offset one past the start is used so the point lies inside the link's first
        // character, not on the boundary with the text before it.
        int line = layout.getLineForOffset(start + 1);
        // One pixel moves off the character's leading edge, and the padding turns layout
        // coordinates into view coordinates. y is the vertical middle of the link's line.
        float x = layout.getPrimaryHorizontal(start + 1) + text.getTotalPaddingLeft() + 1;
        float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop();
        long down = SystemClock.uptimeMillis();
        // Both events share one down time, as a single gesture. The looper advances by holdMillis
        // between them, so a hold longer than longPress() lets the long-press callback run before
        // the up event.
        text.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        text.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How long a press must hold to be a long press. */
    public static long longPress() {
        // 100 ms above the timeout, so the press clearly passes the threshold.
        return ViewConfiguration.getLongPressTimeout() + 100;
    }

    /** The texts of the TextViews that are shown in the view tree. */
    public static List<String> shownTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view prunes its whole subtree, and isShown is also false when any ancestor is
        // hidden. Empty texts are skipped.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), texts);
    }
}
