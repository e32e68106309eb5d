/*
 * Shows the home feed, with a shimmer placeholder while HomeViewModel reports loading. When
 * loading ends, observers are chained over six LiveData sources. The innermost observer builds a
 * HomeController from the latest values and attaches it to the Epoxy recycler view. User actions
 * reach the fragment through the controller's AdapterCallbacks, which forward them to the host
 * activity as FragmentCallbacks, to LinkHandler, to SettingsActivity or to ContextMenuActivity. A
 * long-click stores the card in currentFeedItem. onActivityResult reads it when the menu reports a
 * hide, disables the item and offers an undo Snackbar.
 */
package com.jaltevio.mobile.ui.screens.home.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.snackbar.Snackbar;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.data.common.Constants;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.databinding.HomeFragmentBinding;
import com.jaltevio.mobile.ui.screens.contextmenu.ContextMenuActivity;
import com.jaltevio.mobile.ui.screens.home.controllers.HomeController;
import com.jaltevio.mobile.ui.screens.home.viewmodel.HomeViewModel;
import com.jaltevio.mobile.ui.screens.settings.activity.SettingsActivity;

public class HomeFragment extends Fragment {

    /**
     * The hosting activity must implement this: the adapter callbacks cast requireActivity() to
     * it, so any other host throws ClassCastException on the first news, more-news or search
     * click.
     */
    public interface FragmentCallbacks {
        void onMoreNewsClicked();
        void onNewsItemClicked(View view, NewsItem newsItem);
        void onSearchBarClicked(View view, String placeholder);
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only valid while the view exists.
     */
    private HomeFragmentBinding binding;
    private ShimmerFrameLayout placeholderShimmerLayout;

