/*
 * Shows one media file full screen in a zoomable photo view, with a toolbar and a draggable bottom
 * sheet that holds its description and details. The page URL comes from the intent or from the
 * view model, so it survives recreation. The image URL comes from the intent or, if the intent has
 * none, from the image info fetched for that page. The view model's page HTML and image info feed
 * the sheet, and shared boolean flags coordinate the touch listeners, the bottom sheet callback
 * and the timers that shrink, recentre, dim or close the photo. Back, fling, pinch-out and swipe
 * gestures all end in onBackPressed, which first collapses the sheet, then resets zoom, and only
 * then finishes.
 */
package com.jaltevio.mobile.ui.screens.mediaview.activity;

import android.animation.ValueAnimator;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.color.MaterialColors;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.GlideImageLoader;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.application.utils.PermissionCheckHelper;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.databinding.MediaviewActivityBinding;
import com.jaltevio.mobile.ui.common.views.CustomPhotoAttacher;
import com.jaltevio.mobile.ui.common.views.PhotoView;
import com.jaltevio.mobile.ui.screens.mediaview.controller.MediaViewerController;
import com.jaltevio.mobile.ui.screens.mediaview.viewmodel.MediaViewerViewModel;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import timber.log.Timber;

public class MediaViewerActivity extends AppCompatActivity implements GestureDetector.OnGestureListener {

    /**
     * View binding for the whole layout; the view fields below are shortcuts into it, assigned
     * once in onCreate.
     */
    private MediaviewActivityBinding binding;

    private PhotoView photoView;
    private CoordinatorLayout rootCoordinatorLayout;
    private MotionLayout bottomSheet;
    private MotionLayout appBarLayout;
    private BottomSheetBehavior bottomSheetBehaviour;
    private FrameLayout progressBar;
    private FrameLayout frameStatusBarSpacer;
    private ImageView backBubbleButton;
    private MaterialCardView bottomSheetCardView;
    private EpoxyRecyclerView recyclerView;
    private TextView imageDescriptionTextView;
    private Toolbar toolbar;
    private TextView titleTextView;
    private GestureDetector gestureDetector;
    private MediaViewerViewModel viewModel;
    private MediaViewerController mediaViewerController;
    private ImageView photoViewTouchInterceptor;


    /**
     * Null until known: set from the intent, or later from the fetched image info, and read by
     * downloadImage.
     */
    private String imageURL;
    private String imagePageURL;
    private String PAGE_HTML;
    private String fileName;

    /**
     * Starts true and is cleared once a swipe has shrunk the photo below full width; width and
     * background animations back to full size run only after that.
     */
    private boolean firstLoaded;
    /**
     * One-shot gate for the shrink animation at the start of a swipe-to-close; onCancel sets it
     * true again once the drag is released.
     */
    private boolean canAnimateTo = true;
    /**
     * Lets a close gesture vibrate only once; the matrix listener sets it true again whenever the
     * scale is back at 0.60 or above.
     */
    private boolean canVibrate;
    /**
     * Set when the second tap of a double tap goes down, and cleared 100 ms later; the double-tap
     * zoom is posted only while it is still set.
     */
    private boolean checkIfDown;
    /**
     * Keeps the overflow popup from being shown twice; the popup's dismiss listener clears it.
     */
    private boolean isKebabMenuShown;
    /**
     * Mirrors whether the bottom sheet counts as open (above half slide or expanded); back, menu
     * and fling handling all branch on it.
     */
    private boolean isSheetExpanded;
    /**
     * True from the first swipe-progress event until recentrePhotoView's translation animations
     * end; an upward fling is ignored while it is true.
     */
    private boolean isClosing;
    /**
     * True until the sheet content has been built in the global-layout callback; while true the
     * sheet is kept at its end state and upward flings do not open it.
     */
    private boolean isLoading;
    /**
     * Set when the intent carried no image URL, so the image must be loaded from the first image
     * info that arrives.
     */
    private boolean requireWaitForNetworkRequest;
    /**
     * Holds the toolbar's menu at first, and is replaced by the inflated options menu in
     * onCreateOptionsMenu.
     */
    private Menu menu;
    private View view;

    /**
     * True when the intent named a transition; onPause clears it, and finishWithFadeOut sets it
     * before calling onBackPressed again so that the second call finishes the activity.
     */
    private boolean hasSharedElement;

    private float photoViewCentreX;
    /**
     * Origin bounds read from the intent extras, each defaulting to 0 when the extra is absent.
     */
    int originCentreX, originCentreY, originWidth, originHeight;

    /**
     * Screen sizes in pixels taken from the default display metrics in onCreate; the width and
     * position logic below compares the photo view's layout width against SCREEN_WIDTH.
     */
    private int SCREEN_WIDTH;
    private int SCREEN_HEIGHT;
    private float SCREEN_DENSITY;
    /**
     * Filled from window insets in the insets listener.
     */
    private int STATUS_BAR_HEIGHT;
    private int NAVIGATION_BAR_HEIGHT;

