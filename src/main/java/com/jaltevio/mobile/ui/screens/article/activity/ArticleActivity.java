/*
 * Screen that shows one article inside ArticleFragment under a collapsing app bar with an optional
 * hero image. onCreate sets up the toolbar and status-bar spacer first. It then asks
 * ArticleViewModel for the URL from the intent, adds the fragment, and registers scroll, inset and
 * app-bar offset listeners. The fragment reports hero images and toolbar clicks back through
 * callbacks. The hero URL sets the app-bar height, the bubble backgrounds of the toolbar buttons
 * and, in light theme, the status-bar mode. Back presses walk the view model's article back stack
 * before leaving the screen.
 */
package com.jaltevio.mobile.ui.screens.article.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.color.MaterialColors;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.GlideImageLoader;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.local.objects.Article;
import com.jaltevio.mobile.databinding.ArticleActivityBinding;
import com.jaltevio.mobile.ui.common.views.BubbleButtonView;
import com.jaltevio.mobile.ui.screens.article.fragment.ArticleFragment;
import com.jaltevio.mobile.ui.screens.article.viewmodel.ArticleViewModel;
import com.jaltevio.mobile.ui.screens.search.activity.SearchActivity;

import timber.log.Timber;

public class ArticleActivity extends AppCompatActivity {

    /**
     * True while the toolbar title is faded out and blank; toolbar clicks and long clicks do
     * nothing while it is true.
     */
    private boolean toolbarTitleHidden;
    private AppBarLayout appBarLayout;
    private ConstraintLayout toolbarLayout;

    private TextView toolbar_title;
    /**
     * Collapsed app-bar height in pixels. It starts as actionBarSize plus the status-bar height
     * and is replaced after layout by the measured toolbar height plus the spacer height.
     */
    private int toolbarHeight;
    private ImageView heroImageView;
    private NestedScrollView scrollView;
    /**
     * App-bar height in hero mode, taken from the home banner dimension.
     */
    private int expandedAppbarHeight;
    /**
     * Only used in light theme: true when setLightStatusBar was the last call, so the set and
     * clear calls run only when the state changes.
     */
    private boolean statusBarIsDark;
    private FrameLayout statusBarLayout;
    private int primaryColor;
    private BubbleButtonView kebabButton;
    private Toolbar toolbar;
    private View view;

    private ArticleViewModel viewModel;
    private ArticleActivityBinding binding;
    private Fragment articleFragment;

    /**
     * Null when the article has no hero image; both the hero click listener and the app-bar offset
     * listener check it.
     */
    private String currentHeroImageURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ArticleActivityBinding.inflate(getLayoutInflater());
        view = binding.getRoot();
        setContentView(view);

        viewModel = new ViewModelProvider(this).get(ArticleViewModel.class);

        // setupToolbar must run first. It assigns toolbar, which setupStatusBar reads, and also
        // appBarLayout and heroImageView, which later steps in onCreate use.
        setupToolbar();
        setupStatusBar();

        String articleURL = getIntent().getStringExtra("intent_url");
        // On recreation the view model survives, so the article is not requested a second time.
        if (savedInstanceState == null) {
            viewModel.requestArticle(articleURL);
        }

