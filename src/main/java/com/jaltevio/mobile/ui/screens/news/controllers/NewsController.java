/*
 * Turns a list of news items into Epoxy models grouped by month. An empty list shows only a
 * loading row. Otherwise items are walked in list order, and a month header is added whenever a
 * dated item's month differs from the previous dated item's month, so the grouping relies on the
 * list being ordered by date. Items without a date are skipped. Each row passes its clicks to the
 * AdapterCallbacks given at construction.
 */
package com.jaltevio.mobile.ui.screens.news.controllers;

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

public class NewsController extends TypedEpoxyController<List<NewsItem>> {
    private final AdapterCallbacks callbacks;

    @AutoModel
    CardHeaderModel_ headerModel;

    @AutoModel
    LoadingModel_ loadingModel;

    public interface AdapterCallbacks {
        void onNewsItemClicked(View view, NewsItem newsItem);
    }

    public NewsController(AdapterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Capitalizes only the first letter, so "MARCH" becomes "march" and then "March". An empty
     * string would throw at charAt(0).
     */
    private String formatMonthString(String month) {
        String lowerCaseMonth = month.toLowerCase();
        return Character.toUpperCase(lowerCaseMonth.charAt(0)) + lowerCaseMonth.substring(1);
    }

    @Override
    protected void buildModels(List<NewsItem> newsItems) {
        if(newsItems.isEmpty()) {
            loadingModel.addTo(this);
            return;
        }

        String lastMonth = "";
        for(NewsItem item: newsItems){
            if(item.getDate() != null) {
                // The date is converted in the device's default time zone, so an item near a month
                // boundary can fall into either month depending on that zone.
                LocalDate date = item.getDate().toInstant().atZone(ZoneId.systemDefault()).toLocalDate();

                // Only the month name is compared, not the year, so neighbouring items from the
                // same month of different years share one header.
                if(!date.getMonth().name().equals(lastMonth)) {
                    lastMonth = date.getMonth().name();
                    new CardHeaderModel_()
                        .setTitle(formatMonthString(lastMonth))
                        .id(item.getId())
                        .addTo(this);
                }

                new ListItemModel_()
                        .newsItem(item)
                        .id("news-item" + item.getId())
                        .rowClickListener(view -> callbacks.onNewsItemClicked(view, item))
                        .addTo(this);
            }
        }
    }
}