    private boolean showUI;
    /**
     * False while a swipe-to-close has slid the bottom sheet down and faded it out; it also gates
     * the sheet-driven vertical offset of the photo in onSlide.
     */
    private boolean showingBottomSheet;
    /**
     * Becomes true 100 ms after a swipe starts, when the shrink animations are done; from then on,
     * each progress event sets the width and offsets directly.
     */
    private boolean freeDrag = false;
    /**
     * Theme on_primary colour at 90% alpha, ceil(0.9 * 255) = 230; the background fades from this
     * and back to it.
     */
    private int dimBackgroundColour;
    /**
     * Ensures the bottom sheet peek height is computed from the insets only once, however often
     * the insets are dispatched again.
     */
    private boolean hasAppliedInsets;


    /**
     * Binds views, reads the intent, sets up the window for edge-to-edge full-screen drawing,
     * starts the image load and then wires every listener; the order matters because the listeners
     * capture the flags and views assigned above them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        binding = MediaviewActivityBinding.inflate(getLayoutInflater());
        photoView = binding.photoView;
        view = binding.getRoot();
        rootCoordinatorLayout = binding.rootImageViewerLayout;
        appBarLayout = binding.constraintAppBarLayout;
        toolbar = binding.toolbar;
        titleTextView = binding.includeBottomSheet.textImageFileName;
        bottomSheet = binding.constraintBottomSheetLayout;
        bottomSheetBehaviour = BottomSheetBehavior.from(bottomSheet);
        progressBar = binding.frameProgressBarLayout;
        frameStatusBarSpacer = binding.frameStatusBarSpacer;
        backBubbleButton = binding.imageBubbleBackButton;
        bottomSheetCardView = binding.includeBottomSheet.cardView;
        photoViewTouchInterceptor = binding.imagePhotoViewTouchInterceptor;
        gestureDetector = new GestureDetector(this);
        recyclerView = binding.includeBottomSheet.recyclerView;
        imageDescriptionTextView = binding.includeBottomSheet.textImageDescription;

        Intent intent = getIntent();
        // The view model outlives configuration changes, so a page URL stored in it on an earlier
        // creation wins over the intent extra.
        viewModel = new ViewModelProvider(this).get(MediaViewerViewModel.class);

        imageURL = intent.getStringExtra("IMAGE_URL");
        if (viewModel.getImagePageURL()!=null)
            imagePageURL = viewModel.getImagePageURL();
        else {
            imagePageURL = intent.getStringExtra("IMAGE_PAGE_URL");
            viewModel.setImagePageURL(imagePageURL);
        }
        Timber.d("image page url %s", imagePageURL);

        originCentreX = getIntent().getIntExtra("IMAGE_CENTRE_X", 0);
        originCentreY = getIntent().getIntExtra("IMAGE_CENTRE_Y", 0);
        originHeight = getIntent().getIntExtra("IMAGE_HEIGHT", 0);
        originWidth = getIntent().getIntExtra("IMAGE_WIDTH", 0);

        String transitionName = getIntent().getStringExtra("transition_name");
        // A shared-element transition is assumed only for a non-null, non-empty transition name.
        hasSharedElement = transitionName != null && !transitionName.equals("");

        // Initial flag state: UI and sheet shown, sheet collapsed, content loading, and nothing
        // waiting on the network until the image URL check below.
        firstLoaded = true;
        canVibrate = true;
        checkIfDown = false;
        showUI = true;
        isKebabMenuShown = false;
        isSheetExpanded = false;
        showingBottomSheet = true;
        isClosing = false;
        hasAppliedInsets = false;
        isLoading = true;
        requireWaitForNetworkRequest = false;


        // Display metrics are read before setContentView, so the sizes are those of the default
        // display and not of the laid-out view.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        SCREEN_WIDTH = metrics.widthPixels;
        SCREEN_HEIGHT = metrics.heightPixels;
        SCREEN_DENSITY = metrics.density;

        setContentView(view);

        // Draw behind the system bars and hide the status bar; onSlide clears FLAG_FULLSCREEN
        // again once the sheet is more than half open.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The spacer takes the status bar height so content below it starts under the status bar
        // area.
        ViewGroup.LayoutParams params = frameStatusBarSpacer.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = Utils.getStatusBarHeight(view);
        frameStatusBarSpacer.setLayoutParams(params);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        menu = toolbar.getMenu();
        setTitle("");

        // file name from link
        fileName = LinkHandler.getFileNameFromURL(imagePageURL);
        // Removes every "File:" from the name taken from the page URL, for example a page ending
        // in File:Tree.jpg gives Tree.jpg.
        fileName = fileName.replace("File:", "");

        // Caps the sheet at 85% of the screen height, for example 1700 px on a 2000 px screen.
        bottomSheet.setMaxHeight((int) (SCREEN_HEIGHT * 0.85));

        // isLoading was set true just above, so this always parks the sheet's motion at its end
        // state until the content is built.
        if (isLoading) {
            bottomSheet.setProgress(1.0f);
        }

        // additional padding for devices with gesture navigation
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsetsCompat) -> {

            // Stored on every inset dispatch even though the peek height below is only set once.
            STATUS_BAR_HEIGHT = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.statusBars()).top;
            NAVIGATION_BAR_HEIGHT = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            int gestureNav = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.mandatorySystemGestures()).bottom;
            if (!hasAppliedInsets) {
                // Peek height is the bottom mandatory-gesture inset plus the base peek dimension,
                // so on gesture navigation the peeking part sits above the gesture area.
                int padding = gestureNav + getResources().getDimensionPixelSize(R.dimen.bottom_sheet_peek_height);
                bottomSheetBehaviour.setPeekHeight(padding, false);
                hasAppliedInsets = true;
            }
            // Returning CONSUMED stops the insets from reaching child views, so they add no system
            // padding of their own.
            return WindowInsetsCompat.CONSUMED;
        });

        // The cast on the next line throws ClassCastException unless the drawable set on the photo
        // view implements Animatable.
        photoView.setMaximumScale(2.5f);
        ((Animatable) photoView.getDrawable()).start();
        photoView.setTransitionName(transitionName);

        // With a URL in hand the image loads at once; otherwise the image-info observer loads it
        // when the info arrives.
        if (imageURL != null) {
            loadImageFromURL(imageURL);
            delayedRecentre();
        } else {
            requireWaitForNetworkRequest = true;
        }


        // while the sheet is expanded, touches on the photo go to the gesture detector
        View.OnTouchListener interceptor = (v, event) -> {
            if (isSheetExpanded) {
                return gestureDetector.onTouchEvent(event);
            } else
                return false;
        };

        // No interceptor while the sheet is collapsed; the bottom sheet callback attaches and
        // detaches it.
        photoViewTouchInterceptor.setOnTouchListener(null);

        dimBackgroundColour = ColorUtils.setAlphaComponent(App.getContext().getColor(R.color.on_primary), (int) Math.ceil(0.9f * 255));
        rootCoordinatorLayout.setBackgroundColor(dimBackgroundColour);

        // status bar and bottom sheet colours from the theme
        @ColorInt int collapsedStatusBarBgColor = MaterialColors.getColor(this, R.attr.colorBubbleIconBackground, App.getContext().getColor(R.color.bubble_icon_background));
        // Sheet surface colour depends on dark mode; onSlide blends the card from transparent to
        // this colour.
        @ColorInt int bottomSheetBackgroundColour = Utils.isDarkModeOn(this)?App.getContext().getColor(R.color.surface_dark):App.getContext().getColor(R.color.surface);


        // Makes links in the description tappable; clicks go to the app's link handler and long
        // clicks open a context menu, and both listeners return true to consume the event.
        BetterLinkMovementMethod method = BetterLinkMovementMethod.linkify(Linkify.ALL);
        imageDescriptionTextView.setMovementMethod(method);

        method.setOnLinkClickListener((textView, url) -> {
            LinkHandler.handleLinkClicked(textView, url, this, null);
            return true;
        });

        method.setOnLinkLongClickListener((textView, url) -> {
            App.createContextMenu(url);
            return true;
        });

        // Lets the details list scroll inside the bottom sheet's nested scrolling.
        recyclerView.setNestedScrollingEnabled(true);


        // main listener for the bottom sheet
        viewModel.getPageHTML(imagePageURL).observe(this, pageHTML -> {

            // The image-info observer is registered inside the page-HTML observer, so the sheet is
            // filled only after page HTML has been emitted, with both values at hand.
            viewModel.getImageInfo(imagePageURL).observe(this, imageinfo -> {

                // A file the wiki does not have comes without image info.
                if (requireWaitForNetworkRequest)
                    if (imageinfo != null && imageinfo.getImageInfo() != null) {
                        // The first image info entry gives the full image URL; it is stored so
                        // that downloadImage can use it later.
                        loadImageFromURL(imageinfo.getImageInfo().get(0).getImageURL());
                        imageURL = imageinfo.getImageInfo().get(0).getImageURL();
                    }

                String imageDescription = "";

                // With null HTML the description stays empty and the sheet is not built, because
                // the check below needs both values.
                if (pageHTML != null) {
                    //set description

                    imageDescription = getImageSummary(pageHTML);
                    if (imageDescription == null) {
                        //if there's no description, hide the tv
                        imageDescriptionTextView.setVisibility(View.GONE);
                    } else {
                        //if there's a description, show the tv and parse the image description
                        titleTextView.setText(fileName);

                        // Featured images get a star after the title, tinted like the title text,
                        // and tapping the title shows a short toast.
                        if (Utils.isFeaturedImage(pageHTML)) {
                            titleTextView.setCompoundDrawableTintList(titleTextView.getTextColors());
                            titleTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.drawable.ic_star), null);
                            titleTextView.setCompoundDrawablePadding(2);
                            titleTextView.setOnClickListener(v -> Toast.makeText(App.getContext(), R.string.tooltip_featured_image, Toast.LENGTH_SHORT).show());
                        }

                        imageDescriptionTextView.setVisibility(View.VISIBLE);
                        // The summary HTML is rendered with line breaks after headings,
                        // blockquotes, divs, lists, list items and paragraphs.
                        imageDescriptionTextView.setText(HtmlCompat.fromHtml(imageDescription, HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING | HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE | HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV | HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST | HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH));

                    }
                }

                // The sheet is only built once both values exist; otherwise isLoading goes back to
                // true and the sheet stays parked.
                if (pageHTML != null && imageinfo != null) {
                    viewModel.setImagePageURL(imagePageURL);
                    String finalImageDescription = imageDescription;
                    view.getViewTreeObserver().addOnGlobalLayoutListener(
                            new ViewTreeObserver.OnGlobalLayoutListener() {
                                @Override
                                public void onGlobalLayout() {
                                    // Removing the listener first makes the build run once per
                                    // registration, on the next layout pass, when the view sizes
                                    // are known.
                                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                                    if (isLoading) {
                                        bottomSheet.transitionToStart();
                                    }
                                    // Builds the details list from the page HTML, the image info
                                    // and the description, then hides the spinner and clears
                                    // isLoading.
                                    mediaViewerController = new MediaViewerController(pageHTML, imageinfo, finalImageDescription);
                                    recyclerView.setController(mediaViewerController);
                                    mediaViewerController.requestModelBuild();


                                    progressBar.animate().alpha(0f).withEndAction(() -> progressBar.setVisibility(View.GONE));
                                    isLoading = false;

                                    System.out.println("NOT LOADING!");
                                    delayedRecentre();
                                }
                            });

                    // The overflow item is enabled only if the root view has already been laid out
                    // when the data arrives.
                    if (ViewCompat.isLaidOut(view)) {
                        menu.findItem(R.id.more).setEnabled(true);
                    }
                } else {
                    isLoading = true;
                }
            });
        });


        backBubbleButton.setOnClickListener((v) -> onBackPressed());

        // An upward fling (first point lower on screen than the second) at unzoomed scale, outside
        // a close gesture and after loading, reveals the UI and expands the sheet.
        photoView.setOnSingleFlingListener((e1, e2, velocityX, velocityY) -> {
            if (photoView.getScale() == 1F && !isClosing && e1.getY() > e2.getY() && !isLoading) {
                if (!showUI) {
                    setUIShown(true);
                }

                bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
                return true;
            } else {
                return false;
            }
        });


        // Pinching out below 0.55 vibrates, disables touch and closes; the gap between 0.55 and
        // 0.60 does nothing, and at 0.60 or more canVibrate is re-armed.
        photoView.setOnMatrixChangeListener(rect -> {
            if (photoView.getScale() < 0.60) {
                Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

                if (photoView.getScale() < 0.55) {
                    //vibrate and close, disable touch listener
                    photoView.setOnTouchListener((v, event) -> false);
                    vib.vibrate(10);
                    onBackPressed();

                }
            } else {
                canVibrate = true;
            }

            // Below 1x the app bar and background fade with the scale, for example 0.8 gives
            // background alpha ceil(0.9 * 0.8 * 255) = 184.
            if (photoView.getScale() < 1f) {
                appBarLayout.setAlpha(photoView.getScale());
                rootCoordinatorLayout.setBackgroundColor(ColorUtils.setAlphaComponent(App.getContext().getColor(R.color.on_primary), (int) Math.ceil(0.9f * photoView.getScale() * 255)));
            }
        });

        // A single tap toggles the toolbar and sheet; a tap outside the image's display rect also
        // closes the viewer.
        photoView.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (showUI) {
                    setUIShown(false);
                } else {
                    setUIShown(true);
                }
                if (!photoView.getDisplayRect().contains(e.getX(), e.getY())) {
                    onBackPressed();
                    return true;
                }

                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // GestureDetector passes the down event of the second tap here, so this marks the
                // double tap as pending and returns false.
                switch (e.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        System.out.println("on the move");
                        checkIfDown = true;
                        return false;
                }
                return true;
            }

            // check if we still have the gesture (with handler)
            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                // The framework recycles the event after dispatch, so the runnable reads copies.
                int action = e.getActionMasked();
                float x = e.getX(), y = e.getY();
                // Down and move events clear checkIfDown after 100 ms; the up event zooms to 2x at
                // the tap point from near 1x, or recentres if already past 1.5x.
                Runnable r = () -> {
                    switch (action) {
                        case MotionEvent.ACTION_DOWN:
                        case MotionEvent.ACTION_MOVE:
                            checkIfDown = false;
                            break;
                        default:
                            if (photoView.getScale() < 1.1f) {
                                System.out.println("goin in");
                                photoView.setScale(2.0f, x, y, true);
                            }

                            if (photoView.getScale() > 1.5f) {
                                recentrePhotoView();
                            }
                            break;
                    }
                };

                // Events are posted only while checkIfDown is set, so the up event zooms only if
                // it arrives before the delayed reset from the down event runs, that is within
                // about 100 ms of the second press.
                if (checkIfDown)
                    new Handler(Looper.getMainLooper()).postDelayed(r, 100);

                return true;
            }
        });


        photoView.setOnSwipeCloseListener(new CustomPhotoAttacher.OnSwipeCloseListener() {

            // Per-gesture state of the swipe-to-close listener: scale is the remaining fraction of
            // the close threshold, and timer ends the shrink phase by enabling freeDrag.
            float scale;
            float threshold = photoView.getMinCloseThreshold();
            CountDownTimer timer = null;
            float animationScale;


            @Override
            public void onProgress(float offsetY) {
                // A photo narrower than the screen means a shrink already happened, so later
                // recentres also animate the width back.
                if (photoView.getLayoutParams().width < SCREEN_WIDTH) {
                    firstLoaded = false;
                }
                isClosing = true;

                // Scale falls linearly with the drag distance, for example with a threshold of 400
                // px an offset of 100 gives 0.75, and an offset of 600 gives -0.5.
                scale = (threshold - Math.abs(offsetY)) / threshold;

                // First progress event of a drag: slide and fade the sheet away, then over 100 ms
                // shrink the photo to 55% width, move it to the drag offset and fade the
                // background.
                if (canAnimateTo) {

                    canAnimateTo = false;
                    if (showingBottomSheet) {
                        bottomSheet.animate().alpha(0f).yBy(80);
                        showingBottomSheet = false;
                    }

                    float staticWidth = (float) (SCREEN_WIDTH * 0.55);
                    // Shift that keeps the narrowed photo centred, for example on a 1080 px screen
                    // the width is 594 and the shift is 540 - 297 = 243.
                    float maxShift = (float) (SCREEN_WIDTH / 2.0 - staticWidth / 2.0);

                    ValueAnimator translationYAnimator = ValueAnimator.ofFloat(1f, offsetY);
                    translationYAnimator.setDuration(100);
                    translationYAnimator.addUpdateListener(animation -> {
                        animationScale = (float) animation.getAnimatedValue();
                        photoView.setTranslationY(animationScale);
                    });

                    ValueAnimator translationXAnimator = ValueAnimator.ofFloat(0, maxShift);
                    translationXAnimator.setDuration(100);
                    translationXAnimator.addUpdateListener(animation -> {
                        animationScale = (float) animation.getAnimatedValue();
                        photoView.setTranslationX(animationScale);

                    });

                    ValueAnimator widthAnimator = ValueAnimator.ofFloat(1f, 0.55f);
                    widthAnimator.setDuration(100);
                    widthAnimator.addUpdateListener(animation -> {
                        animationScale = (float) animation.getAnimatedValue();
                        photoView.setLayoutParams(new CoordinatorLayout.LayoutParams((int) (SCREEN_WIDTH * animationScale), photoView.getLayoutParams().height));
                        rootCoordinatorLayout.setBackgroundColor(ColorUtils.setAlphaComponent(App.getContext().getColor(R.color.on_primary), (int) Math.ceil(0.9f * animationScale * 255)));
                    });

                    if (timer != null)
                        timer.cancel();

                    // Any timer from an earlier drag is cancelled first; this one only flips
                    // freeDrag when the 100 ms animations have ended.
                    timer = new CountDownTimer(100, 100) {

                        @Override
                        public void onTick(long l) {
                        }

                        @Override
                        public void onFinish() {
                            freeDrag = true;
                        }
                    };

                    translationYAnimator.start();
                    translationXAnimator.start();
                    widthAnimator.start();
                    timer.start();
                }

                // After the shrink phase the photo follows the finger directly at a fixed 55%
                // width, and the app bar fades only while scale stays above 0.55.
                if (freeDrag) {
                    photoView.setTranslationY(offsetY);
                    // set width to 0.55 of screen width
                    float newWidth = (float) (SCREEN_WIDTH * 0.55);
                    photoView.setLayoutParams(new CoordinatorLayout.LayoutParams((int) newWidth, photoView.getLayoutParams().height));


                    float maxShift = (float) (SCREEN_WIDTH / 2.0 - newWidth / 2.0);

                    // shift right to centre
                    photoView.setTranslationX(maxShift);

                    if (scale > 0.55)
                        appBarLayout.setAlpha(scale);
                }


                // Scale below -0.5 (a drag beyond 1.5 times the threshold) closes the viewer,
                // vibrating once; between 0 and -0.5 it is clamped to 0.
                if (scale <= 0) {
                    if (scale < -.5f) {

                        if (canVibrate) {
                            canVibrate = false;
                            Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                            vib.vibrate(10);
                        }
                        photoView.setOnTouchListener((v, event) -> false);
                        onBackPressed();
                    } else {
                        scale = 0;
                    }
                }

                // Drives the app bar motion towards its end as the drag grows, but only while the
                // UI is shown.
                if (showUI)
                    appBarLayout.setProgress(1f - scale);


            }

            @Override
            public void onFinish() {
                // Release past the close threshold: vibrate once, ignore further touches and
                // close.
                if (canVibrate) {
                    canVibrate = false;
                    Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                    vib.vibrate(10);
                }
                photoView.setOnTouchListener((v, event) -> false);
                onBackPressed();
            }

            @Override
            public void onCancel() {

                // Released before closing: only a shrunk photo needs undoing, by re-arming the
                // shrink, restoring the app bar and sheet and recentring.
                if (photoView.getLayoutParams().width != SCREEN_WIDTH) {
                    canAnimateTo = true;
                    freeDrag = false;
                    appBarLayout.animate().alpha(1f);
                    if (showUI) appBarLayout.transitionToStart();
                    recentrePhotoView();

                    // fade background back to the dimmed colour
                    ValueAnimator backgroundAnim = ValueAnimator.ofInt((int) Math.ceil(0.9f * scale * 255), (int) Math.ceil(0.9f * 255));
                    backgroundAnim.setDuration(300);
                    backgroundAnim.addUpdateListener(animation -> {
                        int animatedValue = (int) animation.getAnimatedValue();
                        // Values outside 0 to 255 are skipped because the alpha component must be
                        // a byte.
                        if (animatedValue >= 0 && animatedValue <= 255)
                            rootCoordinatorLayout.setBackgroundColor(ColorUtils.setAlphaComponent(App.getContext().getColor(R.color.on_primary), animatedValue));
                    });


                    if (!showingBottomSheet) {
                        bottomSheet.animate().alpha(1f).yBy(-80);
                        showingBottomSheet = true;
                    }

                    // The background is animated back only after a shrink has happened; otherwise
                    // it was never dimmed further.
                    if (!firstLoaded) backgroundAnim.start();

                }
            }
        });


        bottomSheetBehaviour.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                // A collapsed sheet lets touches through to the photo again by removing the
                // interceptor's listeners and clickability.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    isSheetExpanded = false;
                    photoViewTouchInterceptor.setOnClickListener(null);
                    photoViewTouchInterceptor.setOnTouchListener(null);
                    photoViewTouchInterceptor.setFocusable(false);
                    photoViewTouchInterceptor.setClickable(false);
                }

                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    isSheetExpanded = true;
                    photoViewTouchInterceptor.setOnTouchListener(interceptor);
                    photoViewTouchInterceptor.setFocusable(true);
                    photoViewTouchInterceptor.setClickable(true);

                    // After 250 ms, if still expanded, move the photo up, for example a 2000 px
                    // screen, 600 px image and 80 px spacer give -(1000 - 300) - 80 = -780.
                    new CountDownTimer(250, 250) {
                        @Override
                        public void onTick(long l) {

                        }

                        @Override
                        public void onFinish() {
                            if (isSheetExpanded) {
                                float top = photoView.getDisplayRect().height() / 2f;
                                float screenCentre = SCREEN_HEIGHT / 2;
                                float newY = 0f - (screenCentre - top) - frameStatusBarSpacer.getHeight();

                                photoView.setTranslationY(newY);
                            }
                        }
                    }.start();
                }

            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                // Negative offsets (sheet below its peek position) count as 0, so every effect
                // below runs from collapsed at 0 to expanded at 1.
                float scale = slideOffset > 0 ? slideOffset : 0;
                @ColorInt int colour = MaterialColors.getColor(photoView.getContext(),R.attr.colorSurfaceVariant , photoView.getContext().getColor(R.color.surface_variant));
                // The background blends from the dimmed colour to the theme surface variant as the
                // sheet opens.
                @ColorInt int newColour = ColorUtils.blendARGB(dimBackgroundColour, colour, scale);
                rootCoordinatorLayout.setBackgroundColor(newColour);
                if (showUI) appBarLayout.setProgress(scale);
                backBubbleButton.setAlpha(scale);
                backBubbleButton.setScaleX(scale);
                backBubbleButton.setScaleY(scale);

                // Set on every slide; below half open it is replaced by transparent straight
                // after.
                getWindow().setStatusBarColor(collapsedStatusBarBgColor);

                // Past half open the sheet counts as expanded: the status bar returns, and the
                // interceptor takes photo touches so taps and flings can collapse the sheet.
                if (slideOffset > 0.5) {
                    isSheetExpanded = true;
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    photoViewTouchInterceptor.setFocusable(true);
                    photoViewTouchInterceptor.setClickable(true);
                    photoViewTouchInterceptor.setOnTouchListener(interceptor);



                } else {
                    isSheetExpanded = false;
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().setStatusBarColor(getColor(R.color.transparent));
                    photoViewTouchInterceptor.setOnClickListener(null);
                    photoViewTouchInterceptor.setOnTouchListener(null);
                    photoViewTouchInterceptor.setFocusable(false);
                    photoViewTouchInterceptor.setClickable(false);
                }

                // Any zoom is reset as soon as the sheet moves, so the offset below is computed
                // for an unzoomed image.
                if (photoView.getScale() != 1F) {
                    photoView.setScale(1F, true);
                }

                appBarLayout.setAlpha(1 - scale);
                recyclerView.setAlpha(scale);

                float top = photoView.getDisplayRect().height() / 2f;
                float screenCentre = SCREEN_HEIGHT / 2;
                // Same offset as the expanded timer, scaled by the slide fraction, for example
                // half open gives -390 with the numbers above.
                float newY = (0f - (screenCentre - top) - frameStatusBarSpacer.getHeight()) * scale;

                // Skipped during a swipe-to-close, which owns the photo's vertical offset then.
                if(showingBottomSheet) photoView.setTranslationY(newY);

                // change backgroundtint
                int newColor = ColorUtils.blendARGB(getColor(R.color.transparent), bottomSheetBackgroundColour, scale);
                bottomSheetCardView.setBackgroundColor(newColor);

                // The peek row fades out as the sheet opens.
                binding.includeBottomSheet.constraintPeekViewLayout.setAlpha(1-scale);

            }

        });

    }


    /**
     * Returns the outer HTML of the first paragraph inside the first section div, or the
     * no-summary string when there is none; it does not return null.
     */
    public String getImageSummary(String html) {
        Timber.d("page html: %s", html);

        org.jsoup.nodes.Document document = Jsoup.parse(html);
        // The section's inner HTML is parsed again as its own document, so the paragraph search is
        // limited to that section.
        Elements section1 = document.select("div.mf-section-1");
        Element wrapper = Jsoup.parse(section1.html());

        Element topParagraph = wrapper.getElementsByTag("p").first();
        Timber.d(String.valueOf(topParagraph));

        if (topParagraph == null)
            return getString(R.string.error_no_summary_found);
        else
            return String.valueOf(topParagraph);
    }

