/*
 * Drives the media viewer end to end under Robolectric. Each test opens it the way the app does,
 * either by a link click from the launcher activity or by an intent another screen started. It
 * then waits for network calls, image loads and the main looper to settle before touching any
 * view. The helpers open, start and frames share that waiting: start polls until the details list
 * has rows, no call is running and the SVG loader threads are idle, then runs real frames so
 * animations come to rest. Gestures are built as raw MotionEvents sent straight to the PhotoView,
 * so their timings and coordinates decide what the view takes them for.
 */
package com.jaltevio.mobile.mediaview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.PictureDrawable;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaltevio.mobile.Launcher;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.article.ArticleScreen;
import com.jaltevio.mobile.data.remote.ApiClientBuilder;
import com.jaltevio.mobile.data.remote.ApiService;
import com.jaltevio.mobile.ui.common.views.CustomPhotoAttacher;
import com.jaltevio.mobile.ui.common.views.PhotoView;
import com.jaltevio.mobile.ui.screens.mediaview.activity.MediaViewerActivity;
import com.jaltevio.mobile.ui.screens.mediaview.controller.MediaViewerController;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The media viewer, opened as the app opens it, against the wiki stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaViewerTest {

    @After
    public void tearDown() {
        // Every test launches the app anew, so whatever Launcher keeps for the process is dropped
        // after each one, pass or fail; static fields a test changes are put back in that test's
        // own finally blocks.
        Launcher.forgetProcess();
    }

    /** Clicks a link to the image as the app's screens do, from the launcher activity, and starts the viewer it asks for. */
    private static Activity open(String link) throws Exception {
        // The launcher activity serves only as the context and as the activity the start is
        // recorded on; the viewer intent is read back from its shadow, not run by it.
        Activity home = Launcher.launch().get();
        // A fresh ImageView serves as the clicked view; nothing about it is checked afterwards.
        LinkHandler.handleLinkClicked(new ImageView(home), link, home, null);
        // getNextStartedActivity removes the intent from the shadow's queue, so it can be read
        // once only; if the handler started nothing, start fails on the null intent.
        return start(shadowOf(home).getNextStartedActivity());
    }

    /** Starts the viewer that a screen asked for and waits until its image and details are in. */
    private static Activity start(Intent intent) throws Exception {
        // Fails at once when the link led somewhere other than the viewer, before any of the long
        // waits.
        assertEquals(MediaViewerActivity.class.getName(), intent.getComponent().getClassName());
        // Launcher.start creates the activity from the intent the app built, so its extras are
        // exactly those the screen put in.
        Activity viewer = Launcher.start(intent).get();
        PhotoView photo = viewer.findViewById(R.id.photo_view);
        RecyclerView sheet = viewer.findViewById(R.id.recyclerView);
        // The image info may be asked for twice and arrive more than once (one observer per page
        // HTML value), each time loading the image again: wait until the app's calls are all
        // answered and handled and the SVG loads have landed before touching the photo.
        Dispatcher calls = ((OkHttpClient) ApiClientBuilder.getClient().callFactory()).dispatcher();
        // All parts must hold at the same poll. An Animatable drawable is not taken as the final
        // image, and the looper must be idle so no callback is still queued. runUntil returns
        // false after 15 s, which fails the assert.
        assertTrue(Launcher.runUntil(() -> sheet.getAdapter() != null && sheet.getAdapter().getItemCount() > 0
                && !(photo.getDrawable() instanceof android.graphics.drawable.Animatable)
                && calls.runningCallsCount() == 0 && svgLoadsDone() && shadowOf(Looper.getMainLooper()).isIdle(), 15_000));
        // A condition that is never true makes runUntil simply run for the whole 1.5 s, giving
        // answers that land after the idle check time to be handled.
        Launcher.runUntil(() -> false, 1500);
        // Half a second of drawn frames then lets the motion layouts reach their resting state
        // before any test reads positions or visibility.
        frames(viewer, 500);
        return viewer;
    }

    /** Whether no thread of the SVG loader stand-in (stubs/) is fetching or parsing: its idle threads wait for a task. */
    private static boolean svgLoadsDone() {
        // Thread.getAllStackTraces gives a snapshot of every live thread. A GlideToVectorYou
        // thread with no getTask frame on its stack is doing work, since an idle pool worker
        // blocks in getTask. With no such thread at all the answer is true.
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet())
            if (thread.getKey().getName().equals("GlideToVectorYou")
                    && Arrays.stream(thread.getValue()).noneMatch(frame -> frame.getMethodName().equals("getTask")))
                return false;
        return true;
    }

    /**
     * Lets time pass frame by frame, drawing the window so motion layouts advance as on screen.
     * MotionLayout times its transitions by the real clock, so real time passes too.
     */
    private static void frames(Activity activity, long millis) throws InterruptedException {
        View decor = activity.getWindow().getDecorView();
        // The bitmap has the decor's size. createBitmap throws on a zero width or height, so this
        // needs a decor that has already been laid out.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 16 ms steps, about one frame at 60 Hz: 500 ms gives 32 passes, t = 0, 16, …, 496.
        for (long t = 0; t < millis; t += 16) {
            // The looper clock and the real clock move together. The looper runs work due in the
            // next 16 ms, the sleep lets wall time pass for MotionLayout, and the draw makes views
            // apply their animated state.
            ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(16);
            decor.draw(canvas);
        }
    }

    private static void touch(View view, long down, long time, int action, float x, float y) {
        // Every event of one gesture must carry the same down time, passed as down; metaState is
        // 0.
        view.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0));
    }

    private static void tap(View view, long at) {
        // A down and an up 20 ms later at the view's centre make one tap; two taps 100 ms apart
        // make the double tap the tests use to zoom.
        touch(view, at, at, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f);
        touch(view, at, at + 20, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Two fingers on the vertical centre line, each {@code half} px from the centre. */
    private static MotionEvent pinch(long down, long time, int action, View view, float half) {
        // One entry per finger, ids 0 and 1, both fingers.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = view.getWidth() / 2f;
            // Finger 0 sits half above the centre and finger 1 half below, so the gap is 2 × half:
            // 460 px for half 230, 180 px for half 90.
            coords[i].y = view.getHeight() / 2f + (i == 0 ? -half : half);
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        // The arguments after the coordinates are pointer count 2, metaState 0, buttonState 0, x
        // and y precision 1, deviceId 0, edgeFlags 0, source 0 and flags 0.
        return MotionEvent.obtain(down, time, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** The texts of the rows of the details list, scrolled through as a finger would. */
    private static List<String> sheetTexts(Activity viewer) {
        RecyclerView list = viewer.findViewById(R.id.recyclerView);
        // Launcher.shownTexts reads only the rows laid out at the moment, so rows in view at two
        // scroll positions are collected twice; callers test with contains or read the last
        // element.
        List<String> texts = new ArrayList<>(Launcher.shownTexts(list));
        // Half a page per step keeps consecutive views overlapping so no row is skipped. The loop
        // stops once the list reports it cannot scroll further down (direction 1).
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, list.getHeight() / 2);
            texts.addAll(Launcher.shownTexts(list));
        }
        return texts;
    }

    private static void clickOverflowItem(Activity viewer, int itemId) throws InterruptedException {
        // The more button opens the overflow popup; 100 ms of frames lets it show before it is
        // looked up.
        viewer.findViewById(R.id.more).performClick();
        frames(viewer, 100);
        // The popup is taken as the application shadow's latest one, so the more button's menu
        // must be the last popup shown.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup's content view is either the ListView itself or a container that holds it.
        ListView list = content instanceof ListView ? (ListView) content : findList((ViewGroup) content);
        // Every item with a matching id is clicked; with no match nothing happens and the caller's
        // asserts catch it. getChildAt(i) uses the adapter index as the child index, which holds
        // while every item is laid out.
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            if (((MenuItem) list.getAdapter().getItem(i)).getItemId() == itemId)
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
        // The frames let the chosen action, such as a sheet opening or a toast, take effect before
        // the caller checks it.
        frames(viewer, 100);
    }

    private static ListView findList(ViewGroup group) {
        // Depth-first search for the first ListView under group; a subtree that holds one is
        // searched twice, once to test and once to return. Returns null when there is none.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) return (ListView) child;
            if (child instanceof ViewGroup && findList((ViewGroup) child) != null) return findList((ViewGroup) child);
        }
        return null;
    }

    /**
     * The steps in order: the SVG shows as a picture; one tap hides the controls and another
     * brings them back; a double tap zooms to 2 and a second returns to 1; a downward drag past
     * the close threshold finishes the viewer.
     */
    @Test
    public void searchResultForSvgFileOpensZoomsTogglesControlsAndClosesOnDragDown() throws Exception {
        // A search result for a File: page passes the page URL only: the image comes from the
        // file's image info, and an SVG goes through GlideToVectorYou.
        Activity viewer = open(LinkHandler.getURLFromPageTitle("File:Ember Sigil.svg"));
        PhotoView photo = viewer.findViewById(R.id.photo_view);
        // A PictureDrawable shows that the vector path was taken, not a bitmap decode.
        assertTrue(photo.getDrawable() instanceof PictureDrawable);

        View controls = viewer.findViewById(R.id.constraint_toolbarLayout);
        tap(photo, SystemClock.uptimeMillis());
        // 700 ms of frames lets the tap be handled and the controls' transition run before
        // visibility is read.
        frames(viewer, 700);
        assertEquals(View.INVISIBLE, controls.getVisibility());
        tap(photo, SystemClock.uptimeMillis());
        frames(viewer, 700);
        assertEquals(View.VISIBLE, controls.getVisibility());

        long t = SystemClock.uptimeMillis();
        tap(photo, t);
        // The second tap 100 ms after the first makes a double tap; the zoom animates, hence the
        // 500 ms of frames before the scale is read to within 0.01.
        tap(photo, t + 100);
        frames(viewer, 500);
        assertEquals(2.0f, photo.getScale(), 0.01f);
        t = SystemClock.uptimeMillis();
        tap(photo, t);
        tap(photo, t + 100);
        frames(viewer, 500);
        assertEquals(1.0f, photo.getScale(), 0.01f);

        // Drag down at scale 1 (past the tap slop, which starts the drag), then on past the close
        // threshold and lift.
        t = SystemClock.uptimeMillis();
        // Down at y 20, then a move to y 170, 150 px further. That passes the tap slop and starts
        // the drag, and the 200 ms of frames lets it take effect.
        touch(photo, t, t, MotionEvent.ACTION_DOWN, 160, 20);
        touch(photo, t, t + 10, MotionEvent.ACTION_MOVE, 160, 170);
        frames(viewer, 200);
        // The second move ends 100 px past getMinCloseThreshold, measured from the down point. The
        // viewer must still be open until the finger lifts.
        touch(photo, t, t + 250, MotionEvent.ACTION_MOVE, 160, 20 + photo.getMinCloseThreshold() + 100);
        assertFalse(viewer.isFinishing());
        // Lifting past the threshold finishes the viewer, checked after 600 ms of frames.
        touch(photo, t, t + 260, MotionEvent.ACTION_UP, 160, 20 + photo.getMinCloseThreshold() + 100);
        frames(viewer, 600);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void featuredImageDetailsSheetShowsFileInfoHistoryAndUsage() throws Exception {
        // The featured image card opens the File: page link.
        Activity viewer = open(LinkHandler.getURLFromPageTitle("File:Lantern Moth.png"));
        PhotoView photo = viewer.findViewById(R.id.photo_view);
        // A PNG decodes to a bitmap, unlike the SVG case.
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);

        TextView name = viewer.findViewById(R.id.text_imageFileName);
        // The name shows underscores, the title form the viewer displays, though the link was
        // built from a title with a space.
        assertEquals("Lantern_Moth.png", name.getText().toString());
        // Index 2 of getCompoundDrawables is the end-side drawable: the featured mark, whose click
        // shows the featured tooltip as a toast.
        assertNotNull(name.getCompoundDrawables()[2]);
        name.performClick();
        assertEquals(viewer.getString(R.string.tooltip_featured_image), ShadowToast.getTextOfLatestToast());
        assertTrue(((TextView) viewer.findViewById(R.id.text_imageDescription)).getText().toString()
                .startsWith("A lantern moth circling a cold brazier"));

        // An upward fling opens the sheet.
        long t = SystemClock.uptimeMillis();
        // An upward fling: y falls 400, 300, 200, 100 in 10 ms steps, 100 px every 10 ms, fast
        // enough for the sheet to expand.
        touch(photo, t, t, MotionEvent.ACTION_DOWN, 160, 400);
        touch(photo, t, t + 10, MotionEvent.ACTION_MOVE, 160, 300);
        touch(photo, t, t + 20, MotionEvent.ACTION_MOVE, 160, 200);
        touch(photo, t, t + 30, MotionEvent.ACTION_UP, 160, 100);
        frames(viewer, 800);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.from(viewer.findViewById(R.id.constraint_bottomSheetLayout)).getState());

        // Rows are joined into one string, so an expected text may sit anywhere, even inside a
        // longer row.
        String texts = String.join("\n", sheetTexts(viewer));
        // Size, dimensions, MIME type, history timestamp, uploader, comment and using page all
        // come from the file info the wiki answers with; the assert message shows every text on
        // failure.
        for (String expected : new String[]{"File:Lantern Moth.png", "General", "File size", "2.0KB",
                "Dimensions", "200x200px", "MIME type", "image/png", "Licensing",
                "Original work made for this wiki", "File history", "2023-10-14T21:45:00Z", "Quill",
                "A lantern moth at dusk", "File usage", "Main Page/Featured Image"})
            assertTrue(expected + " in " + texts, texts.contains(expected));
    }

    @Test
    public void articleImageSharesItsPageAndDownloadsThroughDownloadManager() throws Exception {
        // An article image passes the image host URL, as ArticleFragment does.
        String imageURL = ApiClientBuilder.getClient().create(ApiService.class).getImageInfo("File:Ashen Knight.png")
                .execute().body().getImageInfo().getImageInfo().get(0).getImageURL();
        Activity viewer = open(imageURL);
        assertTrue(((PhotoView) viewer.findViewById(R.id.photo_view)).getDrawable() instanceof BitmapDrawable);

        viewer.findViewById(R.id.share).performClick();
        // Share starts a chooser that wraps the actual send intent in EXTRA_INTENT.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the file's page URL even though the viewer was opened from the image
        // URL.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("/wiki/File:Ashen_Knight.png"));

        clickOverflowItem(viewer, R.id.download);
        // Download is reached through the overflow menu. A toast confirms it, and exactly one
        // DownloadManager request must hold the image URL.
        assertEquals(viewer.getString(R.string.tooltip_image_downloaded), ShadowToast.getTextOfLatestToast());
        ShadowDownloadManager downloads = shadowOf((DownloadManager) viewer.getSystemService(Activity.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        DownloadManager.Request request = downloads.getRequest(0);
        assertEquals(imageURL, shadowOf(request).getUri().toString());
        // The destination ends with the file name taken from the URL.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("Ashen_Knight.png"));
    }

    @Test
    public void downloadWaitsForTheImageInfoAndAsksForStorageBelowAndroid10() throws Exception {
        // A File: page link carries no image URL: while the wiki's answers are held back there is none to fetch.
        Activity home = Launcher.launch().get();
        // The real client is kept so the finally block can restore it whatever the asserts do.
        Retrofit client = ApiClientBuilder.getClient();
        // A callback executor that drops every task lets answers arrive but never runs their
        // callbacks, so the viewer never learns the image URL.
        ReflectionHelpers.setStaticField(ApiClientBuilder.class, "retrofit", client.newBuilder().callbackExecutor(answer -> {}).build());
        try {
            LinkHandler.handleLinkClicked(new ImageView(home), LinkHandler.getURLFromPageTitle("File:Cinder Vale.png"), home, null);
            Activity viewer = Launcher.start(shadowOf(home).getNextStartedActivity()).get();
            clickOverflowItem(viewer, R.id.download);
            // With no URL known, asking to download makes no request.
            assertEquals(0, shadowOf((DownloadManager) viewer.getSystemService(Activity.DOWNLOAD_SERVICE)).getRequestCount());
        } finally {
            ReflectionHelpers.setStaticField(ApiClientBuilder.class, "retrofit", client);
        }

        // Below Android 10 the public Downloads folder needs the storage permission: it is asked first.
        Activity viewer = open(LinkHandler.getURLFromPageTitle("File:Cinder Vale.png"));
        ShadowDownloadManager downloads = shadowOf((DownloadManager) viewer.getSystemService(Activity.DOWNLOAD_SERVICE));
        // SDK_INT is saved and restored in finally, since a changed static field would otherwise
        // carry into later tests.
        int sdk = Build.VERSION.SDK_INT;
        // Pretends to run on Android 9 (P), below Android 10.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            clickOverflowItem(viewer, R.id.download);
            assertEquals(0, downloads.getRequestCount());
            // The first click makes no download but asks for a permission list that holds
            // WRITE_EXTERNAL_STORAGE.
            assertTrue(Arrays.asList(shadowOf(viewer).getLastRequestedPermission().requestedPermissions)
                    .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
            // Once both storage permissions are granted on the application shadow, the same menu
            // click makes the one request.
            shadowOf(viewer.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
            clickOverflowItem(viewer, R.id.download);
            assertEquals(1, downloads.getRequestCount());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void unusedFileWidthFirstAndArticleThumbnailOpensTheOriginal() throws Exception {
        // A file that no page uses has no fileusage: it opens with an empty File usage section.
        Activity viewer = open(LinkHandler.getURLFromPageTitle("File:Drowned Bell.png"));
        clickOverflowItem(viewer, R.id.detail);
        frames(viewer, 500);
        List<String> texts = sheetTexts(viewer);
        // The last row is the no-pages text, so the File usage section has nothing below its
        // header.
        assertEquals(viewer.getString(R.string.info_pages_link_to_file), texts.get(texts.size() - 1));
        // Dimensions read width x height, in General and in the file history.
        assertTrue(texts.toString(), texts.contains("360x240px"));
        // The general row reads 360x240px; a history row starts with "360x240 (", width before
        // height in both.
        assertTrue(texts.toString(), texts.stream().anyMatch(text -> text.startsWith("360x240 (")));

        // An article shows a thumbnail; tapped, it opens and downloads the original file.
        String original = ApiClientBuilder.getClient().create(ApiService.class).getImageInfo("File:Cinder Vale.png")
                .execute().body().getImageInfo().getImageInfo().get(0).getImageURL();
        // ArticleScreen.openFromLink opens the article page. Clicking the image's touch
        // interceptor makes the app start the viewer, read back with ArticleScreen.nextStarted.
        Activity article = ArticleScreen.openFromLink("/wiki/Emberfall:Cinder_Vale", "Emberfall:Cinder Vale").get();
        ArticleScreen.list(article).findViewById(R.id.image_touchInterceptor).performClick();
        Intent intent = ArticleScreen.nextStarted();
        // The intent carries the original file URL in IMAGE_URL, the one the image info gives, not
        // the thumbnail shown in the article.
        assertEquals(original, intent.getStringExtra("IMAGE_URL"));
        viewer = start(intent);
        clickOverflowItem(viewer, R.id.download);
        DownloadManager.Request request = shadowOf((DownloadManager) viewer.getSystemService(Activity.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(original, shadowOf(request).getUri().toString());
        // The leading slash checks the whole file name, not just a suffix of it.
        assertTrue(shadowOf(request).getDestination().toString().endsWith("/Cinder_Vale.png"));
    }

    @Test
    public void closeRulesShortDragSpringsBackPinchBelowMinimumCloses() throws Exception {
        Activity viewer = open(LinkHandler.getURLFromPageTitle("File:Cinder Vale.png"));
        PhotoView photo = viewer.findViewById(R.id.photo_view);

        // A drag shorter than the threshold is let go: the viewer stays and the photo returns.
        long t = SystemClock.uptimeMillis();
        touch(photo, t, t, MotionEvent.ACTION_DOWN, 160, 20);
        touch(photo, t, t + 10, MotionEvent.ACTION_MOVE, 160, 170);
        frames(viewer, 200);
        // Release at half the threshold, below it, so the drag is dropped. 800 ms of frames lets
        // the photo spring back to translation 0, to within half a pixel.
        touch(photo, t, t + 250, MotionEvent.ACTION_MOVE, 160, 20 + photo.getMinCloseThreshold() / 2);
        touch(photo, t, t + 260, MotionEvent.ACTION_UP, 160, 20 + photo.getMinCloseThreshold() / 2);
        frames(viewer, 800);
        assertFalse(viewer.isFinishing());
        assertEquals(0f, photo.getTranslationY(), 0.5f);

        // The overflow's details item opens the sheet as the fling does.
        clickOverflowItem(viewer, R.id.detail);
        frames(viewer, 500);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.from(viewer.findViewById(R.id.constraint_bottomSheetLayout)).getState());
        // Back is pressed with the sheet open and the test goes on with the same viewer, so the
        // pinch below acts on the photo.
        viewer.onBackPressed();
        frames(viewer, 500);

        // A pinch to below the minimum scale closes.
        t = SystemClock.uptimeMillis();
        // The first finger goes down at y 5. The next event adds the second pointer.
        touch(photo, t, t, MotionEvent.ACTION_DOWN, 160, 5);
        // ACTION_POINTER_DOWN with pointer index 1 packed in above ACTION_POINTER_INDEX_SHIFT
        // means the second finger went down.
        photo.dispatchTouchEvent(pinch(t, t + 5, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), photo, 230));
        // Fifteen moves bring half from 230 to 90, so the finger gap shrinks from 460 to 180 px.
        // That is a scale factor of about 0.39, taking the photo below its minimum scale.
        for (int i = 0; i <= 14; i++)
            photo.dispatchTouchEvent(pinch(t, t + 10 + i * 10, MotionEvent.ACTION_MOVE, photo, 230 - i * 10));
        frames(viewer, 600);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void pageRulesFeaturedDetectionLicenceAndSummaryFallbacks() throws Exception {
        Activity viewer = open(LinkHandler.getURLFromPageTitle("File:Tidewatch Harbour.png"));
        MediaViewerActivity activity = (MediaViewerActivity) viewer;
        // Section markup: section 1 holds the summary paragraph under the Summary heading, and
        // section 2 a table whose second cell is the licence.
        String summaryPage = "<div class=\"mf-section-0\"></div><h2><span id=\"Summary\">Summary</span></h2>"
                + "<div class=\"mf-section-1\"><p>Harbour <b>at dawn</b></p></div>"
                + "<div class=\"mf-section-2\"><table><tr><td>Licence</td><td>Free to share</td></tr></table></div>";
        // bare has a licence table but no Summary heading.
        String bare = "<div class=\"mf-section-1\"><table><tr><td>Licence</td><td>Own work</td></tr></table></div>";

        // The summary is the inner HTML of the section after the Summary heading. With no heading
        // it falls back to the no-summary string.
        assertEquals("<p>Harbour <b>at dawn</b></p>", activity.getImageSummary(summaryPage));
        assertEquals(viewer.getString(R.string.error_no_summary_found), activity.getImageSummary(bare));

        // The licence is the cell after the label, returned with its td tags. Without a table the
        // no-licence string comes back. Nulls for the other constructor arguments suffice for this
        // call.
        assertEquals("<td>Free to share</td>", new MediaViewerController(summaryPage, null, null).getLicenseInfo());
        assertEquals("<td>Own work</td>", new MediaViewerController(bare, null, null).getLicenseInfo());
        assertEquals(viewer.getString(R.string.error_no_license_found),
                new MediaViewerController("<div class=\"mf-section-1\"><p>No table</p></div>", null, null).getLicenseInfo());

        // Only the featured wording marks a featured image; a plain file page has no star.
        assertFalse(Utils.isFeaturedImage(summaryPage));
        // A plain file page leaves the end-side drawable of the name empty.
        assertTrue(((TextView) viewer.findViewById(R.id.text_imageFileName)).getCompoundDrawables()[2] == null);
        // 1500 / 1024 ≈ 1.46 shows as 1.0KB, so whole units are kept before the one decimal is
        // printed; 2 × 1024 × 1024 + 5000 = 2102152 bytes shows as 2.0MB.
        assertEquals("1.0KB", Utils.convertBytesToString(1500));
        assertEquals("2.0MB", Utils.convertBytesToString(2 * 1024 * 1024 + 5000));
    }

    @Test
    public void swipeToCloseMeasuresTheDragOnScreenWhereverThePhotoSits() {
        // A bare PhotoView with no activity around it; only the listener's progress calls are
        // recorded.
        PhotoView photo = new PhotoView(RuntimeEnvironment.getApplication());
        List<Float> drags = new ArrayList<>();
        photo.setOnSwipeCloseListener(new CustomPhotoAttacher.OnSwipeCloseListener() {
            @Override public void onProgress(float deltaY) { drags.add(deltaY); }
            @Override public void onCancel() {}
            @Override public void onFinish() {}
        });
        // The photo's top sits 300 px down the screen, so a touch reaches it 300 px higher.
        for (int[] touch : new int[][]{{MotionEvent.ACTION_DOWN, 320}, {MotionEvent.ACTION_MOVE, 470}}) {
            MotionEvent event = MotionEvent.obtain(0, 0, touch[0], 160, touch[1], 0);
            // Both events are offset by the same -300, so the 150 px between 320 and 470 is the
            // progress the view must report.
            event.offsetLocation(0, -300);
            photo.dispatchTouchEvent(event);
        }
        // Exactly one progress call of 150: the down starts tracking and the single move reports.
        assertEquals(List.of(150f), drags);
    }

    @Test
    public void aFileTheWikiDoesNotHaveOpensWithoutCrashing() throws Exception {
        Activity home = Launcher.launch().get();
        LinkHandler.handleLinkClicked(new ImageView(home), LinkHandler.getURLFromPageTitle("File:No Such Moth.png"), home, null);
        Activity viewer = Launcher.start(shadowOf(home).getNextStartedActivity()).get();
        Dispatcher calls = ((OkHttpClient) ApiClientBuilder.getClient().callFactory()).dispatcher();
        // One second first, so the viewer's calls have started before a running count of 0 can
        // pass the check.
        Launcher.runUntil(() -> false, 1000);
        assertTrue(Launcher.runUntil(() -> calls.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle(), 15_000));
        assertFalse(viewer.isFinishing());
    }
}
