/*
 * Builds the list shown while the user customises the home screen. It shows one header and one row
 * per feed item, each with its title, description and an on/off state taken from isEnabled. Clicks
 * on a row, on its switch or on the header menu go back to the screen through AdapterCallbacks. An
 * empty list is shown as loading rather than as an empty editor.
 */
package com.jaltevio.mobile.ui.screens.home.controllers;

import android.view.View;

import com.airbnb.epoxy.AutoModel;
import com.airbnb.epoxy.TypedEpoxyController;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.application.utils.Utils;
import com.jaltevio.mobile.data.local.database.entities.FeedItem;
import com.jaltevio.mobile.ui.common.components.CardHeaderModel_;
import com.jaltevio.mobile.ui.common.components.LoadingModel_;
import com.jaltevio.mobile.ui.screens.home.components.FeedItemRowModel_;

import java.util.List;

public class HomeEditController extends TypedEpoxyController<List<FeedItem>> {

    public interface AdapterCallbacks {
        void onKebabClicked(View view);

        void onCardClicked(View view, FeedItem feedItem);

        void onSwitchClicked(View view, FeedItem feedItem);
    }

    @AutoModel
    CardHeaderModel_ headerModel;
    @AutoModel
    LoadingModel_ loadingModel;

    private final AdapterCallbacks callbacks;

    public HomeEditController(AdapterCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void buildModels(List<FeedItem> feedItems) {

        // An empty list is treated as data still loading, so the header is not shown until at
        // least one item arrives.
        if (feedItems.isEmpty()) {
            loadingModel.addTo(this);
            return;
        }

        headerModel
                .setTitle(Utils.getString(R.string.action_customise_homepage))
                .actionButtonClickListener(callbacks::onKebabClicked)
                .setHeaderIconDrawable(R.drawable.ic_edit)
                .addTo(this);

        // Rows are built in list order, and each row id is the feed item id, so Epoxy can match
        // rows across rebuilds when items are reordered or toggled.
        for (FeedItem feedItem : feedItems) {

            // The match is case-sensitive and looks anywhere in the title. A matching row is built
            // with enabled set to false. Apart from that, both branches set the same properties.
            if (feedItem.getTitle().contains("Support")) {
                new FeedItemRowModel_()
                        .switchClickListener(v -> callbacks.onSwitchClicked(v, feedItem))
                        .cardClickListener(v -> callbacks.onCardClicked(v, feedItem))
                        .id(feedItem.getId())
                        .title(feedItem.getTitle())
                        .checked(feedItem.isEnabled())
                        .description(feedItem.getDescription())
                        .enabled(false)
                        .addTo(this);
            } else {
                new FeedItemRowModel_()
                        .switchClickListener(v -> callbacks.onSwitchClicked(v, feedItem))
                        .cardClickListener(v -> callbacks.onCardClicked(v, feedItem))
                        .id(feedItem.getId())
                        .title(feedItem.getTitle())
                        .description(feedItem.getDescription())
                        .checked(feedItem.isEnabled())
                        .enabled(true)
                        .addTo(this);
            }
        }
    }
}
