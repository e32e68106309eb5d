/*
 * Hosts the main screen, where a bottom navigation bar switches one content container between
 * home, news and search fragments. For each screen the activity also adjusts the collapsing app
 * bar, the status bar spacer, the toolbar and pull-to-refresh. goToScreen is the only place
 * fragments are swapped, and it stores the chosen screen in HomeViewModel. onCreate reads that
 * stored screen to decide whether to show home, and onRestoreInstanceState replays it. The layout
 * draws behind the system bars, so spacer views are sized to the bars and recoloured as the home
 * app bar scrolls. Fragment callbacks return here to open the news detail and search activities.
 */
package com.jaltevio.mobile.ui.screens.home.activity;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.WindowCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.color.MaterialColors;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.data.local.repository.DataRepository;
import com.jaltevio.mobile.databinding.HomeActivityBinding;
import com.jaltevio.mobile.ui.screens.home.fragment.HomeFragment;
import com.jaltevio.mobile.ui.screens.home.viewmodel.HomeViewModel;
import com.jaltevio.mobile.ui.screens.news.activity.NewsActivity;
import com.jaltevio.mobile.ui.screens.news.fragment.NewsFragment;
import com.jaltevio.mobile.ui.screens.search.activity.SearchActivity;
import com.jaltevio.mobile.ui.screens.search.fragments.SearchFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Objects;

/**
 * The overriding callback methods near the end of the class are how the hosted fragments ask the
 * activity to switch screens or launch the news and search activities.
 */
public class HomeActivity extends AppCompatActivity implements HomeFragment.FragmentCallbacks, NewsFragment.FragmentCallbacks, SearchFragment.FragmentCallbacks {

    private AppBarLayout appBarLayout;
    private BottomNavigationView bottomNavigationView;
    private Toolbar toolbar;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private View statusBarDivider;
    private FrameLayout frameStatusBarSpacer, navBarSpacer;
    private View view;
    /**
     * Wall-clock time in milliseconds of the last back press on the home tab. It starts at 0, so
     * the first press always falls outside the two-second exit window.
     */
    private long pressedTime;
    private SharedPreferences prefs;
    /**
     * App bar height as declared in the layout. It is captured in onCreate before any screen
     * shrinks the bar to 0, and isAtHome(true) restores it.
     */
    private int originalExpandedToolbarHeight;
    private HomeViewModel homeViewModel;
    private HomeActivityBinding binding;
    /**
     * True while the status bar spacer shows the scrolled colour. It stops the offset listener
     * from restarting the animations on every scroll event, and goToScreen("home") resets it.
     */
    private boolean statusBarIsDark;
    private SwipeRefreshLayout swipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeActivityBinding.inflate(getLayoutInflater());
        // The provider is scoped to this activity, so the same HomeViewModel and its screen state
        // outlive a configuration change such as rotation.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);		

		view = binding.getRoot();
        appBarLayout = binding.AppBarLayout;
        bottomNavigationView = binding.BottomNavigationView;
        toolbar = binding.toolbar;
        swipeRefreshLayout = binding.SwipeRefreshLayout;
        collapsingToolbarLayout = binding.CollapsingToolbarLayout;
        frameStatusBarSpacer = binding.frameStatusBarSpacer;
        navBarSpacer = binding.frameNavBarSpacer;
        statusBarDivider = binding.statusBarDivider;
        // Optional launch action: "intent_news" opens the news tab and "intent_random" requests a
        // random article. Any other value, or none, has no effect here.
        String intentLaunchIntent = getIntent().getStringExtra("intent_launch_intent");

        // A stored theme of 3 (the default when unset) is replaced by theme 0, which is also saved to prefs.
        prefs = App.getPrefs();
        int theme = prefs.getInt("app_theme", 3);
        if (theme == 3) {
            prefs.edit().putInt("app_theme", 0).apply();
            theme = 0;
        }
        Utils.setTheme(theme);

