/*
 * Builds the rows of an editable homepage list from a list of feed items. An empty list yields
 * only a loading row. Otherwise a header with a menu action comes first, then one switch row per
 * item in list order. Every click is handed to the AdapterCallbacks given at construction, so the
 * controller keeps no other state.
 */
package com.jaltevio.mobile.ui.screens.settings.controllers;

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

public class EditHomeController extends TypedEpoxyController<List<FeedItem>> {

  /**
   * Implemented by the hosting screen. Row callbacks receive the clicked view and the item the row
   * was built from; the header's menu action receives only the view.
   */
  public interface AdapterCallbacks {
    void onSwitchClicked(View v, FeedItem item);

    void onCardClicked(View v, FeedItem item);

    void onKebabClicked(View v);
  }


  private final AdapterCallbacks callbacks;

  @AutoModel
  CardHeaderModel_ headerModel;

  @AutoModel
  LoadingModel_ loadingModel;


  public EditHomeController(AdapterCallbacks callbacks) {
    this.callbacks = callbacks;
  }


  @Override
  protected void buildModels(List<FeedItem> data) {

    // An empty list is shown as still loading, so no header appears until at least one item
    // arrives.
    if (data.isEmpty()) {
      loadingModel
          .addTo(this);
    } else {
      headerModel
          .setTitle(Utils.getString(R.string.action_customise_homepage))
          .actionButtonClickListener(callbacks::onKebabClicked)
          .setHeaderIconDrawable(R.drawable.ic_edit)
          .addTo(this);
      for (FeedItem item : data) {
        // Rows whose title contains "Support" get a disabled switch but still show the item's
        // checked state and still forward clicks.
        if (item.getTitle().contains("Support")) {
          new FeedItemRowModel_()
              .switchClickListener(v -> callbacks.onSwitchClicked(v, item))
              .cardClickListener(v -> callbacks.onCardClicked(v, item))
              .id(item.getId())
              .title(item.getTitle())
              .checked(item.isEnabled())
              .description(item.getDescription())
              .enabled(false)
              .addTo(this);

        } else {
          // The item's id becomes the Epoxy id, which lets Epoxy match rows across rebuilds
          // instead of treating each rebuild as new content.
          new FeedItemRowModel_()
              .switchClickListener(v -> callbacks.onSwitchClicked(v, item))
              .cardClickListener(v -> callbacks.onCardClicked(v, item))
              .id(item.getId())
              .title(item.getTitle())
              .description(item.getDescription())
              .checked(item.isEnabled())
              .enabled(true)
              .addTo(this);
        }
      }
    }

  }


}
