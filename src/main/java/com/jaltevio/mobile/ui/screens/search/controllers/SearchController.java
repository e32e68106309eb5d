/*
 * Builds the search screen's list before any results appear, using one of three layouts picked by
 * a view-state string fixed at construction. The layouts are an unexpected-error panel, the
 * article reading history grouped under date headers, and recent search queries under a header
 * with a clear-all action. The constructor puts the given list into the field that matches the
 * state, and buildModels reads it on each build. Row clicks and the clear-all action go out
 * through the owner's SearchCallbacks.
 */
package com.jaltevio.mobile.ui.screens.search.controllers;

import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.EpoxyController;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.local.database.entities.ArticleHistoryItem;
import com.jaltevio.mobile.data.local.database.entities.SearchHistoryItem;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.ErrorInfoModel_;
import com.jaltevio.mobile.ui.screens.search.components.ArticleHistoryRowModel_;
import com.jaltevio.mobile.ui.screens.search.components.RecentSearchRowModel_;
import com.jaltevio.mobile.ui.screens.search.components.SearchSuggestionModel_;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

public class SearchController extends EpoxyController {
    private final SearchCallbacks callbacks;
    /**
     * The constructor sets at most one of the two lists, chosen by the view state; the other stays
     * null.
     */
    private List<SearchHistoryItem> searchHistoryItems;
    private List<ArticleHistoryItem> articleHistoryItems;

    /**
     * The auto model fields are created by Epoxy with stable ids before each build, so the same
     * instance is used as one row per build.
     */
    @AutoModel
    SearchSuggestionModel_ searchSuggestionModel;

    @AutoModel
    CardHeaderModel_ cardHeaderModel;

    @AutoModel
    ErrorInfoModel_ errorInfoModel;

    //Depending on the state of this variable, we determine which set of models to build.
    private String viewState = "";

    /**
     * Implemented by the owning screen; each method is called from a click listener set in
     * buildModels.
     */
    public interface SearchCallbacks {
        void onSearchResultClicked(View v, String articleTitle);
        void onSearchSuggestionClicked(String result);
        void onClearAllClicked();
    }

    public SearchController(List<?> listData, String viewState, SearchCallbacks callbacks) {
        this.callbacks = callbacks;

        // Only a null list together with a null or empty state maps to unexpected_error; a null
        // list with a named state keeps that state, and buildModels then shows its empty panel
        // because the list field stays null.
        if ((listData == null) && (viewState == null || viewState.equals(""))) {
            this.viewState = "unexpected_error";
        }
        else{
            this.viewState = viewState;
            // The cast is unchecked, so the list's element type must match the state; any other
            // state leaves both lists null.
            if (viewState.equals("article_history"))
                this.articleHistoryItems = (List<ArticleHistoryItem>)listData;
            else if (viewState.equals("search_history"))
                this.searchHistoryItems = (List<SearchHistoryItem>)listData;
        }

    }