        // Sets progress bar colour
        int primary = MaterialColors.getColor(swipeRefreshLayout.getContext(), R.attr.colorPrimary, App.getContext().getColor(R.color.primary));
        int onPrimary = MaterialColors.getColor(swipeRefreshLayout.getContext(), R.attr.colorOnPrimary, App.getContext().getColor(R.color.on_primary));
        int onPrimaryLowEmphasis = MaterialColors.getColor(swipeRefreshLayout.getContext(), R.attr.colorOnPrimaryLowEmphasis, App.getContext().getColor(R.color.on_primary_low_emphasis));

        // The spinner sits on a primary-coloured disc. Its arrow uses onPrimary, or the
        // low-emphasis variant in dark mode.
        swipeRefreshLayout.setProgressBackgroundColorSchemeColor(primary);

        if (Utils.isDarkModeOn(this)) {
            swipeRefreshLayout.setColorSchemeColors(onPrimaryLowEmphasis);
        } else {
            swipeRefreshLayout.setColorSchemeColors(onPrimary);
        }

        statusBarIsDark = false;

        binding.fragmentMainContentFragment.setNestedScrollingEnabled(true);

        // Read before setContentView and before any goToScreen call, so it holds the layout's
        // height and not the 0 that news or search assign.
        originalExpandedToolbarHeight = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).height;

        setContentView(view);

        // Ads are initialised only when the premium flag is false or missing. The completion
        // listener ignores the status.
        if (!App.getPrefs().getBoolean("is_premium", false)) {
            MobileAds.initialize(this, initializationStatus -> {
            });
        }

        int backgroundColour;
        if (Utils.isDarkModeOn(this)) {
            binding.CoordinatorLayout.setBackground(null);
            // Math.ceil(0.90 * 255) is ceil(229.5) = 230, so the bar is about 90% opaque. Dark
            // mode also removes the coordinator's background.
            backgroundColour = ColorUtils.setAlphaComponent(App.getContext().getColor(R.color.primary_dark), (int) Math.ceil(0.90 * 255));
        } else {
            backgroundColour = ColorUtils.setAlphaComponent(App.getContext().getColor(R.color.primary), (int) Math.ceil(0.90 * 255));
        }
        bottomNavigationView.setBackgroundColor(backgroundColour);

        // The refresh does not wait for new data. It invalidates the cache for the current tab
        // (news clears the news cache, any other tab the home feed caches), then hides the spinner
        // at once. When offline it only shows a toast.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            if (App.isConnectedToInternet()) {
                if (bottomNavigationView.getSelectedItemId() == R.id.news) {
                    homeViewModel.invalidateNewsCache();
                } else {
                    homeViewModel.invalidateHomeFeedCaches();
                }
            } else App.toast(getString(R.string.error_no_internet));

            swipeRefreshLayout.setRefreshing(false);
        });

        setSupportActionBar(toolbar);

        // Content is laid out edge to edge behind the status and navigation bars, which is why the
        // spacer views below are sized by hand.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        // Below Android 11 the bottom navigation is lifted by the navigation bar height. The
        // navBarSpacer is then sized to fill the gap and tinted with the nav background shifted 1%
        // toward system_bars.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // For less than Android 11:
            Point navigationBarSize = Utils.getNavigationBarSize(this);
            bottomNavigationView.setY(-navigationBarSize.y); // Move the BottomNavigationBar up by the navigation bar height
            setNavBarHeight();
            navBarSpacer.setBackgroundColor(ColorUtils.blendARGB(backgroundColour, getResources().getColor(R.color.system_bars), 0.01f));
        }

        setStatusBarHeight();

        // The news extra always wins. Otherwise home is shown only when the view model has no
        // screen yet, which is a first creation. A recreated activity gets its screen back through
        // onRestoreInstanceState.
        if (intentLaunchIntent != null && intentLaunchIntent.equals("intent_news")) {
            goToScreen("news");
        } else if (homeViewModel.getScreenState() == null) goToScreen("home");

        // Needs connectivity. observeForever stays subscribed, so every non-null URL the
        // repository posts is opened.
        if (intentLaunchIntent != null && intentLaunchIntent.equals("intent_random")) {
            if (App.isConnectedToInternet()) {
                DataRepository dataRepository = new DataRepository(App.getInstance());
                dataRepository.requestRandomArticle();
                dataRepository.getRandomArticleURL().observeForever(s -> {
                    if (s != null) App.openLink(s);
                });
            } else {
                App.toast(getString(R.string.error_no_internet));
            }
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(navListener);
        // With scaling on, the spinner appears from 180 px and rests at 300 px from the top.
        swipeRefreshLayout.setProgressViewOffset(true, 180, 300);

        if (Utils.isDarkModeOn(this)) {
            Utils.clearLightStatusBar(this);
            Utils.clearLightStatusBar(this);
        } else {
            Utils.clearLightStatusBar(this);
        }

        // Only the home tab reacts, and only when the bar can scroll. The non-zero range check
        // also keeps the division below from dividing by zero.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int transparent = getResources().getColor(R.color.system_bars);
            int divider;
            if (Utils.isDarkModeOn(this)) {
                divider = getResources().getColor(R.color.divider_dark);
            } else {
                divider = getResources().getColor(R.color.divider);
            }
            int colorPrimary;
            if (Utils.isDarkModeOn(this)) {
                colorPrimary = ColorUtils.setAlphaComponent(getResources().getColor(R.color.primary_dark), (int) Math.ceil(0.90 * 255)); // Matches the alpha of the bottom navigation bar and also gives it a non-solid finish
            } else {
                colorPrimary = ColorUtils.setAlphaComponent(getResources().getColor(R.color.surface), (int) Math.ceil(0.90 * 255)); // Matches the alpha of the bottom navigation bar and also gives it a non-solid finish
            }
            int hiddenDivider = getResources().getColor(R.color.transparent);

            // The status bar changes from transparent to having a colour so that the toolbar doesn't hide text when scrolled under.
            if (bottomNavigationView.getSelectedItemId() == R.id.home && appBarLayout.getTotalScrollRange() != 0) {
                // 1.0 means fully expanded and 0.0 fully collapsed. For example, a range of 400
                // and an offset of -390 gives 10 / 400 = 0.025, which is below 0.05, so the bar
                // turns coloured. At exactly 0.05 neither branch runs.
                double verticalOffsetNormalized = (float) (appBarLayout.getTotalScrollRange() + verticalOffset) / (appBarLayout.getTotalScrollRange());
                // The statusBarIsDark check makes each fade run once per crossing of the
                // threshold, not on every offset callback.
                if (verticalOffsetNormalized < 0.05 && !statusBarIsDark) {
                    ObjectAnimator scrollHomeBackgroundAnimator = ObjectAnimator.ofInt(frameStatusBarSpacer, "backgroundColor", transparent, colorPrimary);
                    scrollHomeBackgroundAnimator.setEvaluator(new ArgbEvaluator());
                    scrollHomeBackgroundAnimator.start();

                    // The divider under the status bar fades in together with the spacer colour.
                    ObjectAnimator scrollHomeUnderlineAnimator = ObjectAnimator.ofInt(statusBarDivider, "backgroundColor", hiddenDivider, divider);
                    scrollHomeUnderlineAnimator.setEvaluator(new ArgbEvaluator());
                    scrollHomeUnderlineAnimator.start();

                    statusBarIsDark = true;
                    
                    if (!Utils.isDarkModeOn(this))
                        Utils.setLightStatusBar(this);
                } else if (verticalOffsetNormalized > 0.05 && statusBarIsDark) {
                    // Reverse fades run once the bar expands past the threshold again.
                    ObjectAnimator scrollHomeBackgroundAnimator = ObjectAnimator.ofInt(frameStatusBarSpacer, "backgroundColor", colorPrimary, transparent);
                    scrollHomeBackgroundAnimator.setEvaluator(new ArgbEvaluator());
                    scrollHomeBackgroundAnimator.start();

                    ObjectAnimator scrollHomeUnderlineAnimator = ObjectAnimator.ofInt(statusBarDivider, "backgroundColor", divider, hiddenDivider);
                    scrollHomeUnderlineAnimator.setEvaluator(new ArgbEvaluator());
                    scrollHomeUnderlineAnimator.start();

                    statusBarIsDark = false;
                    
                    if (!Utils.isDarkModeOn(this))
                        Utils.clearLightStatusBar(this);
                }
            }
        });
    }


    /**
     * Sets up the shared chrome for the home screen (true) or for news and search (false). The
     * false branch leaves pull-to-refresh enabled or disabled as it was, so callers set it
     * themselves.
     */
    private void isAtHome(boolean isAtHome) {
        if (isAtHome) {
            frameStatusBarSpacer.setBackgroundColor(getResources().getColor(R.color.system_bars));
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setRefreshing(false);
            toolbar.setVisibility(View.GONE);
            appBarLayout.setVisibility(View.VISIBLE);
            ((AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams()).setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED |
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
            // News and search collapse the app bar to height 0, so home puts back the height
            // captured in onCreate.
            CoordinatorLayout.LayoutParams appBarLayoutParams = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams());
            appBarLayoutParams.height = originalExpandedToolbarHeight;
            appBarLayout.setLayoutParams(appBarLayoutParams);

            if (!Utils.isDarkModeOn(this))
                Utils.clearLightStatusBar(this);

        } else {
            statusBarDivider.setBackgroundColor(getResources().getColor(R.color.transparent));
            swipeRefreshLayout.setRefreshing(false);
            toolbar.setVisibility(View.VISIBLE);
            if (!Utils.isDarkModeOn(this))
                Utils.setLightStatusBar(this);
            // Outside home the spacer takes colorPrimaryVariant, falling back to black when the
            // theme lacks that attribute.
            frameStatusBarSpacer.setBackgroundColor(MaterialColors.getColor(this, R.attr.colorPrimaryVariant, Color.BLACK));
        }
    }

    /**
     * Every case returns true, so the tapped item is shown as selected unless the case itself
     * unchecks it, as "more" does.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener navListener = item -> {
        switch (item.getItemId()) {
            case R.id.home:
                goToScreen("home");
                return true;
            case R.id.news:
                goToScreen("news");
                return true;
            case R.id.search:
                // If the search screen is already shown, open the search activity. Otherwise, go to the search screen.

                if (bottomNavigationView.getSelectedItemId() == R.id.search) {
                    // Passing a null view makes onSearchBarClicked send a search bar position of
                    // 0.
                    onSearchBarClicked(null, getString(R.string.search_hint_short));
                } else {
                    goToScreen("search");
                }
                return true;

            case R.id.more:
                // The "more" item is made uncheckable, so the previous tab stays highlighted while
                // the sheet opens.
                item.setCheckable(false);
                item.setChecked(false);
                openMoreSheet();
                return true;
            default:
                throw new IllegalStateException("Unexpected value: " + item.getItemId());

        }
    };

    /**
     * Any name other than "home", "news" or "search" throws. Home replaces the fragment without a
     * back stack entry, while news and search add one.
     */
    private void goToScreen(String screenName) {
        switch (screenName) {
            case "home" -> {
                homeViewModel.setScreenState("home");
                // Reset so the next collapse on home animates the status bar colour again.
                statusBarIsDark = false;
                toolbar.setTitle(getString(R.string.home));
                isAtHome(true);
                bottomNavigationView.getMenu().findItem(R.id.home).setChecked(true);
                bottomNavigationView.setVisibility(View.VISIBLE);
                ActionBar actionBar = getSupportActionBar();
                // Throws if there is no support action bar, so this must not run before
                // setSupportActionBar in onCreate.
                Objects.requireNonNull(actionBar);
                actionBar.setDisplayHomeAsUpEnabled(false);
                getSupportActionBar().setDisplayShowHomeEnabled(false);
                getSupportFragmentManager().beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .setReorderingAllowed(true)
                        .replace(binding.fragmentMainContentFragment.getId(), new HomeFragment())
                        .commit();
            }
            case "news" -> {
                homeViewModel.setScreenState("news");
                isAtHome(false);
                bottomNavigationView.getMenu().findItem(R.id.news).setChecked(true);
                swipeRefreshLayout.setEnabled(true);
                getSupportFragmentManager().beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .setReorderingAllowed(true)
                        .replace(binding.fragmentMainContentFragment.getId(), new NewsFragment())
                        .addToBackStack(null)
                        .commit();

                // The news screen hides the collapsing header by shrinking the app bar to 0
                // height, collapsing it without animation and making it invisible.
                CoordinatorLayout.LayoutParams appBarLayoutParams = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams());
                appBarLayoutParams.height = 0;
                appBarLayout.setLayoutParams(appBarLayoutParams);
                appBarLayout.setExpanded(false, false);
                appBarLayout.setVisibility(View.INVISIBLE);
                HomeActivity.this.setTitle(getString(R.string.news));

            }
            case "search" -> {
                homeViewModel.setScreenState("search");
                isAtHome(false);
                getSupportFragmentManager().beginTransaction()
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                        .setReorderingAllowed(true)
                        .replace(binding.fragmentMainContentFragment.getId(), new SearchFragment())
                        .addToBackStack(null)
                        .commit();

                // Search installs fresh layout params with the current width and height 0, rather
                // than editing the existing params as the news case does.
                appBarLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(appBarLayout.getWidth(), 0));
                // Pull-to-refresh is off on the search screen.
                swipeRefreshLayout.setEnabled(false);
                appBarLayout.setExpanded(false, false);
                appBarLayout.setVisibility(View.INVISIBLE);
                bottomNavigationView.getMenu().findItem(R.id.search).setChecked(true);
                toolbar.setVisibility(View.GONE);
            }
            default -> throw new IllegalStateException("Unexpected value: " + screenName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first-run flag is cleared on the first resume, so later reads of it see false.
        if (prefs.getBoolean("first_run", true)) {
            prefs.edit().putBoolean("first_run", false).apply();
        }
    }

    private void openMoreSheet() {
        App.createContextMenu("intent_more");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Hardware back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key always goes through the custom onBackPressed below and is
            // reported as handled.
            onBackPressed();
            return true;
        }
        // Open menu
        else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // The menu key opens the same sheet as the "more" tab.
            openMoreSheet();
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // On home without full-screen gestures, exit needs two presses within 2000 ms. Example:
        // with pressedTime 0, a press at time T shows the toast and stores T. A press at T + 1500
        // passes T + 2000 > T + 1500 and exits.
        if (bottomNavigationView.getSelectedItemId() == R.id.home) {
            if (!Utils.areFullScreenGesturesEnabled(this)) {
                if (pressedTime + 2000 > System.currentTimeMillis()) {
                    super.onBackPressed();
                    finish();
                } else {
                    Toast.makeText(getBaseContext(), R.string.tooltip_press_back_to_exit, Toast.LENGTH_SHORT).show();
                }
                // Updated on every press, so a third press restarts the two-second window.
                pressedTime = System.currentTimeMillis();
            } else {
                // With full-screen gestures on, a single back from home finishes the activity.
                finish();
            }
        }
        // From news or search, back returns to home instead of closing the activity.
        if (bottomNavigationView.getSelectedItemId() == R.id.news) {
            goToScreen("home");
        }
        if (bottomNavigationView.getSelectedItemId() == R.id.search) {
            goToScreen("home");
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow returns to home, and the item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            goToScreen("home");
        }
        return super.onOptionsItemSelected(item);
    }

    public void setStatusBarHeight() {
        // Set the height of the spacing view to be the same as the status bar height.
        ViewGroup.LayoutParams statusBarViewParams = frameStatusBarSpacer.getLayoutParams();
        statusBarViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The status bar height comes from the root view through Utils.
        statusBarViewParams.height = Utils.getStatusBarHeight(view);
        frameStatusBarSpacer.setLayoutParams(statusBarViewParams);
    }

    // Set the height of the navigation bar spacer to the navigation bar height
    public void setNavBarHeight() {
        ViewGroup.LayoutParams navBarViewParams = navBarSpacer.getLayoutParams();
        navBarViewParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Called only below Android 11, from onCreate.
        navBarViewParams.height = Utils.getNavigationBarSize(this).y;
        navBarSpacer.setLayoutParams(navBarViewParams);
    }

    @Override
    public void onMoreNewsClicked() {
        goToScreen("news");
    }

    @Override
    public void onNewsItemClicked(View view, NewsItem item) {

        // The view carrying this tag in the current view tree is used as the shared element. The
        // same name goes to NewsActivity so it can match the transition.
        String transitionName = "newsStory" + item.getId();
        // Full month name, two-digit day and four-digit year, using the default locale.
        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
        Intent intent = new Intent(HomeActivity.this, NewsActivity.class);
        intent.putExtra("NEWS_HEADLINE", item.getHeadline());
        intent.putExtra("NEWS_THUMBNAIL", item.getImageURL());
        if (item.getDate() != null) {
            intent.putExtra("NEWS_DATE", dateFormat.format(item.getDate()));
        } else {
            // A missing date is sent as fixed placeholder text rather than omitted.
            intent.putExtra("NEWS_DATE", "NO DATE FOUND");
        }
        intent.putExtra("NEWS_HTML", item.getNewsHTML());
        intent.putExtra("TRANSITION_NAME", transitionName);

        // The shared view is looked up by tag on the whole window's root view, not only inside the
        // tapped view.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(HomeActivity.this, view.getRootView().findViewWithTag(transitionName), transitionName);

        startActivity(intent, options.toBundle());
    }

    @Override
    public void onSearchBarClicked(View view, String hintText) {
        // The current status bar colour and the search bar's on-screen Y position are passed along
        // so SearchActivity can start from the same appearance.
        int statusBarColour = this.getWindow().getStatusBarColor();
        int searchBarY = 0;
        if (view != null) {
            View root = view.getRootView();
            CardView searchBar = root.findViewById(R.id.searchBarCardView);
            int[] searchBarPos = new int[2];
            searchBar.getLocationOnScreen(searchBarPos);
            searchBarY = searchBarPos[1];
        }
        Intent intent = new Intent(HomeActivity.this, SearchActivity.class);
        intent.putExtra("SEARCH_BAR_Y", searchBarY);
        intent.putExtra("STATUS_BAR_COLOUR", statusBarColour);
        intent.putExtra("SEARCH_BAR_HINT_TEXT", hintText);
        startActivity(intent);
        // Zero animation resources turn off the default transition between the two activities.
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        boolean isKeyDown = event.getAction() == KeyEvent.ACTION_DOWN;

        if (keyCode == KeyEvent.KEYCODE_MENU) {

            // Menu key presses and releases are sent straight to onKeyDown or onKeyUp, so the menu
            // key always reaches the handler that opens the sheet.
            return isKeyDown ? onKeyDown(keyCode, event) : onKeyUp(keyCode, event);

        } else {
            // All other keys take the normal dispatch path.
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reapplies the screen stored in the view model, which survived recreation, so the tab,
        // fragment and chrome match what was shown before.
        goToScreen(homeViewModel.getScreenState());
    }
}