    private HomeViewModel homeViewModel;
    private HomeController homeController;
    /**
     * The card last long-clicked, or null before any long-click. It is written just before
     * ContextMenuActivity starts and read when its result arrives, so a later long-click replaces
     * it.
     */
    private FeedItem currentFeedItem;

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only RESULT_FEEDITEM_HIDDEN disables the item. Any other result, including a cancelled
        // menu, leaves it enabled.
        if (resultCode == Constants.RESULT_FEEDITEM_HIDDEN) {
            // ContextMenuActivity has informed us that the user hid an item. Since the user may have
            // done this accidentally, show them a SnackBar where they can revert it.
            homeViewModel.setFeedItemEnabled(currentFeedItem, false);
            // The undo action enables the item hidden here, even if another card was long-clicked
            // since.
            FeedItem hiddenFeedItem = currentFeedItem;
            // getView() is the fragment's root, so a result must arrive while the view exists for
            // make() to have a parent.
            Snackbar snackbar = Snackbar
                    .make(getView(), R.string.toast_section_hidden, Snackbar.LENGTH_SHORT)
                    .setAction(R.string.action_undo, view -> homeViewModel.setFeedItemEnabled(hiddenFeedItem, true));
            // Anchoring places the Snackbar above the activity's bottom navigation view instead of
            // over it.
            snackbar.setAnchorView(requireActivity().findViewById(R.id.BottomNavigationView));
            snackbar.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = HomeFragmentBinding.inflate(inflater, container, false);

        // Shown whenever isLoading is true or has no value yet, and removed once a controller is
        // built.
        placeholderShimmerLayout = binding.includePlaceholderShimmer.shimmerViewContainer;

        final EpoxyRecyclerView recyclerView = binding.recyclerView;
        recyclerView.setNestedScrollingEnabled(true);

        // Scoped to this fragment, so the same view model and its LiveData outlive a recreated
        // view.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);

        // On API 31 and later the overscroll effect appears only when the list can actually
        // scroll. Older versions get no overscroll at all.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        } else {
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // Every controller built below receives this same callbacks object.
        HomeController.AdapterCallbacks callbacks = new HomeController.AdapterCallbacks() {

            @Override
            public void onCardClicked(View view, FeedItem feedItem, String link, String thumbnail) {
                LinkHandler.handleLinkClicked(view, link, requireActivity(), thumbnail);
            }

            @Override
            public void onMoreNewsClicked() {
                // Throws if the host activity does not implement FragmentCallbacks.
                FragmentCallbacks callback = (FragmentCallbacks) requireActivity();
                callback.onMoreNewsClicked();
            }

            @Override
            public void onNewsItemClicked(View view, NewsItem newsItem) {
                FragmentCallbacks callback = (FragmentCallbacks) requireActivity();
                callback.onNewsItemClicked(view, newsItem);
            }

            @Override
            public void onSearchBarClicked(View view) {
                FragmentCallbacks callback = (FragmentCallbacks) requireActivity();
                // The placeholder text comes from this fragment's resources, not from the
                // controller.
                callback.onSearchBarClicked(view, getString(R.string.search_placeholder));
            }

            @Override
            public void onOpenSettingsClicked() {
                // Started from the activity with no request code, so no result comes back to this
                // fragment.
                Intent intent = new Intent(getActivity(), SettingsActivity.class);
                intent.putExtra("jump_to", "customise");
                requireActivity().startActivity(intent);
            }

            @Override
            public void onContentCardLongClicked(View view, FeedItem feedItem, String url) {
                // Must be stored before the menu starts, because onActivityResult only gets a
                // result code and relies on this field to know which item to hide.
                currentFeedItem = feedItem;
                // The item is only hidden once ContextMenuActivity reports back in onActivityResult
                Intent i = new Intent(getContext(), ContextMenuActivity.class);
                i.putExtra("intent_url", url);
                i.putExtra("intent_feeditem", feedItem);
                // The request code is not checked in onActivityResult; only the result code
                // matters.
                startActivityForResult(i, Constants.LISTEN_FOR_HIDE);
            }
        };

        // Show the placeholder while loading, otherwise build the feed from all LiveData sources.
        homeViewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // A null value counts as loading. INVISIBLE keeps the list's layout space, unlike
            // GONE.
            if (isLoading == null || isLoading) {
                placeholderShimmerLayout.setVisibility(View.VISIBLE);
                placeholderShimmerLayout.showShimmer(true);
                recyclerView.setVisibility(View.INVISIBLE);
                return;
            }
            // Each nested callback captures the latest value of every outer source. The innermost
            // one only runs after all six sources have emitted. Each level first drops the
            // observers an earlier emission left on its source, so only one chain stays.
            homeViewModel.getAllFeedItems().removeObservers(getViewLifecycleOwner());
            homeViewModel.getAllFeedItems().observe(getViewLifecycleOwner(), feedItems -> {
                homeViewModel.getAllGameCarouselItems().removeObservers(getViewLifecycleOwner());
                homeViewModel.getAllGameCarouselItems().observe(getViewLifecycleOwner(), gameCarouselItems -> {
                    homeViewModel.getFeaturedImage().removeObservers(getViewLifecycleOwner());
                    homeViewModel.getFeaturedImage().observe(getViewLifecycleOwner(), featuredImage -> {
                        homeViewModel.getAllDidYouKnowFacts().removeObservers(getViewLifecycleOwner());
                        homeViewModel.getAllDidYouKnowFacts().observe(getViewLifecycleOwner(), didYouKnowItems -> {
                            homeViewModel.getFeaturedArticle().removeObservers(getViewLifecycleOwner());
                            homeViewModel.getFeaturedArticle().observe(getViewLifecycleOwner(), featuredArticle -> {
                                homeViewModel.getAllNewsItems().removeObservers(getViewLifecycleOwner());
                                homeViewModel.getAllNewsItems().observe(getViewLifecycleOwner(), newsItems -> {
                                    // Truncate the articleList before passing it, as we only show the first 3 items here.
                                    if (!newsItems.isEmpty()) {
                                        // With 5 news items the controller gets a view of items 0
                                        // to 2; with 2 items it gets both. subList returns a view
                                        // backed by newsItems, not a copy.
                                        homeController = new HomeController(callbacks, feedItems, gameCarouselItems,
                                                featuredImage, didYouKnowItems, featuredArticle,
                                                newsItems.subList(0, Math.min(3, newsItems.size())));
                                    } else {
                                        // Reached only with no news items; the controller gets
                                        // that empty list.
                                        homeController = new HomeController(callbacks, feedItems, gameCarouselItems,
                                                featuredImage, didYouKnowItems, featuredArticle, newsItems);
                                    }

                                    recyclerView.setVisibility(View.VISIBLE);
                                    // Each emission of any source replaces the controller and the
                                    // layout manager with new ones built from the current values.
                                    recyclerView.setController(homeController);
                                    // Epoxy's linear layout manager that keeps sticky header
                                    // models pinned while scrolling.
                                    recyclerView
                                            .setLayoutManager(new StickyHeaderLinearLayoutManager(requireContext()));
                                    // The controller builds its models from the lists handed to
                                    // its constructor.
                                    homeController.requestModelBuild();

                                    // The placeholder is hidden only after the list is visible and
                                    // a model build is requested, so the screen is never blank
                                    // between the two.
                                    placeholderShimmerLayout.hideShimmer();
                                    placeholderShimmerLayout.setVisibility(View.GONE);
                                });
                            });
                        });
                    });
                });
            });
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy, which is destroyed while the fragment itself may live on.
        binding = null;
    }
}