    @Override
    protected void buildModels() {
        // These are independent ifs, but viewState holds one value, so at most one branch adds
        // models, and any other string adds none.
        if(viewState.equals("unexpected_error")){
            errorInfoModel.setSubtitle(Utils.getString(R.string.error_unexpected_error))
                    .setSubtext(Utils.getString(R.string.general_sorry))
                    .isError(true)
                    .setIconDrawable(R.drawable.ic_error_outline)
                    .addTo(this);
        }

        if(viewState.equals("article_history")){
            if (articleHistoryItems != null && !articleHistoryItems.isEmpty()) {
                // Converting now in the default zone back to an instant gives the current moment
                // as a Date, the reference for the Today label.
                Date currentDate = Date.from(LocalDateTime.now().atZone(ZoneId.systemDefault()).toInstant());
                // Starts empty so the first dated item gets a header.
                String dateString = "";

                // Add the list of history items to the RecyclerView.
                for(ArticleHistoryItem historyItem:articleHistoryItems){

                    // Show date headers
                    if (historyItem.getDate() != null) {
                        String newDateString = getDateString(currentDate, historyItem.getDate());

                        // A header is added only when the label changes; for example, three items
                        // from today followed by two from yesterday give two headers, while items
                        // with no date add neither a header nor a label change.
                        if (!dateString.equals(newDateString)) {
                            dateString = newDateString;
                            addDateHeader(dateString, historyItem.getId());
                        }
                    }

                    // Add article history item
                    new ArticleHistoryRowModel_()
                            .id(historyItem.getId())
                            .setTitle(historyItem.getPageTitle())
                            .imageURL(historyItem.getPageThumbnail())
                            .rowClickListener(
                                    v -> callbacks.onSearchResultClicked(
                                            v, historyItem.getPageTitle()
                                    )
                            )
                            .addTo(this);
                }
            }
            else {
                // A null or empty history shows this info panel, which, unlike the
                // unexpected-error panel, is not marked as an error.
                errorInfoModel.setSubtitle(Utils.getString(R.string.error_no_articles))
                        .setSubtext(Utils.getString(R.string.error_no_articles_desc))
                        .setIconDrawable(R.drawable.ic_history)
                        .addTo(this);
            }
        }

        if(viewState.equals("search_history")){
            // The header with the clear-all action is added even when there are no searches, so it
            // sits above either the rows or the empty panel.
            cardHeaderModel.setTitle(Utils.getString(R.string.recent_searches))
                    .setActionButtonTooltipText(Utils.getString(R.string.action_clear_all))
                    .setActionButtonDrawable(R.drawable.ic_clear_all)
                    .actionButtonClickListener((v) -> callbacks.onClearAllClicked())
                    .setHasCardBackground(false)
                    .setHasViewBackground(true)
                    .addTo(this);

            if (searchHistoryItems != null && !searchHistoryItems.isEmpty()) {
                for (SearchHistoryItem item : searchHistoryItems) {
                    // Each row's id is the stored item's id, and its click passes the stored query
                    // text to onSearchSuggestionClicked.
                    new RecentSearchRowModel_()
                            .id(item.getId())
                            .setQuery(item.getSearchQuery())
                            .rowClickListener((v) -> callbacks.onSearchSuggestionClicked(item.getSearchQuery()))
                            .addTo(this);
                }
            }
            else {
                errorInfoModel.setSubtitle(Utils.getString(R.string.info_no_searches))
                        .setSubtext(Utils.getString(R.string.info_no_searches_desc))
                        .setIconDrawable(R.drawable.ic_select_search)
                        .addTo(this);
            }
        }
    }

    /**
     * Compares the calendar days of the two times in the device's time zone.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        return (date1.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()).equals(date2.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }

    private boolean isYesterday(Date date) {
        // Takes the moment 24 hours before now and compares it with the date by their text in the
        // default locale's date format, so only the calendar day in the default zone matters, not
        // the time of day.
        DateFormat format = DateFormat.getDateInstance();
        Date yesterday = Date.from(Instant.now().minus(1, ChronoUnit.DAYS));
        return (format.format(yesterday).equals(format.format(date)));
    }

    private String getDateString(Date currentDate, Date date) {
        // Checked in order: the same day as currentDate gives Today, the day 24 hours before now
        // gives Yesterday, and anything else gets the pattern of day, short month and year.
        if (isSameDay(currentDate, date)) {
            return Utils.getString(R.string.today);
        } else if (isYesterday(date)) {
            return Utils.getString(R.string.yesterday);
        } else {
            return new SimpleDateFormat("d MMM, yyyy").format(date);
        }
    }

    private void addDateHeader(String dateString, int listItemId) {
        // The id pairs a fixed key with the id of the first item under the header, which keeps
        // header ids apart from row ids, which use the item id alone, even when labels repeat.
        new CardHeaderModel_()
                .setTitle(dateString)
                .id("date header", listItemId)
                .addTo(this);
    }
}
