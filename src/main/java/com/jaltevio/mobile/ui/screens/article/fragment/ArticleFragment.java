/*
 * Shows one article as a paged Epoxy list and reports the hero image link to the host through
 * callbacks. The view model is scoped to the activity, so the back stack, scroll position and
 * loaded flag outlive this view. Each article the view model emits clears the hero image, builds a
 * paged list from the page HTML, resolves the hero image, copies the saved scroll position into
 * the article and rebuilds the controller. When the article or its HTML is null, the controller is
 * built empty. Footer links are made clickable once, when the view is created.
 */
package com.jaltevio.mobile.ui.screens.article.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.paging.PagedList;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.data.local.objects.Article;
import com.jaltevio.mobile.data.local.objects.HybridElement;
import com.jaltevio.mobile.databinding.ArticleFragmentBinding;
import com.jaltevio.mobile.ui.screens.article.controller.ArticleController;
import com.jaltevio.mobile.ui.screens.article.viewmodel.ArticleViewModel;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import timber.log.Timber;

/**
 * This fragment represents a single article, using ArticleController to build an epoxyRecyclerView.
 * The viewModel is shared with the hosting activity.
 */
public class ArticleFragment extends Fragment {
    /**
     * Replaced by a new instance on every loadArticle call.
     */
    private ArticleController articleController;
    private ArticleFragmentBinding binding;
    private ArticleViewModel viewModel;
    private EpoxyRecyclerView epoxyRecyclerView;
    /**
     * Keeps the last non-null paged list, so a null emission reuses the previous one.
     */
    private PagedList<HybridElement> articlePagedList;

    /**
     * Stays null with the no-argument constructor, so each use below checks it first.
     */
    private ArticleFragmentCallbacks callbacks;

    public ArticleFragment() {
    }

    public ArticleFragment(ArticleFragmentCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ArticleFragmentBinding.inflate(inflater, container, false);
        // Activity scope gives this fragment and its host the same instance.
        viewModel = ViewModelProviders.of(requireActivity()).get(ArticleViewModel.class);
        epoxyRecyclerView = binding.epoxyRecyclerView;
        epoxyRecyclerView.setNestedScrollingEnabled(true);

        // overscroll is kept in api versions 12+ and removed below
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.getRoot().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        } else {
            binding.getRoot().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Marks loading before the first article arrives, and the observer below resets it on
        // every later emission.
        viewModel.setIsLoaded(false);
        // Reads binding.includeFooter, so it must run after inflate and before onDestroyView
        // clears binding.
        setupHeadersAndFooters();
        viewModel.getArticle().observe(getViewLifecycleOwner(), article -> {
            viewModel.setIsLoaded(false);
            // Clears the previous hero image before the new one is resolved.
            if (callbacks != null) callbacks.onGetNewHeroImage(null);

            if (article != null && article.getPageHTML() != null) {
                viewModel.getArticlePagedList(article.getPageHTML()).observe(getViewLifecycleOwner(), articlePagedList -> {
                    if (articlePagedList != null) this.articlePagedList = articlePagedList;
                    if (article.getHeroImageURL() != null) {
                        processHeroImage(article.getHeroImageURL());
                    } else {
                        processHeroImage(null);
                        Timber.d("provoded Hero image was null!");
                    }

                    // scroll and build article
                    Timber.d("FRAGMENT SCROLL POS " + viewModel.getCurrentScrollY());
                    // Copied before loadArticle, so the controller is built with the position
                    // saved in the view model.
                    article.setScrollPosition(viewModel.getCurrentScrollY());
                    loadArticle(article, this.articlePagedList);
                    // Set only after the list is submitted, so getIsLoaded is false for the whole
                    // build.
                    viewModel.setIsLoaded(true);
                });
            } else {
                // A null article and list give an empty controller while the article loads.
                loadArticle(null, null);
                Timber.d("Article is loading...");
            }
        });
        return binding.getRoot();
    }

