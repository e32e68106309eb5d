/*
 * Builds the article-history screen. The view model is scoped to this fragment, and each time its
 * article-history LiveData emits, a new SearchController is bound to the Epoxy list. The shared
 * header card is restyled as a plain "History" title with a delete icon; confirming its dialog
 * calls deleteArticleHistory on the view model. Taps on the search bar are passed to the hosting
 * activity through FragmentCallbacks. A window-insets listener pads the bottom of the list so the
 * last items stay clear of the navigation bar and the bottom nav bar.
 */
package com.jaltevio.mobile.ui.screens.search.fragments;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.LinkHandler;
import com.jaltevio.mobile.databinding.GeneralCardHeaderModelBinding;
import com.jaltevio.mobile.databinding.SearchArticleHistoryFragmentBinding;
import com.jaltevio.mobile.ui.screens.search.controllers.SearchController;
import com.jaltevio.mobile.ui.screens.search.viewmodel.SearchViewModel;

/**
 * Displays the list of articles that have been viewed. Clicking the kebab menu
 * icon asks whether all article history should be deleted.
 *
 * @see SearchController
 * @see SearchViewModel
 */
public class SearchFragment extends Fragment {
    private SearchViewModel viewModel;
    private SearchController dataController;
    private EpoxyRecyclerView epoxyRecyclerView;
    private View view;
    private SearchArticleHistoryFragmentBinding binding;
    private GeneralCardHeaderModelBinding headerBinding;

    public SearchFragment() {}

    /**
     * The hosting activity must implement this interface, because the search bar listener casts
     * requireActivity() to it, and that cast throws ClassCastException if the host does not
     * implement it.
     */
    public interface FragmentCallbacks {
        void onSearchBarClicked(View v, String searchBarHint);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = SearchArticleHistoryFragmentBinding.inflate(inflater, container, false);
        epoxyRecyclerView = binding.epoxyRecyclerView;
        view = binding.getRoot();

        // ViewModelProvider(this) scopes the view model to this fragment, not to the activity, so
        // its LiveData is kept across configuration changes of this fragment only.
        viewModel = new ViewModelProvider(this).get(SearchViewModel.class);

        // The hosting activity implements FragmentCallbacks
        binding.includeSearch.imageSearchTouchInterceptor.setOnClickListener(source -> {
            ((FragmentCallbacks) requireActivity()).onSearchBarClicked(source, getString(R.string.search_hint_short));
        });

        // The hint shown in the box and the hint passed to onSearchBarClicked come from the same
        // string resource, so the two stay in step.
        binding.includeSearch.textSearchBoxHint.setText(getString(R.string.search_hint_short));

        headerBinding = binding.includeHeader;

        // Bottom padding is the navigation bar inset plus the bottom nav height; for example, a
        // 48px inset and a 56px dimen give 104px, and the int cast drops any fraction. Returning
        // CONSUMED keeps the insets from reaching child views.
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            int bottomInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
            epoxyRecyclerView.setPadding(0, 0, 0, (int) (bottomInset + getResources().getDimension(R.dimen.bottom_nav_bar_height)));

            return WindowInsetsCompat.CONSUMED;
        });

        SearchController.SearchCallbacks searchControllerCallbacks = new SearchController.SearchCallbacks() {
            @Override
            public void onSearchSuggestionClicked(String query) {
            }

            @Override
            public void onSearchResultClicked(View v, String title) {
                // The clicked title is turned into a URL by LinkHandler, and the link is then
                // handled relative to the clicked view and the current activity.
                LinkHandler.handleLinkClicked(v, LinkHandler.getURLFromPageTitle(title), getActivity(), null);
            }

            @Override
            public void onClearAllClicked() {

            }
        };

        // The observer is bound to the view lifecycle, so it stops when the view is destroyed.
        // Each emitted list builds a fresh controller instead of updating the old one, and
        // requestModelBuild is needed for the list to render.
        viewModel.getArticleHistory().observe(getViewLifecycleOwner(), articleHistoryList -> {
            dataController = new SearchController(articleHistoryList, "article_history", searchControllerCallbacks);
            epoxyRecyclerView.setController(dataController);
            dataController.requestModelBuild();
        });


        headerBinding.includeActionButton.imageKebabMenuIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_delete));

        // setTooltipText exists only from API 26, so older devices show the delete icon without a
        // tooltip.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            headerBinding.includeActionButton.imageKebabMenuIcon.setTooltipText(getString(R.string.tooltip_delete_all_history));
        }

        // Deletion happens only through the positive button; the negative button's empty lambda
        // just lets the dialog dismiss.
        headerBinding.includeActionButton.imageKebabMenuIcon.setOnClickListener(view -> {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(new ContextThemeWrapper(requireContext(), R.style.AlertDialogCustom));
            builder.setTitle(R.string.delete_article_history);
            builder.setMessage(R.string.delete_article_history_desc);
            builder.setNegativeButton(R.string.action_no_cancel, (dialog, i) -> {
            });
            builder.setPositiveButton(R.string.action_yes_delete, (dialog, i) -> {
                viewModel.deleteArticleHistory();
            });
            builder.show();
        });

        // Hiding the icon, the title touch target and the divider, and giving the card a
        // transparent colour with zero elevation, makes the shared header look like a plain title
        // row.
        headerBinding.includeCircleIcon.constraintIconLayout.setVisibility(View.GONE);
        headerBinding.textHeaderTitle.setText(getString(R.string.history));
        headerBinding.imageHeaderTitleTouchInterceptor.setVisibility(View.GONE);

        headerBinding.divider.setVisibility(View.GONE);
        headerBinding.cardView.setCardBackgroundColor(getContext().getColor(R.color.transparent));
        headerBinding.cardView.setElevation(0);

        return view;
    }
}
