/*
 * Builds the full news list, grouped by month. Items are rendered in the order given. A month
 * header is inserted each time an item's date falls in a different month from the last dated item.
 * An empty list shows the loading model instead.
 */
package com.jaltevio.mobile.ui.screens.home.controllers;

import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.TypedEpoxyController;
import com.jaltevio.mobile.data.local.database.entities.NewsItem;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.ListItemModel_;
import com.jaltevio.mobile.ui.common.components.LoadingModel_;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

public class HomeNewsController extends TypedEpoxyController<List<NewsItem>> {

    public interface AdapterCallbacks {
        void onNewsItemClicked(View view, NewsItem newsItem);
    }

    private final HomeNewsController.AdapterCallbacks callbacks;
    @AutoModel
    CardHeaderModel_ headerModel;
    @AutoModel
    LoadingModel_ loadingModel;

    public HomeNewsController(HomeNewsController.AdapterCallbacks callbacks) {
        this.callbacks = callbacks;
    }


    /**
     * Turns an upper-case enum month name into title case, for example "MARCH" becomes "March". It
     * expects a non-empty string, which every Month name is.
     */
    private String formatMonthString(String month) {
        String lowerCaseMonth = month.toLowerCase();
        return Character.toUpperCase(lowerCaseMonth.charAt(0)) + lowerCaseMonth.substring(1);
    }

    @Override
    protected void buildModels(List<NewsItem> newsItems) {
        if (newsItems.isEmpty()) {
            loadingModel.addTo(this);
            return;
        }

        // Holds the enum name of the month whose header was added last. Starting empty makes the
        // first dated item always get a header.
        String lastMonth = "";

        for (NewsItem newsItem : newsItems) {

            String month;

            // Items with no date get no header and leave lastMonth unchanged, so they join the
            // group of the dated item before them. The date is converted using the device's
            // default time zone, which decides the month for times near midnight.
            if (newsItem.getDate() != null) {
                LocalDate date = newsItem.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

                // For example, items dated 3 March, 1 March and 28 February give a "March" header
                // before the first item and a "February" header before the third. Only the month
                // name is compared.
                if (!date.getMonth().name().equals(lastMonth)) {
                    lastMonth = date.getMonth().name();
                    month = formatMonthString(lastMonth);

                    // The header's id is the numeric id of the first item in its group, which
                    // keeps it apart from the row ids that start with "news-item".
                    new CardHeaderModel_()
                            .setTitle(month)
                            .id(newsItem.getId())
                            .addTo(this);
                }

            }

            new ListItemModel_()
                    .newsItem(newsItem)
                    .id("news-item" + newsItem.getId())
                    .rowClickListener((v -> callbacks.onNewsItemClicked(v, newsItem)))
                    .addTo(this);

        }
    }
}