    private void loadArticle(Article article, PagedList<HybridElement> pagedList) {
        if (article != null) {
            Timber.d("ADDING TO BACKSTACK!");
            Timber.d("BACKSTACK BEFORE ADD: %s", viewModel.getArticleBackStack().toString());
            // The view model skips the add when the article matches the top entry by equality or
            // by title.
            viewModel.addToBackstack(article);
            Timber.d("BACKSTACK AFTER ADD: %s", viewModel.getArticleBackStack().toString());
        }

        // A fresh controller is set on the recycler each time, so no state from the previous
        // article's models carries over.
        articleController = new ArticleController(article, new ArticleController.Callbacks() {
            @Override
            public void imageClicked(View v, String imageURL) {
                LinkHandler.handleLinkClicked(v, imageURL, requireActivity(), null);
            }

            @Override
            public void linkLongClicked(View v, String link) {
            }

            @Override
            public void titleLongClicked() {
            }
        }, viewModel.getIsArticle());
        epoxyRecyclerView.setController(articleController);
        articleController.submitList(pagedList);
        // Submitting the list alone does not rebuild, so models are requested right after it.
        articleController.requestModelBuild();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding once the view is gone, while the fragment itself may live on.
        binding = null;
    }

    private void setupHeadersAndFooters() {
        // make links in the footer disclaimer clickable
        TextView textLegalDisclaimer = binding.includeFooter.textLegalDisclaimer;
        // Linkify.ALL turns web links, email addresses, phone numbers and map addresses in the
        // disclaimer into links.
        final BetterLinkMovementMethod method =
                BetterLinkMovementMethod.linkify(Linkify.ALL);
        textLegalDisclaimer.setMovementMethod(method);
        method.setOnLinkClickListener((view, url) -> {
            App.openLink(url);
            // Returning true marks the click as handled, so the movement method takes no further
            // action.
            return true;
        });
        method.setOnLinkLongClickListener((view, url) -> {
            App.createContextMenu(url);
            return true;
        });
    }

    /**
     * Handles processing of incoming filenames provided by the article json. Raw filenames are
     * sent via getImageInfo to acquire a direct link to the picture. callbacks.onGetNewHeroImage
     * is then called with that link.
     *
     * @param providedHeroImageURL from the article json
     */
    private void processHeroImage(String providedHeroImageURL) {
        Timber.d("initial hero image filename/url: '%s'", String.valueOf(providedHeroImageURL));
        if (providedHeroImageURL != null && !providedHeroImageURL.equals("")) {
            // Only values without "http" are looked up, by turning the file name into an image
            // page; values that already hold a link skip this lookup.
            if (!providedHeroImageURL.contains("http")) {
                /* get url from filename */
                Timber.d("I think the current hero image url is %s", providedHeroImageURL);
                viewModel.getImageInfo(LinkHandler.getImagePageFromFileName(providedHeroImageURL)).observe(getViewLifecycleOwner(), imageInfo -> {
                    // Nothing is sent until the lookup returns a non-null result.
                    if (imageInfo != null && callbacks != null) {
                        // A null or empty image list or a null first entry results in no hero
                        // image instead of a crash.
                        try {
                            callbacks.onGetNewHeroImage(imageInfo.getImageInfo().get(0).getImageURL());
                        } catch (NullPointerException | IndexOutOfBoundsException e) {
                            callbacks.onGetNewHeroImage(null);
                        }

                    }
                });
            }
        } else {
            // Null or empty input clears the hero image.
            if (callbacks != null) callbacks.onGetNewHeroImage(null);
        }
        Timber.d("processed hero image url: %s", String.valueOf(providedHeroImageURL));
    }

    /**
     * Implemented by the host to receive the hero image link, or null when there is none, and
     * title bar clicks.
     */
    public interface ArticleFragmentCallbacks {
        void onGetNewHeroImage(String heroImageURL);

        void onTitlebarClicked();

        void onTitlebarLongClicked();
    }
}