        scrollView = binding.scrollView;
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // The title fades in past 250 px of scroll and fades out below it; at exactly 250
            // nothing changes. The hidden flag turns true only when the fade-out animation
            // finishes.
            if (scrollY > 250 && toolbarTitleHidden) {
                try {
                    toolbar_title.setText(String.valueOf(viewModel.getCurrentArticleTitle()));
                } catch (NullPointerException e) {
                    toolbar_title.setText("");
                }
                toolbar_title.animate().alpha(1.0f);
                toolbarTitleHidden = false;
            } else if (scrollY < 250 && !toolbarTitleHidden) {
                toolbar_title.animate().alpha(0.0f).withEndAction(() -> {
                    toolbar_title.setText("");
                    toolbarTitleHidden = true;
                });
            }
        });

        // The fragment passes hero image URLs and toolbar clicks back through these callbacks into
        // this activity's handlers.
        articleFragment = new ArticleFragment(new ArticleFragment.ArticleFragmentCallbacks() {
            @Override
            public void onGetNewHeroImage(String imageURL) { loadHeroImageFromURL(imageURL); }

            @Override
            public void onTitlebarLongClicked() {
                ArticleActivity.this.onToolbarLongClicked();
            }

            @Override
            public void onTitlebarClicked() {
                ArticleActivity.this.onToolbarClicked();
            }

        });

        viewModel.setIsArticle(true);
        viewModel.setSaveHistory(true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_articleFragment, articleFragment).commit();
        // This must come after the scrollView assignment, because scrollToTop uses both scrollView
        // and appBarLayout.
        scrollToTop(false);
        // Only when gesture navigation is off, the navigation bar takes the bubble background
        // color and the scroll view gets bottom padding equal to the bar's height. Returning
        // CONSUMED stops the insets from reaching child views.
        if (!Utils.areFullScreenGesturesEnabled(this)) {
            ViewCompat.setOnApplyWindowInsetsListener(view,
                    (v, compatInsets) -> {
                        Insets insets = compatInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                        int bottomInset = insets.bottom;
                        getWindow().setNavigationBarColor(
                                MaterialColors.getColor(this,
                                        R.attr.colorBubbleIconBackground,
                                        App.getContext().getColor(R.color.bubble_icon_background)
                                )
                        );
                        // Set the padding on the scrollView
                        scrollView.setPadding(0, 0, 0, bottomInset);
                        return WindowInsetsCompat.CONSUMED;
                    });
        }

        // Nothing happens until a hero URL is known. The view gets the tag and transition name
        // "image" before the link handler receives it as the source view.
        heroImageView.setOnClickListener(v -> {
            if (currentHeroImageURL != null) {
                heroImageView.setTag("image");
                heroImageView.setTransitionName("image");
                LinkHandler.handleLinkClicked(v, currentHeroImageURL, this, null);
            }
        });
        // Content now draws behind the system bars, which is why the status-bar spacer and the
        // navigation-bar padding are needed.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            int seekPosition = -verticalOffset;
            int scrollRange = appBarLayout.getTotalScrollRange();
            // Fraction of the app bar still expanded. A scroll range of 600 with offset -72 gives
            // (600 - 72) / 600 = 0.88, exactly the level at which bubbles turn on; fully collapsed
            // gives 0. A zero range gives NaN, which fails the comparison, so then only the
            // null-URL check can turn bubbles off.
            float normalizedProgress = (float) (scrollRange - seekPosition) / scrollRange;
            if (normalizedProgress < 0.88 || currentHeroImageURL == null) {
                enableBubbleIconBackground(false);
                // The statusBarIsDark guard stops the set and clear calls from repeating on every
                // offset change.
                if (!Utils.isDarkModeOn(this) && !statusBarIsDark) {
                    Utils.setLightStatusBar(this);
                    statusBarIsDark = true;
                }
            } else {
                enableBubbleIconBackground(true);
                if (!Utils.isDarkModeOn(this) && statusBarIsDark) {
                    Utils.clearLightStatusBar(this);
                    statusBarIsDark = false;
                }
            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String articleURL = intent.getStringExtra("intent_url");
        viewModel.requestArticle(articleURL);
        // The scroll position of the article being left is stored before the smooth scroll back to
        // the top.
        viewModel.setCurrentScrollY(scrollView.getScrollY());
        scrollToTop(true);
    }


    private void scrollToTop(boolean smooth) {

        if (!smooth) scrollView.scrollTo(0, 0);
        if (smooth) scrollView.smoothScrollTo(0, 0);
        appBarLayout.setExpanded(true);

    }


    /**
     * Hero mode uses the banner height and a transparent toolbar over the visible image. Otherwise
     * the bar shrinks to toolbarHeight with a solid primary-color toolbar, and the image is
     * removed from layout.
     */
    private void setHeroImageEnabled(boolean enabled) {

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)
                appBarLayout.getLayoutParams();

        if (enabled) {

            params.height = expandedAppbarHeight;
            appBarLayout.setLayoutParams(params);
            toolbar.setBackgroundColor(getResources().getColor(R.color.transparent));
            heroImageView.setVisibility(View.VISIBLE);
            if (!Utils.isDarkModeOn(this) && statusBarIsDark) {
                Utils.clearLightStatusBar(this);
                statusBarIsDark = false;
            }

        } else {

            params.height = toolbarHeight;
            appBarLayout.setLayoutParams(params);
            toolbar.setBackgroundColor(primaryColor);
            heroImageView.setVisibility(View.GONE);
            if (!Utils.isDarkModeOn(this) && !statusBarIsDark) {
                Utils.setLightStatusBar(this);
                statusBarIsDark = true;
            }
        }
    }

    private void jumpToPreviousPosition(Article article) {

        // A one-element array lets the anonymous timer update the flag from inside its callbacks.
        boolean[] tempCanScroll = {true};

        if (article == null || article.getScrollPosition() == null) return;

        // The saved scroll is restored one second later, and only if the last tick saw the page
        // within 10 px of the top. Positions over 100 px also collapse the app bar.
        new CountDownTimer(1000, 1000) {
            @Override
            public void onTick(long l) {
                if (scrollView.getScrollY() <= 10) tempCanScroll[0] = true;
                else tempCanScroll[0] = false;
            }

            @Override
            public void onFinish() {
                if (tempCanScroll[0]) {
                    scrollView.smoothScrollTo(0, article.getScrollPosition());
                    if (article.getScrollPosition() > 100)
                        appBarLayout.setExpanded(false);
                }
            }
        }.start();
    }


    @Override
    public void onBackPressed() {

        Timber.d("BACKSTACK%s", viewModel.getArticleBackStack().toString());

        // With one article or none on the stack, default back handling runs and the screen closes.
        if (viewModel.getArticleBackStack().isEmpty() || viewModel.getArticleBackStack().size() <= 1) {
            super.onBackPressed();
            return;
        }

        // The current article is dropped; the new top of the stack is requested again, and its
        // saved scroll position is restored.
        viewModel.popTopBackstack();

        Article article = viewModel.getArticleBackStack().get(viewModel.getArticleBackStack().size() - 1);

        viewModel.requestArticle(article);

        jumpToPreviousPosition(article);
    }


    private void loadHeroImageFromURL(String imageURL) {

        // Both branches store the URL. A null URL collapses the app bar and removes the bubbles,
        // and the loader is still called with null.
        if (imageURL == null) {
            currentHeroImageURL = imageURL;
            setHeroImageEnabled(false);
            enableBubbleIconBackground(false);
        } else {
            currentHeroImageURL = imageURL;
            setHeroImageEnabled(true);
            enableBubbleIconBackground(true);
        }
        new GlideImageLoader(heroImageView).load(imageURL, null);
    }


    /**
     * PopupMenu only inflates the menu and holds the click listener. MenuPopupHelper shows that
     * same menu anchored to the kebab button, with item icons forced visible.
     */
    private void invokeKebabMenu() {
        PopupMenu popup = new PopupMenu(this, kebabButton);
        popup.inflate(R.menu.articleview_overflow_menu);
        popup.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.share)
                App.shareText(this, viewModel.getCurrentArticleURL());
            if (item.getItemId() == R.id.copy)
                App.copyToClipboard(viewModel.getCurrentArticleURL(),
                        getString(R.string.toast_link_copied_to_clipboard));
            if (item.getItemId() == R.id.open_in_browser)
                App.openInBrowser(viewModel.getCurrentArticleURL(),this);
            return true;
        });
        MenuPopupHelper menuHelper = new MenuPopupHelper(this, (MenuBuilder) popup.getMenu(), kebabButton);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back and menu keys are consumed here; every other key returns false and never reaches
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            invokeKebabMenu();
            return true;
        }
        return false;
    }

    private void onToolbarClicked() {
        scrollToTop(true);
    }

    private void onToolbarLongClicked() {
        // The URL is copied only once the view model reports that the article has loaded.
        if (viewModel.getIsLoaded())
            App.copyToClipboard(viewModel.getCurrentArticleURL(),
                    getString(R.string.toast_link_copied_to_clipboard));
    }

    public void setupStatusBar() {
        statusBarIsDark = false;
        statusBarLayout = binding.frameStatusBarSpacer;
        ViewGroup.LayoutParams params = statusBarLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The spacer is sized to the status bar so the content below starts under it.
        params.height = Utils.getStatusBarHeight(view);
        statusBarLayout.setLayoutParams(params);

        primaryColor = MaterialColors.getColor(toolbar.getContext(), R.attr.colorPrimary,
                App.getContext().getColor(R.color.primary));

        int spacerColor;
        if (Utils.isDarkModeOn(this)) {
            // 0.9 × 255 = 229.5, which rounds up to an alpha of 230.
            spacerColor = ColorUtils.setAlphaComponent(getResources().getColor(R.color.primary_dark), (int) Math.ceil(0.9f * 255.0f));
        }
        else {
            spacerColor = ColorUtils.setAlphaComponent(getResources().getColor(R.color.surface), (int) Math.ceil(0.9f * 255.0f));
        }

        statusBarLayout.setBackgroundColor(spacerColor);

        // In light theme the screen starts in light status-bar mode, and statusBarIsDark records
        // that.
        if (!Utils.isDarkModeOn(this)) {
            Utils.setLightStatusBar(this);
            statusBarIsDark = true;
        }
    }

    private void setupToolbar() {
        toolbarTitleHidden = true;
        appBarLayout = binding.appbar;
        toolbar_title = binding.toolbarTitle;
        toolbarLayout = binding.constraintToolbarLayout;
        heroImageView = binding.appBarImage;
        toolbar = binding.toolbar;

        setTitle("");
        toolbar_title.setText("");

        // Toolbar clicks act only while the title is showing. Otherwise the long click returns
        // false, so the event is not consumed.
        toolbarLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!toolbarTitleHidden) onToolbarClicked();
            }
        });
        toolbarLayout.setOnLongClickListener(v -> {
            if (!toolbarTitleHidden) {
                onToolbarLongClicked();
                return true;
            }
            return false;
        });

        expandedAppbarHeight = getResources().getDimensionPixelOffset(R.dimen.home_banner_height);
        TypedValue tv = new TypedValue();

        // If actionBarSize doesn't resolve, toolbarHeight stays 0 until the layout listener below
        // sets it.
        if (App.getContext().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            toolbarHeight = TypedValue.complexToDimensionPixelSize(tv.data, App.getContext().getResources().getDisplayMetrics());
            toolbarHeight += Utils.getStatusBarHeight(view);
        }
        ((Animatable) heroImageView.getDrawable()).start();

        // After layout, the toolbar grows by the spacer's height, and toolbarHeight takes that
        // measured value in place of the estimate above.
        toolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams params = toolbar.getLayoutParams();
                params.height = toolbar.getHeight() + statusBarLayout.getHeight();
                toolbarHeight = params.height;
                params.width = toolbar.getWidth();
                toolbar.setLayoutParams(params);
            }
        });
        BubbleButtonView backButton = binding.buttonBack;
        BubbleButtonView searchButton = binding.buttonSearch;
        kebabButton = binding.buttonKebab;

        // The back button clears the whole article back stack and finishes at once, skipping the
        // stack walk in onBackPressed.
        backButton.setOnClickListener(v -> {
            viewModel.emptyBackstack();
            finish();
        });


        searchButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, SearchActivity.class);
            startActivity(intent);
        });
        kebabButton.setOnClickListener(v -> invokeKebabMenu());
    }

    /**
     * Only direct children of the toolbar layout tagged "bubble_icon" are toggled, and each must
     * be a BubbleButtonView. Light mode is passed as the opposite of dark mode.
     */
    private void enableBubbleIconBackground(boolean enable) {
        for (int i = 0; i < toolbarLayout.getChildCount(); i++) {
            View child = toolbarLayout.getChildAt(i);
            if (child.getTag()!= null && child.getTag().toString().equals("bubble_icon"))
                ((BubbleButtonView) child).setBackgroundEnabled(enable, !Utils.isDarkModeOn(this));
        }
    }
}
