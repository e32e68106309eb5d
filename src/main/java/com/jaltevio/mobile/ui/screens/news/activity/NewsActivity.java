/*
 * Shows one news item passed in through Intent extras: thumbnail URL, headline, date, HTML body
 * and a shared element transition name. onCreate inflates the binding and shows either the
 * thumbnail with a close button or, when there is no thumbnail, a toolbar. It then renders the
 * HTML body with tappable links and lays the root out edge to edge, with margins taken from the
 * window insets. Root taps, the close button and the toolbar home item all go through
 * onBackPressed, which runs finishAfterTransition so the shared element transition plays in
 * reverse.
 */
package com.jaltevio.mobile.ui.screens.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.text.HtmlCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.GlideImageLoader;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.databinding.NewsActivityBinding;

import java.util.Objects;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

public class NewsActivity extends AppCompatActivity {
    Toolbar toolbar;
    String newsHTML;
    String newsThumbnailURL;
    String newsHeadline;
    String newsDate;
    ImageView newsThumbnailImage;
    ConstraintLayout constraintLayout;
    ImageView closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, which is called further down; it
        // enables the activity transition used for the shared card.
        getWindow().requestFeature(Window.FEATURE_ACTIVITY_TRANSITIONS);

        // Pull news content
        Intent intent = getIntent();
        // The card animates only if this name matches the one the launching screen gave its shared
        // view.
        String TRANSITION_NAME = intent.getStringExtra("TRANSITION_NAME");
        newsThumbnailURL = intent.getStringExtra("NEWS_THUMBNAIL");
        newsHeadline = intent.getStringExtra("NEWS_HEADLINE");
        newsDate = intent.getStringExtra("NEWS_DATE");
        newsHTML = intent.getStringExtra("NEWS_HTML");

        NewsActivityBinding binding = NewsActivityBinding.inflate(getLayoutInflater());
        closeButton = binding.imageCloseButton;
        newsThumbnailImage = binding.imageNewsImage;
        constraintLayout = binding.constraintNewsDetailCard;


        // Setup toolbar
        toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        ActionBar actionBar = Objects.requireNonNull(getSupportActionBar());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationIcon(R.drawable.ic_close);

        // If no image then hide it and show the toolbar instead of the close button
        if(newsThumbnailURL == null) {
            binding.imageNewsImage.setVisibility(View.GONE);
            toolbar.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.GONE);
        } else {
            // In this branch the close button keeps the visibility set by the layout and serves as
            // the way out.
            new GlideImageLoader(binding.imageNewsImage).load(newsThumbnailURL, null);
            toolbar.setVisibility(View.GONE);
        }

        binding.textNewsHeadline.setText(newsHeadline);
        binding.textNewsContent.setText(HtmlCompat.fromHtml(newsHTML, HtmlCompat.FROM_HTML_MODE_COMPACT));

        // The instance is created here and then set on the content TextView; the two listeners
        // below decide what a tap or long press on a link does.
        BetterLinkMovementMethod betterLinkMovementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL);
        binding.textNewsContent.setMovementMethod(betterLinkMovementMethod);

        if(newsDate != null) {
            binding.textNewsDate.setText(newsDate);
        }

        betterLinkMovementMethod.setOnLinkClickListener((tv, url) -> {
            App.openLink(url);
            // Returning true marks the click as handled, so the library does not also run its
            // default link handling.
            return true;
        });

        betterLinkMovementMethod.setOnLinkLongClickListener((textView, url) -> {
            App.createContextMenu(url);
            return true;
        });

        newsThumbnailImage.setOnClickListener( view -> {
            LinkHandler.handleLinkClicked(view, newsThumbnailURL, this, null);
        });


        // Because the layout is drawn behind the system bars, these margins keep the root clear of
        // the status and navigation bars. Each margin is the inset plus 20 pixels, for example a
        // 63-pixel status bar gives a top margin of 83. The cast assumes the root's layout params
        // are MarginLayoutParams.
        ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), (v, windowInsets) -> {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
            params.bottomMargin = windowInsets.getSystemWindowInsetBottom() + 20;
            params.topMargin = windowInsets.getSystemWindowInsetTop() + 20;
            binding.getRoot().setLayoutParams(params);
            // Returning the insets unconsumed leaves them available to child views.
            return windowInsets;
        });

        ConstraintLayout root = binding.getRoot();

        // False makes the shared elements draw within the activity's own view hierarchy rather
        // than the window overlay during the transition.
        getWindow().setSharedElementsUseOverlay(false);
        setContentView(root);
        // The content extends behind the system bars; the insets listener supplies the margins in
        // place of system fitting.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        binding.cardNewsArticleCardView.setTransitionName(TRANSITION_NAME);
        // A tap on the root that no child view consumes closes the screen.
        binding.getRoot().setOnClickListener( v -> onBackPressed());
        closeButton.setOnClickListener( v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        finishAfterTransition();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's navigation icon reports android.R.id.home, so it takes the same transition
        // exit; super is still called afterwards.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
