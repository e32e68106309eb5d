/*
 * Puts one search result and a banner ad into a single Epoxy group row laid out by
 * search_ad_group_result_model, with the ad model first and the list item carrying the result and
 * its click listener second.
 */
package com.jaltevio.mobile.ui.screens.search.components;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.jaltevio.mobile.R;
import com.jaltevio.mobile.data.local.objects.SearchResponseObject;
import com.jaltevio.mobile.ui.common.components.BannerAdModel_;
import com.jaltevio.mobile.ui.common.components.ListItemModel_;

import java.util.ArrayList;
import java.util.List;

public class AdAndSearchResultGroupModel extends EpoxyModelGroup {
    public AdAndSearchResultGroupModel(final SearchResponseObject.SearchResponse.SearchResult searchResult, int position, View.OnClickListener rowClickListener) {
        // buildModels is static because arguments to super cannot use the instance; its parameter
        // order differs from the constructor's.
        super(R.layout.search_ad_group_result_model, buildModels(searchResult, rowClickListener, position));

        // Ids are made unique per list position, e.g. position 3 gives AD-SEARCH-MODEL3 for the
        // group and BANNER_AD_MODEL3 and SEARCH_RESULT3 for its children.
        id("AD-SEARCH-MODEL" + position);
    }

    private static List<EpoxyModel<?>> buildModels(final SearchResponseObject.SearchResponse.SearchResult searchResult, View.OnClickListener rowClickListener, int position) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        models.add(new BannerAdModel_()
                .id("BANNER_AD_MODEL" + position)
        );

        models.add(new ListItemModel_()
                .searchResult(searchResult)
                .rowClickListener(rowClickListener)
                .id("SEARCH_RESULT" + position)
        );

        return models;
    }
}