    /**
     * Hiding moves both toolbar and sheet to their end states; showing brings the toolbar back
     * always, but the sheet only once loading is done.
     */
    public void setUIShown(boolean show) {
        if (!show) {
            appBarLayout.transitionToEnd();
            bottomSheet.transitionToEnd();

            showUI = false;
        } else {
            if (!isLoading) bottomSheet.transitionToStart();
            appBarLayout.transitionToStart();
            showUI = true;
        }
    }

    @Override
    public void onBackPressed() {
        // Back undoes one layer at a time: an open sheet collapses first, then a zoomed photo is
        // recentred, and only at 1x does the viewer close.
        if (isSheetExpanded) {
            bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else if (photoView.getScale() > 1F) recentrePhotoView();
        else {
            // Without a shared element the viewer fades out, and finishWithFadeOut calls back here
            // afterwards with hasSharedElement set to take the branch below.
            if (!hasSharedElement) finishWithFadeOut();
            else {
                finishAfterTransition();
                appBarLayout.transitionToEnd();
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After a pause the return transition is dropped, so a later back press closes with the
        // fade-out instead.
        hasSharedElement = false;
    }

    /**
     * Fades and shrinks the photo to 30% and the background to transparent, then after 400 ms
     * finishes through onBackPressed unless the activity is already destroyed.
     */
    public void finishWithFadeOut() {
        appBarLayout.transitionToEnd();
        bottomSheet.transitionToEnd();
        rootCoordinatorLayout.animate().alpha(0f);
        photoView.animate().scaleX(0.3f);
        photoView.animate().scaleY(0.3f);
        photoView.animate().alpha(0f);
        new CountDownTimer(400, 400) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                if (!getSupportFragmentManager().isDestroyed()) {
                    hasSharedElement = true;
                    onBackPressed();
                }
            }
        }.start();
    }

    /**
     * Recentres 250 ms later, giving the image load or sheet layout time to settle.
     */
    public void delayedRecentre() {
        new CountDownTimer(250, 250) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {
                recentrePhotoView();
                photoViewCentreX = (float) (SCREEN_WIDTH / 2.0 - photoView.getLayoutParams().width / 2.0);
            }
        }.start();
    }

