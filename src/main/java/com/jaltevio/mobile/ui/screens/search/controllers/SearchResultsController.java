/*
 * Builds a paged list of search results. addModels puts an optional did-you-mean suggestion and
 * then either a result-count header or a no-results panel ahead of the paged rows. buildItemModel
 * turns each loaded result into a clickable row, using a combined ad-and-result group at every
 * tenth position for users whose premium preference is not set. All clicks go out through
 * SearchCallbacks.
 */
package com.jaltevio.mobile.ui.screens.search.controllers;

import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.paging.PagedListEpoxyController;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.App;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.ErrorInfoModel_;
import com.jaltevio.mobile.ui.common.components.ListItemModel_;
import com.jaltevio.mobile.ui.screens.search.components.AdAndSearchResultGroupModel;
import com.jaltevio.mobile.ui.screens.search.components.SearchSuggestionModel_;

import java.text.DecimalFormat;
import java.util.List;

public class SearchResultsController extends PagedListEpoxyController<SearchResponseObject.SearchResponse.SearchResult> {
    private final SearchCallbacks callbacks;
    /**
     * Read in addModels for the header rows and in the suggestion's click listener; when null,
     * only the paged rows are shown.
     */
    private SearchResponseObject.SearchResponse searchResponse;

    @AutoModel
    ErrorInfoModel_ errorInfoModel;

    @AutoModel
    SearchSuggestionModel_ searchSuggestionModel;

    @AutoModel
    CardHeaderModel_ externalCardHeaderModel;

    public interface SearchCallbacks {
        void onSearchResultClicked(View v, String articleTitle);

        void onSearchSuggestionClicked(String articleTitle);
    }

    public SearchResultsController(SearchCallbacks callbacks, SearchResponseObject.SearchResponse searchResponse) {
        this.callbacks = callbacks;
        this.searchResponse = searchResponse;
    }

    /**
     * Receives the models built from the paged list; the header models are added first so they sit
     * above those rows, and super.addModels then adds the rows.
     */
    @Override
    public void addModels(List<? extends EpoxyModel<?>> models) {
        if (searchResponse != null) {
            if (searchResponse.getSearchInfo().getDidYouMeanSnippet() != null) {

                // A new model with the fixed id 1 rather than the auto model field; its click
                // reads the snippet from searchResponse again at the time of the tap.
                new SearchSuggestionModel_()
                        .suggestion(searchResponse.getSearchInfo().getDidYouMeanSnippet())
                        .id(1L)
                        .searchSuggestionClickListener(
                                view -> callbacks.onSearchSuggestionClicked(searchResponse.getSearchInfo().getDidYouMeanSnippet())
                        )
                        .addTo(this);
            }

            // The count arrives as a string: 0 gives the no-results panel, 1 a singular header,
            // and any other value is parsed and grouped.
            if (searchResponse.getSearchInfo().getNumberOfResults().equals("0")) {
                errorInfoModel
                        .setSubtitle(Utils.getString(R.string.info_no_results_found))
                        .setSubtext(Utils.getString(R.string.info_no_results_found_desc))
                        .setIconDrawable(R.drawable.ic_no_search_results_found)
                        .addTo(this);
            } else if (!searchResponse.getSearchInfo().getNumberOfResults().equals("0")) {
                if (searchResponse.getSearchInfo().getNumberOfResults().equals("1")) {
                    externalCardHeaderModel
                            .setTitle("1 result found.")
                            .addTo(this);
                } else {
                    // Parsed as a double and formatted with #,### so thousands are grouped and no
                    // decimals show; in a locale that groups with commas, 12345 becomes 12,345
                    // results found.
                    double count = Double.parseDouble(searchResponse.getSearchInfo().getNumberOfResults());
                    DecimalFormat decimalFormat = new DecimalFormat("#,###");
                    externalCardHeaderModel
                            .setTitle(decimalFormat.format(count) + " results found.")
                            .addTo(this);
                }
            }

        }

        super.addModels(models);
    }

    @Override
    public EpoxyModel<?> buildItemModel(int currentPosition, SearchResponseObject.SearchResponse.SearchResult item) {
        if (item != null) {
            // The ad group replaces the row at positions 10, 20, 30 and so on, but only when the
            // is_premium preference is false or absent; position 0 never gets one.
            if (App.getPrefs().getBoolean("is_premium", false) == false && currentPosition % 10 == 0 && currentPosition != 0) {
                // Both branches report the same click with the result's page title.
                View.OnClickListener listener = view -> callbacks.onSearchResultClicked(view, item.getPageTitle());

                return new AdAndSearchResultGroupModel(item, currentPosition, listener);
            } else {
                // Ids built from the position keep rows distinct, and the null-item branch below
                // uses the same scheme for its position.
                return new ListItemModel_()
                        .searchResult(item)
                        .rowClickListener(
                                view -> callbacks.onSearchResultClicked(view, item.getPageTitle())
                        )
                        .id("SEARCH_RESULT" + currentPosition);
            }
        } else {
            // A null item, which the paged list gives for positions not loaded yet when
            // placeholders are on, is shown with an error model of its own for that position.
            return new ErrorInfoModel_()
                    .id("SEARCH_RESULT" + currentPosition)
                    .setSubtitle(Utils.getString(R.string.error_unexpected_error))
                    .setSubtext(Utils.getString(R.string.general_sorry))
                    .isError(true)
                    .setIconDrawable(R.drawable.ic_error_outline);
        }
    }
}