    /**
     * Resets zoom and offsets, and the width when firstLoaded is false; it does nothing when
     * position, width and scale are already at rest.
     */
    public void recentrePhotoView() {

        // only animate if it isn't reset already
        if (photoView.getX() != 0 || photoView.getY() != 0 || photoView.getLayoutParams().width != SCREEN_WIDTH || photoView.getScale() != 1) {

            ValueAnimator widthAnim = ValueAnimator.ofFloat(photoView.getLayoutParams().width, SCREEN_WIDTH);
            widthAnim.setDuration(300);

            // isClosing is cleared when the offsets finish animating to 0, which allows upward
            // flings again.
            photoView.animate().translationX(0).withEndAction(() -> isClosing = false).start();
            photoView.animate().translationY(0).withEndAction(() -> isClosing = false).start();

            widthAnim.addUpdateListener(valueAnimator -> {
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                photoView.setLayoutParams(new CoordinatorLayout.LayoutParams((int) animatedValue, photoView.getLayoutParams().height));

            });

            photoView.setScale(1f, true);
            if (!firstLoaded) widthAnim.start();

        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through onBackPressed's layered handling; the menu key is consumed even when
        // the sheet is open, but opens the overflow only when it is closed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (!isSheetExpanded) {
                invokeKebabMenu();
                isKebabMenuShown = true;
            }
            return true;
        } else return false;
    }


    // route menu key presses straight to onKeyDown / onKeyUp
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean isKeyDown = event.getAction() == KeyEvent.ACTION_DOWN;

        // Menu key events are routed to onKeyDown and onKeyUp directly; all other keys take the
        // default dispatch.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (isKeyDown) return onKeyDown(keyCode, event);
            else return onKeyUp(keyCode, event);
        } else return super.dispatchKeyEvent(event);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the inflated menu so the image-info observer can enable the more item.
        this.menu = menu;
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.image_viewer_toolbar_menu, menu);


        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Toolbar actions are ignored while the sheet is expanded; share sends the desktop form of
        // the page URL.
        if (item.getItemId() == android.R.id.home && !isSheetExpanded)
            onBackPressed();

        if (item.getItemId() == R.id.share && !isSheetExpanded) {
            App.shareText(this, LinkHandler.getDesktopURLFromMobile(imagePageURL));
        }

        if (item.getItemId() == R.id.more && !isSheetExpanded) {
            invokeKebabMenu();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadImageFromURL(String url) {
        new GlideImageLoader(photoView).load(url, null);
    }


    private void invokeKebabMenu() {
        // The popup's menu is shown through MenuPopupHelper anchored on the toolbar's more item,
        // which allows forcing icons to show.
        PopupMenu kebabMenu = new PopupMenu(this, toolbar);
        kebabMenu.inflate(R.menu.mediaview_overflow_menu);

        kebabMenu.setOnMenuItemClickListener(menuItem -> {

            if (menuItem.getItemId() == R.id.download) {
                // From API 29 the download is made without this storage check: the public
                // Downloads folder needs the write-storage permission only on earlier versions,
                // where it happens only when the helper returns true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    downloadImage();
                } else if (PermissionCheckHelper.readAndWriteExternalStorage(this)) {
                    downloadImage();
                }
            }
            if (menuItem.getItemId() == R.id.detail) {
                photoView.setScale(1f, true);

                bottomSheetBehaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            return true;
        });

        MenuPopupHelper menuHelper = new MenuPopupHelper(this, (MenuBuilder) kebabMenu.getMenu(), toolbar.findViewById(R.id.more));
        menuHelper.setForceShowIcon(true);

        // Shown only if no popup is already up; dismissing it clears the flag again.
        if (!isKebabMenuShown) menuHelper.show();

        menuHelper.setOnDismissListener(() -> isKebabMenuShown = false);
    }

    private void downloadImage() {
        // Enqueues a system download of the full image into the public Downloads folder, named
        // after the last part of the image URL.
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        // imageURL comes from the intent or from the fetched image info; until that has arrived
        // there is nothing to download.
        if (imageURL == null) return;
        Uri uri = Uri.parse(imageURL);

        DownloadManager.Request request = new DownloadManager.Request(uri);
        // Wi-Fi or mobile data are allowed, roaming is not.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(LinkHandler.getFileNameFromURL(imageURL))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, LinkHandler.getFileNameFromURL(imageURL));

        // The toast appears before the request is enqueued.
        Toast.makeText(App.getContext(), R.string.tooltip_image_downloaded, Toast.LENGTH_SHORT).show();

        downloadManager.enqueue(request);
    }

    /**
     * Gesture callbacks below receive events from the photo interceptor only while the sheet is
     * expanded.
     */
    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    /**
     * A tap on the photo while the sheet is open collapses it through onBackPressed.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        if (isSheetExpanded) {
            onBackPressed();
            return true;
        }

        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {

    }

    /**
     * A downward fling (start above end) while the sheet is open collapses it through
     * onBackPressed; other flings are not handled.
     */
    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        if (motionEvent.getY() < motionEvent1.getY()) {
            onBackPressed();
            return true;
        } else return false;
    }
}
